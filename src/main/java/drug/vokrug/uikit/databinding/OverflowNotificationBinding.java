/*
 * Binds a notification layout whose root is a FrameLayout containing one required TextView. bind
 * first casts the root, then looks up the text child, and throws if that child is absent. The root
 * is exposed twice, through getRoot and through the notification field.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class OverflowNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, because the root view itself carries this id in the
   * layout.
   */
  @NonNull
  public final FrameLayout notification;

  @NonNull
  public final TextView notificationText;

  private OverflowNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout notification, @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.notification = notification;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverflowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverflowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.overflow_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverflowNotificationBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // rather than with the missing-id message.
    FrameLayout notification = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      return new OverflowNotificationBinding((FrameLayout) rootView, notification,
          notificationText);
    }
    // Reached only when notification_text is not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
