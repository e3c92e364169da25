/*
 * Wraps stream_chat_message_item, whose whole layout is a single TextView root. The binding keeps
 * only that view: inflate builds it, bind casts it, and getRoot hands it back with its TextView
 * type.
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

public final class StreamChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StreamChatMessageItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the TextView itself. The optional attach is
    // then done by addView.
    View root = inflater.inflate(R.layout.stream_chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatMessageItemBinding bind(@NonNull View rootView) {
    // A null root is rejected by name. Any non-TextView root fails at the cast on the next step.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamChatMessageItemBinding((TextView) rootView);
  }
}
