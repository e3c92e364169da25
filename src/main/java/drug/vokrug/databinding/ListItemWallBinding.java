/*
 * Binds list_item_wall, a ListItemView root with an icon, a nick text, text after the nick, main
 * text and a vip image. Both inflate overloads end in bind, which finds the five children in field
 * order and stops at the first missing one. The result only stores the views; it has no methods
 * that set their content.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemWallBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final TextView listItemAfterNickText;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final AppCompatImageView listItemVip;

  private ListItemWallBinding(@NonNull ListItemView rootView,
      @NonNull TextView listItemAfterNickText, @NonNull ImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText, @NonNull TextView listItemNickText,
      @NonNull AppCompatImageView listItemVip) {
    this.rootView = rootView;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the view handed to bind is the layout root; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      // Order only affects the error: if two views are missing the earlier lookup is reported, so
      // with both nick and vip absent the message names list_item_nick_text.
      id = R.id.list_item_after_nick_text;
      TextView listItemAfterNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemAfterNickText == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      // The main text is cast to JellyBeanSpanFixTextView on assignment; a different view class
      // with this ID throws ClassCastException rather than the missing-view error.
      JellyBeanSpanFixTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      TextView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.list_item_vip;
      // Likewise the vip view must be an AppCompatImageView, or the assignment throws
      // ClassCastException.
      AppCompatImageView listItemVip = ViewBindings.findChildViewById(rootView, id);
      if (listItemVip == null) {
        break missingId;
      }

      // The root is cast to ListItemView only after all five children are found.
      return new ListItemWallBinding((ListItemView) rootView, listItemAfterNickText, listItemIcon,
          listItemMainText, listItemNickText, listItemVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
