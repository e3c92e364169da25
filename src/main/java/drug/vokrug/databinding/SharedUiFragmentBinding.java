/*
 * View binding for shared_ui_fragment: a FrameLayout root holding a bottom bar and a RoundButton.
 * inflate delegates to bind, which looks up the two children in order. It stops at the first one
 * missing and reports that id.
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
import drug.vokrug.uikit.RoundButton;

public final class SharedUiFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final RoundButton btn1;

  private SharedUiFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomBar,
      @NonNull RoundButton btn1) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btn1 = btn1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedUiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedUiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so bind always
    // gets this layout's own root.
    View root = inflater.inflate(R.layout.shared_ui_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedUiFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // id is overwritten before each lookup so the shared error path names whichever view was
      // missing. If bottom_bar is absent, btn1 is never searched.
      id = R.id.btn1;
      RoundButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new SharedUiFragmentBinding((FrameLayout) rootView, bottomBar, btn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
