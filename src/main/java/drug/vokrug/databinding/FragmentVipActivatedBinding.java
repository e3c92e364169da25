/*
 * Gives typed access to the fragment_vip_activated layout: a RecyclerView, a LocalizedTextView
 * title and a VipActivatedWavesView under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind resolves the three children in order and either returns a binding with every field
 * set or throws, naming the first id it could not find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.vip.presentation.VipActivatedWavesView;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentVipActivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsRecyclerView;

  @NonNull
  public final LocalizedTextView recyclerTitleText;

  @NonNull
  public final VipActivatedWavesView vipWavesView;

  private FragmentVipActivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsRecyclerView, @NonNull LocalizedTextView recyclerTitleText,
      @NonNull VipActivatedWavesView vipWavesView) {
    this.rootView = rootView;
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.recyclerTitleText = recyclerTitleText;
    this.vipWavesView = vipWavesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and does not attach, so the inflated
    // root is what comes back; attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.fragment_vip_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipActivatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both benefits_recycler_view and vip_waves_view are absent, the message names only
    // benefits_recycler_view, because it is checked first and the block is left at once.
    missingId: {
      id = fr.im.R.id.benefits_recycler_view;
      RecyclerView benefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_title_text;
      LocalizedTextView recyclerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitleText == null) {
        break missingId;
      }

      id = fr.im.R.id.vip_waves_view;
      VipActivatedWavesView vipWavesView = ViewBindings.findChildViewById(rootView, id);
      if (vipWavesView == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentVipActivatedBinding((ConstraintLayout) rootView, benefitsRecyclerView,
          recyclerTitleText, vipWavesView);
    }
    // getResourceName converts the failing id into its readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
