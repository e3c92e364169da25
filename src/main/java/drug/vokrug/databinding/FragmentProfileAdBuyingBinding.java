/*
 * Gives typed access to the five views of the profile ad buying layout: a field area, an OK
 * button, a recycler, a scroll container and a title. The inflate overloads inflate the layout and
 * pass its root to bind. bind requires every view and throws, naming the first missing id, if any
 * lookup fails.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.DgvgButton;

public final class FragmentProfileAdBuyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaFields;

  @NonNull
  public final DgvgButton btnOk;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView ttl;

  private FragmentProfileAdBuyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaFields, @NonNull DgvgButton btnOk, @NonNull RecyclerView recycler,
      @NonNull ScrollView scroll, @NonNull TextView ttl) {
    this.rootView = rootView;
    this.areaFields = areaFields;
    this.btnOk = btnOk;
    this.recycler = recycler;
    this.scroll = scroll;
    this.ttl = ttl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAdBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAdBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout params, and the flag
    // below does the attaching. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_profile_ad_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a failed lookup leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAdBuyingBinding bind(@NonNull View rootView) {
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

      // Unlike its siblings, this id comes from fr.im.R; the null check and error reporting are
      // unchanged.
      id = fr.im.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // Requires the layout's root to be a ConstraintLayout, otherwise this throws
      // ClassCastException.
      return new FragmentProfileAdBuyingBinding((ConstraintLayout) rootView, areaFields, btnOk,
          recycler, scroll, ttl);
    }
    // Example: if btn_ok is missing, id is still R.id.btn_ok here, so the message ends with its
    // resource name, of the form package:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
