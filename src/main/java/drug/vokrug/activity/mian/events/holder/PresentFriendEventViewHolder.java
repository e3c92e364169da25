/*
 * Renders a friend's gift event: avatar, user info, time, the gift image, a caption localized by
 * the sender's sex, a message button and an optional resend button. onBind stores the gift id for
 * onClick to use later. Avatar and user-info clicks open the profile, the message button starts a
 * chat with the event's user, and resend logs a statistic and then sends the same gift directly.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.L10n;
import drug.vokrug.image.ImageUtils;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.system.events.PresentFriendEvent;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;

import fr.im.R;

public class PresentFriendEventViewHolder extends EventViewHolder implements View.OnClickListener {

    private final ImageView ava;
    private final UserInfoView userInfo;
    private final TextView time;
    private final TextView info;
    private final ImageView present;
    private final View presentBtn;
    private final ImageView message;

    /**
     * Set on each bind from the event, and read by the resend click.
     */
    private long presentId;

    public PresentFriendEventViewHolder(View view, IEventViewHolderPresenter presenter) {
        super(view, presenter);
        ava = view.findViewById(R.id.avatar);
        ava.setOnClickListener(this);
        userInfo = view.findViewById(R.id.user_info);
        userInfo.setOnClickListener(this);
        time = view.findViewById(drug.vokrug.R.id.time);
        info = view.findViewById(R.id.info);
        present = view.findViewById(R.id.present);
        presentBtn = view.findViewById(drug.vokrug.R.id.present_btn);
        presentBtn.setOnClickListener(this);
        message = view.findViewById(drug.vokrug.R.id.message);
        // Tints the message icon's drawable with a fixed opaque color before the click listener is
        // attached.
        ImageUtils.setTint(message.getDrawable(), 0xFF0DBF6F);
        message.setOnClickListener(this);

        view.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), drug.vokrug.R.color.elevation_01dp)));

        view.setOnClickListener(this);
    }

    @Override
    protected void onBind() {
        // The cast assumes only PresentFriendEvent is bound here, and any other type throws
        // ClassCastException.
        PresentFriendEvent evt = (PresentFriendEvent) getEvent();
        presentId = evt.getPresentId();
        User user = getPresenter().getUserUseCases().getSharedUser(getEvent().getUserId());
        ImageHelperKt.showSmallUserAva(ava, user, ShapeProvider.CIRCLE);
        userInfo.setUser(user,  getPresenter().getRichTextInteractor(),
            getPresenter().getUserUseCases(), "", "");
        setTimeStr(time);
        // The resend button is shown only when the event allows sending the gift again, and it is
        // removed from layout otherwise.
        presentBtn.setVisibility(evt.isAllowResend() ? View.VISIBLE : View.GONE);
        // Loads the gift's big image variant by its id, keeping the original shape.
        ImageHelperKt.showServerImage(present, ImageType.GIFT.getBigRef(presentId), ShapeProvider.ORIGINAL);
        info.setText(L10n.localizeSex("event_present_friend", user.getSex()));
    }

    @Override
    public void onClick(View v) {
        // Read per click, so it is always the user of the currently bound event.
        Long userId = getEvent().getUserId();
        switch (v.getId()) {
            case R.id.avatar:
            case R.id.user_info:
                showProfile(userId, null);
                break;
            case drug.vokrug.R.id.message:
                startChat(userId, null);
                break;
            case drug.vokrug.R.id.present_btn: {
                // The statistic is logged before the gift is sent, so it is recorded even if
                // sending fails.
                UnifyStatistics.clientScreenSelectContact("sendGift", "present.resend.eventsCell");
                // Resends the gift id cached by the last bind.
                sendDirectPresent(presentId, false);
                break;
            }
        }
    }
}
