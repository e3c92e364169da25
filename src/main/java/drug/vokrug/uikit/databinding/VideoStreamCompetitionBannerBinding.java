/*
 * Gives typed access to the video_stream_competition_banner layout: a ConstraintLayout root with
 * five required children. Inflate builds the tree and delegates to bind, which resolves each child
 * by id in a fixed order. Bind throws a NullPointerException naming the first id it cannot find,
 * so a built binding always holds every view.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class VideoStreamCompetitionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first three children are typed as plain View, so any view class placed at these ids
   * satisfies the lookup. Callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View competitionIcon;

  @NonNull
  public final View iconArrow;

  @NonNull
  public final View progressIcon;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView title;

  private VideoStreamCompetitionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View competitionIcon, @NonNull View iconArrow, @NonNull View progressIcon,
      @NonNull ProgressBar progressIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.competitionIcon = competitionIcon;
    this.iconArrow = iconArrow;
    this.progressIcon = progressIcon;
    this.progressIndicator = progressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout params from the root's layout attributes.
    // Whoever adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so the returned root is the
    // inflated view and not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.video_stream_competition_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamCompetitionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: competition_icon, icon_arrow, progress_icon, progress_indicator,
    // title. If only title is missing, four lookups succeed before the break, and the message
    // names R.id.title.
    missingId: {
      id = R.id.competition_icon;
      View competitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (competitionIcon == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      View iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      View progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VideoStreamCompetitionBannerBinding((ConstraintLayout) rootView, competitionIcon,
          iconArrow, progressIcon, progressIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
