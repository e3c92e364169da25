/*
 * Binds the list_item layout: a ListItemView root holding an icon, a VIP image, nick text,
 * after-nick text and main text. Either inflate overload ends in bind, which looks up each child
 * by ID in a fixed order and builds the binding only once all five are found. The first absent
 * child stops the lookup and is reported by its resource name in a NullPointerException.
 */
package drug.vokrug.uikit.databinding;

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

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemBinding implements ViewBinding {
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

  private ListItemBinding(@NonNull ListItemView rootView,
      @NonNull TextView listItemAfterNickText, @NonNull ImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText,
      @NonNull TextView listItemNickText, @NonNull AppCompatImageView listItemVip) {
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
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so a given parent only shapes layout parameters. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing child.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error below. The
    // return inside is the only success path.
    missingId: {
      id = R.id.list_item_after_nick_text;
      // findChildViewById searches below rootView, so the root itself never matches. Each cast
      // throws ClassCastException if the found view has another type.
      TextView listItemAfterNickText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemAfterNickText == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      JellyBeanSpanFixTextView listItemMainText =
          (JellyBeanSpanFixTextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      TextView listItemNickText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.list_item_vip;
      AppCompatImageView listItemVip =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (listItemVip == null) {
        break missingId;
      }

      return new ListItemBinding((ListItemView) rootView, listItemAfterNickText, listItemIcon,
          listItemMainText, listItemNickText, listItemVip);
    }
    // For example, if the icon is absent, id still equals R.id.list_item_icon, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
