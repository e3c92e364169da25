/*
 * Holds the views of rating_score_view, a LinearLayout with an icon image and a number text.
 * inflate builds the tree from the layout resource and delegates to bind. bind checks score_icon,
 * then score_number, and builds the binding only when both are present; otherwise it throws.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class RatingScoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final TextView scoreNumber;

  private RatingScoreViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView scoreIcon,
      @NonNull TextView scoreNumber) {
    this.rootView = rootView;
    this.scoreIcon = scoreIcon;
    this.scoreNumber = scoreNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. If the flag is set, addView
    // then puts it at the end of parent's children.
    View root = inflater.inflate(R.layout.rating_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingScoreViewBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // If score_icon is missing, the break happens before score_number is searched, so the error
    // always names the earlier id.
    missingId: {
      id = R.id.score_icon;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.score_number;
      TextView scoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumber == null) {
        break missingId;
      }

      // getRoot later returns this same LinearLayout, so this cast fixes the root type that
      // callers receive.
      return new RatingScoreViewBinding((LinearLayout) rootView, scoreIcon, scoreNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
