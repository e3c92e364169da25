/*
 * Binds vip_subscription_card, a RelativeLayout root with a border view, a selected-state icon, a
 * subscription icon and five text views for cost, discount cost, discount, duration and sign.
 * inflate builds the tree and delegates to bind. bind resolves the eight children one by one and
 * throws with the resource name of the first one it cannot find. Adding a view means adding a
 * field, a lookup and a constructor argument in matching order.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class VipSubscriptionCardBinding implements ViewBinding {
  /**
   * Cast from the bound root. A root that is not a RelativeLayout fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView selectedIcon;

  /**
   * Three of the texts are LocalizedTextView and two are plain TextView. The field types must
   * match the views in the layout, or bind fails on the cast.
   */
  @NonNull
  public final LocalizedTextView subscriptionCost;

  @NonNull
  public final TextView subscriptionDiscountCostText;

  @NonNull
  public final TextView subscriptionDiscountText;

  @NonNull
  public final LocalizedTextView subscriptionDuration;

  @NonNull
  public final AppCompatImageView subscriptionIcon;

  @NonNull
  public final LocalizedTextView subscriptionSign;

  /**
   * Argument order matches the lookup order in bind and the order of the public fields.
   */
  private VipSubscriptionCardBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull AppCompatImageView selectedIcon, @NonNull LocalizedTextView subscriptionCost,
      @NonNull TextView subscriptionDiscountCostText, @NonNull TextView subscriptionDiscountText,
      @NonNull LocalizedTextView subscriptionDuration,
      @NonNull AppCompatImageView subscriptionIcon, @NonNull LocalizedTextView subscriptionSign) {
    this.rootView = rootView;
    this.border = border;
    this.selectedIcon = selectedIcon;
    this.subscriptionCost = subscriptionCost;
    this.subscriptionDiscountCostText = subscriptionDiscountCostText;
    this.subscriptionDiscountText = subscriptionDiscountText;
    this.subscriptionDuration = subscriptionDuration;
    this.subscriptionIcon = subscriptionIcon;
    this.subscriptionSign = subscriptionSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it next when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vip_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSubscriptionCardBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, from the imported R. If it is missing, the error names border even when
      // later views are missing too.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // From here on the ids come from fr.im.R, except subscription_icon.
      id = fr.im.R.id.selected_icon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = fr.im.R.id.subscription_cost;
      LocalizedTextView subscriptionCost = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCost == null) {
        break missingId;
      }

      id = fr.im.R.id.subscription_discount_cost_text;
      TextView subscriptionDiscountCostText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountCostText == null) {
        break missingId;
      }

      id = fr.im.R.id.subscription_discount_text;
      TextView subscriptionDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountText == null) {
        break missingId;
      }

      id = fr.im.R.id.subscription_duration;
      LocalizedTextView subscriptionDuration = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDuration == null) {
        break missingId;
      }

      // This lookup switches back to the imported R.
      id = R.id.subscription_icon;
      AppCompatImageView subscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIcon == null) {
        break missingId;
      }

      id = fr.im.R.id.subscription_sign;
      LocalizedTextView subscriptionSign = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSign == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new VipSubscriptionCardBinding((RelativeLayout) rootView, border, selectedIcon,
          subscriptionCost, subscriptionDiscountCostText, subscriptionDiscountText,
          subscriptionDuration, subscriptionIcon, subscriptionSign);
    }
    // For example, a layout lacking subscription_sign reaches this point only after seven
    // successful lookups, with id still set to fr.im.R.id.subscription_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
