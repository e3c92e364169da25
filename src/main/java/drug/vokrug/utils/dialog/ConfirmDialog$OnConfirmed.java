package drug.vokrug.utils.dialog;

/**
 * ConfirmDialog runs this when the positive button is pressed.
 */
public interface ConfirmDialog$OnConfirmed extends Runnable {}
