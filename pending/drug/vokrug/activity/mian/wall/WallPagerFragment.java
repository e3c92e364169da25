/*
 * Static helpers that build wall pages. createWallFragment chooses the fragment class from the
 * region id and the specific flag, and passes the id in the arguments and as the title.
 * fillWallTabs always appends three fragments with matching titles: first the user's own region,
 * then either region "0" or the next market wall, then another market wall or the selectable wall.
 * enableWallFromIntent enables the region returned in an intent and restarts the main activity on
 * it.
 */
package drug.vokrug.activity.mian.wall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.MainActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WallPagerFragment {

	/**
	 * Включить стену из значения переданого через интент.
	 */
	public static void enableWallFromIntent(Activity context, PreferencesComponent preferencesComponent, Intent intent) {
		Bundle extras = intent.getExtras();
		// The intent must carry extras; a missing "result" key yields a null region id.
		Assert.assertNotNull(extras);
		String regionId = extras.getString("result");
		preferencesComponent.enableWall(regionId);
		MainActivity.startWithRegion(context, regionId);
	}

	/** Создаёт фрагмент для стены указанного региона */
	public static Fragment createWallFragment(Context context, String regionId, boolean isSpecific) {
		Fragment fragment;
		// регион не указан - выборочная стена
		if (regionId == null) {
			fragment = Fragment.instantiate(context, SelectableWallFragment.class.getName());
		} else {
			// регион указан - конкретная или переключаемая стена
			if (isSpecific) {
				Bundle args = new Bundle();
				args.putString("SpecificWallFragment.ARG_REGION_ID", regionId);
				fragment = Fragment.instantiate(context, SpecificWallFragment.class.getName(), args);
				((PageFragment) fragment).setTitle(regionId);
			} else {
				Bundle args = new Bundle();
				args.putString("SwitchableWallFragment.WALL_ID", regionId);
				fragment = Fragment.instantiate(context, SwitchableWallFragment.class.getName(), args);
				((PageFragment) fragment).setTitle(regionId);
			}
		}
		return fragment;
	}

	public static Fragment createWallFragment(Context context, String regionId) {
		// With this overload, any non-null region is a specific wall and null is the selectable
		// wall.
		return createWallFragment(context, regionId, regionId != null);
	}

	public static void fillWallTabs(Context context, List<Fragment> fragments, List<String> pageTitles, RegionsComponent regionsComponent,
			String[] marketWallsString) {
		CurrentUserInfo userInfo = UserInfoStorage.getInstance();
		// The list is copied because the list from Arrays.asList does not support remove.
		List<String> marketWalls = new ArrayList<>(Arrays.asList(marketWallsString));


		final String ownWallRegionId = userInfo.getRegionCode();
		String markerWalltId = ownWallRegionId;
		// remove(Object) returns true only if the region was a market wall, so the own wall is
		// specific only then, and it is dropped so it is not used again. Example: own region "77",
		// market ["77","78"] gives a specific "77" and leaves ["78"].
		Fragment fragment = createWallFragment(context, markerWalltId, marketWalls.remove(markerWalltId));
		fragments.add(fragment);
		pageTitles.add(getWallTitle(regionsComponent, markerWalltId));

		if (userInfo.usesCommonWalls()) {
			markerWalltId = "0";
			// Region "0" is specific only if it was in the market list.
			fragment = createWallFragment(context, markerWalltId, marketWalls.remove(markerWalltId));
		} else {
			// Otherwise the next market wall is taken, or null when none are left.
			markerWalltId = marketWalls.isEmpty() ? null : marketWalls.remove(0);
			fragment = createWallFragment(context, markerWalltId);
		}

		fragments.add(fragment);
		pageTitles.add(getWallTitle(regionsComponent, markerWalltId));

		// Continuing the example with common walls off, the second tab is "78" and this third tab
		// gets null, so it becomes the selectable wall.
		markerWalltId = marketWalls.isEmpty() ? null : marketWalls.remove(0);
		fragment = createWallFragment(context, markerWalltId);
		fragments.add(fragment);
		pageTitles.add(getWallTitle(regionsComponent, markerWalltId));
	}

	private static String getWallTitle(RegionsComponent regionsComponent, String markerWall) {
		// Null regions are the selectable wall and use the translated "chosen_live_chat" title.
		return markerWall == null ? L10n.translate("chosen_live_chat") : regionsComponent.getRegionName(markerWall, true);
	}

}
