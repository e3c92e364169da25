/*
 * Yes/no dialog that shows a message and runs an optional confirm or cancel callback from the
 * matching button; DoubleChoiceDialog then dismisses it.
 */
package drug.vokrug.utils.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;

import fr.im.R;

public class ConfirmDialog extends DoubleChoiceDialog<ConfirmDialog> {

    TextView messageView;
    private CharSequence message;
    private OnConfirmed confirmListener;
    private OnCanceled cancelListener;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Views.inject(this, view);
        // The message is copied into the view only here, so it must be set before the views are
        // created; a later setMessage does not reach the view.
        messageView.setText(message);
    }


    /**
     * The String overload treats its argument as an L10n key and stores the translation, while the
     * CharSequence overload stores the text as given.
     */
    public ConfirmDialog setMessage(String message_) {
        this.message = L10n.translate(message_);
        return this;
    }

    public ConfirmDialog setMessage(CharSequence message_) {
        this.message = message_;
        return this;
    }

    public ConfirmDialog setOnConfirmed(OnConfirmed confirm) {
        this.confirmListener = confirm;
        return this;
    }

    public ConfirmDialog setOnCanceled(OnCanceled cancel) {
        this.cancelListener = cancel;
        return this;
    }

    @Override
    protected void onPositive() {
        if (confirmListener != null) {
            confirmListener.run();
        }
    }

    @Override
    protected void onNegative() {
        if (cancelListener != null) {
            cancelListener.run();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_confirm;
    }

    public interface OnCanceled extends Runnable {}

    public interface OnConfirmed extends Runnable {}
}
