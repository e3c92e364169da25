/*
 * Text view whose non-empty text is translated by L10n and then built by MessageBuilder with all
 * build types, instead of plain HTML parsing. setTextWithoutLocalization shows text as given.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.utils.MessageBuilder;

public class LocalizedTextView extends TextView {

    public LocalizedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public LocalizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedTextView(Context context) {
        super(context);
    }



    /**
     * The resource string is used as the L10n key through the overridden setText.
     */
    public void setL10Text (int id) {
        this.setText(getResources().getString(id));
    }


    public void setTextWithoutLocalization(CharSequence text){
        super.setText(text, BufferType.NORMAL);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        CharSequence spanned = text;
        // Skipped for empty text and in the layout editor, where the raw text is shown.
        if (!TextUtils.isEmpty(text) && !isInEditMode()) {
            spanned = MessageBuilder.build(getContext(), L10n.translate(text.toString()), MessageBuilder.BuildType.ALL);
        }
        super.setText(spanned, type);
    }



}
