/*
 * Gives typed access to a rule row: a ConstraintLayout root holding an emoji text and a rule text.
 * Both inflate overloads end in bind, which requires both texts to be present. itemRoot is not
 * looked up by id; bind sets it to the same root view, so itemRoot and getRoot return one object.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class StreamRuleItemViewBinding implements ViewBinding {
  /**
   * It is a ConstraintLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root cast for both arguments.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView ruleEmoji;

  @NonNull
  public final TextView ruleText;

  /**
   * Private, so instances come only from bind, once both text lookups have succeeded.
   */
  private StreamRuleItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView ruleEmoji, @NonNull TextView ruleText) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ruleEmoji = ruleEmoji;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamRuleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamRuleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the root is not attached here; attaching happens in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_rule_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamRuleItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // Taken from the root itself rather than by id, so this step cannot fail a lookup; it can
      // only throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // If rule_emoji is missing, the block exits with id equal to R.id.rule_emoji and rule_text
      // is never looked up.
      id = R.id.rule_emoji;
      TextView ruleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ruleEmoji == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      // Casting the root again yields the same instance already held in itemRoot.
      return new StreamRuleItemViewBinding((ConstraintLayout) rootView, itemRoot, ruleEmoji,
          ruleText);
    }
    // Resolves the failed lookup's id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
