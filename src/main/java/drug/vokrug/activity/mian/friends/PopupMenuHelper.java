/*
 * Fills an Android popup Menu with actions for one user id. Each create method adds a localized
 * item through createMenuItem. Clicking an item logs a statistics action and then runs its task:
 * friending, opening a profile or chat, voting, sending a gift, deleting or hiding an event,
 * toggling post notifications or complaining. The helper only adds items, in the order its methods
 * are called.
 */
package drug.vokrug.activity.mian.friends;

import android.content.Context;
import android.view.Menu;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.Capability;
import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintActions;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.DialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PopupMenuHelper {
	private final Menu menu;
	private final long uid;
	/**
	 * Appended to every statistics action name in createMenuItem; it is separate from source,
	 * which is passed to the actions themselves.
	 */
	private final String oldStatsSource;
	private final FragmentActivity ctx;
	/**
	 * Used by the profile and chat launches; the friend, vote and present methods take their own
	 * source parameter, which shadows this field.
	 */
	private final String source;
	private final IGiftsNavigator giftNavigator;
	/**
	 * Invoked with the user id and a source when the vote item is clicked; what it does is up to
	 * the caller.
	 */
	private final Function2<Long, String, Unit> sendVote;
	
	public PopupMenuHelper(Menu menu, long uid, String statsSource, FragmentActivity ctx, String source, IGiftsNavigator giftNavigator, Function2<Long, String, Unit> sendVote) {
		this.menu = menu;
		this.uid = uid;
		this.oldStatsSource = statsSource;
		this.ctx = ctx;
		this.source = source;
		this.giftNavigator = giftNavigator;
		this.sendVote = sendVote;
	}
	
	public void createDeclineAction() {
		createMenuItem("fast_menu_decline_friendship", "decline_friendship", () -> UserActions.removeFriend(uid, false, null, ""));
	}
	
	/**
	 * Makes the same removeFriend call as createDeclineAction; only the label and the logged
	 * action differ.
	 */
	public void createRemoveFreshFamiliarAction() {
		createMenuItem("fast_menu_remove_fresh_familiar", "remove_fresh_familiar", () -> UserActions.removeFriend(uid, false, null, ""));
	}
	
	public void createProfileChatActions() {
		createProfileAction();
		createChatAction();
	}
	
	public void createAgreeFriendAction(String source) {
		createMenuItem("profile_menu_add_friend", "agree to friends request", () -> UserActions.addFriend(uid, false, null, source));
	}
	
	public void createAddFriendAction(String source) {
		IAccountUseCases accountUseCases = Components.getAccountUseCases();
		IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
		// The item is added only when both use-case objects exist and the account lacks the
		// capability that forbids friendship requests; otherwise the menu stays unchanged.
		if (accountUseCases != null && friendsUseCases != null &&
				!accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)) {
			createMenuItem("profile_menu_add_friend", "add_friend", () -> {
				// The check runs at click time: an already sent request shows a different toast,
				// but addFriend is called either way.
				if (friendsUseCases.isFriendshipRequestSent(uid)) {
					DialogBuilder.showToastShort("contact_friendship_request_sent");
				} else {
					DialogBuilder.showToastShort("toast_user_added");
				}
				UserActions.addFriend(uid, false, null, source);
			});
		}
	}
	
	private void createChatAction() {
		createMenuItem("action_button_send_message", "show_chat", () -> ProfileActivity.startChat(ctx, uid, false, null, source));
	}
	
	public void createProfileAction() {
		createMenuItem("action_button_profile", "show_profile",() -> ProfileActivity.startProfile(ctx, uid, source));
	}
	
	public void createVotePresentActions(String source) {
		// The vote item is added before the present item.
		createVoteAction(source);
		createPresentAction(source);
	}
	
	private void createPresentAction(String source) {
		createMenuItem("action_button_present", "present", () -> giftNavigator.showGiftMarket(ctx, uid, source));
	}
	
	private void createVoteAction(String source) {
		createMenuItem("action_button_vote_for", "vote_for", () -> sendVote.invoke(uid, source));
	}
	
	public void createEventActionDelete(final Event event, final String statSource, final IAdditionalAction additionalAction) {
		createMenuItem("delete", "delete_event", () -> {
			// For content posts, the deletion is logged as self before deleteEvent runs with
			// false.
			if (event instanceof ContentPostEvent) {
				UnifyStatistics.clientNewsPostDelete(statSource, ((ContentPostEvent) event).getStatisticsType(), "self");
			}
			
			UserActions.deleteEvent(event, false, ctx, additionalAction);
		});
	}
	
	public void createEventActionHide(final Event event, final String statSource, final IAdditionalAction additionalAction) {
		createMenuItem("action_hide", "hide_event", () -> {
			// Same flow as delete, but logged as friend, and deleteEvent gets true.
			if (event instanceof ContentPostEvent) {
				UnifyStatistics.clientNewsPostDelete(statSource, ((ContentPostEvent) event).getStatisticsType(), "friend");
			}
			
			UserActions.deleteEvent(event, true, ctx, additionalAction);
		});
	}
	
	public void createEventActionToggleNotifications(final UserInfo user) {
		// Option flag 2 is read once when the item is built, so the label and logged action
		// reflect the state at menu creation, even if it changes before the click.
		boolean optionEnabled = user.isOptionEnabled(2L);
		createMenuItem(
				optionEnabled ? "user_post_notifications_off" : "user_post_notifications_on",
				optionEnabled ? "unsubscribe_user" : "subscribe_user",
				() -> UserActions.toggleNotifications(ctx, user, "context_menu.", null)
		);
	}
	
	/**
	 * The logged name joins statAction, ".popup_menu.material." and oldStatsSource; show_profile
	 * with source friends gives show_profile.popup_menu.material.friends. It is logged before the
	 * task runs, and returning true marks the click as handled.
	 */
	public void createMenuItem(String l10nKey, final String statAction, final Runnable r) {
		menu
				.add(L10n.localize(l10nKey))
				.setOnMenuItemClickListener(item -> {
					Statistics.userAction(statAction + ".popup_menu.material." + oldStatsSource);
					r.run();
					return true;
				})
		;
	}

	/**
	 * The complaint uses the context passed here, not the stored activity.
	 */
	public void createProfileComplaint(final Context context) {
		createMenuItem("dialog_action_complain", "profile_complaint", () ->
				ComplaintActions.complaintOnUser(context, uid)
		);
	}

	public interface IAdditionalAction {
		void run();
	}
}
