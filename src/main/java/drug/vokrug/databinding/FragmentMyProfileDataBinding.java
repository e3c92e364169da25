/*
 * Inflates the my-profile data layout, or wraps an existing tree of it, and exposes each required
 * child view as a typed final field. Both inflate overloads end in bind, which looks up twelve
 * child IDs in a fixed order and builds the holder only when every one is found. A failed lookup
 * ends bind with a NullPointerException that names the missing resource, so any holder that exists
 * has every field set. The root itself must be a FrameLayout, because bind casts it before calling
 * the constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.uikit.widget.CardConstraintLayout;
import drug.vokrug.uikit.widget.callbackscrollview.CallbackScrollView;
import drug.vokrug.views.profileAd.ProfileAd;

public final class FragmentMyProfileDataBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the child fields below are all views found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileAd ad;

  @NonNull
  public final FrameLayout areaGifts;

  @NonNull
  public final FrameLayout areaPhotos;

  @NonNull
  public final CardConstraintLayout areaStatus;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final LinearLayout dataRoot;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final LocalizedTextView mainPhoto;

  @NonNull
  public final ViewPager photosPager;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final CallbackScrollView scroll;

  @NonNull
  public final ImageView shadow;

  /**
   * Private, so the only way to obtain a holder is through bind, which has already checked that no
   * argument is null.
   */
  private FragmentMyProfileDataBinding(@NonNull FrameLayout rootView, @NonNull ProfileAd ad,
      @NonNull FrameLayout areaGifts, @NonNull FrameLayout areaPhotos,
      @NonNull CardConstraintLayout areaStatus, @NonNull BadgeView badge,
      @NonNull LinearLayout dataRoot, @NonNull FloatingActionButton floatingButton,
      @NonNull LocalizedTextView mainPhoto, @NonNull ViewPager photosPager,
      @NonNull TextView profileStatus, @NonNull CallbackScrollView scroll,
      @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.ad = ad;
    this.areaGifts = areaGifts;
    this.areaPhotos = areaPhotos;
    this.areaStatus = areaStatus;
    this.badge = badge;
    this.dataRoot = dataRoot;
    this.floatingButton = floatingButton;
    this.mainPhoto = mainPhoto;
    this.photosPager = photosPager;
    this.profileStatus = profileStatus;
    this.scroll = scroll;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container at
   * inflation time.
   */
  @NonNull
  public static FragmentMyProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // while still returning the root itself, not the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_my_profile_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileDataBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message can name exactly
    // the view that was not found.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the throw
    // below; lookups run in field order, so only the first missing ID is reported.
    missingId: {
      id = R.id.ad;
      ProfileAd ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.area_gifts;
      FrameLayout areaGifts = ViewBindings.findChildViewById(rootView, id);
      if (areaGifts == null) {
        break missingId;
      }

      id = R.id.area_photos;
      FrameLayout areaPhotos = ViewBindings.findChildViewById(rootView, id);
      if (areaPhotos == null) {
        break missingId;
      }

      id = R.id.area_status;
      CardConstraintLayout areaStatus = ViewBindings.findChildViewById(rootView, id);
      if (areaStatus == null) {
        break missingId;
      }

      // This ID is taken from fr.im.R rather than R; the lookup itself works the same way.
      id = fr.im.R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.data_root;
      LinearLayout dataRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataRoot == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.main_photo;
      LocalizedTextView mainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mainPhoto == null) {
        break missingId;
      }

      id = R.id.photos_pager;
      ViewPager photosPager = ViewBindings.findChildViewById(rootView, id);
      if (photosPager == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.scroll;
      CallbackScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentMyProfileDataBinding((FrameLayout) rootView, ad, areaGifts, areaPhotos,
          areaStatus, badge, dataRoot, floatingButton, mainPhoto, photosPager, profileStatus,
          scroll, shadow);
    }
    // Example: if area_gifts is absent, id still holds R.id.area_gifts at the break, so the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
