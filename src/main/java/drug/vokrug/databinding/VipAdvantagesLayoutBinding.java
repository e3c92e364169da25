/*
 * Binds vip_advantages_layout, which places an icon, a title, a description and a WavesView
 * background under a ConstraintLayout. The two inflate overloads differ only in whether a parent
 * is supplied, and both go through bind. bind looks up the four children by id, each from fr.im.R,
 * in the order description, icon, title, background, and stops at the first one that is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.WavesView;

public final class VipAdvantagesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advantageDescriptionText;

  @NonNull
  public final AppCompatImageView advantageIcon;

  @NonNull
  public final TextView advantageTitleText;

  /**
   * A custom view from the uikit widget package. Its lookup is checked last.
   */
  @NonNull
  public final WavesView advantagesBackground;

  private VipAdvantagesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advantageDescriptionText, @NonNull AppCompatImageView advantageIcon,
      @NonNull TextView advantageTitleText, @NonNull WavesView advantagesBackground) {
    this.rootView = rootView;
    this.advantageDescriptionText = advantageDescriptionText;
    this.advantageIcon = advantageIcon;
    this.advantageTitleText = advantageTitleText;
    this.advantagesBackground = advantagesBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAdvantagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the returned root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAdvantagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_advantages_layout, parent, false);
    // The root is added only here, so bind receives the layout root whatever the flag is. Passing
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAdvantagesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error message: with description and icon both missing, the
      // message names advantage_description_text.
      id = fr.im.R.id.advantage_description_text;
      TextView advantageDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (advantageDescriptionText == null) {
        break missingId;
      }

      id = fr.im.R.id.advantage_icon;
      AppCompatImageView advantageIcon = ViewBindings.findChildViewById(rootView, id);
      if (advantageIcon == null) {
        break missingId;
      }

      id = fr.im.R.id.advantage_title_text;
      TextView advantageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (advantageTitleText == null) {
        break missingId;
      }

      id = fr.im.R.id.advantages_background;
      WavesView advantagesBackground = ViewBindings.findChildViewById(rootView, id);
      if (advantagesBackground == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout.
      return new VipAdvantagesLayoutBinding((ConstraintLayout) rootView, advantageDescriptionText,
          advantageIcon, advantageTitleText, advantagesBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
