/*
 * A callback with no arguments; PresentCategoriesActivity passes one so it closes when its error
 * dialog is dismissed.
 */
package drug.vokrug.utils.dialog;

public interface OnDismissListener {
    void onDismiss();
}
