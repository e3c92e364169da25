/*
 * Filters what an image view may show: a null drawable becomes a flat gray fill, fade drawables
 * pass through, and any other drawable is ignored, so the previous image stays. When the new-stub
 * config flag is on, a resource request is replaced by a stub drawable built from the user's stub
 * text and color.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.imageloader.IFadeDrawable;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.image.AvatarStorage;

public class SearchImageView extends ImageView {
    public SearchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private UserInfo user;

    // Only fade drawables are shown; a null drawable shows a gray background
    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable == null) {
            super.setImageDrawable(new ColorDrawable(0xffaaaaaa));
        } else if(drawable instanceof IFadeDrawable) {
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (!Config.NEW_AVA_STUBS.getBoolean()) {
            super.setImageResource(resId);
            return;
        }
        // Calls super directly, bypassing the filter above; setUser must have set a user first,
        // since its fields are read here.
        super.setImageDrawable(new StubDrawable(user.getStubText(), AvatarStorage.getStubColor(user.getStubColorId()), 0.0F));
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
