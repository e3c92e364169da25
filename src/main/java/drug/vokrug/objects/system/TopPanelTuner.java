/*
 * Fills a screen's top panel with a header image, a centred title and a tap-to-refresh handler.
 * Header views are looked up by id and are created only when missing, so repeated bind calls reuse
 * them and just replace their content. Two clockwise rotation animations are loaded once, when the
 * class loads, and keep their end state after running.
 */
package drug.vokrug.objects.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.activity.IScrollable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.image.BitmapUtils;

import fr.im.R;

public class TopPanelTuner {
    static private Animation rotate180Animation;
    static private Animation rotate360Animation;

    static {
        // If the static context or its Context is missing at class load, both animations stay null
        // for the life of the class, and the checks below skip configuring them.
        StaticContext context = StaticContext.getInstance();
        if (context != null && context.getContext() != null) {
            rotate180Animation = AnimationUtils.loadAnimation(context.getContext(),
                    R.anim.rotate_clockwise_180);
            rotate360Animation = AnimationUtils.loadAnimation(context.getContext(),
                    R.anim.rotate_clockwise_180_360);
        } else {
            rotate180Animation = null;
            rotate360Animation = null;
        }
        if (rotate180Animation != null) {
            // Fill-after keeps the view at its final rotation when the animation ends instead of
            // snapping back.
            rotate180Animation.setFillAfter(true);
            rotate180Animation.setFillEnabled(true);
        }
        if (rotate360Animation != null) {
            rotate360Animation.setFillAfter(true);
            rotate360Animation.setFillEnabled(true);
        }
    }

    /**
     * Every argument is optional. A null image or null text leaves that part of the panel as it
     * is, and a null scrollable leaves any earlier click listener in place.
     */
    public static void bind(RelativeLayout topPanel, CharSequence text, Bitmap image, final IScrollable scrollable) {
        if ((image != null)) {
            TopPanelTuner.setHeaderImage(topPanel, image);
        }
        if (text != null) {
            // A null face id makes setHeaderText show this text as given.
            TopPanelTuner.setHeaderText(topPanel, null, text);
        }
        if (scrollable != null) {
            topPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollable.refresh();
                }
            });
        }
    }

    private static void setHeaderImage(RelativeLayout topPanel, Bitmap image) {
        if (image != null) {
            Context context = topPanel.getContext();
            ImageView headerImageView = (ImageView) topPanel.findViewById(R.id.top_panel_header_image);
            // On the first call for this panel, build a 45 dp square with 4 dp padding on each
            // side, which leaves 37 dp for the image. Tagging it with the header id lets the
            // lookup above find it next time, so no second view is added.
            if (headerImageView == null) {
                headerImageView = new ImageView(context);
                final int imageSizeDp = 45;
                final int imageSize = Utils.dpToPx(imageSizeDp);
                headerImageView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));

                final int imagePaddingDp = 4;
                final int imagePadding = Utils.dpToPx(imagePaddingDp);
                headerImageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

                headerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                headerImageView.setId(R.id.top_panel_header_image);
                topPanel.addView(headerImageView);
            }
            headerImageView.setImageDrawable(BitmapUtils.createDrawable(image, context));
        }
    }

    private static void setHeaderText(RelativeLayout topPanel, Long faceId, CharSequence info) {
        TextView headerTextView = (TextView) topPanel.findViewById(R.id.top_panel_header_text);
        if (headerTextView == null) {
            // The view is inflated without a parent, so its layout params are set here to wrap the
            // text and centre it in the panel.
            headerTextView = (TextView) LayoutInflater.from(topPanel.getContext()).inflate(R.layout.top_panel_title_text, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            headerTextView.setLayoutParams(layoutParams);

            topPanel.addView(headerTextView);
        }
        // A positive face id shows that user's nick, or empty text if the user is not stored. A
        // zero, negative or null id shows info instead.
        if (faceId != null && faceId > 0) {
            UserInfo user = UserInfoStorage.getUser(faceId);
            if (user == null) {
                headerTextView.setText("");
            } else {
                headerTextView.setText(user.getNick());
            }
        } else {
            headerTextView.setText(info);
        }
    }
}
