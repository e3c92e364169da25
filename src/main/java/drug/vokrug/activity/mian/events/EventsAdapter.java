/*
 * Feeds the events list. Each Event gets one of eight row types chosen by its class. getView
 * builds or reuses the row, fills it, then hands it to the sticky-headers base class. getItemView
 * inflates a layout and attaches a matching holder as the view's tag, but only for fresh views;
 * bindEventViewHolder then writes the content for each event. Photo and friend row buttons share
 * listeners created once with the adapter: every bind stores the row's event in the button's tag,
 * and the listener reads it back on click. Headers show the event's index and a today, yesterday
 * or dated label.
 */
package drug.vokrug.activity.mian.events;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.squareup.picasso.Picasso;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.activity.mian.StickyHeadersBaseAdapter;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.FriendshipEvent;
import drug.vokrug.objects.system.PhotoChangedEvent;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.objects.system.events.BadgePriceChangedEvent;
import drug.vokrug.objects.system.events.BadgePromoEvent;
import drug.vokrug.objects.system.events.IBadgeEvent;
import drug.vokrug.objects.system.events.UserChangedBadgeEvent;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.system.component.ads.pubnative.cfg.AdItemAppearanceConfig;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.ShareUtils;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.dialog.BadgeChangedDialog;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.BadgesLoader;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.utils.timeformat.TimeMatchers;
import drug.vokrug.views.ColorButton;
import drug.vokrug.views.MarqueeImageView;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import fr.im.R;

import java.util.HashSet;
import java.util.Set;

public class EventsAdapter extends StickyHeadersBaseAdapter<Event> {
	private final String todayLabel;
	private final String yesterdayLabel;
	final BadgesComponent badgesComponent;
	private final BadgesLoader badgesLoader;
	private final AdsComponent adsComponent;
	/**
	 * Read once at construction and may be null; the friendship branch checks for null, while the
	 * badge branch calls it directly.
	 */
	final CurrentUserInfo currentUser = UserInfoStorage.getCurrentUserInfo();
	final FragmentActivity activity;
	private final Picasso picasso;
	/**
	 * Passed as the size argument to DrawableFactory.create for the badge button background.
	 */
	private final int iconSize;
	/**
	 * Bottom padding given to badge rows that show the button; rows without it get zero, so a
	 * reused row never keeps stale padding.
	 */
	private final int paddingSize;

	public EventsAdapter(
		FragmentActivity activity,
		BadgesComponent badgesComponent) {
		super(activity);
		this.activity = activity;
		this.todayLabel = Utils.getCapitalizedText("today");
		this.yesterdayLabel = Utils.getCapitalizedText("yesterday");
		this.adsComponent = Components.getAdsComponent();
		this.badgesComponent = badgesComponent;
		this.badgesLoader = ImageCacheComponent.get().getBadgesLoader();
		this.picasso = Picasso.with(getContext());
		iconSize = activity.getResources().getDimensionPixelSize(R.dimen.dip2);
		paddingSize = getContext().getResources().getDimensionPixelSize(R.dimen.dip4);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Returns a view whose tag already holds a holder of the matching class, so the cast below
		// holds for every type.
		convertView = getItemView(position, convertView, parent);
		BaseViewHolder viewHolder = (BaseViewHolder) convertView.getTag();

		Event event = getItem(position);
		// Ad rows have no user, nickname or time, so the generic holder binding is skipped and
		// bindAdEvent fills them instead.
		if (!(event instanceof AdEvent)) {
			viewHolder.setItem(event);
			viewHolder.bind();
			viewHolder.afterNickText.setText(formatEventTime(event));
		}

		bindEventViewHolder(viewHolder, event, position, convertView);

		// The filled row goes through the base class's getView, and its result is what the list
		// receives.
		return super.getView(position, convertView, parent);
	}

