/*
 * Wraps the notification_channel_preferenses_layout layout and exposes only its LinearLayout root.
 * Bind looks up no child views, so it succeeds for any non-null LinearLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class NotificationChannelPreferensesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotificationChannelPreferensesLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationChannelPreferensesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationChannelPreferensesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_channel_preferenses_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationChannelPreferensesLayoutBinding bind(@NonNull View rootView) {
    // There are no children to verify, so the only check is this explicit null test. It throws a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new NotificationChannelPreferensesLayoutBinding((LinearLayout) rootView);
  }
}
