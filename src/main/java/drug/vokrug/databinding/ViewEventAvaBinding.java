/*
 * Binds a layout that is a lone ImageView and exposes it both through getRoot and through the
 * public avatar field. inflate adds it to a parent only on request and then defers to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ViewEventAvaBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView avatar;

    private ViewEventAvaBinding(@NonNull ImageView rootView, @NonNull ImageView avatar) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventAvaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventAvaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_event_ava, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventAvaBinding bind(@NonNull View rootView) {
        // Only a null root is rejected here, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as avatar, so both fields refer to the same view. A root of any other
        // type fails this cast with ClassCastException.
        ImageView avatar = (ImageView) rootView;

        return new ViewEventAvaBinding((ImageView) rootView, avatar);
    }
}