	/**
	 * Dispatches on the view type, not on the event class, so the casts below rely on
	 * getItemViewType and getItemView agreeing on the same numbers.
	 */
	private void bindEventViewHolder(BaseViewHolder viewHolder, Event event, int position, View eventView) {
		int type = getItemViewType(position);
		if (type == 3) {
			bindAdEvent(viewHolder, (AdEvent) event, eventView);
			return;
		}

		ImageLoader imageLoader = ImageCacheComponent.get().getAvatarStorage().getImageLoader();
		Long userId = event.getUserId();
		// Looked up for every non-ad type, though only the photo branch uses the avatar id.
		long photoId = UserStorageComponent.get().getUser(userId).getAvatarId();

		if (type == 1) {
			PhotoEventViewHolder photoEventViewHolder = (PhotoEventViewHolder) viewHolder;

			imageLoader.loadIntoView(AvatarDescription.fullType.create(photoId, DateUtils.DAY_IN_MILLIS), photoEventViewHolder.photoView, 0);
			photoEventViewHolder.voteView.setTag(event);
			photoEventViewHolder.messageView.setTag(event);

			// Your own photo event shows only Share; anyone else's shows Vote and Message. Every
			// visibility is set on each bind because rows are reused.
			boolean isCurrentUser = UserStorageComponent.get().isCurrentUser(userId.longValue());

			int visibility = (isCurrentUser ? View.GONE : View.VISIBLE);
			int shareVisibility = (isCurrentUser ? View.VISIBLE : View.GONE);

			photoEventViewHolder.voteView.setVisibility(visibility);
			photoEventViewHolder.messageView.setVisibility(visibility);
			photoEventViewHolder.shareView.setVisibility(shareVisibility);
		} else if (type == 2) {

			FriendshipEvent friendshipEvent = (FriendshipEvent) event;
			UserInfo user = friendshipEvent.getFriend();

			CharSequence title = event.describe(getContext());
			viewHolder.mainText.setText(title);

			FriendEventViewHolder friendEventViewHolder = (FriendEventViewHolder) viewHolder;

			friendEventViewHolder.avatarView.setUser(user);
			friendEventViewHolder.addFriendView.setTag(event);
			CharSequence nickText = BaseViewHolder.buildNickText(user, getContext());
			// When no nick text is built, the view keeps whatever text it held before.
			if (nickText != null) {
				friendEventViewHolder.nickView.setText(nickText);
			}

			// With no current user, the nick gets a fixed color and the add-friend button's
			// visibility is left as it was.
			if (currentUser == null) {
				friendEventViewHolder.nickView.setTextColor(0xFFC4201F);
			} else {
				Long userId1 = friendshipEvent.getFriendId();
				// Add-friend is hidden for ignored users and for the current user, so you can
				// never befriend yourself from the list.
				friendEventViewHolder.addFriendView.setVisibility((UserInfoStorage.isIgnored(userId1) || UserStorageComponent.get().isCurrentUser(userId1)) ? View.GONE : View.VISIBLE);
				friendEventViewHolder.nickView.setTextColor(currentUser.getUserColor(user.getUserId()));
			}

			friendEventViewHolder.afterNickView.setText(StringUtils.formatUserShortInfo(user));
		} else if (isBadgeType(type)) {
			bindBadgeEvent((BadgeEventViewHolder) viewHolder, position);
		} else {
			CharSequence title = event.describe(getContext());
			viewHolder.mainText.setText(title);

			// Only TextEventViewHolder rows have the two action buttons; a plain BaseViewHolder
			// just gets the description.
			if (viewHolder instanceof TextEventViewHolder) {
				((TextEventViewHolder) viewHolder).primaryView.setTag(event);
				((TextEventViewHolder) viewHolder).secondaryView.setTag(event);
				int visibility = UserStorageComponent.get().isCurrentUser(userId.longValue()) ? View.GONE : View.VISIBLE;
				((TextEventViewHolder) viewHolder).primaryView.setVisibility(visibility);
				((TextEventViewHolder) viewHolder).secondaryView.setVisibility(visibility);
			}
		}
	}

