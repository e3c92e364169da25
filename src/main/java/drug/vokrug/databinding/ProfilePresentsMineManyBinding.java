/*
 * Binds a presents layout under a LinearLayout root holding four numbered present image views plus
 * a count TextView. inflate builds profile_presents_mine_many and passes the root to bind. bind
 * looks up all five ids in order and returns a binding only if each exists, otherwise throwing
 * with the first missing id's name. It combines the four slots of the "mine four" binding with the
 * count view of ProfilePresentsManyBinding, and it has no profile_present_new view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ProfilePresentsMineManyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView profilePresent1;

  @NonNull
  public final AppCompatImageView profilePresent2;

  @NonNull
  public final AppCompatImageView profilePresent3;

  @NonNull
  public final AppCompatImageView profilePresent4;

  /**
   * Looked up last, after all four image slots. It is typed as a TextView, so a layout whose view
   * with this id is some other kind will not bind as expected.
   */
  @NonNull
  public final TextView profilePresentCount;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ProfilePresentsMineManyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profilePresent1, @NonNull AppCompatImageView profilePresent2,
      @NonNull AppCompatImageView profilePresent3, @NonNull AppCompatImageView profilePresent4,
      @NonNull TextView profilePresentCount) {
    this.rootView = rootView;
    this.profilePresent1 = profilePresent1;
    this.profilePresent2 = profilePresent2;
    this.profilePresent3 = profilePresent3;
    this.profilePresent4 = profilePresent4;
    this.profilePresentCount = profilePresentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsMineManyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsMineManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, addView does it, so parent must
    // be non-null.
    View root = inflater.inflate(R.layout.profile_presents_mine_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsMineManyBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so falling out of this block reports exactly the
    // view that was absent.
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

      id = R.id.profile_present_4;
      AppCompatImageView profilePresent4 = ViewBindings.findChildViewById(rootView, id);
      if (profilePresent4 == null) {
        break missingId;
      }

      // Checked after the four image slots. For example, a layout that has all four slots but
      // lacks the count view fails here, naming profile_present_count.
      id = R.id.profile_present_count;
      TextView profilePresentCount = ViewBindings.findChildViewById(rootView, id);
      if (profilePresentCount == null) {
        break missingId;
      }

      // Runs once all lookups pass. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new ProfilePresentsMineManyBinding((LinearLayout) rootView, profilePresent1,
          profilePresent2, profilePresent3, profilePresent4, profilePresentCount);
    }
    // Resolves the failing id to its resource name, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
