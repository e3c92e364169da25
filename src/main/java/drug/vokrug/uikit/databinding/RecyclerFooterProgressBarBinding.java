/*
 * Binds a layout whose root is a FrameLayout and exposes nothing but that root. bind only checks
 * for null and casts, since the layout declares no children by id that it needs to reach.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

/**
 * Has no child fields, so getRoot is the only access to the inflated view.
 */
public final class RecyclerFooterProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RecyclerFooterProgressBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFooterProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFooterProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_footer_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFooterProgressBarBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and produce a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerFooterProgressBarBinding((FrameLayout) rootView);
  }
}
