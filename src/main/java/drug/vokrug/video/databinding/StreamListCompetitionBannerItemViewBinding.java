/*
 * Gives typed access to a stream-list item that wraps one competition banner view in a FrameLayout
 * root. Both inflate overloads end in bind, which finds the banner by id and throws, naming it, if
 * it is absent, so a returned holder always has a banner.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.competitionbanner.VideoStreamCompetitionBannerView;
import drug.vokrug.video.R;

public final class StreamListCompetitionBannerItemViewBinding implements ViewBinding {
  /**
   * It is a FrameLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoStreamCompetitionBannerView bannerView;

  /**
   * Private, so the only way to get an instance is through bind after the banner lookup succeeds.
   */
  private StreamListCompetitionBannerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull VideoStreamCompetitionBannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamListCompetitionBannerItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamListCompetitionBannerItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.stream_list_competition_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamListCompetitionBannerItemViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; its id is reported if it is missing.
    int id;
    // With a single lookup, the break always leaves id equal to R.id.banner_view.
    missingId: {
      id = R.id.banner_view;
      VideoStreamCompetitionBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a FrameLayout.
      return new StreamListCompetitionBannerItemViewBinding((FrameLayout) rootView, bannerView);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
