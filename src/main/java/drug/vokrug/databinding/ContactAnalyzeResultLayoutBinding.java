/*
 * Binds the contact_analyze_result_layout layout, whose root is a ListItemView, to six typed child
 * views: a CheckBox, an ImageView, two text views, a FrameLayout and a LocalizedTextView. inflate
 * builds the tree and passes its root to bind. bind finds each child by id in declaration order
 * and throws NullPointerException naming the first one absent. getRoot returns the ListItemView
 * type, so callers can use that view without casting.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class ContactAnalyzeResultLayoutBinding implements ViewBinding {
  /**
   * Typed as ListItemView because bind casts the layout root to that class.
   */
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final CheckBox checkState;

  @NonNull
  public final ImageView listItemIcon;

  /**
   * Typed as JellyBeanSpanFixTextView, so a plain TextView under list_item_main_text throws
   * ClassCastException in bind.
   */
  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final FrameLayout selectionState;

  @NonNull
  public final LocalizedTextView stateFriend;

  private ContactAnalyzeResultLayoutBinding(@NonNull ListItemView rootView,
      @NonNull CheckBox checkState, @NonNull ImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText, @NonNull TextView listItemNickText,
      @NonNull FrameLayout selectionState, @NonNull LocalizedTextView stateFriend) {
    this.rootView = rootView;
    this.checkState = checkState;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.selectionState = selectionState;
    this.stateFriend = stateFriend;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAnalyzeResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAnalyzeResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout_ attributes on the root become layout params. false keeps the
    // returned view as the ListItemView itself rather than the parent.
    View root = inflater.inflate(R.layout.contact_analyze_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAnalyzeResultLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // If a layout lacks both check_state and state_friend, only check_state is reported, because
    // the block exits at the first null.
    missingId: {
      id = R.id.check_state;
      CheckBox checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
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

      id = R.id.selection_state;
      FrameLayout selectionState = ViewBindings.findChildViewById(rootView, id);
      if (selectionState == null) {
        break missingId;
      }

      id = R.id.state_friend;
      LocalizedTextView stateFriend = ViewBindings.findChildViewById(rootView, id);
      if (stateFriend == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root cast still throws
      // ClassCastException if the root is not a ListItemView.
      return new ContactAnalyzeResultLayoutBinding((ListItemView) rootView, checkState,
          listItemIcon, listItemMainText, listItemNickText, selectionState, stateFriend);
    }
    // id holds the last lookup that ran, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
