/*
 * Draws a square list tile with a user's avatar and name over a background strip, reused across
 * users through bind and clear. After inflation, onFinishInflate injects the child views and
 * applies hideButtonsMode, read from Config once per instance, which decides whether the strip,
 * the name or the message icon is shown. bind and clear then only toggle the strip within that
 * mode, and playAppearAnimation passes the avatar and the strip to fadeIn.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.views.square.SquareFrameLayout;

import fr.im.R;

public class SearchItemView extends SquareFrameLayout {

    View icMessage;
    public AvatarView avatar;
    public TextView nick;
    public View gradient;

    private final AvatarStorage avatarStorage = AvatarStorage.getInstance();
    /**
     * Mode 3 removes the gradient strip for good, and every method checks for it before touching
     * the strip so the strip stays GONE. Mode 1 hides the nick and mode 2 hides the message icon.
     */
    final int hideButtonsMode = Config.SEARCH_HIDE_BUTTONS.asInt();

    public SearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarBackground = context.getResources().getDrawable(
                R.drawable.fg_list_item_avatar);
    }

    public void bind(UserInfo user) {
        setForeground(avatarBackground);

        final String name = user.getName();
        // The name is preferred; the nick is shown only when the name is null or empty.
        if (TextUtils.isEmpty(name)) {
            nick.setText(user.getNick());
        } else {
            nick.setText(name);
        }

        if (hideButtonsMode != 3)
            gradient.setVisibility(VISIBLE);

        avatar.setUser(user);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Views.inject(this);

        if (hideButtonsMode == 3) {
            ((View) gradient).setVisibility(GONE);
        } else {
            if ("gradient".equals(Config.NEW_SEARCH_NICK_BG.asString()))
                gradient.setBackgroundResource(R.drawable.bg_search_stub_nick_gradient_selector);
            else
                gradient.setBackgroundResource(R.drawable.bg_search_stub_nick);

            // INVISIBLE keeps the nick's layout space, unlike the GONE used for the message icon.
            if (hideButtonsMode == 1) {
                ((TextView) nick).setVisibility(INVISIBLE);
            } else if (hideButtonsMode == 2) {
                icMessage.setVisibility(GONE);
            }
        }
    }

    public void clear() {
        avatar.setUser((UserInfo) null);
        // The strip stays hidden until the next bind.
        if (hideButtonsMode != 3)
            gradient.setVisibility(INVISIBLE);
    }


    private final Drawable avatarBackground;

    public void playAppearAnimation() {
        fadeIn(avatar);
        if (hideButtonsMode != 3)
            fadeIn(gradient);
    }

    private void fadeIn(View view) {
        ViewHelper.a(view, 0.0F);
        ViewPropertyAnimator.animate(view).e(1.0F).a(200L);
    }

    public void setBageSize(int bageSize) {
        // The same size is passed for both array entries.
        avatar.setBadgeState(true, new int[] { bageSize, bageSize });
    }
}
