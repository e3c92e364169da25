/*
 * Inflates the profile_stream_notificator layout straight into a caller-given parent and binds
 * against that parent. The layout is added to parent's children rather than returned as a separate
 * view, so getRoot returns the parent itself. bind requires both the text view and the FrameLayout
 * with id live_stream_notificator_root somewhere under the given view, and throws if either is
 * missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ProfileStreamNotificatorBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final LocalizedTextView liveStream;

    @NonNull public final FrameLayout liveStreamNotificatorRoot;

    private ProfileStreamNotificatorBinding(@NonNull View rootView,
            @NonNull LocalizedTextView liveStream,
            @NonNull FrameLayout liveStreamNotificatorRoot) {
        this.rootView = rootView;
        this.liveStream = liveStream;
        this.liveStreamNotificatorRoot = liveStreamNotificatorRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileStreamNotificatorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required here because the layout is inflated into it and it also becomes the
        // binding's root; a null parent fails early with a NullPointerException carrying the
        // message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the children are found by searching
        // parent below.
        inflater.inflate(R.layout.profile_stream_notificator, parent);
        return bind(parent);
    }

    @NonNull
    public static ProfileStreamNotificatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.live_stream;
            LocalizedTextView liveStream = ViewBindings.findChildViewById(rootView, id);
            if (liveStream == null) {
                break missingId;
            }

            id = R.id.live_stream_notificator_root;
            FrameLayout liveStreamNotificatorRoot = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamNotificatorRoot == null) {
                break missingId;
            }

            return new ProfileStreamNotificatorBinding(rootView, liveStream,
                    liveStreamNotificatorRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