	/**
	 * Picks the title from the event class, then one of three button states: the badge is unknown
	 * to the component, the badge equals the current user's own, or it can be set or bought. The
	 * green default color applies unless the badge is free.
	 */
	private void bindBadgeEvent(BadgeEventViewHolder viewHolder, int position) {
		IBadgeEvent badgeEvent = (IBadgeEvent) getItem(position);

		String title;
		if (badgeEvent instanceof UserChangedBadgeEvent) {
			title = L10n.translateFlag("badge_changed_event", viewHolder.getUserInfo().isMale());
		} else if (badgeEvent instanceof BadgePriceChangedEvent) {
			title = L10n.translate("badge_price_changed");
		} else if (badgeEvent instanceof BadgePromoEvent) {
			title = ((BadgePromoEvent)badgeEvent).promo.desc;
		} else {
			title = L10n.translate("badge_added");
		}

		long badgeId = badgeEvent.getBadgeId();
		badgesLoader.showBadge(badgeId, viewHolder.photoView);

		String buttonText = "";
		int buttonColor = 0xFF1B9B59;
		// Unknown badge: no button, no "want" link, no padding, and the button text stays empty.
		if (!badgesComponent.hasBadge(badgeId)) {
			viewHolder.changeBadgeButton.setVisibility(View.GONE);
			viewHolder.itemView.setPadding(0, 0, 0, 0);
			viewHolder.wantBadgeView.setVisibility(View.GONE);

		} else if (currentUser.getBadgeId() == badgeId) {
			// Same badge as the current user's
			long currentUserId = currentUser.getUserId();
			// Compares the event's author with the current user, so the same badge event reads
			// differently depending on who caused it.
			if (getItem(position).getUserId().longValue() != currentUserId) {
				// Event of another user
				title = L10n.translate("badge_changed_the_same_event");
				buttonText = L10n.translate("badges_magazine_title");
				viewHolder.changeBadgeButton.setVisibility(View.VISIBLE);
				viewHolder.changeBadgeButton.setOnClickListener(new BadgesStoreClickListener(this));
				viewHolder.itemView.setPadding(0, 0, 0, paddingSize);
			} else {
				// Event of the current user, no button
				viewHolder.changeBadgeButton.setVisibility(View.GONE);
				viewHolder.itemView.setPadding(0, 0, 0, 0);
			}
			viewHolder.wantBadgeView.setVisibility(View.GONE);
		} else {
			// There is badge at which we can set.
			viewHolder.itemView.setPadding(0, 0, 0, paddingSize);
			viewHolder.changeBadgeButton.setVisibility(View.VISIBLE);
			if (isMyBadge(badgeId)) {
				// There is already purchased this badge
				buttonText = L10n.translate("badge_change");
				viewHolder.wantBadgeView.setVisibility(View.GONE);
			} else {
				// Not already purchased this badge
				viewHolder.wantBadgeView.setVisibility(View.VISIBLE);

				// Example: price 0 gives the free label and an orange button; price 30 gives the
				// counted "buy" text on the green default.
				int price = badgesComponent.getPrice(badgeId);
				if (price == 0) {
					buttonText = L10n.translate("badge_change_buy_free");
					buttonColor = 0xFFE6A414;
				} else {
					buttonText = L10n.translateCount("badge_change_buy", price);
				}
			}

			// Both the link and the button open the same dialog for this row's badge; a new
			// listener is made on each bind because the badge id differs per row.
			View.OnClickListener onClickListener = new BadgeClickListener(this, badgeId);
			viewHolder.wantBadgeView.setOnClickListener(onClickListener);
			viewHolder.changeBadgeButton.setOnClickListener(onClickListener);
		}

		// The background is rebuilt on every bind, even when the button is hidden, so the color
		// always matches the current state.
		Drawable btnDrawable = DrawableFactory.create(buttonColor, iconSize);
		viewHolder.changeBadgeButton.setBackgroundDrawable(btnDrawable);
		viewHolder.changeBadgeButton.setText(buttonText.toUpperCase());
		viewHolder.nickView.setText(title);
	}

