/*
 * Gives typed access to the views of the profile data layout, including the photos pager, the
 * status and gifts areas, the ignore block and a call button. The inflate overloads inflate the
 * layout and hand its root to bind, which can also be called directly. bind requires thirteen of
 * the views and throws on the first one it cannot find, naming it by resource id. ignore_label is
 * looked up without that check, so its field may be null. The root is kept as a plain View, so
 * this binding puts no type requirement on the layout's root element.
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

public final class FragmentProfileDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout areaGifts;

  @NonNull
  public final CardConstraintLayout areaStatus;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final LinearLayout dataRoot;

  @NonNull
  public final FrameLayout experimentHolder;

  @NonNull
  public final FloatingActionButton floatingButtonCall;

  @NonNull
  public final LinearLayout ignore;

  /**
   * The only nullable view: null when the inflated layout has no ignore_label, so callers must
   * check it before use.
   */
  @Nullable
  public final LocalizedTextView ignoreLabel;

  @NonNull
  public final ViewPager photosPager;

  @NonNull
  public final TextView profileId;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final CallbackScrollView scroll;

  @NonNull
  public final ImageView shadow;

  /**
   * Private; only bind constructs instances, passing null at most for ignoreLabel.
   */
  private FragmentProfileDataBinding(@NonNull View rootView, @NonNull FrameLayout areaGifts,
      @NonNull CardConstraintLayout areaStatus, @NonNull BadgeView badge,
      @NonNull LinearLayout dataRoot, @NonNull FrameLayout experimentHolder,
      @NonNull FloatingActionButton floatingButtonCall, @NonNull LinearLayout ignore,
      @Nullable LocalizedTextView ignoreLabel, @NonNull ViewPager photosPager,
      @NonNull TextView profileId, @NonNull TextView profileStatus,
      @NonNull CallbackScrollView scroll, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.areaGifts = areaGifts;
    this.areaStatus = areaStatus;
    this.badge = badge;
    this.dataRoot = dataRoot;
    this.experimentHolder = experimentHolder;
    this.floatingButtonCall = floatingButtonCall;
    this.ignore = ignore;
    this.ignoreLabel = ignoreLabel;
    this.photosPager = photosPager;
    this.profileId = profileId;
    this.profileStatus = profileStatus;
    this.scroll = scroll;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root is returned detached and its layout
    // attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the flag below does that. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a required view is missing, the exception leaves the root attached
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if ignore is found but photos_pager is missing, the ignore_label lookup does not
    // change id. photos_pager then sets id before its own lookup, so the break reports
    // photos_pager, as it should.
    missingId: {
      id = R.id.area_gifts;
      FrameLayout areaGifts = ViewBindings.findChildViewById(rootView, id);
      if (areaGifts == null) {
        break missingId;
      }

      id = R.id.area_status;
      CardConstraintLayout areaStatus = ViewBindings.findChildViewById(rootView, id);
      if (areaStatus == null) {
        break missingId;
      }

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

      id = R.id.experiment_holder;
      FrameLayout experimentHolder = ViewBindings.findChildViewById(rootView, id);
      if (experimentHolder == null) {
        break missingId;
      }

      id = R.id.floating_button_call;
      FloatingActionButton floatingButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonCall == null) {
        break missingId;
      }

      id = R.id.ignore;
      LinearLayout ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      LocalizedTextView ignoreLabel = ViewBindings.findChildViewById(rootView, R.id.ignore_label);

      // The ignore_label lookup above never sets id, so a missing label can never reach the error
      // path.
      id = R.id.photos_pager;
      ViewPager photosPager = ViewBindings.findChildViewById(rootView, id);
      if (photosPager == null) {
        break missingId;
      }

      id = R.id.profile_id;
      TextView profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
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

      // No cast here, so this layout's root can be any View type; only the child lookups can fail.
      return new FragmentProfileDataBinding(rootView, areaGifts, areaStatus, badge, dataRoot,
          experimentHolder, floatingButtonCall, ignore, ignoreLabel, photosPager, profileId,
          profileStatus, scroll, shadow);
    }
    // Reached only by a break. id holds the first required view that was not found, and
    // getResourceName gives a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
