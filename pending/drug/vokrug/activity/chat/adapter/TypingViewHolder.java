/*
 * Shows who is typing in a chat as a footer that fades in and out over 200 ms. refresh compares
 * whether the chat has typing users with the animating flag. A change starts the fade and the dot
 * loop; while typing continues, it rewrites the label and the avatars. The dot runnable shares
 * dotCount and animating with this holder and stops rescheduling once animating is false.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.views.shape.AvatarsRowLayout;

public class TypingViewHolder extends HeaderFooterViewHolder {

    View animationRoot;
    TextView typingText;
    AvatarsRowLayout avatars;

    private final Chat chat;

    Runnable dotsAnimator;
    int dotCount;
    boolean animating;

    public TypingViewHolder(View itemView, Chat chat) {
        super(itemView);
        this.chat = chat;
        Views.inject(this, itemView);
        dotsAnimator = new TypingViewHolder$1(this);
        typingText.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(animationRoot, 0);
        animating = false;
    }

    final void appendDots() {
        // Strips all dots from the current text before appending dotCount new ones, so the label
        // never grows; with dotCount 2, the label ends in exactly two dots.
        String oldText = typingText.getText().toString().replace(".", "");
        StringBuilder builder = new StringBuilder(oldText);
        for (int i = 0; i < dotCount; i++) {
            builder.append('.');
        }
        typingText.setText(builder.toString());
    }

    @Override
    public void refresh() {
        boolean showLabel = chat.getTypingUsers().size() > 0;
        // With no transition and typing still going on, the label is reset without dots until the
        // next tick adds them again.
        if (animating == showLabel) {
            if (animating) {
                showTypingLabel();
                updateAvatars();
            }
            return;
        }
        if (showLabel) {
            dotCount = 0;
            appendDots();
            ViewPropertyAnimator.animate(animationRoot).alpha(1).setDuration(200);
            showTypingLabel();
            updateAvatars();
            // Starts the dot loop, which ends on its own after a later refresh sets animating to
            // false.
            typingText.postDelayed(dotsAnimator, 200);
        } else {
            ViewPropertyAnimator.animate(animationRoot).alpha(0).setDuration(200);
        }
        animating = showLabel;
    }

    private void showTypingLabel() {
        if (chat.getTypingUsers().size() > 1) {
            typingText.setText("chat_typing_many");
        } else {
            typingText.setText("chat_typing");
        }
    }

    private void updateAvatars() {
        // Avatars are set only in group chats; in a dialog, the row keeps whatever it held before.
        if (!chat.isDialog()) {
            avatars.setUserIdCollection(chat.getTypingUsers().keySet());
        }
    }
}
