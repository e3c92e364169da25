/*
 * Holds typed references to a FrameLayout root holding a material button, two LocalizedTextViews
 * (mainText and subText) and an image view named present. inflate with only an inflater is
 * shorthand for a null parent and no attaching; the three-argument form inflates, optionally adds
 * the root to the parent, then hands the root to bind. bind resolves the four ids in a fixed order
 * and returns the holder only if every one is found.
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

public final class FragmentProfilePromoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LocalizedTextView mainText;

  @NonNull
  public final AppCompatImageView present;

  @NonNull
  public final LocalizedTextView subText;

  private FragmentProfilePromoBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull LocalizedTextView mainText,
      @NonNull AppCompatImageView present, @NonNull LocalizedTextView subText) {
    this.rootView = rootView;
    this.button = button;
    this.mainText = mainText;
    this.present = present;
    this.subText = subText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_promo, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the inflated view; a
    // null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePromoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // button is checked first, so when it is absent its name is reported even if later views are
      // missing too.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.main_text;
      LocalizedTextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // present is looked up with an id from fr.im.R, while the other three ids come from this
      // package's R; all four are searched under the same rootView.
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

      return new FragmentProfilePromoBinding((FrameLayout) rootView, button, mainText, present,
          subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
