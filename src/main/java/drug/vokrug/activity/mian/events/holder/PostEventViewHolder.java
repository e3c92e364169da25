/*
 * Renders a content post in the events feed: author, time, like button and counter, comment count,
 * repost button, text, repost attribution and a context menu. Feature flags in EventsConfig,
 * parsed once per holder in the constructor, decide whether likes, comments and reposting appear.
 * onClick dispatches by view id. A like flips the event's mark locally and redraws the like views,
 * comment and root clicks open event details, and repost sends the event and hides its button.
 * Subclasses supply the body through setupContentView and must assign referer and areaRepost
 * before onBind, which dereferences both without a null check.
 */
package drug.vokrug.activity.mian.events.holder;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.mian.events.EventLikersListBottomSheet;
import drug.vokrug.activity.mian.events.EventsConfig;
import drug.vokrug.activity.mian.events.eventdetails.EventDetailsActivity;
import drug.vokrug.activity.mian.friends.PopupMenuHelper;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.DgvgLikeWithoutCounter;

public class PostEventViewHolder extends EventViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Read once here, so flag changes after construction are not seen by this holder.
     */
    private final EventsConfig eventsConfig;
    private final View layoutRoot;
    private final ImageView userPic;
    private final UserInfoView userInfo;
    private final TextView time;
    private final View menu;
    private final FrameLayout content;
    private final DgvgLikeWithoutCounter like;
    private final TextView likeCounter;
    private final View comment;
    private final TextView commentsCount;
    /**
     * Not assigned in this class. onBind uses referer and areaRepost for the repost attribution.
     */
    protected TextView referer;
    protected View areaRepost;
    private final ImageView repost;
    private final TextView textContent;

    /**
     * The menu currently open, or null. The dismiss listener clears it, and each bind closes any
     * menu still open for the previous event.
     */
    private PopupMenu popupMenu;

    public PostEventViewHolder(View itemView, IEventViewHolderPresenter presenter) {
        super(itemView, presenter);
        eventsConfig = EventsConfig.parseFromConfig();
        layoutRoot = itemView.findViewById(R.id.layout_root);
        layoutRoot.setOnClickListener(this);
        userPic = itemView.findViewById(fr.im.R.id.avatar);
        userPic.setOnClickListener(this);
        userInfo = itemView.findViewById(fr.im.R.id.user_info);
        userInfo.setOnClickListener(this);
        time = itemView.findViewById(R.id.time);
        menu = itemView.findViewById(R.id.context_menu);
        content = itemView.findViewById(R.id.area_content);
        like = itemView.findViewById(fr.im.R.id.like);
        like.setOnClickListener(this);
        likeCounter = itemView.findViewById(R.id.like_count);
        likeCounter.setOnClickListener(this);
        repost = itemView.findViewById(R.id.repost);
        repost.setOnClickListener(this);
        comment = itemView.findViewById(R.id.comment);
        comment.setOnClickListener(this);
        commentsCount = itemView.findViewById(R.id.comment_count);
        textContent = itemView.findViewById(R.id.text_content);
    }

    @Override
    public void onClick(View v) {
        Long userId = getEvent().getUserId();
        switch (v.getId()) {
            case fr.im.R.id.avatar:
            case fr.im.R.id.user_info:
                showProfile(userId, null);
                break;
            case R.id.layout_root:
                // Opens details for the whole item unless it is already shown inside
                // EventDetailsActivity, which avoids stacking another details screen on top of
                // itself.
                if (!(getActivity() instanceof EventDetailsActivity)) {
                    EventDetailsActivity.start(getActivity(), getEvent().getServerId());
                }
                break;
            case fr.im.R.id.like:
                like.animateLike();
                // The mark is changed on the event object first, so that updateLikeView reads the
                // new state and the counter text.
                getEvent().changeMark();
                updateLikeView(getEvent(), eventsConfig);
                Statistics.userAction("like." + getSourceStatName());
                String place = "Events";
                String type = ((ContentPostEvent) getEvent()).getStatisticsType();
                // The statistic target is "self" when the post's author is the current user and
                // "friend" otherwise.
                String target = Components.getUserStorageComponent().isCurrentUser(userId) ? "self" : "friend";
                UnifyStatistics.clientNewsPostLike(place, type, target);
                break;
            case R.id.like_count:
                // The likers sheet opens only when there is at least one like.
                if (getEvent().getLikesCounter() > 0) {
                    EventLikersListBottomSheet.show(getActivity(), getEvent());
                }
                break;
            case R.id.comment:
                EventDetailsActivity.start(getActivity(), getEvent().getServerId());
                break;
            case R.id.repost:
                Utils.repostEvent(getEvent());
                // Hides the button at once and clears the event's repost flag. onBind reads that
                // flag, so a rebind keeps the button hidden.
                repost.setVisibility(View.GONE);
                ((ContentPostEvent) getEvent()).setAvailableForRepost(false);
                UnifyStatistics.clientNewsRepost("Events", ((ContentPostEvent) getEvent()).getStatisticsType());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    protected void onBind() {
        // Cast to the concrete UserUseCases so the menu lambda can call getUser.
        final UserUseCases userUseCases = (UserUseCases) getPresenter().getUserUseCases();

        final Long userId = getEvent().getUserId();
        final String contentText = ((ContentPostEvent) getEvent()).getContentText();
        final User user = getPresenter().getUserUseCases().getSharedUser(userId);

        ImageHelperKt.showSmallUserAva(userPic, user, ShapeProvider.CIRCLE);
        userInfo.setUser(user,  getPresenter().getRichTextInteractor(),
            getPresenter().getUserUseCases(), "", "");
        setTimeStr(time);
        updateLikeView(getEvent(), eventsConfig);
        // This flag is the event's repost availability, which gates the repost button below.
        boolean hasPhoto = ((ContentPostEvent) getEvent()).getAvailableForRepost();
        boolean hasText = !TextUtils.isEmpty(contentText);
        // The button shows only when the event is available for repost and the matching flag is
        // on: v2EnableTextRepost for posts with text, v2EnablePhotoRepost for posts without text.
        // For example, an available post with empty text and the photo flag off is hidden.
        if (hasPhoto & ((hasText && eventsConfig.v2EnableTextRepost) || (!hasText && eventsConfig.v2EnablePhotoRepost))) {
            repost.setVisibility(View.VISIBLE);
        } else {
            repost.setVisibility(View.GONE);
        }
        if (eventsConfig.v2EnableEventComments) {
            // Zero comments shows an empty label and three shows "3". When comments are disabled,
            // the comment control is hidden instead.
            commentsCount.setText((getEvent().getCommentsCounter()).equals(0L) ? "" : getEvent().getCommentsCounter().toString());
        } else {
            comment.setVisibility(View.GONE);
        }
        if (hasText) {
            textContent.setVisibility(View.VISIBLE);
            textContent.setText(MessageBuilder.build(getActivity(), contentText, IRichTextInteractor.BuildType.SMILES));
        } else {
            textContent.setVisibility(View.GONE);
        }

        final UserInfo creator = ((ContentPostEvent) getEvent()).getCreator();
        // Attribution appears only for reposts with a known creator, and clicking it opens the
        // creator's profile.
        if (((ContentPostEvent) getEvent()).isRepost() && creator != null) {
            areaRepost.setVisibility(View.VISIBLE);
            areaRepost.setOnClickListener(v -> showProfile(creator.getId(), null));
            referer.setText(creator.getNick());
        } else {
            areaRepost.setVisibility(View.GONE);
        }

        // Closes a menu left open from the previous binding, so its actions cannot act on the
        // wrong event.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }

        // System users' posts get no context menu.
        if (getPresenter().getUserUseCases().isSystemUser(userId)) {
            menu.setVisibility(View.GONE);
        } else {
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(v -> {
                // The menu is built at click time, so getUser is queried then and not at bind
                // time.
                popupMenu = new PopupMenu(v.getContext(), v);
                createMenu(popupMenu.getMenu(), userId, userUseCases.getUser(userId), null);
                popupMenu.setOnDismissListener(menu -> popupMenu = null);
                popupMenu.show();
            });
        }
    }

    /**
     * A null view is ignored and leaves the old content in place. Otherwise the new view replaces
     * all children.
     */
    protected void setupContentView(View contentView) {
        if (contentView != null) {
            content.removeAllViews();
            content.addView(contentView);
        }
    }

    private void createMenu(Menu menu, final long uid, final UserInfo user, PopupMenuHelper.IAdditionalAction additionalAction) {
        PopupMenuHelper helper = new PopupMenuHelper(menu, uid, "event_adapter", getActivity(),
                "Events", getPresenter().getGiftsNavigator(), getPresenter().getSendVoteClick());

        // The author of the post gets only the delete action, and anyone else gets the
        // notification toggle and hide actions.
        if (getPresenter().getUserUseCases().isCurrentUser(uid)) {
            helper.createEventActionDelete(getEvent(), "Events", additionalAction);
        } else {
            helper.createEventActionToggleNotifications(user);
            helper.createEventActionHide(getEvent(), "Events", additionalAction);
        }
    }


    private void updateLikeView(Event statusEvent, EventsConfig eventsConfig) {
        // An event whose server id or server time equals Event.UNKNOWN_INFO counts as unsupported
        // and gets no like controls.
        boolean isEventUnsupported = Event.UNKNOWN_INFO.equals(statusEvent.getServerId()) || Event.UNKNOWN_INFO.equals(statusEvent.getServerTime());
        if (isEventUnsupported || !eventsConfig.v2EnableEventLike) {
            like.setVisibility(View.GONE);
            likeCounter.setVisibility(View.GONE);
        } else {
            like.setVisibility(View.VISIBLE);
            likeCounter.setVisibility(View.VISIBLE);
            boolean isLiked = statusEvent.getUserMark().equals(Event.MARK_LIKE);
            long likesCounter = statusEvent.getLikesCounter();
            like.setLikes(isLiked);
            // A zero count shows blank. Otherwise the count is narrowed to int for the plural
            // text, so 2 likes gives the plural form for 2. The zero check reads getEvent(), which
            // is the event both callers pass in.
            likeCounter.setText((getEvent().getLikesCounter()).equals(0L) ? "" : L10n.localizePlural("user_post_likes_count", (int) likesCounter));
        }
    }

}
