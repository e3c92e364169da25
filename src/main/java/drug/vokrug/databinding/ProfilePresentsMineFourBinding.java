/*
 * Binds a presents layout under a LinearLayout root holding exactly four numbered present image
 * views and no count view. inflate builds profile_presents_mine_four and passes the root to bind.
 * bind checks ids 1 to 4 in order and either returns a binding with all four set or throws on the
 * first absent one.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ProfilePresentsMineFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView profilePresent1;

  @NonNull
  public final AppCompatImageView profilePresent2;

  @NonNull
  public final AppCompatImageView profilePresent3;

  /**
   * The fourth slot exists in this binding and in the "mine many" binding, but not in
   * ProfilePresentsManyBinding, which stops at three.
   */
  @NonNull
  public final AppCompatImageView profilePresent4;

  /**
   * Private, so construction only happens through bind once all four slots are found.
   */
  private ProfilePresentsMineFourBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profilePresent1, @NonNull AppCompatImageView profilePresent2,
      @NonNull AppCompatImageView profilePresent3, @NonNull AppCompatImageView profilePresent4) {
    this.rootView = rootView;
    this.profilePresent1 = profilePresent1;
    this.profilePresent2 = profilePresent2;
    this.profilePresent3 = profilePresent3;
    this.profilePresent4 = profilePresent4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsMineFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsMineFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params. When attachToParent is true, the later
    // addView requires it to be non-null.
    View root = inflater.inflate(R.layout.profile_presents_mine_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsMineFourBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if only slot 3 is absent, the loop breaks with id
    // set to profile_present_3.
    missingId: {
      id = R.id.profile_present_1;
      AppCompatImageView profilePresent1 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent1 == null) {
        break missingId;
      }

      id = R.id.profile_present_2;
      AppCompatImageView profilePresent2 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent2 == null) {
        break missingId;
      }

      id = R.id.profile_present_3;
      AppCompatImageView profilePresent3 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent3 == null) {
        break missingId;
      }

      // This is the last check, so a layout with only three slots always fails here, naming
      // profile_present_4.
      id = R.id.profile_present_4;
      AppCompatImageView profilePresent4 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent4 == null) {
        break missingId;
      }

      // The root is cast only after every slot is found. A non-LinearLayout root throws
      // ClassCastException.
      return new ProfilePresentsMineFourBinding((LinearLayout) rootView, profilePresent1,
          profilePresent2, profilePresent3, profilePresent4);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
