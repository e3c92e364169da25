/*
 * Binds the view_stream_action_item layout: inflate builds the tree and hands it to bind, which
 * looks up five required descendants by id, checking each before moving to the next. When all are
 * found, they are stored with the root cast to ConstraintLayout. The first one missing makes bind
 * throw a NullPointerException that names its id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;

public final class ViewStreamActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView text;

  private ViewStreamActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView lottieView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.icon = icon;
    this.image = image;
    this.lottieView = lottieView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreamActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStreamActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root instead of the parent;
    // attachment happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stream_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStreamActionItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById returns null when no descendant has the id, and its result is cast to
      // the variable's type, so a view of another class under the id fails with
      // ClassCastException.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewStreamActionItemBinding((ConstraintLayout) rootView, bottomContainer, icon,
          image, lottieView, text);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing lottie_view, for
    // example, is reported by its entry name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
