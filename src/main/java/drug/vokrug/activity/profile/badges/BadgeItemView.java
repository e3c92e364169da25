/*
 * Renders one cell of the badge store grid: a badge image plus either a price, a rotated free
 * label, a no-badge label or a check mark. setup must hand over the current user, the image loader
 * and the owned-id set before the first bind. CategoryAdapter does this once per view holder, then
 * calls bind for each position with the category id. bind picks between a free state and a price
 * state from that category id and from ownership.
 */
package drug.vokrug.activity.profile.badges;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.view.ViewHelper;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.utils.image.BadgesLoader;
import drug.vokrug.utils.test.Assert;

import fr.im.R;

import java.util.Set;

public class BadgeItemView extends FrameLayout {
    CurrentUserInfo currentUser;
    BadgesLoader badgesLoader;
    /**
     * Kept as the reference passed to setup, so ownership checks read the same set the adapter and
     * fragment hold.
     */
    Set<Long> ownedBadgeIds;

    TextView costView;
    TextView freeTextView;
    View noBadgeLabel;
    View okIcon;
    ImageView badgeImage;

    public BadgeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CurrentUserInfo currentUser, BadgesLoader badgesLoader, Set<Long> ownedBadgeIds) {
        this.currentUser = currentUser;
        this.badgesLoader = badgesLoader;
        this.ownedBadgeIds = ownedBadgeIds;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Views.inject(this);
        // Runs after inject because inject fills freeTextView; the 30-degree tilt is applied once
        // per inflation, not on each bind.
        ViewHelper.setRotation(freeTextView, 30);
    }

    /**
     * A null badge hides the cell with INVISIBLE rather than GONE, so it keeps its slot in the
     * grid. Example: category 5 and an owned badge with id 12 and cost 40: the image loads with no
     * stub, the no-badge label goes GONE, and the cell shows the free state with no price.
     */
    public void bind(Badge badge, long categoryId) {
        Assert.assertNotNull(currentUser, "call setup before this call");
        Assert.assertNotNull(badgesLoader, "call setup before this call");
        Assert.assertNotNull(ownedBadgeIds, "call setup before this call");

        if(badge == null) {
            setVisibility(INVISIBLE);

        } else {
            setVisibility(VISIBLE);

            // load image
            if(badge.id == 0) {
                badgesLoader.showBadgeWithStub(badge.id, badgeImage, R.drawable.ic_no_badge);
                noBadgeLabel.setVisibility(VISIBLE);
            } else {
                badgesLoader.showBadgeWithStub(badge.id, badgeImage, 0);
                noBadgeLabel.setVisibility(GONE);
            }

            // Category 0 and owned badges never show a price, whatever the cost.
            if(categoryId == 0 || isOwned(badge)) {
                showFreeState(categoryId, badge);
            } else {
                showPriceState(badge);
            }
        }
    }

    private boolean isOwned(Badge badge) {
        return ownedBadgeIds.contains(badge.id);
    }

    private void showPriceState(Badge badge) {
        ViewHelper.setAlpha(badgeImage, 1.0f);
        okIcon.setVisibility(GONE);

        // In a priced category a cost of 0 or below shows the FREE text instead of a number.
        if(badge.cost > 0) {
            costView.setText(formatPrice(badge));
            costView.setVisibility(VISIBLE);
            freeTextView.setVisibility(GONE);
        } else {
            freeTextView.setVisibility(VISIBLE);     // FREE
            costView.setVisibility(GONE);
        }
    }

    private String formatPrice(Badge badge) {
        // Plain number with no currency, so a cost of 250 becomes "250".
        return String.valueOf(badge.cost);
    }

    /**
     * Both price views are hidden in every branch; only the alpha and the check mark depend on the
     * selected-badge test.
     */
    private void showFreeState(long categoryId, Badge badge) {
        // The ok icon and the 0.3 value apply only in category 0, when getBadgeId() equals this
        // badge's id.
        if(currentUser.getBadgeId() == badge.id && categoryId == 0) {
            ViewHelper.setAlpha(badgeImage, 0.3f);
            okIcon.setVisibility(VISIBLE);
        } else {
            ViewHelper.setAlpha(badgeImage, 1f);
            okIcon.setVisibility(GONE);
        }
        costView.setVisibility(GONE);
        freeTextView.setVisibility(GONE);
    }


}
