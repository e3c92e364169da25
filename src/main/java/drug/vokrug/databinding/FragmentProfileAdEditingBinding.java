/*
 * Gives typed access to the five views of the profile ad editing layout: a field area, an OK
 * button, a prolong button, a scroll container and a title. Either inflate overload inflates the
 * layout resource and passes its root to bind. bind checks the views in a fixed order and throws
 * on the first one it cannot find. A new object is built only when all five are present.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.buttons.WrapContentButton;
import drug.vokrug.views.DgvgButton;

public final class FragmentProfileAdEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaFields;

  @NonNull
  public final DgvgButton btnOk;

  @NonNull
  public final WrapContentButton btnProlong;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView ttl;

  private FragmentProfileAdEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaFields, @NonNull DgvgButton btnOk,
      @NonNull WrapContentButton btnProlong, @NonNull ScrollView scroll, @NonNull TextView ttl) {
    this.rootView = rootView;
    this.areaFields = areaFields;
    this.btnOk = btnOk;
    this.btnProlong = btnProlong;
    this.scroll = scroll;
    this.ttl = ttl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAdEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAdEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_ad_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after addView, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAdEditingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.area_fields;
      LinearLayout areaFields = ViewBindings.findChildViewById(rootView, id);
      if (areaFields == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      DgvgButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Example: with area_fields and btn_ok found but btn_prolong missing, the break leaves id as
      // R.id.btn_prolong, and scroll and ttl are never looked up.
      id = R.id.btn_prolong;
      WrapContentButton btnProlong = ViewBindings.findChildViewById(rootView, id);
      if (btnProlong == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.ttl;
      TextView ttl = ViewBindings.findChildViewById(rootView, id);
      if (ttl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root throws ClassCastException here after
      // all lookups pass.
      return new FragmentProfileAdEditingBinding((ConstraintLayout) rootView, areaFields, btnOk,
          btnProlong, scroll, ttl);
    }
    // getResourceName converts the last id tried into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
