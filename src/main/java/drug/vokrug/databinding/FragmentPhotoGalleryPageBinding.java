/*
 * Binds one photo gallery page: a FrameLayout root holding an ImageView loader and a PhotoView
 * photo, both found by fr.im.R IDs. bind checks loader first and then photo, and throws a
 * NullPointerException naming the first one it cannot find.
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

import uk.co.senab.photoview.PhotoView;

public final class FragmentPhotoGalleryPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final PhotoView photo;

  private FragmentPhotoGalleryPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView loader,
      @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.loader = loader;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGalleryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGalleryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so bind always works on the inflated root.
    View root = inflater.inflate(R.layout.fragment_photo_gallery_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGalleryPageBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups share this block; the break from either one lands on the throw.
    missingId: {
      id = fr.im.R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = fr.im.R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Cast to FrameLayout; another root type makes it throw ClassCastException.
      return new FragmentPhotoGalleryPageBinding((FrameLayout) rootView, loader, photo);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
