/*
 * Wraps the onboarding layout: a LinearLayout root holding a LocalizedColorButton, a ViewPager and
 * a CirclePageIndicator. bind resolves the three children in that order and constructs the holder
 * only after all three are found; otherwise it throws a NullPointerException naming the missing
 * ID.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedColorButton;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedColorButton btnOk;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CirclePageIndicator vpi;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedColorButton btnOk, @NonNull ViewPager pager,
      @NonNull CirclePageIndicator vpi) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.pager = pager;
    this.vpi = vpi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // Attaching is done here instead of inside inflate, so bind gets the inflated root and not the
    // parent; a true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      LocalizedColorButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // pager is taken from fr.im.R, unlike btn_ok and vpi.
      id = fr.im.R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.vpi;
      CirclePageIndicator vpi = ViewBindings.findChildViewById(rootView, id);
      if (vpi == null) {
        break missingId;
      }

      // Reached only when none of the three lookups broke out of the block; the root must be a
      // LinearLayout for this cast.
      return new FragmentOnboardingBinding((LinearLayout) rootView, btnOk, pager, vpi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
