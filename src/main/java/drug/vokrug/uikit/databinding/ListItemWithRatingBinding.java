/*
 * Binds the list_item_with_rating layout: a ListItemView root carrying a popup-menu button, an
 * icon, a VIP image, nick and after-nick text, main text and a rank TextView. Either inflate
 * overload inflates the layout and hands it to bind. bind resolves seven children in a fixed order
 * and constructs the binding only if every one is found. A missing child ends the search at once
 * and is named in a NullPointerException, so only the first absent ID in that order is reported.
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

public final class ListItemWithRatingBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  /**
   * Every child field is final and non-null once bind returns, because the private constructor is
   * called only after all lookups succeed.
   */
  @NonNull
  public final ImageView btnPopupMenu;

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

  @NonNull
  public final TextView rank;

  private ListItemWithRatingBinding(@NonNull ListItemView rootView,
      @NonNull ImageView btnPopupMenu, @NonNull TextView listItemAfterNickText,
      @NonNull ImageView listItemIcon, @NonNull JellyBeanSpanFixTextView listItemMainText,
      @NonNull TextView listItemNickText, @NonNull AppCompatImageView listItemVip,
      @NonNull TextView rank) {
    this.rootView = rootView;
    this.btnPopupMenu = btnPopupMenu;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
    this.rank = rank;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWithRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWithRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.list_item_with_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithRatingBinding bind(@NonNull View rootView) {
    // Keeps the ID of the child being searched, so after a break its value identifies the missing
    // view.
    int id;
    // The block exits by break for any absent child, otherwise by the return at its end.
    missingId: {
      id = R.id.btn_popup_menu;
      ImageView btnPopupMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPopupMenu == null) {
        break missingId;
      }

      id = R.id.list_item_after_nick_text;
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

      // rank is checked last, so it is reported only when the six earlier children were all found.
      id = R.id.rank;
      TextView rank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The root cast requires a ListItemView; a different root class throws ClassCastException
      // here.
      return new ListItemWithRatingBinding((ListItemView) rootView, btnPopupMenu,
          listItemAfterNickText, listItemIcon, listItemMainText, listItemNickText, listItemVip,
          rank);
    }
    // For example, a layout lacking btn_popup_menu stops at the first check, and this line yields
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
