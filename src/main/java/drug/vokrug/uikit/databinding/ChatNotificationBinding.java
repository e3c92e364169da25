/*
 * Wraps the chat notification layout in an object holding typed references to its FrameLayout root
 * and the TextView inside it. inflate builds the view tree and hands it to bind, and bind alone
 * can wrap a tree that already exists. Every field is final and set once.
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

public final class ChatNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view object as rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout notification;

  @NonNull
  public final TextView notificationText;

  private ChatNotificationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout notification,
      @NonNull TextView notificationText) {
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
  public static ChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNotificationBinding bind(@NonNull View rootView) {
    FrameLayout notification = (FrameLayout) rootView;

    int id = R.id.notification_text;
    TextView notificationText = ViewBindings.findChildViewById(rootView, id);
    if (notificationText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ChatNotificationBinding((FrameLayout) rootView, notification, notificationText);
  }
}
