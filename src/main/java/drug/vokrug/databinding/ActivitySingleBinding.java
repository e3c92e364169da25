/*
 * Binds the activity_single layout, a FrameLayout root with two FrameLayout children,
 * saaContentFragment and saaSharedFragment. bind requires both, checks the content frame before
 * the shared one, and throws a NullPointerException with the missing resource name. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout saaContentFragment;

  @NonNull
  public final FrameLayout saaSharedFragment;

  private ActivitySingleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout saaContentFragment, @NonNull FrameLayout saaSharedFragment) {
    this.rootView = rootView;
    this.saaContentFragment = saaContentFragment;
    this.saaSharedFragment = saaSharedFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than the parent. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.saa_content_fragment;
      FrameLayout saaContentFragment = ViewBindings.findChildViewById(rootView, id);
      if (saaContentFragment == null) {
        break missingId;
      }

      id = R.id.saa_shared_fragment;
      FrameLayout saaSharedFragment = ViewBindings.findChildViewById(rootView, id);
      if (saaSharedFragment == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed. A missing child is therefore reported
      // first, and a wrong root type then surfaces here as ClassCastException.
      return new ActivitySingleBinding((FrameLayout) rootView, saaContentFragment,
          saaSharedFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
