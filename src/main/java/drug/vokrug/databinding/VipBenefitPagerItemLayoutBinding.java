/*
 * Binds vip_benefit_pager_item_layout, whose LinearLayout root holds an icon and a localized text.
 * VipBenefitLayoutBinding looks up the same ids; the two classes differ only in the layout they
 * inflate. bind checks the icon, then the text, and throws naming the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class VipBenefitPagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vipBenefitIcon;

  @NonNull
  public final LocalizedTextView vipBenefitText;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private VipBenefitPagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vipBenefitIcon, @NonNull LocalizedTextView vipBenefitText) {
    this.rootView = rootView;
    this.vipBenefitIcon = vipBenefitIcon;
    this.vipBenefitText = vipBenefitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBenefitPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBenefitPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. Attachment, when requested, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_benefit_pager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBenefitPagerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the text, so with both missing the message names vip_benefit_icon.
      id = R.id.vip_benefit_icon;
      ImageView vipBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitIcon == null) {
        break missingId;
      }

      id = R.id.vip_benefit_text;
      LocalizedTextView vipBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitText == null) {
        break missingId;
      }

      return new VipBenefitPagerItemLayoutBinding((LinearLayout) rootView, vipBenefitIcon,
          vipBenefitText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
