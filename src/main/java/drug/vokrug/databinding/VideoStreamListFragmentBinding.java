/*
 * Exposes a layout whose root is a RecyclerView, both through getRoot and through the public
 * recycler field; both are set to the same object. inflate builds the view and passes it to bind,
 * which accepts any non-null view that can be cast.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class VideoStreamListFragmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recycler;

    private VideoStreamListFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoStreamListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoStreamListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_stream_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoStreamListFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the recycler and no child lookup is done. A root that is not a
        // RecyclerView therefore fails here with ClassCastException rather than with a
        // missing-view error.
        RecyclerView recycler = (RecyclerView) rootView;

        return new VideoStreamListFragmentBinding((RecyclerView) rootView, recycler);
    }
}
