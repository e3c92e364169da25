/*
 * Binds vip_waves_layout: a ConstraintLayout root that contains an avatar frame and circle, a
 * WavesView background, a VIP icon, and localized title and description texts. inflate creates the
 * tree and hands it to bind. bind resolves the six children in order and stops with a
 * NullPointerException naming the first absent id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.WavesView;

public final class VipWavesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avaCircle;

  /**
   * Held as a FrameLayout. avaCircle is looked up from the root by its own id, so it is found
   * wherever it sits in the tree.
   */
  @NonNull
  public final FrameLayout avaView;

  /**
   * Has the same WavesView type as VipAdvantagesLayoutBinding.advantagesBackground but is found
   * under a different id.
   */
  @NonNull
  public final WavesView vipActivatedBackground;

  @NonNull
  public final LocalizedTextView vipActivatedDescriptionText;

  @NonNull
  public final LocalizedTextView vipActivatedTitleText;

  @NonNull
  public final AppCompatImageView vipIcon;

  private VipWavesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avaCircle, @NonNull FrameLayout avaView,
      @NonNull WavesView vipActivatedBackground,
      @NonNull LocalizedTextView vipActivatedDescriptionText,
      @NonNull LocalizedTextView vipActivatedTitleText, @NonNull AppCompatImageView vipIcon) {
    this.rootView = rootView;
    this.avaCircle = avaCircle;
    this.avaView = avaView;
    this.vipActivatedBackground = vipActivatedBackground;
    this.vipActivatedDescriptionText = vipActivatedDescriptionText;
    this.vipActivatedTitleText = vipActivatedTitleText;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipWavesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and its layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipWavesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. The root is attached below, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_waves_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipWavesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // First of six lookups. The order decides which id the error names when several are missing;
      // for example, with both ava ids missing the message names ava_circle.
      id = R.id.ava_circle;
      AppCompatImageView avaCircle = ViewBindings.findChildViewById(rootView, id);
      if (avaCircle == null) {
        break missingId;
      }

      id = R.id.ava_view;
      FrameLayout avaView = ViewBindings.findChildViewById(rootView, id);
      if (avaView == null) {
        break missingId;
      }

      // Taken from fr.im.R, as is vip_icon below. The other four ids use the imported R.
      id = fr.im.R.id.vip_activated_background;
      WavesView vipActivatedBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipActivatedBackground == null) {
        break missingId;
      }

      id = R.id.vip_activated_description_text;
      LocalizedTextView vipActivatedDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (vipActivatedDescriptionText == null) {
        break missingId;
      }

      id = R.id.vip_activated_title_text;
      LocalizedTextView vipActivatedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipActivatedTitleText == null) {
        break missingId;
      }

      id = fr.im.R.id.vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new VipWavesLayoutBinding((ConstraintLayout) rootView, avaCircle, avaView,
          vipActivatedBackground, vipActivatedDescriptionText, vipActivatedTitleText, vipIcon);
    }
    // Builds the message from the id of the failed lookup; for example, a missing vip_icon yields
    // its fr.im.R resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
