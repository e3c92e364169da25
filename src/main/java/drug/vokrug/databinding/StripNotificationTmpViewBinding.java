/*
 * Binds a layout made of a single TextView root and no children; inflate inflates it and bind
 * wraps the root after a null check.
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

public final class StripNotificationTmpViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StripNotificationTmpViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StripNotificationTmpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripNotificationTmpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here, and the add happens below on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.strip_notification_tmp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripNotificationTmpViewBinding bind(@NonNull View rootView) {
    // An explicit check gives a null root a NullPointerException with the message rootView, not a
    // failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView throws ClassCastException on this cast.
    return new StripNotificationTmpViewBinding((TextView) rootView);
  }
}
