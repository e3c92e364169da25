/*
 * Binds a layout that is a single TextView. The binding returns that view through getRoot() and
 * also through the public topPanelHeaderText field, so both give the same object, and bind
 * performs no child lookups.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class TopPanelTitleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points to the same TextView as rootView, not to a child of it.
   */
  @NonNull
  public final TextView topPanelHeaderText;

  private TopPanelTitleTextBinding(@NonNull TextView rootView,
      @NonNull TextView topPanelHeaderText) {
    this.rootView = rootView;
    this.topPanelHeaderText = topPanelHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPanelTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPanelTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent's layout params apply; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.top_panel_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPanelTitleTextBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header text is the root itself, so this cast is the point where a root that is not a
    // TextView throws ClassCastException.
    TextView topPanelHeaderText = (TextView) rootView;

    return new TopPanelTitleTextBinding((TextView) rootView, topPanelHeaderText);
  }
}
