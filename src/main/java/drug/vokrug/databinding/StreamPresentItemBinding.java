/*
 * Binds a layout whose whole content is a single ImageView root with no child references, so the
 * binding only wraps that root and returns it.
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

public final class StreamPresentItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private StreamPresentItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPresentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamPresentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent's layout params apply; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_present_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamPresentItemBinding bind(@NonNull View rootView) {
    // bind checks for null itself despite the annotation, so a null root fails with the message
    // rootView rather than somewhere later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new StreamPresentItemBinding((ImageView) rootView);
  }
}
