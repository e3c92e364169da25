/*
 * Gives typed access to the moderation_rules_menu_item layout: its LinearLayout root, a nested
 * LinearLayout named chip, and a text view. Inflate builds the view tree, and bind checks that
 * both children exist before it creates the immutable binding. A layout that lacks either id
 * therefore fails inside bind rather than when a field is first used.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ModerationRulesMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chip;

  @NonNull
  public final AppCompatTextView itemText;

  private ModerationRulesMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chip, @NonNull AppCompatTextView itemText) {
    this.rootView = rootView;
    this.chip = chip;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModerationRulesMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModerationRulesMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and the addView call does the attaching. So
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.moderation_rules_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModerationRulesMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Looks up chip first and item_text second. The variable id keeps the lookup that failed, so
      // when both views are missing the exception names chip.
      id = R.id.chip;
      LinearLayout chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.item_text;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ModerationRulesMenuItemBinding((LinearLayout) rootView, chip, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
