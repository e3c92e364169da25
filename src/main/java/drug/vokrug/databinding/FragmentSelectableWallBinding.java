/*
 * Binds the selectable-wall layout: a LinearLayout root and one Button found under
 * R.id.btn_adjust_wall. inflate builds the layout and bind performs the lookup.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentSelectableWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdjustWall;

  private FragmentSelectableWallBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdjustWall) {
    this.rootView = rootView;
    this.btnAdjustWall = btnAdjustWall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectableWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent only for layout params; the root is added by hand when attachToParent
   * is true, so that flag needs a non-null parent.
   */
  @NonNull
  public static FragmentSelectableWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selectable_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectableWallBinding bind(@NonNull View rootView) {
    // A single lookup, so a null result is reported directly under R.id.btn_adjust_wall in a
    // NullPointerException.
    Button btnAdjustWall = ViewBindings.findChildViewById(rootView, R.id.btn_adjust_wall);
    if (btnAdjustWall == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_adjust_wall);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
    return new FragmentSelectableWallBinding((LinearLayout) rootView, btnAdjustWall);
  }
}
