/*
 * A one-button message dialog that is configured fluently: each setter stores a value and returns
 * the same dialog. initViews applies the stored values when CustomDialog builds the view from
 * dialog_info. Setters therefore have to be called before the view exists, because they only
 * assign fields and never touch views that are already built. Clicking the positive button runs
 * the optional action and then dismisses the dialog.
 */
package drug.vokrug.utils.dialog;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import drug.vokrug.L10n;

import fr.im.R;

public class InfoDialog extends CustomDialog<InfoDialog> implements View.OnClickListener {
    protected TextView textView;
    Button positiveButton;
    protected CharSequence text;

    private Runnable positiveAction;
    private CharSequence positiveText;
    /**
     * A value of zero in any of these int fields means unset, and initViews then keeps the
     * layout's own default.
     */
    private int textColor;
    private int positiveTextColor;
    private int positiveBackground;
    private int iconResId;
    private int positiveTextStyle;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        positiveButton = (Button) view.findViewById(R.id.positive);
        textView = (TextView) view.findViewById(R.id.text);

        if(textColor != 0) {
            textView.setTextColor(textColor);
        }

        if (textView != null) textView.setText(text);
        positiveButton.setOnClickListener(this);

        // A null or empty label keeps the button text that comes from the layout.
        if(!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        if(positiveBackground != 0) {
            positiveButton.setBackgroundResource(positiveBackground);
        }

        if(positiveTextColor != 0) {
            positiveButton.setTextColor(positiveTextColor);
        }

        if(positiveTextStyle != 0) {
            // A null typeface with a style asks for the default family in that style, for example
            // Typeface.BOLD.
            positiveButton.setTypeface(null, positiveTextStyle);
        }

        if(iconResId != 0) {
            Resources res = getResources();
            // The icon is drawn above the text, and the same padding is applied on all four sides
            // to make room around it.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, res.getDrawable(iconResId), null, null);
            int pad = res.getDimensionPixelSize(R.dimen.nice_padding);
            textView.setPadding(pad, pad, pad, pad);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.positive:
            // The action runs before dismiss, so with no action set the click only closes the
            // dialog.
            if(positiveAction != null) {
                positiveAction.run();
            }
            dismiss();
            break;
        }
    }

    /**
     * Stores the text exactly as given. A String argument always binds to the overload below,
     * which treats it as a localization key, so raw String text must be cast to CharSequence to
     * reach this method.
     */
    public InfoDialog setText(CharSequence text) {
        this.text = text;
        return this;
    }

    /**
     * Shortcut for L10n.translate
     */
    public InfoDialog setText(String text) {
        this.text = L10n.translate(text);
        return this;
    }

    public InfoDialog setPositiveText(CharSequence text) {
        this.positiveText = text;
        return this;
    }

    /**
     * Uses the same split as setText: a String is translated as a key, while a CharSequence is
     * used as is.
     */
    public InfoDialog setPositiveText(String text) {
        this.positiveText = L10n.translate(text);
        return this;
    }

    public InfoDialog setPositiveAction(Runnable action) {
        this.positiveAction = action;
        return this;
    }

    public InfoDialog setTextColor(int color) {
        textColor = color;
        return this;
    }

    public InfoDialog setPositiveTextColor(int color) {
        positiveTextColor = color;
        return this;
    }

    public InfoDialog setPositiveBackground(int positiveBackground) {
        this.positiveBackground = positiveBackground;
        return this;
    }

    public InfoDialog setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public InfoDialog setPositiveTextStyle(int positiveTextStyle) {
        this.positiveTextStyle = positiveTextStyle;
        return this;
    }
}
