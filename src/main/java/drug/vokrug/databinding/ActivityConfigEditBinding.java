/*
 * Binds the activity_config_edit layout, whose root is itself the EditText, so no child lookup is
 * needed and both fields refer to the same view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ActivityConfigEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText editor;

  private ActivityConfigEditBinding(@NonNull EditText rootView, @NonNull EditText editor) {
    this.rootView = rootView;
    this.editor = editor;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigEditBinding bind(@NonNull View rootView) {
    // With no child ids to search, the only failure checked is a null root, reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for; a root of any other type throws
    // ClassCastException here.
    EditText editor = (EditText) rootView;

    return new ActivityConfigEditBinding((EditText) rootView, editor);
  }
}
