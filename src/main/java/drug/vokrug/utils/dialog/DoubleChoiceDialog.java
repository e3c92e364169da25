/*
 * Adds a positive and a negative button to CustomDialog. The setters only store text, enabled and
 * visibility values, and initViews applies them once the layout exists. Empty texts are replaced
 * there with the translated "save" and "cancel" keys. A click runs onPositive, which subclasses
 * must implement, or onNegative, which is empty by default, and then dismisses the dialog.
 */
package drug.vokrug.utils.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import drug.vokrug.L10n;

import fr.im.R;

public abstract class DoubleChoiceDialog<T extends DoubleChoiceDialog> extends CustomDialog<T> implements View.OnClickListener {

    protected Button positiveButton;
    private Button negativeButton;

    private CharSequence positiveText;
    private CharSequence negativeText;

    private boolean positiveEnabled = true;
    private boolean negativeVisible = true;
    protected abstract void onPositive();

    /**
     * Zero in either field leaves the layout's own background or text colour on the positive
     * button.
     */
    private int backgroundRes;
    private int textColor;

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        positiveButton = (Button) view.findViewById(R.id.positive);
        negativeButton = (Button) view.findViewById(R.id.negative);

        if (TextUtils.isEmpty(positiveText)) {
            positiveText = L10n.translate("save");
        }
        if (TextUtils.isEmpty(negativeText)) {
            negativeText = L10n.translate("cancel");
        }

        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        positiveButton.setEnabled(positiveEnabled);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // The button is hidden with GONE, so it takes no space.
        if (!negativeVisible) {
            negativeButton.setVisibility(View.GONE);
        }

        if (backgroundRes != 0) {
            positiveButton.setBackgroundResource(backgroundRes);
        }

        if (textColor != 0) {
            positiveButton.setTextColor(textColor);
        }
    }

    public T setPositiveText(CharSequence text) {
        positiveText = text;
        return (T)this;
    }

    /**
     * The String overload translates its argument as an L10n key; the CharSequence overload stores
     * the text as given.
     */
    public T setPositiveText(String text) {
        positiveText = L10n.translate(text);
        return (T)this;
    }

    public T setNegativeText(String text) {
        negativeText = L10n.translate(text);
        return (T)this;
    }

    public T setPositiveEnabled(boolean enable) {
        positiveEnabled = enable;
        return (T)this;
    }

    public T setNegativeVisible(boolean visible) {
        negativeVisible = visible;
        return (T)this;
    }

    protected void onNegative() {}

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so a click from any other view does nothing.
        switch (v.getId()){
            case R.id.positive:
                onPositive();
                dismiss();
                break;
            case R.id.negative:
                onNegative();
                dismiss();
                break;
        }

    }

}
