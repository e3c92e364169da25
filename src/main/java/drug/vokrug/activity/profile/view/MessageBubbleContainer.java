/*
 * Linear layout that caps its measured width at the screen width minus the message time width,
 * whatever width the parent offers.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import drug.vokrug.R;

public class MessageBubbleContainer extends LinearLayout {
    
    private final int maxWidth;
    
    public MessageBubbleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int messageTimeWidth = context.getResources().getDimensionPixelSize(R.dimen.message_time_width);
        // The cap is read once at construction. Example: a 1080 pixel screen and a 200 pixel time
        // width give 880.
        maxWidth = context.getResources().getDisplayMetrics().widthPixels - messageTimeWidth;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is replaced outright, so children are measured against the fixed
        // cap only.
        int maxSize = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        super.onMeasure(maxSize, heightMeasureSpec);
    }
}
