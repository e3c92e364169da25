/*
 * Wraps one row of the geo-search result list, whose root is a ListItemView holding an icon, a VIP
 * image, the nick text with a text after it, a main text and a distance text. inflate inflates the
 * row layout and hands it to bind, and bind can also be called on a recycled or already inflated
 * row. bind finds the six children by id in order and throws on the first one missing, so every
 * field is non-null in a built instance.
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

public final class GeoSearchListItemBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts to ListItemView, so the layout's root must be
   * that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final TextView distance;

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

  private GeoSearchListItemBinding(@NonNull ListItemView rootView, @NonNull TextView distance,
      @NonNull TextView listItemAfterNickText, @NonNull ImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText, @NonNull TextView listItemNickText,
      @NonNull AppCompatImageView listItemVip) {
    this.rootView = rootView;
    this.distance = distance;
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
  public static GeoSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated row rather than the parent, while a given parent
    // still provides layout params; the row is attached by hand below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.geo_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    // Each null result breaks out of this labeled block to the throw; if distance is absent, for
    // example, none of the later lookups run and the message names distance.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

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
      AppCompatImageView listItemVip = ViewBindings.findChildViewById(rootView, id);
      if (listItemVip == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views, which the constructor stores
      // unchanged.
      return new GeoSearchListItemBinding((ListItemView) rootView, distance, listItemAfterNickText,
          listItemIcon, listItemMainText, listItemNickText, listItemVip);
    }
    // Resolves the numeric id of the absent view into its resource name so the exception message
    // can show it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
