/*
 * Fragment showing one rating period's list above a row with the current user's nick, avatar,
 * place and score. The period type travels in the arguments into the presenter factory. The
 * presenter pushes the user's rating to setCurrentUserRating. Tapping the row opens a bottom sheet
 * of paid actions, and the chosen id goes back to the presenter.
 */
package drug.vokrug.activity.rating;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.common.domain.UserUseCasesKt;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet;
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet.BottomSheetActionItem;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.views.PaidRatingScoreView;
import drug.vokrug.views.RatingView;
import drug.vokrug.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import mvp.PresenterFactory;

public class PaidRatingFragment extends ListMVPFragment<IPaidRatingView, PaidRatingPresenter, PaidRatingItem> implements IPaidRatingView {

    /**
     * Activity result codes that the presenter sets before finishing to pick the page to open.
     */
    public static final int BROADCAST_PAGE = 1000;
    public static final int SEARCH_PAGE = 1001;

    /**
     * Ids of the bottom-sheet actions, matched by the presenter's switch in actionSelected.
     */
    static final int SEND_GIFT = 0;
    static final int WALL_MESSAGE = 1;
    static final int VOTE = 2;
    static final int VIP = 3;
    static final int BUY = 4;

    public static final int RATING_REQUEST = 2222;
    /**
     * Argument key for the period type.
     */
    private static final String TYPE = "type";

    private ImageView ava;
    private TextView nick;
    private TextView afterNick;
    private TextView mainText;
    private ImageView vipSign;
    private RatingView place;
    private PaidRatingScoreView score;

    /**
     * The only place that sets the type argument; getType depends on it.
     */
    public static Fragment create(Long type) {
        Bundle bundle = new Bundle();
        bundle.putLong(TYPE, type);
        PaidRatingFragment fragment = new PaidRatingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_paid_rating, container, false);
        ava = (ImageView) root.findViewById(R.id.list_item_icon);
        nick = (TextView) root.findViewById(R.id.list_item_nick_text);
        afterNick = (TextView) root.findViewById(R.id.list_item_after_nick_text);
        mainText = (TextView) root.findViewById(R.id.list_item_main_text);
        vipSign = (ImageView) root.findViewById(R.id.list_item_vip);
        place = (RatingView) root.findViewById(R.id.place);
        score = (PaidRatingScoreView) root.findViewById(R.id.score);
        // Place and score stay hidden until the first rating reaches setCurrentUserRating.
        place.setVisibility(View.INVISIBLE);
        score.setVisibility(View.INVISIBLE);

        root.findViewById(R.id.current_user_rating).setOnClickListener(v -> showPaidActions());

        return root;
    }

    @Override
    protected PresenterFactory<PaidRatingPresenter, IPaidRatingView> factory() {
        return new PaidRatingPresenterFactory(getType());
    }

    private Long getType() {
        // Bundle.getLong returns 0 when the key is absent.
        return getArguments().getLong(TYPE);
    }

    @Override
    protected RecyclerViewAdapter createAdapter() {
        return new PaidRatingAdapter(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes nick, avatar and VIP sign each time the fragment becomes visible.
        fillUserInfo();
    }

    private String getTypeStatName() {
        // Statistics name looked up in the pager's table by period type.
        return PaidRatingPagerFragment.STAT_KEYS.get(getType());
    }

    @Override
    public void setCurrentUserRating(PaidRatingItem currentUserRating) {
        fillUserInfo();
        // Three prompts: keep first place, start ranking when unranked, or raise an existing
        // place.
        if (currentUserRating.hasFirstPlace()) {
            mainText.setText(L10n.localize("paid_rating_keep_rating_paid_action"));
        } else {
            if (currentUserRating.notInRanked()) {
                mainText.setText(L10n.localize("paid_rating_start_action"));
            } else {
                mainText.setText(L10n.localize("paid_rating_increase_rating_paid_action"));
            }
        }
        place.setVisibility(View.VISIBLE);
        score.setVisibility(View.VISIBLE);
        // Place and score are narrowed to int for the views.
        int placeInt = (int) currentUserRating.getPlace();
        place.setPlace(placeInt);
        score.setPlaceScore(placeInt, (int)currentUserRating.getScore());
    }

    @Override
    public void showPaidActions() {
        UnifyStatistics.clientTapIncreasePaidRating(getTypeStatName());
        // A fresh config instance is passed in, presumably as the fallback when the JSON cannot be
        // read.
        PaidRatingConfig config = Config.PAID_RATING.objectFromJson(new PaidRatingConfig());
        List<BottomSheetActionItem> actions = new ArrayList<>();
        actions.add(new BottomSheetActionItem(SEND_GIFT, L10n.localize("paid_rating_send_gift_action"), getResources().getDrawable(R.drawable.rating_color_gift)));
        actions.add(new BottomSheetActionItem(WALL_MESSAGE, L10n.localize("paid_rating_wall_message_action"), getResources().getDrawable(R.drawable.rating_color_feed)));
        actions.add(new BottomSheetActionItem(VOTE, L10n.localize("paid_rating_vote_action"), getResources().getDrawable(R.drawable.rating_color_voice_up)));
        // The VIP label's plural form follows the configured score multiplier.
        actions.add(new BottomSheetActionItem(VIP, L10n.localizePlural("paid_rating_vip_action", config.getVipScoreMultiplier()), getResources().getDrawable(R.drawable.rating_color_vip)));
        actions.add(new BottomSheetActionItem(BUY, L10n.localize("paid_rating_buy_rating_action"), getResources().getDrawable(R.drawable.rating_color_rating_score)));

        ActionListBottomSheet.create(getContext(), L10n.localizeHtml("paid_rating_actions_title").toString(), actions.toArray(new BottomSheetActionItem[actions.size()]),
                (actionItem) -> {
                    getPresenter().actionSelected(getLifecycleActivity(), actionItem.getId());
                    return Unit.INSTANCE;
                })
                .show();
    }

    private void fillUserInfo() {
        UserInfo user = Components.getCurrentUser();
        // Without a current user, the header is left unchanged.
        if(user == null) return;

        final User sharedUser = UserUseCasesKt.toSharedUser(user);

        // Avatar loading is posted to the view's queue and runs after the current pass.
        ava.post(() -> ImageHelperKt.showSmallUserAva(ava, sharedUser, ShapeProvider.CIRCLE));
        BaseViewHolder.setNickViewsVisibility(user.getId(), nick, nick.getContext());
        SpannableString nickSS = MessageBuilder.build(nick.getContext(), user.getNick(), IRichTextInteractor.BuildType.SMILES);
        nick.setText(nickSS, TextView.BufferType.SPANNABLE);
        // Only a VIP value of 1 shows the sign.
        vipSign.setVisibility(user.getVip() == 1 ? View.VISIBLE : View.GONE);
        afterNick.setText(StringUtils.getSexAgePair(user));
    }

    @Override
    protected IPaidRatingView getPresentedView() {
        return this;
    }
}
