package drug.vokrug.utils.dialog;

/**
 * itemSelected is true only when an item click dismissed the dialog.
 */
public interface ListDialog$OnDismissed {
    void onDismissed(boolean itemSelected);
}
