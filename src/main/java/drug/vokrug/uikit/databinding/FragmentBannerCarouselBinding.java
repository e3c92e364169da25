/*
 * Holds typed references to the banner carousel layout: a balance chip, a carousel RecyclerView
 * with its dots indicator, and a chips banner with a title, an info text and an icon, all under a
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. Bind
 * finds each child by id and throws on the first one that is absent. A binding can only be built
 * once all seven children exist, and its fields never change after that.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.recycler.pageindicator.RecyclerViewDotsIndicator;

public final class FragmentBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip balanceChip;

  @NonNull
  public final RecyclerView bannerCarouselList;

  @NonNull
  public final RecyclerViewDotsIndicator carouselIndicatorView;

  @NonNull
  public final ConstraintLayout chipsBanner;

  @NonNull
  public final TextView chipsBannerInfo;

  @NonNull
  public final TextView chipsBannerTitle;

  @NonNull
  public final ImageView icon;

  /**
   * Private, so instances come only from bind, which passes non-null views for every field.
   */
  private FragmentBannerCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip balanceChip, @NonNull RecyclerView bannerCarouselList,
      @NonNull RecyclerViewDotsIndicator carouselIndicatorView,
      @NonNull ConstraintLayout chipsBanner, @NonNull TextView chipsBannerInfo,
      @NonNull TextView chipsBannerTitle, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.balanceChip = balanceChip;
    this.bannerCarouselList = bannerCarouselList;
    this.carouselIndicatorView = carouselIndicatorView;
    this.chipsBanner = chipsBanner;
    this.chipsBannerInfo = chipsBannerInfo;
    this.chipsBannerTitle = chipsBannerTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build LayoutParams from.
    // The view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent without attaching. Attaching happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child throws even though the view was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBannerCarouselBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used for the error message.
    int id;
    // The lookups run in this fixed order, so when several ids are absent, the first one in this
    // sequence is the one reported.
    missingId: {
      id = R.id.balance_chip;
      Chip balanceChip = ViewBindings.findChildViewById(rootView, id);
      if (balanceChip == null) {
        break missingId;
      }

      id = R.id.banner_carousel_list;
      RecyclerView bannerCarouselList = ViewBindings.findChildViewById(rootView, id);
      if (bannerCarouselList == null) {
        break missingId;
      }

      id = R.id.carousel_indicator_view;
      RecyclerViewDotsIndicator carouselIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicatorView == null) {
        break missingId;
      }

      id = R.id.chips_banner;
      ConstraintLayout chipsBanner = ViewBindings.findChildViewById(rootView, id);
      if (chipsBanner == null) {
        break missingId;
      }

      id = R.id.chips_banner_info;
      TextView chipsBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (chipsBannerInfo == null) {
        break missingId;
      }

      id = R.id.chips_banner_title;
      TextView chipsBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipsBannerTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when all children were found.
      return new FragmentBannerCarouselBinding((ConstraintLayout) rootView, balanceChip,
          bannerCarouselList, carouselIndicatorView, chipsBanner, chipsBannerInfo, chipsBannerTitle,
          icon);
    }
    // Only reached through a break, with id holding the id that failed. If icon was the only
    // missing view, the message ends in the form "package:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
