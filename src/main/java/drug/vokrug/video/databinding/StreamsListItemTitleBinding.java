/*
 * Wraps the stream title row layout in typed references: a LinearLayout root holding a circle
 * image and a localized label. Callers either inflate the layout, which always ends in bind, or
 * pass an already inflated view straight to bind. bind resolves every reference once, and the
 * binding afterwards only hands back those fixed views.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

public final class StreamsListItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView streamCircle;

  @NonNull
  public final LocalizedTextView streamLabel;

  @NonNull
  public final LinearLayout streamStateNotificator;

  private StreamsListItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView streamCircle, @NonNull LocalizedTextView streamLabel,
      @NonNull LinearLayout streamStateNotificator) {
    this.rootView = rootView;
    this.streamCircle = streamCircle;
    this.streamLabel = streamLabel;
    this.streamStateNotificator = streamStateNotificator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamsListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the parent only supplies
    // layout parameters. The view is then attached by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.streams_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamsListItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view. If both children are absent, the error names stream_circle.
    missingId: {
      id = R.id.stream_circle;
      ImageView streamCircle = ViewBindings.findChildViewById(rootView, id);
      if (streamCircle == null) {
        break missingId;
      }

      id = R.id.stream_label;
      LocalizedTextView streamLabel = ViewBindings.findChildViewById(rootView, id);
      if (streamLabel == null) {
        break missingId;
      }

      // The notificator is the root itself, because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout streamStateNotificator = (LinearLayout) rootView;

      return new StreamsListItemTitleBinding((LinearLayout) rootView, streamCircle, streamLabel,
          streamStateNotificator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