	final void openBadgesStore() {
		Activity activity = (Activity) getContext();
		// The store's result goes back to this activity's onActivityResult under this request
		// code; getContext must be an Activity or the cast fails.
		activity.startActivityForResult(new Intent(getContext(), BadgesStoreActivity.class), 1074);
	}

	/**
	 * Starts empty, so before the first notifyDataSetChanged every badge counts as not yet owned.
	 */
	private Set<Long> myBadgeIds = new HashSet<>();

	@Override
	public void notifyDataSetChanged() {
		// Refreshed before the rows rebind, so isMyBadge sees the owned set as of this data
		// change.
		myBadgeIds = badgesComponent.getMyBadges();
		super.notifyDataSetChanged();
	}

	private boolean isMyBadge(Long badgeId) {
		return myBadgeIds.contains(badgeId);
	}

	/**
	 * Fills an ad row: text, appearance config, a banner height matched to the screen width, both
	 * images loaded through Picasso, then the ad's own view binding.
	 */
	private void bindAdEvent(final BaseViewHolder viewHolder, AdEvent event, View container) {
		final AdViewHolder adHolder = (AdViewHolder) viewHolder;
		final IAd ad = event.getAd();
		adHolder.titleView.setText(ad.getTitle2());
		adHolder.ctaView.setText(ad.getCtaText2());

		AdViewHolder.applyAppearance(adHolder.titleView, adHolder.ctaView, adsComponent.getEventAppearanceConfig());
		// Banner height keeps the image's aspect ratio at screen width
		final int[] size = ad.getImageSize();
		final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		final int screenWidth = displayMetrics.widthPixels;
		// Example: an image 1200×627 on a 1080 px screen gives ratio ≈ 1.111 and height 627 /
		// 1.111 ≈ 564 px.
		final float ratio = (float) size[0] / screenWidth;
		final ViewGroup.LayoutParams params = adHolder.bannerContainer.getLayoutParams();
		params.height = (int) (size[1] / ratio);

		picasso.load(ad.getIconUrl()).into(adHolder.iconView);
		picasso.load(ad.getImageUrl()).into(adHolder.bannerView);
		ad.bindView(container, "events", getContext());
		// The impression is recorded at bind time only when the ads config names this mode.
		if ("getView".equals(adsComponent.getCallImpressionEventAd())) {
			event.markShown();
		}
	}

	/**
	 * Chooses the layout from the view type but inflates only when there is no recycled view or it
	 * lacks a holder tag. A recycled view is taken as already matching the type, which the list
	 * ensures by recycling per type.
	 */
	private View getItemView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		int layoutId;
		switch (type) {
			case 1:
				layoutId = R.layout.list_item_photo_event;
				break;
			case 2:
				layoutId = R.layout.list_item_friend_event;
				break;
			case 3:
				layoutId = R.layout.list_item_banner_ad;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
				layoutId = R.layout.list_item_badge_event;
				break;
			default:
				layoutId = R.layout.list_item;
				break;
		}


		BaseViewHolder viewHolder;
		// The holder is created once per inflated view; later binds reuse it through the tag.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getInflater().inflate(layoutId, parent, false);
			Assert.assertNotNull(convertView);

			if (type == 1) {
				viewHolder = new PhotoEventViewHolder(this, convertView);
			} else if (type == 2) {
				viewHolder = new FriendEventViewHolder(this, convertView);
			} else if (type == 3) {
				viewHolder = new AdViewHolder(convertView);
				((AdViewHolder) viewHolder).setAdEvent((AdEvent) getItem(position));
			} else if (isBadgeType(type)) {
				viewHolder = new BadgeEventViewHolder(this, convertView);
			} else {
				viewHolder = new BaseViewHolder(convertView);
			}

			// The tag is what getView reads back; the avatar also gets the holder as its tag,
			// except on ad rows.
			convertView.setTag(viewHolder);

