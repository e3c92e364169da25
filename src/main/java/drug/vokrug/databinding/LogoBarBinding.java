/*
 * Wraps the logo_bar layout, whose root must be a RelativeLayout and which exposes no child views,
 * so bind only checks and casts the root. The inflate overloads build the layout and pass it to
 * bind, and getRoot returns that same view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class LogoBarBinding implements ViewBinding{
    @NonNull
    private final RelativeLayout rootView;

    private LogoBarBinding(@NonNull  RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public  RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static  LogoBarBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static  LogoBarBinding inflate(@NonNull  LayoutInflater inflater,
        @Nullable  ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching happens below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.logo_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static  LogoBarBinding bind(@NonNull  View rootView) {
        // Without this check a null would pass the cast unchanged and be stored as the root; the
        // annotation alone enforces nothing at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LogoBarBinding((RelativeLayout) rootView);
    }
}
