/*
 * Binds the activity_new_search layout to typed fields: a content frame, an invis_span
 * LinearLayout, the whole root view as animationRoot, and a search parameter container that may be
 * absent. The inflate overloads inflate the layout and pass it to bind. bind requires content and
 * invis_span, and throws with the resource name of the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivityNewSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View animationRoot;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout invisSpan;

  /**
   * Null whenever the bound layout has no view with search_param_container, so callers must check
   * it before use.
   */
  @Nullable
  public final FrameLayout searchParamContainer;

  private ActivityNewSearchBinding(@NonNull View rootView, @NonNull View animationRoot,
      @NonNull FrameLayout content, @NonNull LinearLayout invisSpan,
      @Nullable FrameLayout searchParamContainer) {
    this.rootView = rootView;
    this.animationRoot = animationRoot;
    this.content = content;
    this.invisSpan = invisSpan;
    this.searchParamContainer = searchParamContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. parent, if given, only
    // supplies layout parameters, and attachToParent set to true needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_new_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // animationRoot is the root view itself, not a child looked up by id, so it can never be
      // reported missing. The root is kept as a plain View with no cast, so any root type is
      // accepted.
      View animationRoot = rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.invis_span;
      LinearLayout invisSpan = ViewBindings.findChildViewById(rootView, id);
      if (invisSpan == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      FrameLayout searchParamContainer = ViewBindings.findChildViewById(rootView,
          R.id.search_param_container);

      return new ActivityNewSearchBinding(rootView, animationRoot, content, invisSpan,
          searchParamContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
