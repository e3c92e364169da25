/*
 * Text entry dialog built on a MessagePanel and configured through chained setters before it is
 * shown. initViews pushes the stored hint, text, input type, smiles flag and length limits into
 * the panel and its EditText. The positive button stays disabled until the trimmed text reaches
 * minLength, and the IME done action clicks it only when it is enabled. On confirm, the listener
 * gets the trimmed text and whether it differs from the initial text.
 */
package drug.vokrug.utils.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.views.MessagePanel;

import fr.im.R;

public class EditTextDialog extends DoubleChoiceDialog<EditTextDialog> implements TextWatcher, View.OnClickListener, MessagePanel.OnImeActionDone {

    private String hint;
    private int inputType;
    MessagePanel messagePanel;
    private EditText input;
    private String text = "";
    private OnTextEdited textEditedListener;
    private boolean needSmiles;
    private int maxLength;
    private int minLength;
    private int typefaceStyle;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Views.inject(this, view);
        input = messagePanel.getInput();
        messagePanel.clearBackground();
        messagePanel.setOnImeActionDone(this);
        messagePanel.setNeedSmiles(needSmiles);
        messagePanel.setInputType(inputType);
        input.setHint(hint);
        messagePanel.setText(text);
        // Places the cursor after the initial text.
        input.setSelection(input.getText().length());
        // The watcher is added only when there is a minimum length, because without one the button
        // stays enabled.
        if (minLength > 0) {
            input.addTextChangedListener(this);
        }
        // A maxLength of 0 leaves input unlimited; otherwise typing stops at maxLength characters.
        if (maxLength > 0) {
            input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
        // Applied once up front so the initial text, and not only later edits, decides the
        // button's starting state.
        updatePositiveEnabled(text);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Zero keeps the button's typeface; otherwise the style is applied with no typeface family
        // given.
        if (typefaceStyle != 0) {
            positiveButton.setTypeface(null, typefaceStyle);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_edit_text;
    }

    public EditTextDialog setHint(String hint) {
        this.hint = L10n.translate(hint);
        return this;
    }

    public EditTextDialog setText(CharSequence text) {
        this.text = (text != null) ? text.toString() : "";
        return this;
    }

    public EditTextDialog setNeedSmiles(boolean need) {
        this.needSmiles = need;
        return this;
    }

    public EditTextDialog setOnTextEditedListener(OnTextEdited l) {
        textEditedListener = l;
        return this;
    }

    public EditTextDialog setLengthLimits(int minValue, int maxValue) {
        minLength = minValue;
        maxLength = maxValue;
        return this;
    }

    private void updatePositiveEnabled(CharSequence str) {
        // Counts trimmed characters. With minLength 3, the input "  ab " trims to "ab", which has
        // length 2, so the button is disabled.
        boolean enabled = (minLength == 0);
        if (!enabled) {
            String s = (str != null) ? str.toString() : "";
            enabled = s.trim().length() >= minLength;
        }
        positiveButton.setEnabled(enabled);
    }

    public EditTextDialog setInputType(int type) {
        this.inputType = type;
        return this;
    }

    @Override
    protected void onPositive() {
        final String s = input.getText().toString().trim();
        if (textEditedListener != null) {
            // changed compares the trimmed input with the initial text as stored, untrimmed; an
            // initial "hi" left as is yields changed false.
            textEditedListener.onTextEdited(s, !s.equals(text));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        updatePositiveEnabled(s);
    }

    @Override
    public void onImeActionDone() {
        if (positiveButton.isEnabled()) {
            positiveButton.performClick();
        }
    }

    public EditTextDialog setTypefaceStyle(int style) {
        typefaceStyle = style;
        return this;
    }

    public interface OnTextEdited {
        void onTextEdited(String text, boolean changed);
    }
}
