/*
 * Holds typed references to a FrameLayout root holding cancel, content and loader image views plus
 * a FrameLayout named loaderWrapper. inflate, with or without a parent, produces the root and
 * passes it to bind, which looks up the four ids in order and builds the holder only when all
 * exist. A missing id ends in a NullPointerException carrying that id's resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentProfileSelfPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final FrameLayout loaderWrapper;

  private FragmentProfileSelfPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView content, @NonNull ImageView loader,
      @NonNull FrameLayout loaderWrapper) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.loader = loader;
    this.loaderWrapper = loaderWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSelfPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSelfPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; attaching happens below
    // so root stays the inflated view.
    View root = inflater.inflate(R.layout.fragment_profile_self_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSelfPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // loader uses an id from fr.im.R; the found view must be an ImageView, or the assignment
      // from the generic lookup throws ClassCastException.
      id = fr.im.R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_wrapper;
      FrameLayout loaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loaderWrapper == null) {
        break missingId;
      }

      return new FragmentProfileSelfPhotoBinding((FrameLayout) rootView, cancel, content, loader,
          loaderWrapper);
    }
    // id still holds the value of the lookup that failed, because each step sets id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
