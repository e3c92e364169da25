/*
 * Binds a layout whose root is a RelativeLayout, exposing that root both through getRoot() and as
 * the public topPanel field. No child lookups happen, so bind only null-checks the root and casts
 * it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class TopPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root view.
   */
  @NonNull
  public final RelativeLayout topPanel;

  private TopPanelBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout topPanel) {
    this.rootView = rootView;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent's layout params apply; attaching with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.top_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPanelBinding bind(@NonNull View rootView) {
    // A null root is rejected here, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topPanel is the root itself rather than a child found by ID, so a root that is not a
    // RelativeLayout throws ClassCastException on this line.
    RelativeLayout topPanel = (RelativeLayout) rootView;

    return new TopPanelBinding((RelativeLayout) rootView, topPanel);
  }
}
