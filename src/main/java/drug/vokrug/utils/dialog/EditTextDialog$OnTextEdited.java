package drug.vokrug.utils.dialog;

/**
 * text is trimmed; changed is false when it equals the initial text.
 */
public interface EditTextDialog$OnTextEdited {
    void onTextEdited(String text, boolean changed);
}
