/*
 * Binds the downloading_list_stub layout, whose root is a single ImageView. The inflate overloads
 * inflate, optionally attach, and call bind. bind rejects null, casts the view to ImageView, and
 * stores that one object in both rootView and downloadingListStub.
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

public final class DownloadingListStubBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This field is the same ImageView object as rootView, not a child of it.
   */
  @NonNull
  public final ImageView downloadingListStub;

  private DownloadingListStubBinding(@NonNull ImageView rootView,
      @NonNull ImageView downloadingListStub) {
    this.rootView = rootView;
    this.downloadingListStub = downloadingListStub;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingListStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is a lone ImageView, there is nothing to search. bind succeeds for any
    // ImageView passed to it.
    View root = inflater.inflate(R.layout.downloading_list_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingListStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type makes this cast throw ClassCastException.
    ImageView downloadingListStub = (ImageView) rootView;

    return new DownloadingListStubBinding((ImageView) rootView, downloadingListStub);
  }
}
