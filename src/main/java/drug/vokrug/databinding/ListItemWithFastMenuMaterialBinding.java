/*
 * Holds typed references to the nine views of the list_item_with_fast_menu_material layout, whose
 * root must be a ListItemView. Both inflate overloads build the view tree from that layout and
 * pass it to bind. bind looks up each child by id in a fixed order, then either returns a fully
 * filled binding or throws, naming the first id it could not find. Callers reach the root through
 * getRoot and the children through the public final fields, which are set once in the private
 * constructor and never change.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemWithFastMenuMaterialBinding implements ViewBinding{
    @NonNull
    private final ListItemView rootView;

    /** The reference to the {@code R.id.btn_1} view with ID {@code btn_1}. */
    @NonNull
    public final ImageView btn1;

    /** The reference to the {@code R.id.btn_2} view with ID {@code btn_2}. */
    @NonNull
    public final ImageView btn2;

    /** The reference to the {@code R.id.fast_menu_buttons} view with ID {@code fast_menu_buttons}. */
    @NonNull
    public final LinearLayout fastMenuButtons;

    /** The reference to the {@code R.id.list_item_after_nick_text} view with ID {@code list_item_after_nick_text}. */
    @NonNull
    public final TextView listItemAfterNickText;

    /** The reference to the {@code R.id.list_item_icon} view with ID {@code list_item_icon}. */
    @NonNull
    public final ImageView listItemIcon;

    /** The reference to the {@code R.id.list_item_main_text} view with ID {@code list_item_main_text}. */
    @NonNull
    public final JellyBeanSpanFixTextView listItemMainText;

    /** The reference to the {@code R.id.list_item_nick_text} view with ID {@code list_item_nick_text}. */
    @NonNull
    public final TextView listItemNickText;

    /** The reference to the {@code R.id.list_item_vip} view with ID {@code list_item_vip}. */
    @NonNull
    public final AppCompatImageView listItemVip;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private ListItemWithFastMenuMaterialBinding(@NonNull  ListItemView rootView,
    @NonNull  ImageView btn1, @NonNull  ImageView btn2,
    @NonNull  LinearLayout fastMenuButtons, @NonNull  TextView listItemAfterNickText,
    @NonNull  ImageView listItemIcon, @NonNull  JellyBeanSpanFixTextView listItemMainText,
    @NonNull  TextView listItemNickText, @NonNull  AppCompatImageView listItemVip
  ) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.fastMenuButtons = fastMenuButtons;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
  }

  @Override
  @NonNull
  public  ListItemView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static  ListItemWithFastMenuMaterialBinding inflate(@NonNull  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static  ListItemWithFastMenuMaterialBinding inflate(@NonNull  LayoutInflater inflater,
      @Nullable  ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. The parent, if given,
    // still supplies layout params, and the returned View is the layout root itself rather than
    // the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.list_item_with_fast_menu_material, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static  ListItemWithFastMenuMaterialBinding bind(@NonNull  View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing view
    // for the error message.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while the success path
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // btn_1 is checked first; if several ids are missing, only the first one in this order is
      // reported.
      id = R.id.btn_1;
      ImageView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      ImageView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.fast_menu_buttons;
      LinearLayout fastMenuButtons = ViewBindings.findChildViewById(rootView, id);
      if (fastMenuButtons == null) {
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

      // The cast requires the layout root to be a ListItemView. Any other root type fails here
      // with ClassCastException, and only after all eight children were found.
      return new ListItemWithFastMenuMaterialBinding((ListItemView) rootView, btn1, btn2,
          fastMenuButtons, listItemAfterNickText, listItemIcon, listItemMainText, listItemNickText,
          listItemVip);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
