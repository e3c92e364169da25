/*
 * Renders a header row that shows the prices of two paid services and a preview of one present,
 * and turns taps into either a present send or a vote for the other user. Each action is logged
 * under a no-history statistics key. Without a user or user id, the whole row is hidden and no
 * click handlers are set.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.PresentSending;
import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;

import fr.im.R;

import java.util.List;

public class StartChatViewHolder extends HeaderFooterViewHolder implements View.OnClickListener {

    View presentWrapper;
    TextView voteCost;
    TextView presentCost;
    ImageView presentImage;

    private long userId;
    private Long presentId;

    public StartChatViewHolder(View itemView, UserInfo userInfo, VoteConfig voteConfig) {
        super(itemView);
        Views.inject(this, itemView);

        // When the user or user id is missing, userId and presentId stay unset, and no listener is
        // attached, so onClick never runs with them.
        if (userInfo != null && userInfo.getUserId() != null) {
            userId = userInfo.getUserId();
            IPaidService paidVote = Billing.getInstance().getPaidService("e");
            // A missing paid service shows "?" in place of its price.
            voteCost.setText(paidVote == null ? "?" : String.valueOf(paidVote.getCost()));
            IPaidService paidPresent = Billing.getInstance().getPaidService("c");
            presentCost.setText(paidPresent == null ? "?" : String.valueOf(paidPresent.getCost()));

            List<Long> presents = voteConfig.getList(true, userInfo.isMale());
            // Picks a present by this holder's hashCode(): for example, hash 17 with 5 presents
            // gives index 2. The list must not be empty, because the modulo divides by its size.
            presentId = presents.get(Math.abs(hashCode()) % presents.size());
            PresentsProvider.getInstance().loadPreview(presentId, presentImage);

            itemView.setOnClickListener(this);
            presentWrapper.setOnClickListener(this);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {}

    @Override
    public void onClick(View v) {
        // The view's context is cast to FragmentActivity, so the holder must be inflated inside
        // one.
        FragmentActivity activity = (FragmentActivity) v.getContext();
        switch (v.getId()) {
            case R.id.present_wrapper:
                PresentSending.startPresent(activity, userId, presentId);
                Statistics.logStat("user.action", "profile.chat.no_history_action.present");
                break;
            // Any clicked view other than the present wrapper, here the row itself, votes for the
            // user.
            default:
                UserActions.voteForUser(userId, true, activity);
                Statistics.logStat("user.action", "profile.chat.no_history_action.vote");
        }
    }
}
