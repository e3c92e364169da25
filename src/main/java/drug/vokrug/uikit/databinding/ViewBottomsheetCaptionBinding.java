/*
 * Wraps the view_bottomsheet_caption layout, whose root is itself a TextView with no children to
 * look up. Inflate builds it and passes it to bind, which only casts the root.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewBottomsheetCaptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewBottomsheetCaptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheet_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetCaptionBinding bind(@NonNull View rootView) {
    // The annotation on the parameter is not enforced at runtime, so this explicit check turns a
    // null root into a NullPointerException with a clear message. The cast below is the only check
    // that the layout's root is a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBottomsheetCaptionBinding((TextView) rootView);
  }
}
