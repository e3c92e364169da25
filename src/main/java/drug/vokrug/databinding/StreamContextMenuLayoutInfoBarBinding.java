/*
 * Binds the info-bar layout, a LinearLayout root holding four stats-bar views named donated,
 * friends, subscribers and subscriptions. It can be inflated on its own, or bound to a tree
 * inflated elsewhere, which is how the context menu binding uses it for its bottom bar. bind
 * checks the four children in that order and throws a NullPointerException naming the first
 * missing ID.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.video.views.StreamUserStatsBarView;

public final class StreamContextMenuLayoutInfoBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StreamUserStatsBarView donated;

  @NonNull
  public final StreamUserStatsBarView friends;

  @NonNull
  public final StreamUserStatsBarView subscribers;

  @NonNull
  public final StreamUserStatsBarView subscriptions;

  private StreamContextMenuLayoutInfoBarBinding(@NonNull LinearLayout rootView,
      @NonNull StreamUserStatsBarView donated, @NonNull StreamUserStatsBarView friends,
      @NonNull StreamUserStatsBarView subscribers,
      @NonNull StreamUserStatsBarView subscriptions) {
    this.rootView = rootView;
    this.donated = donated;
    this.friends = friends;
    this.subscribers = subscribers;
    this.subscriptions = subscriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the parent's layout params apply; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.stream_context_menu_layout_info_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup below returns null, the break skips the remaining lookups and id still holds
    // that view's ID.
    missingId: {
      id = fr.im.R.id.donated;
      StreamUserStatsBarView donated = ViewBindings.findChildViewById(rootView, id);
      if (donated == null) {
        break missingId;
      }

      id = fr.im.R.id.friends;
      StreamUserStatsBarView friends = ViewBindings.findChildViewById(rootView, id);
      if (friends == null) {
        break missingId;
      }

      id = fr.im.R.id.subscribers;
      StreamUserStatsBarView subscribers = ViewBindings.findChildViewById(rootView, id);
      if (subscribers == null) {
        break missingId;
      }

      id = fr.im.R.id.subscriptions;
      StreamUserStatsBarView subscriptions = ViewBindings.findChildViewById(rootView, id);
      if (subscriptions == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all four stats views have been found.
      return new StreamContextMenuLayoutInfoBarBinding((LinearLayout) rootView, donated, friends,
          subscribers, subscriptions);
    }
    // The message carries the resource name of the ID that failed, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
