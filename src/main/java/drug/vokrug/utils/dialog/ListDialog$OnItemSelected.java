package drug.vokrug.utils.dialog;

/**
 * Called on every item click, before any dismissal.
 */
public interface ListDialog$OnItemSelected {
    public void onItemSelected(ListDialog$DialogItem item);
}
