/*
 * Binds a layout whose root is itself a VideoStreamPaidRecyclerView, with no children looked up.
 * bind returns a binding where recycler and getRoot() are the same view.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.video.R;
import drug.vokrug.video.presentation.paid.VideoStreamPaidRecyclerView;

public final class VideoStreamPaidListFragmentBinding implements ViewBinding {
  @NonNull
  private final VideoStreamPaidRecyclerView rootView;

  @NonNull
  public final VideoStreamPaidRecyclerView recycler;

  private VideoStreamPaidListFragmentBinding(@NonNull VideoStreamPaidRecyclerView rootView,
      @NonNull VideoStreamPaidRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public VideoStreamPaidRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamPaidListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamPaidListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout parameters, then attached through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_stream_paid_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamPaidListFragmentBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail first on a null view. A null rootView throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up, because the recycler is the root. A root of another type throws
    // ClassCastException.
    VideoStreamPaidRecyclerView recycler = (VideoStreamPaidRecyclerView) rootView;

    return new VideoStreamPaidListFragmentBinding((VideoStreamPaidRecyclerView) rootView, recycler);
  }
}
