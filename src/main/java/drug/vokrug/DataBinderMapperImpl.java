/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a local index from 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP. That index
 * selects a case, which checks the root view's tag against the expected "layout/<name>_0" string
 * before building the binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns binding variable ids into names. collectDependencies returns the
 * mappers of the other modules, which the data-binding library consults as well.
 */
package drug.vokrug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.databinding.BottomSheetStorageAccessBindingImpl;
import drug.vokrug.databinding.BsModeratorsInfoBindingImpl;
import drug.vokrug.databinding.BsProfileNotificationsBindingImpl;
import drug.vokrug.databinding.BsViewersListBindingImpl;
import drug.vokrug.databinding.DrawerMenuBodyContainerBindingImpl;
import drug.vokrug.databinding.DrawerMenuItemBindingImpl;
import drug.vokrug.databinding.FragmentAuthCityBindingImpl;
import drug.vokrug.databinding.FragmentAuthDataBindingImpl;
import drug.vokrug.databinding.FragmentAuthLoginBindingImpl;
import drug.vokrug.databinding.FragmentAuthPassRecoveryBindingImpl;
import drug.vokrug.databinding.FragmentAuthPhotoBindingImpl;
import drug.vokrug.databinding.FragmentAuthRegBindingImpl;
import drug.vokrug.databinding.MaterialNavigationHeaderBindingImpl;
import drug.vokrug.databinding.PaidRatingItemLayoutBindingImpl;
import drug.vokrug.databinding.SettingsThemeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout does not belong to this module.
   */
  private static final int LAYOUT_BOTTOMSHEETSTORAGEACCESS = 1;

  private static final int LAYOUT_BSMODERATORSINFO = 2;

  private static final int LAYOUT_BSPROFILENOTIFICATIONS = 3;

  private static final int LAYOUT_BSVIEWERSLIST = 4;

  private static final int LAYOUT_DRAWERMENUBODYCONTAINER = 5;

  private static final int LAYOUT_DRAWERMENUITEM = 6;

  private static final int LAYOUT_FRAGMENTAUTHCITY = 7;

  private static final int LAYOUT_FRAGMENTAUTHDATA = 8;

  private static final int LAYOUT_FRAGMENTAUTHLOGIN = 9;

  private static final int LAYOUT_FRAGMENTAUTHPASSRECOVERY = 10;

  private static final int LAYOUT_FRAGMENTAUTHPHOTO = 11;

  private static final int LAYOUT_FRAGMENTAUTHREG = 12;

  private static final int LAYOUT_MATERIALNAVIGATIONHEADER = 13;

  private static final int LAYOUT_PAIDRATINGITEMLAYOUT = 14;

  private static final int LAYOUT_SETTINGSTHEMEDIALOG = 15;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The initial capacity of
   * 15 equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs one layout with its own index. A new layout needs an entry here, a constant
    // above, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_storage_access, LAYOUT_BOTTOMSHEETSTORAGEACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_moderators_info, LAYOUT_BSMODERATORSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_profile_notifications, LAYOUT_BSPROFILENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_viewers_list, LAYOUT_BSVIEWERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_body_container, LAYOUT_DRAWERMENUBODYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_item, LAYOUT_DRAWERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_city, LAYOUT_FRAGMENTAUTHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_data, LAYOUT_FRAGMENTAUTHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_login, LAYOUT_FRAGMENTAUTHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_pass_recovery, LAYOUT_FRAGMENTAUTHPASSRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_photo, LAYOUT_FRAGMENTAUTHPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_reg, LAYOUT_FRAGMENTAUTHREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_navigation_header, LAYOUT_MATERIALNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paid_rating_item_layout, LAYOUT_PAIDRATINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_theme_dialog, LAYOUT_SETTINGSTHEMEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the whole block and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is an error, not a miss, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag string for its layout. Any other tag throws
        // IllegalArgumentException naming the layout and echoing the received tag.
        case  LAYOUT_BOTTOMSHEETSTORAGEACCESS: {
          if ("layout/bottom_sheet_storage_access_0".equals(tag)) {
            return new BottomSheetStorageAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_storage_access is invalid. Received: " + tag);
        }
        case  LAYOUT_BSMODERATORSINFO: {
          if ("layout/bs_moderators_info_0".equals(tag)) {
            return new BsModeratorsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_moderators_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BSPROFILENOTIFICATIONS: {
          if ("layout/bs_profile_notifications_0".equals(tag)) {
            return new BsProfileNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_profile_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_BSVIEWERSLIST: {
          if ("layout/bs_viewers_list_0".equals(tag)) {
            return new BsViewersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_viewers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERMENUBODYCONTAINER: {
          if ("layout/drawer_menu_body_container_0".equals(tag)) {
            return new DrawerMenuBodyContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu_body_container is invalid. Received: " + tag);
        }
        // Worked example: a view inflated from drawer_menu_item with tag
        // "layout/drawer_menu_item_0" looks up index 6 and gets a DrawerMenuItemBindingImpl. The
        // same view tagged "layout/drawer_menu_item_1" throws.
        case  LAYOUT_DRAWERMENUITEM: {
          if ("layout/drawer_menu_item_0".equals(tag)) {
            return new DrawerMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHCITY: {
          if ("layout/fragment_auth_city_0".equals(tag)) {
            return new FragmentAuthCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDATA: {
          if ("layout/fragment_auth_data_0".equals(tag)) {
            return new FragmentAuthDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHLOGIN: {
          if ("layout/fragment_auth_login_0".equals(tag)) {
            return new FragmentAuthLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHPASSRECOVERY: {
          if ("layout/fragment_auth_pass_recovery_0".equals(tag)) {
            return new FragmentAuthPassRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_pass_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHPHOTO: {
          if ("layout/fragment_auth_photo_0".equals(tag)) {
            return new FragmentAuthPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREG: {
          if ("layout/fragment_auth_reg_0".equals(tag)) {
            return new FragmentAuthRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_MATERIALNAVIGATIONHEADER: {
          if ("layout/material_navigation_header_0".equals(tag)) {
            return new MaterialNavigationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for material_navigation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIDRATINGITEMLAYOUT: {
          if ("layout/paid_rating_item_layout_0".equals(tag)) {
            return new PaidRatingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paid_rating_item_layout is invalid. Received: " + tag);
        }
        // The cases cover every index from 1 to 15, so a positive index always returns a binding
        // or throws before leaving the switch.
        case  LAYOUT_SETTINGSTHEMEDIALOG: {
          if ("layout/settings_theme_dialog_0".equals(tag)) {
            return new SettingsThemeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_theme_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and no binding is built. Every path
    // through this method therefore returns null or throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers test a single sentinel.
    if (tag == null) {
      return 0;
    }
    // Auto-unboxing is avoided for a missing key by testing for null first. For example,
    // "layout/fragment_auth_city_0" returns R.layout.fragment_auth_city and any other string
    // returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 3. For example, 2 gives "fixViewers" and 4
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen mappers added below. A new instance of each is
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannetia.billing.DataBinderMapperImpl());
    result.add(new com.lannetia.camera.DataBinderMapperImpl());
    result.add(new com.lannetia.friends.DataBinderMapperImpl());
    result.add(new com.lannetia.offerwall.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.notifications.DataBinderMapperImpl());
    result.add(new drug.vokrug.profile.DataBinderMapperImpl());
    result.add(new drug.vokrug.search.DataBinderMapperImpl());
    result.add(new drug.vokrug.stories.DataBinderMapperImpl());
    result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
    result.add(new drug.vokrug.utils.DataBinderMapperImpl());
    result.add(new drug.vokrug.video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized by the JVM on first access, so these tables are filled
   * only when a lookup first needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Binding variable ids 0 to 3 map to their names, with id 0 named "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "fixScore");
      sKeys.put(2, "fixViewers");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Maps each root tag string straight to its R.layout id, the reverse direction of the tag check
   * in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/bottom_sheet_storage_access_0", R.layout.bottom_sheet_storage_access);
      sKeys.put("layout/bs_moderators_info_0", R.layout.bs_moderators_info);
      sKeys.put("layout/bs_profile_notifications_0", R.layout.bs_profile_notifications);
      sKeys.put("layout/bs_viewers_list_0", R.layout.bs_viewers_list);
      sKeys.put("layout/drawer_menu_body_container_0", R.layout.drawer_menu_body_container);
      sKeys.put("layout/drawer_menu_item_0", R.layout.drawer_menu_item);
      sKeys.put("layout/fragment_auth_city_0", R.layout.fragment_auth_city);
      sKeys.put("layout/fragment_auth_data_0", R.layout.fragment_auth_data);
      sKeys.put("layout/fragment_auth_login_0", R.layout.fragment_auth_login);
      sKeys.put("layout/fragment_auth_pass_recovery_0", R.layout.fragment_auth_pass_recovery);
      sKeys.put("layout/fragment_auth_photo_0", R.layout.fragment_auth_photo);
      sKeys.put("layout/fragment_auth_reg_0", R.layout.fragment_auth_reg);
      sKeys.put("layout/material_navigation_header_0", R.layout.material_navigation_header);
      sKeys.put("layout/paid_rating_item_layout_0", R.layout.paid_rating_item_layout);
      sKeys.put("layout/settings_theme_dialog_0", R.layout.settings_theme_dialog);
    }
  }
}
