/*
 * Static entry points that screens call to act on another user: friendship and familiar status,
 * ignoring, photo moderation and complaints, votes, presents, chat and event deletion, and a
 * launcher shortcut. Most actions follow one pattern: a public method optionally shows a confirm
 * dialog, and the confirmed branch calls a package-private do or apply method that sends a server
 * command and then updates the local stores (UserInfoStorage, NotificationStorage,
 * ComplaintStorage, AvatarStorage). Friendship actions first classify the user with
 * getUserRelations and pass that snapshot to the apply step. The class holds no fields; all shared
 * state lives in the singletons it calls.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.events.ModerEvent;
import drug.vokrug.activity.mian.friends.FriendsListSortTask;
import drug.vokrug.activity.mian.friends.PopupMenuHelper;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.NotificationStorage;
import drug.vokrug.system.command.AddToFriendsCommand;
import drug.vokrug.system.command.BlockPhotoCommand;
import drug.vokrug.system.command.DeleteEventCommand;
import drug.vokrug.system.command.DeletePhotoCommand;
import drug.vokrug.system.command.FamiliarEditCommand;
import drug.vokrug.system.command.MarkCommand;
import drug.vokrug.system.command.NotificationDeleteCommand;
import drug.vokrug.system.command.SetUserBitmaskCommand;
import drug.vokrug.system.command.SimpleActionCommand;
import drug.vokrug.billing.PaidService;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.CurrentUserAvaManager;
import drug.vokrug.utils.payments.BillingUtils;

import fr.im.R;

import timber.log.Timber;

public class UserActions {
	/**
	 * Result of getUserRelations; addToFriends and removeFromFriends switch on it to choose which
	 * commands and local updates apply.
	 */
	public enum UserRelations {
		DEFAULT, FRIEND, INCOME_REQUEST, FRESH_FAMILIAR, FAMILIAR
	}

	public static void closeChat2(long id, Activity activity) {
		// The chat peer is closed through the conversation use cases before the screen is
		// finished, so closing does not depend on the activity's own teardown.
		Components.getConversationUseCases().closeChat(new ChatPeer(ChatPeer.Type.CHAT, id), false);
		activity.finish();
	}

	/**
	 * Checks run in a fixed precedence: friend, then fresh familiar, then familiar, then a pending
	 * incoming request. For example, a user who is a friend and also has a request notification is
	 * reported as FRIEND. A null current user skips both familiar checks, so the result can only
	 * be FRIEND, INCOME_REQUEST or DEFAULT.
	 */
	public static UserRelations getUserRelations(long uId) {
		final CurrentUserInfo me = UserInfoStorage.getCurrentUser();
		UserRelations friendsStatus = UserRelations.DEFAULT;

		if (UserInfoStorage.isFriend(uId)) {
			friendsStatus = UserRelations.FRIEND;
		} else if (me != null && me.getFreshFamiliars().contains(uId)) {
			friendsStatus = UserRelations.FRESH_FAMILIAR;
		} else if (me != null && me.getFamiliars().contains(uId)) {
			friendsStatus = UserRelations.FAMILIAR;
		} else {
			// Linear scan of all stored notifications; it stops at the first one whose user id
			// matches.
			for (FriendshipRequestNotification notify : NotificationStorage.getInstance().getNotifications()) {
				if (notify.getUserId().equals(uId)) {
					friendsStatus = UserRelations.INCOME_REQUEST;
					break;
				}
			}
		}
		return friendsStatus;
	}

	public static void ignoreUser(final Long uId, boolean needConfirm, FragmentActivity activity) {
		// Without confirmation the ignore is applied at once; otherwise only the dialog's positive
		// answer applies it, and cancel does nothing.
		if (!needConfirm) {
			doIgnoreUser(uId);
		} else {
			DialogBuilder.showConfirmDialog(activity, buildDialogText("dialog_text_ignore", uId, activity), "action_button_ignore_dialog_positive_answer", "cancel", new ConfirmDialog.OnConfirmed() {
				@Override
				public void run() {
					doIgnoreUser(uId);
				}
			}, null);
		}
	}

	/**
	 * Sends simple action 44 for the user, drops them from the local friend list, then schedules a
	 * re-sort so friend lists reflect the removal.
	 */
	static void doIgnoreUser(Long uId) {
		new SimpleActionCommand(44, uId).send();
		UserInfoStorage.removeFriend(uId);
		FriendsListSortTask.schedule2();
	}

	/**
	 * Localizes msgKey with the user's nick as its argument, then renders smiles in the result;
	 * the user must be present in UserInfoStorage.
	 */
	public static CharSequence buildDialogText(String msgKey, Long uId, Context c) {
		return MessageBuilder.build(c, L10n.translateArg(msgKey, UserInfoStorage.getUser(uId).getNick()), MessageBuilder.BuildType.SMILES);
	}

	public static void deletePhoto(final Long uId, boolean needConfirm, FragmentActivity activity) {
		// With no valid photo id there is nothing to delete, so only the pending photo complaint
		// is cleared and no command is sent.
		if (!AvatarStorage.isValidPhotoId(UserInfoStorage.getUser(uId).getPhotoId())) {
			ComplaintStorage.getInstance().removePhotoComplaint(uId);
		} else if (needConfirm) {
			DialogBuilder.showConfirmDialog(activity, buildDialogText("dialog_text_delete_photo", uId, activity), "delete", "cancel", new ConfirmDialog.OnConfirmed() {
				@Override
				public void run() {
					doDeletePhoto(uId);
				}
			}, null);
		} else {
			doDeletePhoto(uId);
		}
	}

	static void doDeletePhoto(Long uId) {
		// The server command goes first; the cached avatar and the complaint are then removed
		// locally without waiting for any reply.
		new DeletePhotoCommand(uId).send();
		AvatarStorage.getInstance().removeAvatar(uId);
		ComplaintStorage.getInstance().removePhotoComplaint(uId);
	}

	public static void blockPhoto(final Long uId, boolean needConfirm, FragmentActivity activity) {
		Long ph = UserInfoStorage.getUser(uId).getPhotoId();
		// A null or zero photo id means there is no photo to block; only the complaint is cleared.
		// The check differs from deletePhoto, which uses AvatarStorage.isValidPhotoId.
		if (ph == null || ph == 0) {
			ComplaintStorage.getInstance().removePhotoComplaint(uId);
			return;
		}

		if (needConfirm) {
			DialogBuilder.showConfirmDialog(activity, buildDialogText("dialog_text_block_photo", uId, activity), "action_button_block", "cancel", new ConfirmDialog.OnConfirmed() {
				@Override
				public void run() {
					doBlockPhoto(uId);
				}
			}, null);
		} else {
			doBlockPhoto(uId);
		}
	}

	static void doBlockPhoto(Long uId) {
		new BlockPhotoCommand(uId).send();
		AvatarStorage.getInstance().removeAvatar(uId);
		ComplaintStorage.getInstance().removePhotoComplaint(uId);
	}

	public static void reportUser(Long uId) {
		// Sends the mark command, marks the user's complaint handled in ComplaintStorage, then
		// posts ModerEvent on the bus for moderation screens to refresh.
		new MarkCommand(uId).send();
		ComplaintStorage.getInstance().markHandled(uId);
		EventBus.instance.post(new ModerEvent());
	}

	/** Opens the gift market to choose a present for this user. */
	public static void sendPresent(final Long uId, final FragmentActivity activity) {
		Components.getGiftsNavigator().showGiftMarket(activity, uId, "PresentsChoice");
	}

	public static void voteForUser(Long uId, boolean good, FragmentActivity activity) {
		// The image id is 1 for a vote for and 0 for a vote against.
		PaidService service = Components.getBilling().getPaidService("e");
		if (service != null) {
			// The statistics action is chosen by good, and its name is also passed as the last
			// argument to executePaidAction.
			Statistics.PaymentActions action = good ? Statistics.PaymentActions.voteFor : Statistics.PaymentActions.voteAgainst;
			BillingUtils.executePaidAction(activity, service, action,
					Components.getConversationUseCases().getSendVotePurchaseExecutor(uId, good, "profile", "", false),
					good ? 1L : 0L, false, false, action.name());
		}
	}

	public static void showComplaintDialog(Long uId, boolean good, FragmentActivity activity) {
		DialogBuilder.showVoteDialog(activity, uId, good);
	}

	public static void deleteChat2(final Long uId, boolean needConfirm, final FragmentActivity activity) {
		if (!needConfirm) {
			deleteChatInternal(uId, activity);
		} else {
			// Uses a ConfirmDialog directly with its own message and positive-text keys, not
			// DialogBuilder.showConfirmDialog as the other actions do.
			new ConfirmDialog().setMessage("delete_all_messages_confirm_text").setPositiveText("yes").setOnConfirmed(new ConfirmDialog.OnConfirmed() {
				@Override
				public void run() {
					deleteChatInternal(uId, activity);
				}
			}).showDialog(activity);
		}
	}

	/**
	 * The history is deleted and the chat closed (deleteHistory with closeChat). activity may be null, for
	 * callers that have no screen to close.
	 */
	private static void deleteChatInternal(Long uId, FragmentActivity activity) {
		// Passing a new Throwable makes Timber log the current stack trace, which shows which
		// caller started the deletion.
		Timber.d(new Throwable(), "internalDeleteChat %d", uId);
		Components.getConversationUseCases().deleteHistory(new ChatPeer(ChatPeer.Type.CHAT, uId), true);
		if (activity != null) {
			activity.finish();
		}
	}

	/** addToFriends, counted under the screen or menu it came from. */
	public static void addFriend(Long uId, boolean needConfirm, FragmentActivity activity, String source) {
		// The statistics key joins the source name, so a source of "profile" is counted as
		// "add.friend.profile".
		Statistics.userAction("add.friend." + source);
		addToFriends(uId, needConfirm, activity);
	}

	public static void addToFriends(final Long uId, boolean needConfirm, final FragmentActivity activity) {

		// The relation is computed once, before any dialog, and the confirmed callback reuses that
		// snapshot even if the relation changes while the dialog is open.
		final UserRelations userRelations = getUserRelations(uId);

		switch (userRelations) {
			case DEFAULT:
			case INCOME_REQUEST:
			case FRESH_FAMILIAR:
				// Only users who are not yet friends or familiars can be added; FAMILIAR and
				// FRIEND fall through to a no-op.
				if (needConfirm) {
					DialogBuilder.showConfirmDialog(activity, buildDialogText("dialog_text_add_to_friends", uId, activity), "action_button_add", "cancel", new ConfirmDialog.OnConfirmed() {
						@Override
						public void run() {
							applyFriendRequest(uId, userRelations);
						}
					}, null);
				} else {
					applyFriendRequest(uId, userRelations);
				}
				break;
			case FAMILIAR:
			case FRIEND:
			default:
				break;
		}
	}

	private static void applyFriendRequest(Long uId, UserRelations userRelations) {
		// The notification is looked up before the switch so its id is still available for the
		// delete command after the local store entry is removed.
		FriendshipRequestNotification noti = NotificationStorage.getInstance().findByUserId(uId);

		switch (userRelations) {
			case DEFAULT:
				// send friend request
				new AddToFriendsCommand(uId).send();
				break;
			// Accepting an incoming request sends the add command, deletes the request
			// notification on the server if one was found, removes it locally in every case, and
			// marks the user as a friend locally.
			case INCOME_REQUEST:
				// accept friend request
				new AddToFriendsCommand(uId).send();
				if (noti != null) {
					new NotificationDeleteCommand(noti.getId()).send();
				}
				NotificationStorage.getInstance().removeByUserId(uId);
				UserInfoStorage.addFriend(uId);
				break;
			// A fresh familiar is added, its fresh flag is cleared on the server and locally, and
			// the user is stored as a favorite. The current user is used here without a null
			// check.
			case FRESH_FAMILIAR:
				new AddToFriendsCommand(uId).send();
				new FamiliarEditCommand(new Long[] { uId }, FamiliarEditCommand.ActivityType.clearFresh).send();
				UserInfoStorage.getCurrentUser().removeFromFreshFamiliars(uId);
				UserInfoStorage.getCurrentUser().addFavorite(uId);
				if (noti != null) {
					new NotificationDeleteCommand(noti.getId()).send();
				}
				NotificationStorage.getInstance().removeByUserId(uId);
				break;
			case FAMILIAR:
			case FRIEND:
				break;
		}
		// Runs for every relation, including the no-op ones, so the friend list is re-sorted and
		// tab badges are refreshed after each call.
		FriendsListSortTask.schedule2();
		EventBus.instance.post(new TabNotificationEvent());
	}

	/** The menus' and the familiar dialog's name of removeFromFriends. */
	public static void removeFriend(Long uId, boolean needConfirm, FragmentActivity activity, String source) {
		removeFromFriends(uId, needConfirm, activity);
	}

	/** Deletes one's own event, or hides another's from the feed, then runs the caller's action. */
	public static void deleteEvent(Event event, boolean hide, FragmentActivity activity, PopupMenuHelper.IAdditionalAction additionalAction) {
		new DeleteEventCommand(event, hide).send();
		if (additionalAction != null) {
			additionalAction.run();
		}
	}

	/** Switches option 2 (notifications of the user's posts) and stores the mask the server answers. */
	public static void toggleNotifications(FragmentActivity activity, UserInfo user, String statSource, Runnable onToggled) {
		// XOR flips only bit 2 and keeps the other bits. For example, mask 3 becomes 1 and mask 1
		// becomes 3.
		long mask = user.getOptionsBitmask() ^ 2L;
		new SetUserBitmaskCommand(user.getId(), mask).send();
		// onToggled runs immediately after send returns, without waiting for a server answer.
		if (onToggled != null) {
			onToggled.run();
		}
	}

	public static void removeFromFriends(final Long uId, boolean needConfirm, final FragmentActivity activity) {

		final UserRelations userRelations = getUserRelations(uId);

		// DEFAULT has nothing to remove; every other relation is removed, with confirmation when
		// requested.
		switch (userRelations) {
			case DEFAULT:
				break;
			case FAMILIAR:
			case FRIEND:
			case FRESH_FAMILIAR:
			case INCOME_REQUEST:
				if (needConfirm) {
					DialogBuilder.showConfirmDialog(activity, buildDialogText("dialog_text_remove_from_friends", uId, activity), "delete", "cancel", new ConfirmDialog.OnConfirmed() {
						@Override
						public void run() {
							applyRemoveFriend(uId, userRelations);
						}
					}, null);
				} else {
					applyRemoveFriend(uId, userRelations);
				}
				break;
		}
	}

	/**
	 * Each relation is undone in its own way: an incoming request is declined with action 46 and
	 * its notification deleted; familiars are deleted through FamiliarEditCommand; friends are
	 * removed with action 16 and dropped from the local list.
	 */
	static void applyRemoveFriend(Long uId, UserRelations userRelations) {
		final CurrentUserInfo me = UserInfoStorage.getCurrentUser();
		switch (userRelations) {
			case DEFAULT:
				break;
			case INCOME_REQUEST: {
				NotificationStorage ns = NotificationStorage.getInstance();
				FriendshipRequestNotification noti = ns.findByUserId(uId);
				new SimpleActionCommand(46, uId).send();
				if (noti != null) {
					new NotificationDeleteCommand(noti.getId()).send();
				}
				ns.removeByUserId(uId);
			}
				break;
			case FRESH_FAMILIAR:
				new FamiliarEditCommand(new Long[] { uId }, FamiliarEditCommand.ActivityType.delete).send();
				// The local familiar lists are only updated when a current user exists; the server
				// command is sent either way.
				if (me != null) {
					me.removeFromFreshFamiliars(uId);
				}
				break;
			case FAMILIAR:
				new FamiliarEditCommand(new Long[] { uId }, FamiliarEditCommand.ActivityType.delete).send();
				if (me != null) {
					me.removeFavorite(uId);
				}
				break;
			case FRIEND:
				new SimpleActionCommand(16, uId).send();
				UserInfoStorage.removeFriend(uId);
				break;
		}
		// Runs after every branch, including DEFAULT, so tab badges and friend-list order are
		// refreshed.
		EventBus.instance.post(new TabNotificationEvent());
		FriendsListSortTask.schedule2();
	}

	public static void addShortcut(final Context context, long uId) {
		Intent shortcutintent = new Intent();
		final UserInfo ui = UserStorageComponent.get().getUser(uId);
		// The launcher intent carries operation 2 with the user id as its parameter, so the
		// shortcut reopens the app on that user.
		Intent res = Utils.createLauncherIntent(context);
		res.putExtra("OPERATION", 2);
		res.putExtra("OPERATION_PARAMS", uId);
		res.putExtra("STATS", "shortcut");

		res.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		res.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		res.addFlags(16384);
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, res);
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, ui.getNick());
		// The shortcut is requested through the launcher's INSTALL_SHORTCUT broadcast, with the
		// nick as its label; finalRes below is the same intent object, so the callback can add the
		// icon later.
		shortcutintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		long photoId = ui.getPhotoId();
		final Intent finalRes = shortcutintent;
		if (AvatarStorage.isValidPhotoId(photoId)) {
			ImageLoader loader = AvatarStorage.getInstance().getImageLoader();
			ResourceRef big = AvatarDescription.BIG.getRef(photoId);
			ResourceRef small = AvatarDescription.SMALL.getRef(photoId);

			// use the cached big avatar if present, otherwise load the small one and finish in the callback
			Bitmap bmp = loader.getBitmap(big);
			if (bmp == null) {
				loader.loadWithCallback(small, new Callback() {

					@Override
					public void onLoadFailed(ResourceRef ref) {
					}

					@Override
					public void onBitmapLoaded(final Bitmap bmp, ResourceRef ref, boolean fromCache) {
						// The bitmap is center-cropped to a square of the platform's app icon size
						// before it is attached as the shortcut icon.
						final int iconSize = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
						finalRes.putExtra(Intent.EXTRA_SHORTCUT_ICON, CurrentUserAvaManager.cropCenterSquare(bmp, iconSize));
						context.sendBroadcast(finalRes);
						DialogBuilder.showToast("add_shortcut_created");
					}

					@Override
					public Bitmap getCachedBitmap(ResourceRef ref) {
						return null;
					}
				});
				DialogBuilder.showToast("add_shortcut_wait_image");
			} else {
				final int iconSize = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);

				finalRes.putExtra(Intent.EXTRA_SHORTCUT_ICON, CurrentUserAvaManager.cropCenterSquare(bmp, iconSize));
				context.sendBroadcast(finalRes);
				DialogBuilder.showToast("add_shortcut_created");
			}
		} else {
			// Without a valid photo, a bundled drawable chosen by the user's gender is used as a
			// resource icon, and the shortcut is broadcast at once.
			shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, ui.isMale() ? R.drawable.user_m : R.drawable.user_f));
			context.sendBroadcast(shortcutintent);
			DialogBuilder.showToast("add_shortcut_created");
		}
	}

	/**
	 * Opens url in the app that handles it (a browser for web links).
	 */
	public static void openLink(Context context, String url) {
		// FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity, and Android
		// requires a new task in that case.
		context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * The server's request to prove that a person uses the app (system message 7, CHECK_HUMANITY):
	 * the request is logged.
	 */
	public static void checkHumanity(Activity activity) {
		Timber.w("humanity check requested");
	}
}
