/*
 * Binds a tab notification layout whose root is a FrameLayout containing one required TextView.
 * The root is exposed both through getRoot and as the tabNotification field. bind finds the text
 * child first and casts the root second, so a missing child is reported before a wrong root type.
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

public final class TabNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationText;

  /**
   * Holds the same FrameLayout as rootView, because the root carries this id.
   */
  @NonNull
  public final FrameLayout tabNotification;

  private TabNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView notificationText,
      @NonNull FrameLayout tabNotification) {
    this.rootView = rootView;
    this.notificationText = notificationText;
    this.tabNotification = tabNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.tab_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // Reached only after notification_text is found; throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout tabNotification = (FrameLayout) rootView;

      return new TabNotificationBinding((FrameLayout) rootView, notificationText,
          tabNotification);
    }
    // Only notification_text can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
