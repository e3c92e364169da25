/*
 * Holds typed references to a FrameLayout root with a material button, an image view named
 * changeButton, an image view named present and a subText view. It shares the button, present and
 * sub_text ids with FragmentProfilePromoBinding but has changeButton where that one has main_text.
 * Both inflate overloads funnel into bind, which resolves the four ids in order and returns a
 * holder only when all are present.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentProfilePromoSpecificBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView changeButton;

  @NonNull
  public final AppCompatImageView present;

  @NonNull
  public final LocalizedTextView subText;

  private FragmentProfilePromoSpecificBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView changeButton,
      @NonNull AppCompatImageView present, @NonNull LocalizedTextView subText) {
    this.rootView = rootView;
    this.button = button;
    this.changeButton = changeButton;
    this.present = present;
    this.subText = subText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePromoSpecificBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePromoSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.fragment_profile_promo_specific, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePromoSpecificBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Example: if button is found but changeButton is absent, id equals R.id.changeButton at the
      // break and the message names changeButton's resource.
      id = R.id.changeButton;
      AppCompatImageView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = fr.im.R.id.present;
      AppCompatImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.sub_text;
      LocalizedTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The FrameLayout cast depends on the layout's root element; a different root type throws
      // ClassCastException here.
      return new FragmentProfilePromoSpecificBinding((FrameLayout) rootView, button, changeButton,
          present, subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
