package drug.vokrug.showcase;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hints over a screen: each hint text stands above (Gravity.TOP) or below (Gravity.BOTTOM) its
 * anchor view, joined to it by an arrow line of the given dimension; the title is the closing
 * button at the bottom, and a tap anywhere closes the hints.
 */
public class Showcase {
    private final Activity activity;
    private final List<Object[]> hints = new ArrayList<>();
    private String title;

    public Showcase(Activity activity) {
        this.activity = activity;
    }

    public Showcase addHint(int gravity, View anchor, CharSequence text, int arrowDimenRes) {
        hints.add(new Object[]{gravity, anchor, text, activity.getResources().getDimensionPixelSize(arrowDimenRes)});
        return this;
    }

    public Showcase setTitle(String title) {
        this.title = title;
        return this;
    }

    public void show() {
        for (Object[] hint : hints) {
            final View anchor = (View) hint[1];
            if (!anchor.isLaidOut() || anchor.isLayoutRequested()) {
                // its place is known once the screen is laid out: the hints show then
                anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        show();
                    }
                });
                return;
            }
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0xB0000000);
        root.setOnClickListener(v -> dialog.dismiss());
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        int lineWidth = Math.max(1, (int) (2 * activity.getResources().getDisplayMetrics().density));
        int[] location = new int[2];
        for (Object[] hint : hints) {
            boolean above = (Integer) hint[0] == Gravity.TOP;
            View anchor = (View) hint[1];
            int arrow = (Integer) hint[3];
            anchor.getLocationOnScreen(location);
            int anchorTop = location[1];
            int anchorBottom = location[1] + anchor.getHeight();

            View line = new View(activity);
            line.setBackgroundColor(Color.WHITE);
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(lineWidth, arrow, Gravity.TOP | Gravity.LEFT);
            lineParams.leftMargin = location[0] + anchor.getWidth() / 2;
            lineParams.topMargin = above ? anchorTop - arrow : anchorBottom;
            root.addView(line, lineParams);

            TextView text = new TextView(activity);
            text.setText((CharSequence) hint[2]);
            text.setTextColor(Color.WHITE);
            text.setMaxWidth(anchor.getWidth());
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, (above ? Gravity.BOTTOM : Gravity.TOP) | Gravity.LEFT);
            textParams.leftMargin = location[0];
            if (above) {
                textParams.bottomMargin = screenHeight - anchorTop + arrow;
            } else {
                textParams.topMargin = anchorBottom + arrow;
            }
            root.addView(text, textParams);
        }
        if (title != null) {
            TextView close = new TextView(activity);
            close.setText(title);
            close.setTextColor(Color.WHITE);
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
