/*
 * Gives typed access to the views of the stream-close sheet layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or call bind on a view they already have. bind looks up all ten required children by id
 * and builds the holder only when every one is found; otherwise it throws, naming the first id
 * that is missing. The holder keeps no other state, and its fields never change after
 * construction.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.timer.TimerView;
import drug.vokrug.video.R;

public final class StreamCloseBsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a ScrollView only because bind casts the passed view to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnFinishStream;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final LocalizedTextView streamTimeLabel;

  @NonNull
  public final ConstraintLayout streamTimeStat;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final TextView viewersAmount;

  @NonNull
  public final LocalizedTextView viewersLabel;

  @NonNull
  public final ConstraintLayout viewersStat;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private StreamCloseBsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnFinishStream, @NonNull MaterialTextView caption,
      @NonNull ImageView close, @NonNull ConstraintLayout infoContainer,
      @NonNull LocalizedTextView streamTimeLabel, @NonNull ConstraintLayout streamTimeStat,
      @NonNull TimerView timer, @NonNull TextView viewersAmount,
      @NonNull LocalizedTextView viewersLabel, @NonNull ConstraintLayout viewersStat) {
    this.rootView = rootView;
    this.btnFinishStream = btnFinishStream;
    this.caption = caption;
    this.close = close;
    this.infoContainer = infoContainer;
    this.streamTimeLabel = streamTimeLabel;
    this.streamTimeStat = streamTimeStat;
    this.timer = timer;
    this.viewersAmount = viewersAmount;
    this.viewersLabel = viewersLabel;
    this.viewersStat = viewersStat;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamCloseBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamCloseBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent,
    // and leaves the attach step to the explicit addView below. If attachToParent is true but
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.stream_close_bs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamCloseBsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the view just tried. For example, if caption is absent, id equals R.id.caption when
    // the block exits, and the lookups after it never run.
    missingId: {
      id = R.id.btn_finish_stream;
      MaterialButton btnFinishStream = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishStream == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.stream_time_label;
      LocalizedTextView streamTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (streamTimeLabel == null) {
        break missingId;
      }

      id = R.id.stream_time_stat;
      ConstraintLayout streamTimeStat = ViewBindings.findChildViewById(rootView, id);
      if (streamTimeStat == null) {
        break missingId;
      }

      id = R.id.timer;
      TimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.viewers_amount;
      TextView viewersAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewersAmount == null) {
        break missingId;
      }

      id = R.id.viewers_label;
      LocalizedTextView viewersLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewersLabel == null) {
        break missingId;
      }

      id = R.id.viewers_stat;
      ConstraintLayout viewersStat = ViewBindings.findChildViewById(rootView, id);
      if (viewersStat == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // passed root is not a ScrollView.
      return new StreamCloseBsLayoutBinding((ScrollView) rootView, btnFinishStream, caption, close,
          infoContainer, streamTimeLabel, streamTimeStat, timer, viewersAmount, viewersLabel,
          viewersStat);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
