/*
 * Holds references to the views of the fragment_vip_subscription layout. This is a
 * ConstraintLayout containing a benefits pager with its dots indicator, a subscriptions list, a
 * subscribe button, text views, a barrier and a frame. The layout root doubles as the background
 * field, so two fields point at the same object. Callers obtain an instance from inflate or bind.
 * bind resolves nine children by id in a fixed order and throws at the first absent one, so every
 * field of a returned instance is non-null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentVipSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; set from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final DotsIndicator pageIndicatorView;

  @NonNull
  public final LocalizedButton subscribe;

  @NonNull
  public final RecyclerView subscriptionsRecyclerView;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references; it is
   * still a View, so it is found by id like the others.
   */
  @NonNull
  public final Barrier vipBarrier;

  @NonNull
  public final ViewPager2 vipBenefitsPager;

  @NonNull
  public final LocalizedTextView vipInternalDescriptionText;

  @NonNull
  public final LocalizedTextView vipInternalTitleText;

  @NonNull
  public final FrameLayout vipInternalView;

  /**
   * Private, so instances are built only by bind after all nine lookups have succeeded.
   */
  private FragmentVipSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView infoText,
      @NonNull DotsIndicator pageIndicatorView, @NonNull LocalizedButton subscribe,
      @NonNull RecyclerView subscriptionsRecyclerView, @NonNull Barrier vipBarrier,
      @NonNull ViewPager2 vipBenefitsPager,
      @NonNull LocalizedTextView vipInternalDescriptionText,
      @NonNull LocalizedTextView vipInternalTitleText, @NonNull FrameLayout vipInternalView) {
    this.rootView = rootView;
    this.background = background;
    this.infoText = infoText;
    this.pageIndicatorView = pageIndicatorView;
    this.subscribe = subscribe;
    this.subscriptionsRecyclerView = subscriptionsRecyclerView;
    this.vipBarrier = vipBarrier;
    this.vipBenefitsPager = vipBenefitsPager;
    this.vipInternalDescriptionText = vipInternalDescriptionText;
    this.vipInternalTitleText = vipInternalTitleText;
    this.vipInternalView = vipInternalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens through addView when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_vip_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child can be reported. No search is done for
      // background, because it is the root itself.
      ConstraintLayout background = (ConstraintLayout) rootView;
      // From here on, id is reassigned before each lookup, so after a break it names the view that
      // failed; for example, if info_text is absent, the message names info_text and no later view
      // is looked up.
      id = fr.im.R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = fr.im.R.id.page_indicator_view;
      DotsIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = fr.im.R.id.subscribe;
      LocalizedButton subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = fr.im.R.id.subscriptions_recycler_view;
      RecyclerView subscriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.vip_barrier;
      Barrier vipBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vipBarrier == null) {
        break missingId;
      }

      id = fr.im.R.id.vip_benefits_pager;
      ViewPager2 vipBenefitsPager = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsPager == null) {
        break missingId;
      }

      id = R.id.vip_internal_description_text;
      LocalizedTextView vipInternalDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (vipInternalDescriptionText == null) {
        break missingId;
      }

      id = R.id.vip_internal_title_text;
      LocalizedTextView vipInternalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipInternalTitleText == null) {
        break missingId;
      }

      id = fr.im.R.id.vip_internal_view;
      FrameLayout vipInternalView = ViewBindings.findChildViewById(rootView, id);
      if (vipInternalView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; this argument and background are the
      // same instance.
      return new FragmentVipSubscriptionBinding((ConstraintLayout) rootView, background, infoText,
          pageIndicatorView, subscribe, subscriptionsRecyclerView, vipBarrier, vipBenefitsPager,
          vipInternalDescriptionText, vipInternalTitleText, vipInternalView);
    }
    // Reached only after a break; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
