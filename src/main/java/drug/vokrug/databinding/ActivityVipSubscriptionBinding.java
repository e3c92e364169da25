/*
 * Binds the views of the activity_vip_subscription layout to typed fields, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up five required children by id and fails fast if any is absent. Every field is final
 * and set once by the private constructor, so a binding always refers to the one tree it was built
 * from; a caller that needs fresh views must inflate again.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ActivityVipSubscriptionBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts it to FrameLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView arrowButton;

  @NonNull
  public final LocalizedTextView titleText;

  @NonNull
  public final ConstraintLayout vipActionBar;

  @NonNull
  public final FrameLayout vipHostFragment;

  @NonNull
  public final NestedScrollView vipScrollView;

  private ActivityVipSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView arrowButton, @NonNull LocalizedTextView titleText,
      @NonNull ConstraintLayout vipActionBar, @NonNull FrameLayout vipHostFragment,
      @NonNull NestedScrollView vipScrollView) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.titleText = titleText;
    this.vipActionBar = vipActionBar;
    this.vipHostFragment = vipHostFragment;
    this.vipScrollView = vipScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSubscriptionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, and the views after it are not checked. For example, if title_text is absent, the
    // break happens with id still set to R.id.title_text.
    missingId: {
      id = fr.im.R.id.arrow_button;
      AppCompatImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = fr.im.R.id.vip_action_bar;
      ConstraintLayout vipActionBar = ViewBindings.findChildViewById(rootView, id);
      if (vipActionBar == null) {
        break missingId;
      }

      id = R.id.vip_host_fragment;
      FrameLayout vipHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (vipHostFragment == null) {
        break missingId;
      }

      id = fr.im.R.id.vip_scroll_view;
      NestedScrollView vipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vipScrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so none of the public fields is ever
      // null.
      return new ActivityVipSubscriptionBinding((FrameLayout) rootView, arrowButton, titleText,
          vipActionBar, vipHostFragment, vipScrollView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
