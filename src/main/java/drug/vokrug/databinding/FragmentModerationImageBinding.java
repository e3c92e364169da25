/*
 * Binds the image moderation layout to its LinearLayout root and three children: a
 * LocalizedTextView, an ImageView and a TextView. inflate reads the layout and delegates to bind.
 * bind finds the children by ID in the order btn_rules, img_moderation, task_info, and throws on
 * the first one it cannot find. Code that already holds an inflated view can call bind directly.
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
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentModerationImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView btnRules;

  @NonNull
  public final ImageView imgModeration;

  @NonNull
  public final TextView taskInfo;

  private FragmentModerationImageBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView btnRules, @NonNull ImageView imgModeration,
      @NonNull TextView taskInfo) {
    this.rootView = rootView;
    this.btnRules = btnRules;
    this.imgModeration = imgModeration;
    this.taskInfo = taskInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot() to a
    // container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moderation_image, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.btn_rules;
      LocalizedTextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.img_moderation;
      ImageView imgModeration = ViewBindings.findChildViewById(rootView, id);
      if (imgModeration == null) {
        break missingId;
      }

      id = R.id.task_info;
      TextView taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentModerationImageBinding((LinearLayout) rootView, btnRules, imgModeration,
          taskInfo);
    }
    // Example: if task_info is missing, id is R.id.task_info here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
