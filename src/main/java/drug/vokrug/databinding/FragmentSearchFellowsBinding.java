/*
 * Binds the fellow-search form layout, twelve child views in all. These include the first name,
 * second name, nick and phone edit fields, a region text view, two ClearEditTextFrameLayout
 * frames, a cell container and several image views. inflate builds fragment_search_fellows and
 * hands its root to bind, which resolves the children in field order and constructs the binding
 * through the private constructor once all are present. The root is a LinearLayoutWithoutFocus,
 * and getRoot returns it with that type. Any absent child stops binding with a
 * NullPointerException naming its resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.ClearEditTextFrameLayout;
import drug.vokrug.uikit.l10n.LocalizedHintEditText;
import drug.vokrug.views.hacks.LinearLayoutWithoutFocus;

public final class FragmentSearchFellowsBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutWithoutFocus because bind casts the root to that class; a root of another
   * class throws ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayoutWithoutFocus rootView;

  @NonNull
  public final RelativeLayout cellContainer;

  @NonNull
  public final ImageView geoLocation;

  @NonNull
  public final ClearEditTextFrameLayout nameFrame;

  @NonNull
  public final LocalizedHintEditText newSearchFirstName;

  @NonNull
  public final LocalizedHintEditText newSearchNick;

  @NonNull
  public final LocalizedHintEditText newSearchPhoneNumber;

  /**
   * Declared as a plain TextView, unlike the four other new_search fields, which are
   * LocalizedHintEditText.
   */
  @NonNull
  public final TextView newSearchRegion;

  @NonNull
  public final LocalizedHintEditText newSearchSecondName;

  @NonNull
  public final ClearEditTextFrameLayout nickFrame;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView regionImage;

  @NonNull
  public final ImageView userImage;

  private FragmentSearchFellowsBinding(@NonNull LinearLayoutWithoutFocus rootView,
      @NonNull RelativeLayout cellContainer, @NonNull ImageView geoLocation,
      @NonNull ClearEditTextFrameLayout nameFrame, @NonNull LocalizedHintEditText newSearchFirstName,
      @NonNull LocalizedHintEditText newSearchNick,
      @NonNull LocalizedHintEditText newSearchPhoneNumber, @NonNull TextView newSearchRegion,
      @NonNull LocalizedHintEditText newSearchSecondName,
      @NonNull ClearEditTextFrameLayout nickFrame, @NonNull ImageView phoneImage,
      @NonNull ImageView regionImage, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.geoLocation = geoLocation;
    this.nameFrame = nameFrame;
    this.newSearchFirstName = newSearchFirstName;
    this.newSearchNick = newSearchNick;
    this.newSearchPhoneNumber = newSearchPhoneNumber;
    this.newSearchRegion = newSearchRegion;
    this.newSearchSecondName = newSearchSecondName;
    this.nickFrame = nickFrame;
    this.phoneImage = phoneImage;
    this.regionImage = regionImage;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayoutWithoutFocus getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFellowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFellowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the form's root rather than parent, which bind
    // requires; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_fellows, parent, false);
    // A true attachToParent needs a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFellowsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID behind;
    // e.g. if new_search_nick is absent after cell_container, geo_location, name_frame and
    // new_search_first_name were found, the exception names new_search_nick.
    missingId: {
      id = R.id.cell_container;
      RelativeLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.geo_location;
      ImageView geoLocation = ViewBindings.findChildViewById(rootView, id);
      if (geoLocation == null) {
        break missingId;
      }

      id = R.id.name_frame;
      ClearEditTextFrameLayout nameFrame = ViewBindings.findChildViewById(rootView, id);
      if (nameFrame == null) {
        break missingId;
      }

      id = R.id.new_search_first_name;
      // Each findChildViewById result is cast to the declared variable type at assignment, so a
      // view present with an incompatible class throws ClassCastException instead of breaking out.
      LocalizedHintEditText newSearchFirstName = ViewBindings.findChildViewById(rootView, id);
      if (newSearchFirstName == null) {
        break missingId;
      }

      id = R.id.new_search_nick;
      LocalizedHintEditText newSearchNick = ViewBindings.findChildViewById(rootView, id);
      if (newSearchNick == null) {
        break missingId;
      }

      id = R.id.new_search_phone_number;
      LocalizedHintEditText newSearchPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (newSearchPhoneNumber == null) {
        break missingId;
      }

      id = R.id.new_search_region;
      TextView newSearchRegion = ViewBindings.findChildViewById(rootView, id);
      if (newSearchRegion == null) {
        break missingId;
      }

      id = R.id.new_search_second_name;
      LocalizedHintEditText newSearchSecondName = ViewBindings.findChildViewById(rootView, id);
      if (newSearchSecondName == null) {
        break missingId;
      }

      id = R.id.nick_frame;
      ClearEditTextFrameLayout nickFrame = ViewBindings.findChildViewById(rootView, id);
      if (nickFrame == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.region_image;
      ImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // All twelve lookups succeeded here; the constructor stores each view unchanged in the field
      // of the same name.
      return new FragmentSearchFellowsBinding((LinearLayoutWithoutFocus) rootView, cellContainer,
          geoLocation, nameFrame, newSearchFirstName, newSearchNick, newSearchPhoneNumber,
          newSearchRegion, newSearchSecondName, nickFrame, phoneImage, regionImage, userImage);
    }
    // Builds the message from the resource name of whichever ID was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
