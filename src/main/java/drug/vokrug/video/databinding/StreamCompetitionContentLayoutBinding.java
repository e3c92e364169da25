/*
 * Gives typed access to the competition content views: two progress views, two titles and three
 * rule texts. Unlike a standalone layout, inflate adds the layout's content directly into the
 * caller's parent and then binds against that parent, so the parent itself becomes the root. bind
 * looks up all seven children by id and throws, naming the first missing one, if any lookup fails.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.uikit.widget.competitionbanner.VideoStreamCompetitionProgressView;
import drug.vokrug.video.R;

import java.util.Objects;

public final class StreamCompetitionContentLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when created through inflate this is the caller's parent,
   * not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoStreamCompetitionProgressView coinsProgressView;

  @NonNull
  public final TextView participationRulesTitle;

  @NonNull
  public final TextView progressViewsTitle;

  @NonNull
  public final MaterialTextView rules1;

  @NonNull
  public final MaterialTextView rules2;

  @NonNull
  public final MaterialTextView rules3;

  @NonNull
  public final VideoStreamCompetitionProgressView withdrawalProgressView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private StreamCompetitionContentLayoutBinding(@NonNull View rootView,
      @NonNull VideoStreamCompetitionProgressView coinsProgressView,
      @NonNull TextView participationRulesTitle, @NonNull TextView progressViewsTitle,
      @NonNull MaterialTextView rules1, @NonNull MaterialTextView rules2,
      @NonNull MaterialTextView rules3,
      @NonNull VideoStreamCompetitionProgressView withdrawalProgressView) {
    this.rootView = rootView;
    this.coinsProgressView = coinsProgressView;
    this.participationRulesTitle = participationRulesTitle;
    this.progressViewsTitle = progressViewsTitle;
    this.rules1 = rules1;
    this.rules2 = rules2;
    this.rules3 = rules3;
    this.withdrawalProgressView = withdrawalProgressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamCompetitionContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", because the layout has to be added into a container
    // and there is no overload without one.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent when parent is non-null, so
    // no separate addView is needed.
    inflater.inflate(R.layout.stream_competition_content_layout, parent);
    // Binds against parent, so the child lookups run over parent's children, which include the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static StreamCompetitionContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each break leaves id set to the lookup that failed; for example, a missing rules_2 exits
    // with id equal to R.id.rules_2, and rules_3 and withdrawal_progress_view are never looked up.
    missingId: {
      id = R.id.coins_progress_view;
      VideoStreamCompetitionProgressView coinsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (coinsProgressView == null) {
        break missingId;
      }

      id = R.id.participation_rules_title;
      TextView participationRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (participationRulesTitle == null) {
        break missingId;
      }

      id = R.id.progress_views_title;
      TextView progressViewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressViewsTitle == null) {
        break missingId;
      }

      id = R.id.rules_1;
      MaterialTextView rules1 = ViewBindings.findChildViewById(rootView, id);
      if (rules1 == null) {
        break missingId;
      }

      id = R.id.rules_2;
      MaterialTextView rules2 = ViewBindings.findChildViewById(rootView, id);
      if (rules2 == null) {
        break missingId;
      }

      id = R.id.rules_3;
      MaterialTextView rules3 = ViewBindings.findChildViewById(rootView, id);
      if (rules3 == null) {
        break missingId;
      }

      id = R.id.withdrawal_progress_view;
      VideoStreamCompetitionProgressView withdrawalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalProgressView == null) {
        break missingId;
      }

      // No cast is needed here because the root field is a plain View.
      return new StreamCompetitionContentLayoutBinding(rootView, coinsProgressView,
          participationRulesTitle, progressViewsTitle, rules1, rules2, rules3,
          withdrawalProgressView);
    }
    // Gives the exception a readable resource name instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
