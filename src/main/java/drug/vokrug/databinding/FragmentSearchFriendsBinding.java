/*
 * Binds the search-friends layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_search_friends and hands its root to bind. bind looks up fourteen child views
 * by id and stores them, with the root, in final fields of one instance. Callers may also call
 * bind directly on a root they inflated themselves. The lookups run in a fixed order and stop at
 * the first id not found, which is thrown as a NullPointerException naming that resource. A
 * binding therefore either holds every view or is not built at all.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.ClearEditTextFrameLayout;
import drug.vokrug.uikit.l10n.LocalizedCheckBox;
import drug.vokrug.uikit.l10n.LocalizedHintEditText;
import drug.vokrug.views.hacks.LinearLayoutWithoutFocus;

public final class FragmentSearchFriendsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept in its concrete LinearLayoutWithoutFocus type so getRoot can
   * return it without a cast.
   */
  @NonNull
  private final LinearLayoutWithoutFocus rootView;

  @NonNull
  public final ImageView ageImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView geoLocation;

  @NonNull
  public final ClearEditTextFrameLayout interestFrame;

  @NonNull
  public final ImageView interestImage;

  @NonNull
  public final TextView newSearchAge;

  @NonNull
  public final LocalizedHintEditText newSearchInterests;

  @NonNull
  public final Spinner newSearchMaritalStatus;

  @NonNull
  public final LocalizedCheckBox newSearchOnline;

  @NonNull
  public final TextView newSearchRegion;

  @NonNull
  public final Spinner newSearchSex;

  @NonNull
  public final ImageView regionImage;

  @NonNull
  public final ImageView relationsImage;

  /**
   * bind only finds this container; it does not place any fragment in it.
   */
  @NonNull
  public final FragmentContainerView searchUsersParams;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentSearchFriendsBinding(@NonNull LinearLayoutWithoutFocus rootView,
      @NonNull ImageView ageImage, @NonNull ImageView genderImage, @NonNull ImageView geoLocation,
      @NonNull ClearEditTextFrameLayout interestFrame, @NonNull ImageView interestImage,
      @NonNull TextView newSearchAge, @NonNull LocalizedHintEditText newSearchInterests,
      @NonNull Spinner newSearchMaritalStatus, @NonNull LocalizedCheckBox newSearchOnline,
      @NonNull TextView newSearchRegion, @NonNull Spinner newSearchSex,
      @NonNull ImageView regionImage, @NonNull ImageView relationsImage,
      @NonNull FragmentContainerView searchUsersParams) {
    this.rootView = rootView;
    this.ageImage = ageImage;
    this.genderImage = genderImage;
    this.geoLocation = geoLocation;
    this.interestFrame = interestFrame;
    this.interestImage = interestImage;
    this.newSearchAge = newSearchAge;
    this.newSearchInterests = newSearchInterests;
    this.newSearchMaritalStatus = newSearchMaritalStatus;
    this.newSearchOnline = newSearchOnline;
    this.newSearchRegion = newSearchRegion;
    this.newSearchSex = newSearchSex;
    this.regionImage = regionImage;
    this.relationsImage = relationsImage;
    this.searchUsersParams = searchUsersParams;
  }

  /**
   * Returns the view given to bind; after inflate it is the layout's top-level view, attached to
   * parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayoutWithoutFocus getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against a container and
   * the view stays detached.
   */
  @NonNull
  public static FragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and always inflates detached; the root is then
   * added by hand when attachToParent is true, which needs a non-null parent. bind runs after the
   * add, so a missing view throws with the root already in parent.
   */
  @NonNull
  public static FragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFriendsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id last stored in 'id' as missing.
    int id;
    // For example, if age_image and gender_image are found but geo_location is not, id holds
    // R.id.geo_location when the block is left, and the eleven later views are never searched.
    missingId: {
      id = R.id.age_image;
      ImageView ageImage = ViewBindings.findChildViewById(rootView, R.id.age_image);
      if (ageImage == null) {
        break missingId;
      }

      id = R.id.gender_image;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, R.id.gender_image);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.geo_location;
      ImageView geoLocation = ViewBindings.findChildViewById(rootView, R.id.geo_location);
      if (geoLocation == null) {
        break missingId;
      }

      id = R.id.interest_frame;
      ClearEditTextFrameLayout interestFrame = ViewBindings.findChildViewById(rootView, R.id.interest_frame);
      if (interestFrame == null) {
        break missingId;
      }

      id = R.id.interest_image;
      ImageView interestImage = ViewBindings.findChildViewById(rootView, R.id.interest_image);
      if (interestImage == null) {
        break missingId;
      }

      // This id is taken from fr.im.R, as are new_search_marital_status and new_search_sex; the
      // other ids come from drug.vokrug.R.
      id = fr.im.R.id.new_search_age;
      TextView newSearchAge = ViewBindings.findChildViewById(rootView, fr.im.R.id.new_search_age);
      if (newSearchAge == null) {
        break missingId;
      }

      id = R.id.new_search_interests;
      LocalizedHintEditText newSearchInterests = ViewBindings.findChildViewById(rootView, R.id.new_search_interests);
      if (newSearchInterests == null) {
        break missingId;
      }

      id = fr.im.R.id.new_search_marital_status;
      Spinner newSearchMaritalStatus = ViewBindings.findChildViewById(rootView, fr.im.R.id.new_search_marital_status);
      if (newSearchMaritalStatus == null) {
        break missingId;
      }

      id = R.id.new_search_online;
      LocalizedCheckBox newSearchOnline = ViewBindings.findChildViewById(rootView, R.id.new_search_online);
      if (newSearchOnline == null) {
        break missingId;
      }

      id = R.id.new_search_region;
      TextView newSearchRegion = ViewBindings.findChildViewById(rootView, R.id.new_search_region);
      if (newSearchRegion == null) {
        break missingId;
      }

      id = fr.im.R.id.new_search_sex;
      Spinner newSearchSex = ViewBindings.findChildViewById(rootView, fr.im.R.id.new_search_sex);
      if (newSearchSex == null) {
        break missingId;
      }

      id = R.id.region_image;
      ImageView regionImage = ViewBindings.findChildViewById(rootView, R.id.region_image);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.relations_image;
      ImageView relationsImage = ViewBindings.findChildViewById(rootView, R.id.relations_image);
      if (relationsImage == null) {
        break missingId;
      }

      id = R.id.search_users_params;
      FragmentContainerView searchUsersParams = ViewBindings.findChildViewById(rootView, R.id.search_users_params);
      if (searchUsersParams == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutWithoutFocus, even
      // when every child was found.
      return new FragmentSearchFriendsBinding((LinearLayoutWithoutFocus) rootView, ageImage,
          genderImage, geoLocation, interestFrame, interestImage, newSearchAge, newSearchInterests,
          newSearchMaritalStatus, newSearchOnline, newSearchRegion, newSearchSex, regionImage,
          relationsImage, searchUsersParams);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
