/*
 * Gives typed access to the sticker promo layout: an info text and six included sticker items,
 * each wrapped in its own ViewEventStickerPromoSingleItemBinding. bind finds each included item's
 * root by ID and then passes it to that class's bind. Items are processed in order sticker_1 to
 * sticker_6. A missing item throws a NullPointerException naming it, and items before it have
 * already been bound.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ViewEventStickerPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * Nested binding for the view with ID sticker_1. Its getRoot is that ImageView, and sticker2 to
   * sticker6 follow the same pattern.
   */
  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker1;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker2;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker3;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker4;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker5;

  @NonNull
  public final ViewEventStickerPromoSingleItemBinding sticker6;

  private ViewEventStickerPromoBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker1,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker2,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker3,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker4,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker5,
      @NonNull ViewEventStickerPromoSingleItemBinding sticker6) {
    this.rootView = rootView;
    this.info = info;
    this.sticker1 = sticker1;
    this.sticker2 = sticker2;
    this.sticker3 = sticker3;
    this.sticker4 = sticker4;
    this.sticker5 = sticker5;
    this.sticker6 = sticker6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventStickerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventStickerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent true adds it afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_event_sticker_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventStickerPromoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID just searched, so a break leads to the error naming it, for example
    // sticker_3 when only the first two items exist.
    missingId: {
      id = fr.im.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.sticker_1;
      // Fetched as a plain View because the nested bind does its own cast to ImageView.
      View sticker1 = ViewBindings.findChildViewById(rootView, id);
      if (sticker1 == null) {
        break missingId;
      }
      // The nested bind casts to ImageView, so an included item of another type throws
      // ClassCastException here rather than the missing-ID error.
      ViewEventStickerPromoSingleItemBinding binding_sticker1 = ViewEventStickerPromoSingleItemBinding.bind(sticker1);

      id = R.id.sticker_2;
      View sticker2 = ViewBindings.findChildViewById(rootView, id);
      if (sticker2 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker2 = ViewEventStickerPromoSingleItemBinding.bind(sticker2);

      id = R.id.sticker_3;
      View sticker3 = ViewBindings.findChildViewById(rootView, id);
      if (sticker3 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker3 = ViewEventStickerPromoSingleItemBinding.bind(sticker3);

      id = R.id.sticker_4;
      View sticker4 = ViewBindings.findChildViewById(rootView, id);
      if (sticker4 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker4 = ViewEventStickerPromoSingleItemBinding.bind(sticker4);

      id = R.id.sticker_5;
      View sticker5 = ViewBindings.findChildViewById(rootView, id);
      if (sticker5 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker5 = ViewEventStickerPromoSingleItemBinding.bind(sticker5);

      id = R.id.sticker_6;
      View sticker6 = ViewBindings.findChildViewById(rootView, id);
      if (sticker6 == null) {
        break missingId;
      }
      ViewEventStickerPromoSingleItemBinding binding_sticker6 = ViewEventStickerPromoSingleItemBinding.bind(sticker6);

      // The root's LinearLayout cast happens only after all seven lookups and six nested binds
      // succeed.
      return new ViewEventStickerPromoBinding((LinearLayout) rootView, info, binding_sticker1,
          binding_sticker2, binding_sticker3, binding_sticker4, binding_sticker5, binding_sticker6);
    }
    // Resource name of the first missing ID, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
