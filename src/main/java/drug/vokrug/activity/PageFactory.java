/*
 * Maps a page name constant to the screen that shows it: a new fragment instance, the fragment
 * class, a localization key for its title, a configured main-screen tab, or an activity launch.
 * Every lookup is a switch over the same string constants. A new page therefore needs a constant,
 * a @StringDef entry and a case in each switch that should know it. A name that a switch lacks
 * yields null, and titleRes also reports it to CrashCollector. showPage and startForResult resolve
 * the title through titleRes and open FragmentViewerActivity, except that showPage sends guests
 * and games to their own activities.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannetia.friends.presentation.FriendsListMainFragment;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.MaterialGuestActivity;
import drug.vokrug.activity.material.main.MyTabHost;
import drug.vokrug.activity.material.main.geosearch.presentation.list.GeoSearchContainerFragment;
import drug.vokrug.activity.material.main.search.MaterialSearchFragment;
import drug.vokrug.activity.mian.events.EventsListFragment;
import drug.vokrug.activity.mian.friends.GuestListFragment;
import drug.vokrug.activity.rating.PaidRatingPagerFragment;
import drug.vokrug.broadcast.presentation.BroadcastMainFragment;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragment;
import drug.vokrug.objects.DefaultDataDescriptorRxBasedImpl;
import drug.vokrug.objects.system.DataDescriptor;
import drug.vokrug.objects.system.GuestDescriptor;
import drug.vokrug.phone.presentation.AddPhoneNumberFragment;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.EventsDescriptor;
import drug.vokrug.system.FriendsDescriptor;
import drug.vokrug.system.MessagesDescriptor;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.games.presentation.GameListFragment;
import drug.vokrug.system.games.presentation.GamesActivity;
import drug.vokrug.video.presentation.StreamCategoriesFragment;

public class PageFactory {

	public static final String FRIENDS = "Friends";
	public static final String GUESTS = "GuestList";
	public static final String EVENTS = "EventsList";
	public static final String GAMES = "Games";
	public static final String WALL = "Wall";
	public static final String SEARCH = "Search";
	public static final String CHATS = "Chats";
	public static final String GEO_SEARCH = "GeoSearch";
	public static final String ADD_PHONE_TO_ACCOUNT = "AddPhoneToAccount";
	public static final String VIDEO_STREAMS = "Streams";
	public static final String PAID_RATING = "PaidRating";

	/**
	 * Lint uses this list to flag arguments that are not among these constants, but at run time
	 * any string can still reach the switches, and a null name makes a String switch throw
	 * NullPointerException.
	 */
	@StringDef({FRIENDS, GUESTS, EVENTS, GAMES, CHATS, WALL, SEARCH, GEO_SEARCH, ADD_PHONE_TO_ACCOUNT, VIDEO_STREAMS, PAID_RATING})
	public @interface FRAGMENT_NAME {}

	/**
	 * Builds a fresh fragment with no arguments on each call, and returns null for an unknown
	 * name, so callers must check before adding the result to a transaction. Unlike createTab,
	 * this sets no FriendsOnMain argument for FRIENDS.
	 */
	public static Fragment createFragmentByTag(@FRAGMENT_NAME String name) {
		switch (name) {
			case FRIENDS:
				return new FriendsListMainFragment();
			case GUESTS:
				return new GuestListFragment();
			case EVENTS:
				return new EventsListFragment();
			case SEARCH:
				return new MaterialSearchFragment();
			case CHATS:
				return new ChatsListFragment();
			case GEO_SEARCH:
				return new GeoSearchContainerFragment();
			case WALL:
				return new BroadcastMainFragment();
			case ADD_PHONE_TO_ACCOUNT:
				return new AddPhoneNumberFragment();
			case VIDEO_STREAMS:
				return new StreamCategoriesFragment();
			case PAID_RATING:
				return new PaidRatingPagerFragment();
			case GAMES:
				return new GameListFragment();
			default:
				return null;
		}
	}

	/**
	 * Returns the class rather than an instance, for callers that create the fragment themselves;
	 * it covers the same eleven names as createFragmentByTag and returns null for anything else.
	 */
	public static Class getFragmentClassByTag(@FRAGMENT_NAME String name) {
		switch (name) {
			case GUESTS:
				return GuestListFragment.class;
			case EVENTS:
				return EventsListFragment.class;
			case FRIENDS:
				return FriendsListMainFragment.class;
			case SEARCH:
				return MaterialSearchFragment.class;
			case CHATS:
				return ChatsListFragment.class;
			case GEO_SEARCH:
				return GeoSearchContainerFragment.class;
			case WALL:
				return BroadcastMainFragment.class;
			case ADD_PHONE_TO_ACCOUNT:
				return AddPhoneNumberFragment.class;
			case VIDEO_STREAMS:
				return StreamCategoriesFragment.class;
			case PAID_RATING:
				return PaidRatingPagerFragment.class;
			case GAMES:
				return GameListFragment.class;
			default:
				return null;
		}
	}

	/**
	 * Returns an L10n key, not a resolved string; callers pass it to L10n.localize. The default
	 * branch logs an IllegalArgumentException to CrashCollector instead of throwing, so the caller
	 * carries on with a null key.
	 */
	private static String titleRes(@FRAGMENT_NAME String name) {
		switch (name) {
			case FRIENDS:
				return "friends";
			case GUESTS:
				return "profile_guests";
			case EVENTS:
				return "events";
			case SEARCH:
				return "search";
			case CHATS:
				return "settings_category_messages";
			case GEO_SEARCH:
				return "geo_search_peoples";
			case WALL:
				return "preference_live_chats";
			case ADD_PHONE_TO_ACCOUNT:
				return "phone";
			case VIDEO_STREAMS:
				return "streaming_page_title";
			case PAID_RATING:
				return "raiting";
			case GAMES:
				return "games";
			default:
				CrashCollector.logException(new IllegalArgumentException("Wrong fragment tag for generating title"));
				return null;
		}
	}

	/**
	 * Describes one main-screen tab for MyTabHost: id, title key, fragment class, fragment
	 * arguments, icon resource, data descriptor and removal strategy. Only eight names have a case
	 * here; GEO_SEARCH, ADD_PHONE_TO_ACCOUNT and PAID_RATING fall to default and return null.
	 */
	public static MyTabHost.Tab createTab(
			@FRAGMENT_NAME String tag,
			IConfigUseCases configUseCases,
			IPrefsUseCases prefsUseCases,
			UsersRepository userStorageComponent,
			GuestsComponent guestsComponent,
			EventsComponent eventsComponent,
			Context context
	) {
		switch (tag) {
			case FRIENDS:
				// Only this tab passes fragment arguments; every other case passes null.
				Bundle fragmentArgs = new Bundle();
				fragmentArgs.putBoolean("FriendsOnMain", true);

				// Most tabs take their icon from a theme attribute through getAttrResId, so the
				// icon follows the context's theme; GUESTS and GAMES use fixed drawables instead.
				return new MyTabHost.Tab(
						"friends",
						"friends",
						FriendsListMainFragment.class,
						fragmentArgs,
						ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_friends),
						new DataDescriptor(new FriendsDescriptor(), new DefaultDataDescriptorRxBasedImpl(tag, configUseCases, prefsUseCases, userStorageComponent)),
						MyTabHost.RemoveStrategy.DETACH
				);
			// GUESTS and GAMES use the tag itself as the tab id and titleRes for the title key.
			// The other cases use literal ids such as "material_search", which differ from the
			// page constants.
			case GUESTS:
				return new MyTabHost.Tab(
						tag,
						titleRes(tag),
						GuestListFragment.class,
						null,
						R.drawable.ic_ab_guest,
						new DataDescriptor(new GuestDescriptor(), new DefaultDataDescriptorRxBasedImpl(tag, configUseCases, prefsUseCases, userStorageComponent)),
						MyTabHost.RemoveStrategy.DETACH
				);
			case EVENTS:
				return new MyTabHost.Tab(
						"events",
						"events",
						EventsListFragment.class,
						null,
						ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_events),
						new DataDescriptor(new EventsDescriptor(userStorageComponent.getCurrentUser(),
								false,
								false,
								guestsComponent,
								eventsComponent),
								new DefaultDataDescriptorRxBasedImpl(tag, configUseCases, prefsUseCases, userStorageComponent)),
						MyTabHost.RemoveStrategy.DETACH
				);
			case SEARCH:
				return new MyTabHost.Tab(
						"material_search",
						"search",
						MaterialSearchFragment.class,
						null,
						ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_search),
						new DataDescriptor(null, new DefaultDataDescriptorRxBasedImpl(tag, configUseCases, prefsUseCases, userStorageComponent)),
						MyTabHost.RemoveStrategy.REMOVE
				);
			case CHATS:
				return new MyTabHost.Tab(
					"material_chats",
					"dialogs",
					ChatsListFragment.class,
					null,
					ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_messages),
					new DataDescriptor(null, new MessagesDescriptor(tag, configUseCases, prefsUseCases, userStorageComponent)),
				MyTabHost.RemoveStrategy.DETACH
			);
			case WALL:
				return new MyTabHost.Tab(
						"wall",
						"wall",
						BroadcastMainFragment.class,
						null,
						ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_wall),
						new DataDescriptor(null, new DefaultDataDescriptorRxBasedImpl(tag, configUseCases, prefsUseCases, userStorageComponent)),
						MyTabHost.RemoveStrategy.REMOVE
				);
			case VIDEO_STREAMS:
				return new MyTabHost.Tab(
						"streams",
						titleRes(tag),
						StreamCategoriesFragment.class,
						null,
						ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_stream),
						new DataDescriptor(null, new DefaultDataDescriptorRxBasedImpl(tag, configUseCases, prefsUseCases, userStorageComponent)),
						MyTabHost.RemoveStrategy.REMOVE
				);
			case GAMES:
				return new MyTabHost.Tab(
						tag,
						titleRes(tag),
						GameListFragment.class,
						null,
						R.drawable.ic_games,
						new DataDescriptor(null, new DefaultDataDescriptorRxBasedImpl(tag, configUseCases, prefsUseCases, userStorageComponent)),
						MyTabHost.RemoveStrategy.DETACH
				);
			default:
				return null;
		}
	}

	public static void showPage(@FRAGMENT_NAME String name, FragmentActivity activity) {
		// Same as the three-argument form, with no extra intent arguments.
		showPage(name, activity, null);
	}

	/**
	 * GUESTS and GAMES bypass FragmentViewerActivity and ignore args. Every other name opens
	 * FragmentViewerActivity with the page name and a localized title, and any args are merged
	 * into the intent extras.
	 */
	public static void showPage(@FRAGMENT_NAME String name, FragmentActivity activity, Bundle args) {
		if (PageFactory.GUESTS.equals(name)) {
			MaterialGuestActivity.startForResult(activity);
		} else if (PageFactory.GAMES.equals(name)) {
			// The "MainScreen" source is handed on to GamesActivity.start as statSource.
			openGames(activity, "MainScreen");
		} else {
			Intent i = FragmentViewerActivity.Companion.createIntent(activity, name, L10n.localize(titleRes(name)));
			if (args != null) {
				i.putExtras(args);
			}
			// Only the paid rating page is started for a result, with request code 2222, so the
			// calling activity's onActivityResult has to match that code.
			if (PAID_RATING.equals(name)) {
				activity.startActivityForResult(i, 2222);
			} else {
				activity.startActivity(i);
			}
		}
	}

	public static void openGames(FragmentActivity activity, String statSource) {
		GamesActivity.start(activity, statSource);
	}

	/**
	 * Unlike showPage, this always goes through FragmentViewerActivity, even for GUESTS or GAMES,
	 * and lets the caller pick the request code.
	 */
	public static void startForResult(@FRAGMENT_NAME String name, FragmentActivity activity, Bundle args, int requestCode) {
		Intent i = FragmentViewerActivity.Companion.createIntent(activity, name, L10n.localize(titleRes(name)));
		if (args != null) {
			i.putExtras(args);
		}
		activity.startActivityForResult(i, requestCode);
	}
}
