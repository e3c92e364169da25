/*
 * Shows a text message inside a drawn chat bubble. The bubble's style and text color come from the
 * bubble config and are chosen once, in the constructor, by the income flag. Binding fills in the
 * message preview and time, and a long press copies the preview text to the clipboard.
 */
package drug.vokrug.activity.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.ChatBubbleConfig;
import drug.vokrug.utils.ChatBubbleDrawable;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.Utils;

public class TextViewHolder extends MessageViewHolder implements View.OnLongClickListener {

    LinearLayout bubble;
    TextView timeText;
    TextView messageText;

    public TextViewHolder(View itemView, boolean income, Chat chat, ChatBubbleConfig bubbleConfig) {
        super(itemView, chat);
        Views.inject(this, itemView);
        Context context = bubble.getContext();
        ChatBubbleDrawable bubbleDrawable = income ?
                ChatBubbleDrawable.createIncome(context, bubbleConfig) :
                ChatBubbleDrawable.createOutcome(context, bubbleConfig);
        setBubbleBackground(bubble, bubbleDrawable);
        bubble.setOnLongClickListener(this);
        // Passing this as the click listener requires MessageViewHolder to implement
        // View.OnClickListener, since this class implements only the long-click interface.
        bubble.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The software layer is set only from Honeycomb on, where setLayerType exists.
            bubble.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Color.parseColor throws IllegalArgumentException if the configured color string cannot
        // be parsed.
        messageText.setTextColor(Color.parseColor(income ? bubbleConfig.income.textColor : bubbleConfig.outcome.textColor));
    }

    /**
     * Setting a background drawable can replace the view's padding with the drawable's own, so all
     * four paddings are saved first and restored afterwards.
     */
    void setBubbleBackground(View view, Drawable bg) {
        int bottom = view.getPaddingBottom();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int left = view.getPaddingLeft();
        view.setBackgroundDrawable(bg);
        view.setPadding(left, top, right, bottom);
    }

    @Override
    protected void onBindItem(ChatItem item) {
        super.onBindItem(item);
        CharSequence text = getMessage().getPreviewText(getActivity());
        messageText.setText(text);
        timeText.setText(StringUtils.formatDateTime(getMessage().getServerTime(), true));
        bubble.invalidate(); // force paint
    }

    @Override
    public boolean onLongClick(View v) {
        String message = getMessage().getPreviewText(v.getContext()).toString();
        Utils.copyToClipboard(getActivity(), message);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
