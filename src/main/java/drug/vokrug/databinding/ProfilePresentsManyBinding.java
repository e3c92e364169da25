/*
 * Binds a presents layout under a LinearLayout root that holds three numbered present images, a
 * count TextView and a further image with the id profile_present_new. The inflate overloads build
 * profile_presents_many and pass its root to bind. bind requires all five ids, checked in field
 * order, and either returns a binding with every field set or throws naming the first absent one.
 * The layout has three numbered slots, while the "mine many" binding has four.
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

public final class ProfilePresentsManyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered slots are looked up in the order 1, 2, 3. If slot 2 is absent, the error names
   * profile_present_2 even though slot 1 was found.
   */
  @NonNull
  public final AppCompatImageView profilePresent1;

  @NonNull
  public final AppCompatImageView profilePresent2;

  @NonNull
  public final AppCompatImageView profilePresent3;

  @NonNull
  public final TextView profilePresentCount;

  @NonNull
  public final AppCompatImageView profilePresentNew;

  /**
   * Private, so every instance comes from bind with all five views already confirmed to exist.
   */
  private ProfilePresentsManyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profilePresent1, @NonNull AppCompatImageView profilePresent2,
      @NonNull AppCompatImageView profilePresent3, @NonNull TextView profilePresentCount,
      @NonNull AppCompatImageView profilePresentNew) {
    this.rootView = rootView;
    this.profilePresent1 = profilePresent1;
    this.profilePresent2 = profilePresent2;
    this.profilePresent3 = profilePresent3;
    this.profilePresentCount = profilePresentCount;
    this.profilePresentNew = profilePresentNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsManyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. When attachToParent is true, addView is
    // called instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_presents_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsManyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id holding the one that failed.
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

      // The count view is a TextView, not an image, and is checked fourth, after all three present
      // slots.
      id = R.id.profile_present_count;
      TextView profilePresentCount = ViewBindings.findChildViewById(rootView, id);
      if (profilePresentCount == null) {
        break missingId;
      }

      id = R.id.profile_present_new;
      AppCompatImageView profilePresentNew = ViewBindings.findChildViewById(rootView, id);
      if (profilePresentNew == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ProfilePresentsManyBinding((LinearLayout) rootView, profilePresent1,
          profilePresent2, profilePresent3, profilePresentCount, profilePresentNew);
    }
    // The integer id is converted to its resource name so the exception identifies which of the
    // five views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
