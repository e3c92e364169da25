/*
 * Binds the best-fans rating screen: a ConstraintLayout root with a background view and four
 * FanRatingView slots, for first, second and third place and an empty place. inflate either
 * returns a detached view or adds it to the given parent, then always calls bind. bind resolves
 * the five children in a fixed order and returns a binding only when every one is present.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;
import drug.vokrug.video.presentation.rating.FanRatingView;

public final class VideoStreamBestFansRatingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final FanRatingView emptyPlaceFan;

  @NonNull
  public final FanRatingView firstPlaceFan;

  @NonNull
  public final FanRatingView secondPlaceFan;

  @NonNull
  public final FanRatingView thirdPlaceFan;

  private VideoStreamBestFansRatingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull FanRatingView emptyPlaceFan,
      @NonNull FanRatingView firstPlaceFan, @NonNull FanRatingView secondPlaceFan,
      @NonNull FanRatingView thirdPlaceFan) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.emptyPlaceFan = emptyPlaceFan;
    this.firstPlaceFan = firstPlaceFan;
    this.secondPlaceFan = secondPlaceFan;
    this.thirdPlaceFan = thirdPlaceFan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamBestFansRatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is sized without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamBestFansRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so the parent contributes layout
    // parameters. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_stream_best_fans_rating_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamBestFansRatingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background_view, empty_place_fan, first_place_fan, second_place_fan,
    // third_place_fan, and the first absent one stops the search. For example, a layout with every
    // id except second_place_fan and third_place_fan throws naming second_place_fan.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.empty_place_fan;
      FanRatingView emptyPlaceFan = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceFan == null) {
        break missingId;
      }

      id = R.id.first_place_fan;
      FanRatingView firstPlaceFan = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceFan == null) {
        break missingId;
      }

      id = R.id.second_place_fan;
      FanRatingView secondPlaceFan = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceFan == null) {
        break missingId;
      }

      id = R.id.third_place_fan;
      FanRatingView thirdPlaceFan = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceFan == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children were found.
      return new VideoStreamBestFansRatingFragmentBinding((ConstraintLayout) rootView,
          backgroundView, emptyPlaceFan, firstPlaceFan, secondPlaceFan, thirdPlaceFan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
