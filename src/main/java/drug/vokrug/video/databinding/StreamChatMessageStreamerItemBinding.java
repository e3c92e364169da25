/*
 * Wraps stream_chat_message_streamer_item, a layout made of one TextView root with no children to
 * look up. bind checks the root for null, casts it to TextView and stores it, and getRoot returns
 * it typed as TextView.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.video.R;

public final class StreamChatMessageStreamerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StreamChatMessageStreamerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatMessageStreamerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatMessageStreamerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so bind always receives the TextView root. The
    // explicit addView below covers the attach request.
    View root = inflater.inflate(R.layout.stream_chat_message_streamer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatMessageStreamerItemBinding bind(@NonNull View rootView) {
    // Null gets its own exception here. A root of the wrong type fails afterwards at the TextView
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamChatMessageStreamerItemBinding((TextView) rootView);
  }
}
