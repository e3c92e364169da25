package drug.vokrug.utils.dialog;

/**
 * ConfirmDialog runs this when the negative button is pressed.
 */
public interface ConfirmDialog$OnCanceled extends Runnable {}
