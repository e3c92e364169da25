/*
 * Renders a feed event in which another user changed their badge, showing avatar, user info, time,
 * a caption localized by that user's sex, the badge image and an action button. onBind stores the
 * badge id and whether the current user already wears that badge, and onClick reads both later.
 * With the same badge, the button opens the badge store; otherwise it calls setBadge for the
 * event's badge. Clicks on the avatar or user info open the author's profile. The holder must be
 * bound before its button is clicked, because the fields start as false and zero.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.system.events.UserChangedBadgeEvent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;

import fr.im.R;

public class BadgeFriendEventViewHolder extends EventViewHolder implements View.OnClickListener {

    private final ImageView ava;
    private final UserInfoView userInfo;
    private final TextView time;
    private final TextView text;
    private final ImageView badge;
    private final TextView btnAction;

    /**
     * Recomputed on every bind. It picks both the button label and what a button click does.
     */
    private boolean sameBadge;
    private long badgeId;

    public BadgeFriendEventViewHolder(View view, IEventViewHolderPresenter presenter) {
        super(view, presenter);
        ava = view.findViewById(R.id.avatar);
        ava.setOnClickListener(this);
        userInfo = view.findViewById(R.id.user_info);
        userInfo.setOnClickListener(this);
        time = view.findViewById(drug.vokrug.R.id.time);
        text = view.findViewById(R.id.text);
        badge = view.findViewById(R.id.badge);
        btnAction = view.findViewById(drug.vokrug.R.id.btn_action);
        btnAction.setOnClickListener(this);

        // Gives the item the 01dp elevation background color, just as the other event holders here
        // do.
        view.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), drug.vokrug.R.color.elevation_01dp)));
    }

    @Override
    protected void onBind() {
        // The cast assumes this holder is only bound to UserChangedBadgeEvent, and any other event
        // type throws ClassCastException.
        UserChangedBadgeEvent evt = (UserChangedBadgeEvent) getEvent();
        badgeId = evt.getBadgeId();
        User user = getPresenter().getUserUseCases().getSharedUser(getEvent().getUserId());
        ImageHelperKt.showSmallUserAva(ava, user, ShapeProvider.CIRCLE);
        userInfo.setUser(user,  getPresenter().getRichTextInteractor(),
            getPresenter().getUserUseCases(), "", "");
        setTimeStr(time);
        text.setText(L10n.localizeSex("badge_changed_event", user.getSex()));

        ImageHelperKt.showServerImage(badge, ImageType.BADGE.getSmallStrokeRef(badgeId), ShapeProvider.ORIGINAL);

        // Compares the current user's badge with the event's badge. A match turns the button into
        // a link to the badge store, since there is nothing to set.
        sameBadge = getPresenter().getUserUseCases().getSharedCurrentUser().getBadgeId() == badgeId;
        String btnAction;
        if (sameBadge) {
            btnAction = L10n.localize("badge_badges_store");
        } else {
            BadgesComponent badgesComponent = getPresenter().getBadgesComponent();
            int price = badgesComponent.getPrice(badgeId);
            // An owned badge or a free one (price 0) gets the bare question. Any other price is
            // appended in parentheses, so a price of 5 gives the question followed by " (" plus
            // the plural text for 5 and ")".
            if (badgesComponent.badgePurchased(badgeId) || price == 0) {
                btnAction = L10n.localize("badge_want_the_badge_question");
            } else {
                btnAction = L10n.localize("badge_want_the_badge_question") + " (" + L10n.localizePlural("badge_change_buy", price) + ")";
            }
        }
        this.btnAction.setText(btnAction);
    }

    @Override
    public void onClick(View v) {
        Long userId = getEvent().getUserId();
        // The avatar and user-info ids come from fr.im.R, while the button id comes from
        // drug.vokrug.R, matching how the views were looked up in the constructor.
        switch (v.getId()) {
            case R.id.avatar:
            case R.id.user_info:
                showProfile(userId, null);
                break;
            case drug.vokrug.R.id.btn_action: {
                if (sameBadge) {
                    openBadgesStore();
                } else {
                    // Uses the badge id cached at bind time, with "events.friend_set" as the
                    // source string.
                    setBadge(badgeId, false, "events.friend_set");
                }
                break;
            }
        }
    }

    private void openBadgesStore() {
        // Logs the statistic key "badgeStore." followed by this holder's source stat name.
        Statistics.userAction("badgeStore." + getSourceStatName());
        FragmentActivity activity = getActivity();
        // Passes the same activity as both of the first two arguments and reuses the source string
        // that the setBadge path uses.
        BadgesStoreActivity.startForResult(activity, activity, "events.friend_set");
    }

}
