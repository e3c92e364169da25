/*
 * Gives typed access to a layout made of one TextView. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout, optionally adds it to parent and hands it to
 * bind.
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

public final class VideoStreamChatFragmentSystemMessageBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private VideoStreamChatFragmentSystemMessageBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoStreamChatFragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoStreamChatFragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_stream_chat_fragment_system_message, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The single-argument overload always passes null and false, so it never reaches
        // this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoStreamChatFragmentSystemMessageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view given to bind is not a TextView.
        return new VideoStreamChatFragmentSystemMessageBinding((TextView) rootView);
    }
}
