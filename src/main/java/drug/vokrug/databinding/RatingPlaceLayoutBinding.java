/*
 * Wraps the rating_place_layout view tree in a typed holder that exposes two ImageViews and a
 * TextView. Both inflate overloads lead into bind, which resolves the three children in a fixed
 * order and stops at the first one it cannot find. Callers therefore get either a fully populated
 * binding or an exception, never a partly filled instance.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class RatingPlaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftBranch;

  @NonNull
  public final TextView placeNumber;

  @NonNull
  public final ImageView rightBranch;

  private RatingPlaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftBranch, @NonNull TextView placeNumber,
      @NonNull ImageView rightBranch) {
    this.rootView = rootView;
    this.leftBranch = leftBranch;
    this.placeNumber = placeNumber;
    this.rightBranch = rightBranch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and addView runs only when the flag asks for it. With
    // the one-argument overload, parent is null, so the tree is built detached and without parent
    // layout params.
    View root = inflater.inflate(R.layout.rating_place_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPlaceLayoutBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // id is reassigned before each lookup, so when control breaks out of this block it holds the
    // id of the first child that was not found. For example, if left_branch resolves but
    // place_number does not, the message names place_number and right_branch is never looked up.
    missingId: {
      id = R.id.left_branch;
      ImageView leftBranch = ViewBindings.findChildViewById(rootView, id);
      if (leftBranch == null) {
        break missingId;
      }

      id = R.id.place_number;
      TextView placeNumber = ViewBindings.findChildViewById(rootView, id);
      if (placeNumber == null) {
        break missingId;
      }

      id = R.id.right_branch;
      ImageView rightBranch = ViewBindings.findChildViewById(rootView, id);
      if (rightBranch == null) {
        break missingId;
      }

      return new RatingPlaceLayoutBinding((ConstraintLayout) rootView, leftBranch, placeNumber,
          rightBranch);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
