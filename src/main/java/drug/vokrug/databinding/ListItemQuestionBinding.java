/*
 * Binds list_item_question, a ListItemView root holding an icon, main text, a close image and a
 * positive and a negative button. inflate builds the tree and passes it to bind, which looks up
 * the five children one after another and builds the binding only when all are present. Every
 * field is final and set once in the private constructor, so a binding always refers to the views
 * of one inflated tree.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  private ListItemQuestionBinding(@NonNull ListItemView rootView, @NonNull ImageView btnClose,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always gets this layout's root; with attachToParent
    // true the parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.list_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order starting with btn_close, whose ID comes from fr.im.R; the first
      // null ends the search, so if btn_close exists but btn_negative does not, id holds
      // btn_negative and the last three lookups never run.
      id = fr.im.R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      // The result is cast to JellyBeanSpanFixTextView on assignment, so a view of another class
      // carrying this ID throws ClassCastException instead of the missing-view error.
      JellyBeanSpanFixTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      return new ListItemQuestionBinding((ListItemView) rootView, btnClose, btnNegative,
          btnPositive, listItemIcon, listItemMainText);
    }
    // Reached only through a break; getResourceName turns the numeric ID last assigned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
