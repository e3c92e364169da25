/*
 * Binds the stream_chat_simple_item layout: a ConstraintLayout root holding an icon, a text view,
 * a time label and a LinearLayout around that label. inflate builds the tree and passes the root
 * to bind. bind looks up the four children in order and throws on the first one that is absent,
 * naming its resource id. Only a fully resolved set of views ever reaches the constructor.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

public final class StreamChatSimpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final WrapWidthTextView text;

  @NonNull
  public final TextView time;

  /**
   * Both the wrapper and the time label inside it are kept. time is found by searching from
   * rootView, not from this wrapper.
   */
  @NonNull
  public final LinearLayout timeWrapper;

  private StreamChatSimpleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull WrapWidthTextView text, @NonNull TextView time, @NonNull LinearLayout timeWrapper) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.time = time;
    this.timeWrapper = timeWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the item's own ConstraintLayout. addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.stream_chat_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatSimpleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed. The id variable then holds that lookup's
    // id for the message after the block.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      WrapWidthTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_wrapper;
      LinearLayout timeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeWrapper == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new StreamChatSimpleItemBinding((ConstraintLayout) rootView, icon, text, time,
          timeWrapper);
    }
    // Converts the failed int id to its resource name. For example, a missing time_wrapper
    // produces a message ending in id/time_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
