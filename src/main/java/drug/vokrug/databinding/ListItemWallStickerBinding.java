/*
 * Binds list_item_wall_sticker, a ListItemView root with a sticker image, a badge, an icon, nick
 * and after-nick texts and a vip image. It looks up the same icon, nick, after-nick and vip IDs as
 * ListItemWallBinding, but has the sticker image in place of the main text and adds the badge.
 * inflate builds the tree and passes it to bind, which checks the six children in order and
 * constructs the binding only when all are present.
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
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemWallStickerBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final TextView listItemAfterNickText;

  @NonNull
  public final ImageView listItemBadge;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final AppCompatImageView listItemVip;

  private ListItemWallStickerBinding(@NonNull ListItemView rootView, @NonNull ImageView imgSticker,
      @NonNull TextView listItemAfterNickText, @NonNull ImageView listItemBadge,
      @NonNull ImageView listItemIcon, @NonNull TextView listItemNickText,
      @NonNull AppCompatImageView listItemVip) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemBadge = listItemBadge;
    this.listItemIcon = listItemIcon;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWallStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWallStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the argument to bind; the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_wall_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWallStickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      // img_sticker is checked first, so when it is absent the message names it whatever else is
      // also missing.
      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.list_item_after_nick_text;
      TextView listItemAfterNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemAfterNickText == null) {
        break missingId;
      }

      id = R.id.list_item_badge;
      // The badge lookup sits between the text lookups; if it is absent, id holds list_item_badge
      // and the icon, nick and vip lookups never run.
      ImageView listItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemBadge == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      TextView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.list_item_vip;
      // The vip view must be an AppCompatImageView, or this assignment throws ClassCastException
      // instead of the missing-view error.
      AppCompatImageView listItemVip = ViewBindings.findChildViewById(rootView, id);
      if (listItemVip == null) {
        break missingId;
      }

      // The root is cast to ListItemView only after all six children are found.
      return new ListItemWallStickerBinding((ListItemView) rootView, imgSticker,
          listItemAfterNickText, listItemBadge, listItemIcon, listItemNickText, listItemVip);
    }
    // getResourceName resolves the last ID assigned before the break; an ID the resources do not
    // know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
