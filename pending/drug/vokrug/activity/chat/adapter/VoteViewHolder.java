/*
 * Shows a vote message as localized, upper-cased text in which a vote placeholder is drawn as a
 * smile bitmap. Subclasses choose the text key through isPositive, and onBindItem formats it with
 * formatText, which calls addSmile for each placeholder.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.VoteMessage;
import drug.vokrug.system.component.SmilesComponent;

import fr.im.R;

public abstract class VoteViewHolder extends MessageViewHolder<VoteMessage> {

    /**
     * Fetched from the client core each time a holder is created.
     */
    protected final SmilesComponent smilesComponent = ClientCore.getInstance().getComponent(SmilesComponent.class);
    TextView voteText;

    VoteViewHolder(View view, Chat chat) {
        super(view, chat);
        voteText = (TextView) view.findViewById(R.id.text);
    }

    protected SpannableString formatText(String text) {
        // The text is upper-cased here, which is why addSmile searches for the upper-cased
        // placeholder.
        text = L10n.localize(text).toUpperCase();
        SpannableString textComment = new SpannableString(text);
        addSmile(text, textComment, "*t*", "*vote+*");
        addSmile(text, textComment, ":!", "*vote-*");
        return textComment;
    }

    private void addSmile (String fullString, SpannableString textComment, String smileString, String replaceString) {
        // Only the first occurrence gets the image span, and it covers exactly the placeholder's
        // characters: a placeholder at index 5 with length 7 spans 5 to 12. If no placeholder is
        // found, nothing is added.
        int index = fullString.indexOf(replaceString.toUpperCase());
        if (index >= 0) {
            // The result of getSmileByCode is used directly, so the smile code must be known to
            // the component.
            Bitmap smileBitmap = smilesComponent.getSmileByCode(smileString).getBitmap();
            ImageSpan smileImage = new ImageSpan(getActivity(),smileBitmap);
            textComment.setSpan(smileImage,index,index + replaceString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    abstract boolean isPositive();

    @Override
    protected void onBindItem(ChatItem item) {
        super.onBindItem(item);
        SpannableString text = formatText(isPositive() ? "vote_for_message_text" :
                "vote_against_message_text");
        voteText.setText(text);
    }
}