			if (type != 3) {
				viewHolder.avatar.setTag(viewHolder);
			}
		}
		return convertView;
	}

	// View types 4 to 7 use the badge layout
	private boolean isBadgeType(int type) {
		return type == 5  || type == 6
				|| type == 4
				|| type == 7;
	}

	/**
	 * Gives an empty string when the server time is missing, otherwise the relative date in
	 * parentheses.
	 */
	private CharSequence formatEventTime(Event event) {
		CharSequence result = "";
		if (event.getServerEventTime() != null) {
			result = "(" + StringUtils.formatRelativeDate(event.getServerEventTime(), true) + ")";
		}
		return result;
	}

	/**
	 * The header view is inflated once with a GroupViewHolder tag and refilled on each call from
	 * the event at this position.
	 */
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.view_list_group, parent, false);
			convertView.setTag(new GroupViewHolder(convertView));
		}

		GroupViewHolder viewHolder = (GroupViewHolder) convertView.getTag();
		Event event = getItem(position);

		// The header count is the event's index as a decimal string.
		String total = String.format("%d", event.getIndex());

		// "Сегодня" и "Вчера" для сообщений последних дней и конкретная дата для сообщений раньше
		long timeMillis = event.getTimeMillis();
		String date;
		// Today is checked before yesterday, and any older time falls back to the group date
		// format.
		if (TimeMatchers.SAME_DAY.matches(timeMillis)) {
			date = todayLabel;
		} else if (TimeMatchers.YESTERDAY.matches(timeMillis)) {
			date = yesterdayLabel;
		} else {
			date = GroupViewHolder.dateFormat.format(timeMillis);
		}

		viewHolder.count.setText(total);
		viewHolder.title.setText(date);

		return convertView;
	}

	/**
	 * Created with the adapter and shared by every photo and friend row; the clicked view's tag
	 * tells which event is meant.
	 */
	View.OnClickListener shareListener = new ShareClickListener(this);

	View.OnClickListener voteListener = new VoteAction(this);
	View.OnClickListener messageListener = new MessageAction(this);
	View.OnClickListener addFriendListener = new AddFriendAction(this);

	// 1 photo, 2 friendship, 3 ad, 4 and 7 badge, 0 text
	@Override
	public int getItemViewType(int position) {
		Event event = getItem(position);
		if (event instanceof PhotoChangedEvent) {
			return 1;
		} else if (event instanceof FriendshipEvent) {
			return 2;
		} else if (event instanceof AdEvent) {
			return 3;
		} else if (event instanceof IBadgeEvent) {
			return 4;
		} else if (event instanceof BadgePromoEvent) {
			return 7;
		}
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Must be greater than the largest type number returned, which is 7, because list
		// recycling indexes its view pools by type.
		return 8;
	}

	/**
	 * Shares the current user's full avatar bitmap through a chooser.
	 */
	static class ShareClickListener implements View.OnClickListener {
		final EventsAdapter adapter;

		ShareClickListener(EventsAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View view) {
			ImageLoader imageLoader = ImageCacheComponent.get().getAvatarStorage().getImageLoader();
			long photoId = UserStorageComponent.get().getCurrentUser().getAvatarId();
			Bitmap bitmap = imageLoader.getBitmap(AvatarDescription.fullType.create(photoId));
			Context context = adapter.getContext();
			Intent intent = ShareUtils.createImageIntent(context, bitmap);
			// No intent means the bitmap is not ready yet, so a wait message is shown and a failed
			// share is tracked instead.
			if (intent == null) {
				showWaitDialog();
				Statistics.trackUserAction("photoEventFailedShare");
			} else {
				context.startActivity(ShareUtils.createChooserIntent(context, intent));
				Statistics.trackUserAction("photoEventShare");
			}
		}

		protected void showWaitDialog() {
			new InfoDialog()
					.setText("share_photo_wait_photo")
					.showDialog((FragmentActivity) adapter.getContext());
		}
	}

	/** The badge row's button when another user took the current user's badge: the badge store. */
	static class BadgesStoreClickListener implements View.OnClickListener {
		final EventsAdapter adapter;

		BadgesStoreClickListener(EventsAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View view) {
			adapter.openBadgesStore();
		}
	}

	/** The badge row's "want" link and button: the dialog that sets or buys the row's badge. */
	static class BadgeClickListener implements View.OnClickListener {
		final EventsAdapter adapter;
		final long badgeId;

		BadgeClickListener(EventsAdapter adapter, long badgeId) {
			this.adapter = adapter;
			this.badgeId = badgeId;
		}

		@Override
		public void onClick(View view) {
			BadgeChangedDialog.showCommon(adapter.activity, badgeId, "events");
		}
	}

	/**
	 * Holder for banner ad rows; its fields are filled by Views.inject, and it has no user or menu
	 * data.
	 */
	public static class AdViewHolder extends BaseViewHolder {

		View bannerContainer;
		ImageView bannerView;

		ImageView iconView;
		TextView titleView;
		TextView ctaView;
		private AdEvent adEvent;

		public AdViewHolder(View convertView) {
			super(convertView);
			Views.inject(this, convertView);
		}

		public void setAdEvent(AdEvent adEvent) {
			this.adEvent = adEvent;
		}

		/**
		 * Reports the id of the ad event set when the holder was created.
		 */
		@Override
		public Long getId() {
			return adEvent.getId();
		}

		@Override
		public OrangeMenu.Identifiable getData() {
			return null;
		}

		@Override
		public Long getUserId() {
			return null;
		}

		// Applies the appearance config to the title and the call-to-action button
		public static void applyAppearance(TextView titleView, TextView ctaView, AdItemAppearanceConfig appearanceConfig) {
			// A null config leaves the layout's default look untouched. When the button is
			// visible, its text color and a bordered background come from the config strings.
			if (appearanceConfig != null) {
				titleView.setTextColor(parseColor(appearanceConfig.titleColor));
				if (!appearanceConfig.buttonVisibility) {
					ctaView.setVisibility(View.GONE);
				} else {
					ctaView.setVisibility(View.VISIBLE);
					ctaView.setTextColor(parseColor(appearanceConfig.buttonTextColor));
					int strokeColor = parseColor(appearanceConfig.buttonStrokeColor);
					int buttonColor = parseColor(appearanceConfig.buttonBgColor);
					ctaView.setBackgroundDrawable(createButtonBackground(strokeColor, buttonColor));
				}
			}
		}

		/**
		 * Long.decode accepts hex such as "0xFF000000"; that is 4278190080 as a long, and the int
		 * cast gives -16777216, the opaque black ARGB value. Integer.decode would reject it.
		 * Malformed text throws NumberFormatException.
		 */
		private static int parseColor(String color) {
			return (int) Long.decode(color).longValue();
		}

		/**
		 * Stacks an inner rectangle in the button color over a full rectangle in the stroke color.
		 */
		private static Drawable createButtonBackground(int strokeColor, int buttonColor) {
			int strokeWidth = Utils.dpToPx(1);
			int buttonPadding = Utils.dpToPx(8);

			ShapeDrawable rectShapeDrawable = new ShapeDrawable(new RectShape());
			rectShapeDrawable.getPaint().setColor(strokeColor);

			// Smaller inner rect over the stroke-colored one
			ShapeDrawable innerRectShapeDrawable = new ShapeDrawable(new RectShape());

			innerRectShapeDrawable.getPaint().setColor(buttonColor);
			innerRectShapeDrawable.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);

			// The 1dp inset leaves a 1dp band of the stroke color on every side, which reads as a
			// border.
			InsetDrawable insetDrawable = new InsetDrawable(innerRectShapeDrawable, strokeWidth, strokeWidth, strokeWidth, strokeWidth);

			Drawable[] layers = {rectShapeDrawable, insetDrawable};
			return new LayerDrawable(layers);
		}

	}

	static class AddFriendAction extends EventAction {
		final EventsAdapter adapter;

		AddFriendAction(EventsAdapter adapter) {
			super(adapter);
			this.adapter = adapter;
		}

		@Override
		protected void performAction(Event event, View view) {
			if (event instanceof FriendshipEvent) {
				// Only friendship events carry a friend id; any other event is ignored without a
				// toast.
				UserActions.addToFriends(((FriendshipEvent) event).getFriendId(), false, null);
				DialogBuilder.showToastWithIcon("toast_user_added", R.drawable.ic_toast_user_added);
			}
		}

	}

	/**
	 * Looks up the badge row's views once; bindBadgeEvent sets their text, visibility and
	 * listeners on every bind.
	 */
	static class BadgeEventViewHolder extends BaseViewHolder {
		final EventsAdapter adapter;
		final ImageView photoView;
		final TextView nickView;
		final View wantBadgeView;
		final ColorButton changeBadgeButton;

		public BadgeEventViewHolder(EventsAdapter adapter, View itemView) {
			super(itemView);
			this.adapter = adapter;
			photoView = itemView.findViewById(R.id.photo);
			nickView = itemView.findViewById(R.id.other_nick);
			wantBadgeView = itemView.findViewById(R.id.want_the_badge);
			changeBadgeButton = itemView.findViewById(R.id.btn_change_badge);
		}
	}

	/**
	 * A row button's click, shared by all rows: the event comes from the clicked view's tag, which
	 * bindEventViewHolder sets on every bind.
	 */
	static abstract class EventAction implements View.OnClickListener {
		final EventsAdapter adapter;

		EventAction(EventsAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View view) {
			// The tag must hold an Event, or this cast fails, which is why every bind sets it.
			performAction((Event) view.getTag(), view);
		}

		protected abstract void performAction(Event event, View view);
	}

	static class FriendEventViewHolder extends BaseViewHolder {
		final EventsAdapter adapter;

		AvatarView avatarView;
		TextView nickView;
		TextView afterNickView;
		View addFriendView;

		public FriendEventViewHolder(EventsAdapter adapter, View panelView) {
			super(panelView);
			this.adapter = adapter;

			avatarView = panelView.findViewById(R.id.photo);
			nickView = panelView.findViewById(R.id.other_nick);
			afterNickView = panelView.findViewById(R.id.other_after_nick_text);
			addFriendView = panelView.findViewById(R.id.add_friend);
			// Attaches the shared add-friend listener once, when the holder is created; the tag is
			// set later, on each bind.
			addFriendView.setOnClickListener(adapter.addFriendListener);
		}
	}

	/** Opens the chat with the author of the event. */
	static class MessageAction extends EventAction {
		MessageAction(EventsAdapter adapter) {
			super(adapter);
		}

		@Override
		protected void performAction(Event event, View view) {
			ProfileActivity.startChat(adapter.activity, event.getUserId(), true, "Events");
		}
	}

	static class PhotoEventViewHolder extends BaseViewHolder {
		final EventsAdapter adapter;

		MarqueeImageView photoView;
		View voteView;
		View messageView;
		View shareView;


		@SuppressLint("WrongViewCast")
		public PhotoEventViewHolder(EventsAdapter adapter, View panelView) {
			super(panelView);
			this.adapter = adapter;

			photoView = (MarqueeImageView) panelView.findViewById(R.id.photo);
			voteView = panelView.findViewById(R.id.vote);
			messageView = panelView.findViewById(R.id.message);
			shareView = panelView.findViewById(R.id.share);

			// Attached once here; the event each button acts on is set in its tag on every bind.
			voteView.setOnClickListener(adapter.voteListener);
			messageView.setOnClickListener(adapter.messageListener);
			shareView.setOnClickListener(adapter.shareListener);
		}
	}

	/** A text event row with its two action buttons, which carry the row's event in their tags. */
	static class TextEventViewHolder extends BaseViewHolder {
		View primaryView;
		View secondaryView;

		TextEventViewHolder(View view) {
			super(view);
		}
	}

	/** Votes for the author of the photo event. */
	static class VoteAction extends EventAction {
		VoteAction(EventsAdapter adapter) {
			super(adapter);
		}

		@Override
		protected void performAction(Event event, View view) {
			// The event's author is the user voted for; the adapter's activity is passed along to
			// the vote call.
			UserActions.voteForUser(event.getUserId(), true, adapter.activity);
		}
	}
}
