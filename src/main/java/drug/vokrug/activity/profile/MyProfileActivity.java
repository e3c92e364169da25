/*
 * Screen for the signed-in user's own profile. Every static entry point first refreshes the
 * current user and then starts the activity with extras. onCreate reads those extras to scroll to
 * the status section, open the avatar menu, or upload a given photo to the album. onCreate also
 * injects dependencies, takes the data fragment from the layout and builds the action bar holder.
 * The holder's background alpha then follows the scroll values passed to setScrollOffset. The
 * options menu leads to the wallet, password change, blacklist, avatar menu and account deletion,
 * and each choice is logged.
 */
package drug.vokrug.activity.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;


import drug.vokrug.L10n;
import drug.vokrug.activity.ChangePassActivity;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.profile.photos.AlbumPhotoUploader;
import drug.vokrug.blacklist.BlacklistOpenSource;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.system.command.DeleteMeCommand;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.command.UserProfileCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.CurrentUserAvaManager;
import drug.vokrug.utils.payments.BillingUtils;

import fr.im.R;

import javax.inject.Inject;

public class MyProfileActivity extends UpdateableActivity implements ScrollListenActivity{

	/**
	 * Uses startActivityForResult only when requestCode is above 0 and the context is an Activity;
	 * in every other case, including code 0, a plain start is used.
	 */
	private static void launch(Context context, boolean openStatus, int requestCode) {
		refreshCurrentUser();
		Intent intent = new Intent(context, MyProfileActivity.class);
		intent.putExtra("scroll to status", openStatus);
		if (requestCode > 0 && context instanceof Activity) {
			((Activity)context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}
	
	public static void start(Context context) {
		launch(context, false, 0);
	}
	
	public static void start(Context context, boolean openStatus) {
		launch(context, openStatus, 0);
	}

	public static void start(Activity am, int requestCode) {
		launch(am, false, requestCode);
	}

	/** Own profile with the avatar menu open (UserNavigator.showUploadProfileAvatar). */
	public static void startWithPhotoUpload(Context context) {
		refreshCurrentUser();
		context.startActivity(new Intent(context, MyProfileActivity.class).putExtra("photo upload", true));
	}

	/** Own profile, uploading the given photo to the album (UserNavigator.showAndUploadPhotoToAlbum). */
	public static void startWithUploadUri(Context context, Uri uri) {
		refreshCurrentUser();
		context.startActivity(new Intent(context, MyProfileActivity.class).putExtra("upload uri", uri));
	}

	private boolean splitHeaderEnabled;
	@Inject CurrentUserInfo currentUser;
	@Inject BranchUseCases branchUseCases;
	@Inject IBlackListNavigator blackListNavigator;
	@Inject ICommonNavigator commonNavigator;
	private MyProfileDataFragment dataFragment;
	private ActionBarViewHolder actionBarHolder;

	/**
	 * Does nothing without a current user or avatar storage. Otherwise it sends profile and
	 * presents requests for the user (the 5 is passed as is), then evicts and reloads the avatar.
	 */
	private static void refreshCurrentUser() {
		CurrentUserInfo cu = UserInfoStorage.getCurrentUser();
		AvatarStorage storage = AvatarStorage.getInstance();
		if (cu != null && storage != null) {
			Long userId = cu.getUserId();
			new UserProfileCommand(userId).send();
			new UserPresentsCommand(userId, 5).send();
			storage.evictAvatar(cu);
			storage.loadAvatar(cu);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection comes before super.onCreate, so currentUser is already set when the holder
		// below receives it.
		Components.getUserUiComponent().inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_profile);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		FragmentManager fm = getSupportFragmentManager();
		// Takes the first fragment the manager holds as the MyProfileDataFragment, so one must be
		// present once the layout is set.
		dataFragment = (MyProfileDataFragment) fm.getFragments().get(0);
		
		// The split header is on when this dimension is positive, and then the holder is forced
		// opaque.
		splitHeaderEnabled = getResources().getDimensionPixelSize(R.dimen.split_header) > 0;
		actionBarHolder = new ActionBarViewHolder(this, currentUser, splitHeaderEnabled);
		// Starts transparent, matching the transparent bar background set above.
		actionBarHolder.setAlpha(0);
		actionBarHolder.setCustomClickListener(closeClickListener);
		Intent intent = getIntent();
		if (intent.getBooleanExtra("scroll to status", false)) {
			dataFragment.scrollToProfileDataOnLayout();
		}
		// The avatar menu and the album upload run only on a fresh start, not on recreation with
		// saved state. Scroll-to-status runs either way.
		if (savedInstanceState == null && intent.getBooleanExtra("photo upload", false)) {
			CurrentUserAvaManager.showAvatarMenu(this);
		}
		if (savedInstanceState == null && intent.hasExtra("upload uri")) {
			AlbumPhotoUploader.upload(intent.getParcelableExtra("upload uri"), this, null, null);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Redraws the custom bar view after the configuration change.
		getSupportActionBar().getCustomView().invalidate();
	}
	
	@Override
	public boolean onCreateLocalizedOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.profile_mine, menu);
		// Users whose credentials are FBGeneratedPasswordCredentials get no change-password item.
		// The delete item stays only while the config flag is on.
		if (currentUser.getCredentials() instanceof FBGeneratedPasswordCredentials) {
			menu.removeItem(R.id.menu_change_pass);
		}
		if (!Config.PROFILE_DELETE_MENU_ENABLED.asBoolean()) {
			menu.removeItem(R.id.menu_delete_me);
		}
		return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The stat key is myProfile.menu. followed by the item name, for example
		// myProfile.menu.wallet. Items handled by the default branch return before anything is
		// logged.
		StringBuilder sb = new StringBuilder("myProfile.");
		sb.append("menu.");
		switch (item.getItemId()) {
		case R.id.menu_wallet:
			BillingUtils.showWallet(this, "myProfile");
			sb.append("wallet");
			break;
		case R.id.menu_change_pass:
			ChangePassActivity.start(this);
			sb.append("changePass");
			break;
		case R.id.menu_ignore_list:
			blackListNavigator.openBlacklist(this, BlacklistOpenSource.CURRENT_USER_PROFILE);
			sb.append("ignoreList");
			break;
		case R.id.menu_delete_me:
			showDeleteDialog();
			sb.append("delete_me");
			break;
		case R.id.menu_photo:
			sb.append("photo");
			CurrentUserAvaManager.showAvatarMenu(this);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		Statistics.logStat("user.action", sb.toString());
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result to the avatar manager after the base handling.
		CurrentUserAvaManager.handleActivityResult(this, requestCode, resultCode, data);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Rebinds the nick, info and status text every time the activity starts.
		actionBarHolder.bindUser();
	}
	
	/**
	 * Tapping anywhere on the custom bar view closes the screen.
	 */
	private View.OnClickListener closeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public int getScrollOffset() {
		// The scroll offset equals the current action bar height.
		return getSupportActionBar().getHeight();
	}

	@Override
	public void setScrollOffset(float alpha) {
		// The guard covers calls made before onCreate creates the holder.
		if (actionBarHolder != null) {
			actionBarHolder.setAlpha(alpha);
		}
	}

	private void showDeleteDialog() {
		
		String title = L10n.translate("delete_profile_description");
		ConfirmDialog.OnConfirmed onConfirmed = new ConfirmDialog.OnConfirmed() {
			
			@Override
			public void run() {
				DeleteMeCommand cmd = new DeleteMeCommand();
				cmd.send(new OptionalOnCommandParseFinished() {

					@Override
					public void onSuccess(long requestId, Object[] args) {
						// The first argument is a result code. 0 shows a success toast and stops
						// the client core, 1 shows the delete_profile_already dialog, and any
						// other value shows the delete_profile_too_often dialog.
						Long result = (Long) args[0];
						if (result == 0L) {
							DialogBuilder.showToast("delete_profile_success");
							ClientCore.getInstance().stopCore();
						} else if (result == 1L) {
							DialogBuilder.showInfoDialog(L10n.localize("delete_profile_already"), MyProfileActivity.this);
						} else {
							DialogBuilder.showInfoDialog(L10n.localize("delete_profile_too_often"), MyProfileActivity.this);
						}
					}
				});
			}
		};
		// Cancel has no handler, so declining does nothing.
		DialogBuilder.showConfirmDialog(this, title, "ok", "cancel", onConfirmed, null);
	}

	public boolean isSplitHeaderEnabled() {
		return splitHeaderEnabled;
	}
}
