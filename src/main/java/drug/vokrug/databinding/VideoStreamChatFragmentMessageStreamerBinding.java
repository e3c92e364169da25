/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. Callers either
 * inflate the layout through one of the two inflate overloads or wrap an existing view with bind.
 * Both paths end in bind, which checks the root and casts it before storing it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class VideoStreamChatFragmentMessageStreamerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private VideoStreamChatFragmentMessageStreamerBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoStreamChatFragmentMessageStreamerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoStreamChatFragmentMessageStreamerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params that match the
        // parent's type. Attaching is left to the step below.
        View root = inflater.inflate(R.layout.video_stream_chat_fragment_message_streamer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoStreamChatFragmentMessageStreamerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new VideoStreamChatFragmentMessageStreamerBinding((TextView) rootView);
    }
}
