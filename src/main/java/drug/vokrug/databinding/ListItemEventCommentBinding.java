/*
 * Binds the list_item_event_comment layout: a LinearLayout root with a menu FrameLayout, an avatar
 * ImageView and three TextViews for nick, text and time. bind finds these five children in that
 * order, using ids from both the app's R and fr.im.R. It throws a NullPointerException naming the
 * first id it cannot find. Each inflate overload creates the tree detached, optionally adds it to
 * parent and returns the result of bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ListItemEventCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout areaMenu;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private ListItemEventCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout areaMenu, @NonNull ImageView avatar, @NonNull TextView nick,
      @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.areaMenu = areaMenu;
    this.avatar = avatar;
    this.nick = nick;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed whenever attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.list_item_event_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_menu;
      FrameLayout areaMenu = ViewBindings.findChildViewById(rootView, id);
      if (areaMenu == null) {
        break missingId;
      }

      // avatar, nick and text take their ids from fr.im.R, while area_menu and time use the app's
      // R. The layout must give each view the id from the matching class.
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = fr.im.R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = fr.im.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. The root cast to LinearLayout is the last
      // step that can fail, and it fails with ClassCastException.
      return new ListItemEventCommentBinding((LinearLayout) rootView, areaMenu, avatar, nick, text,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
