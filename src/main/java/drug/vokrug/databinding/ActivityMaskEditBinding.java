/*
 * Binds the mask editing layout, exposing an add label, avatar and back images, a content frame
 * and a floating action button under a RelativeLayout root. Both inflate overloads end in bind,
 * which looks up the five children in a fixed order and fails on the first that is absent. Because
 * every field is checked before construction, the screen can use any of these views directly.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

/**
 * References are fixed at construction, and instances come only from bind because the constructor
 * is private.
 */
public final class ActivityMaskEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView add;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * Parameter order matches the lookup order in bind.
   */
  private ActivityMaskEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView add, @NonNull ImageView avatar, @NonNull ImageView back,
      @NonNull FrameLayout content, @NonNull FloatingActionButton floatingButton) {
    this.rootView = rootView;
    this.add = add;
    this.avatar = avatar;
    this.back = back;
    this.content = content;
    this.floatingButton = floatingButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back the RelativeLayout root, not the parent.
    View root = inflater.inflate(R.layout.activity_mask_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskEditBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The assignment casts the found view; a view with this id that is not a LocalizedTextView
      // throws ClassCastException rather than the missing-view exception.
      LocalizedTextView add = ViewBindings.findChildViewById(rootView, R.id.add);
      if (add == null) {
        id = R.id.add;
        break missingId;
      }
      ImageView avatar = ViewBindings.findChildViewById(rootView, fr.im.R.id.avatar);
      if (avatar == null) {
        id = fr.im.R.id.avatar;
        break missingId;
      }
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        // Example: if back and content are both missing, add and avatar are found, id becomes the
        // back id here and content is never checked.
        id = R.id.back;
        break missingId;
      }
      FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      // The button is checked last, so it is reported only when the four earlier views exist.
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, R.id.floating_button);
      if (floatingButton == null) {
        id = R.id.floating_button;
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityMaskEditBinding((RelativeLayout) rootView, add, avatar, back, content,
          floatingButton);
    }
    // Converts the numeric id to a resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
