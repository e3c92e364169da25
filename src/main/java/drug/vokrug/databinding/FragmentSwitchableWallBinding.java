/*
 * Binds the switchable-wall layout: a LinearLayout root and one Button looked up under
 * R.id.btn_switch_on_wall. inflate builds the tree and bind fills the two fields.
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

public final class FragmentSwitchableWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitchOnWall;

  private FragmentSwitchableWallBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSwitchOnWall) {
    this.rootView = rootView;
    this.btnSwitchOnWall = btnSwitchOnWall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchableWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root joins parent through addView only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentSwitchableWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_switchable_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchableWallBinding bind(@NonNull View rootView) {
    // Only one view is needed, so a failed lookup throws a NullPointerException naming
    // R.id.btn_switch_on_wall with no labeled block.
    Button btnSwitchOnWall = ViewBindings.findChildViewById(rootView, R.id.btn_switch_on_wall);
    if (btnSwitchOnWall == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_switch_on_wall);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new FragmentSwitchableWallBinding((LinearLayout) rootView, btnSwitchOnWall);
  }
}
