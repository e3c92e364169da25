/*
 * Binds a photos counter layout that is inflated directly into a supplied parent, exposing the
 * counter TextView found there. Unlike the other bindings, the root of this binding is the parent
 * itself, not a separately inflated view. There is no detached inflate variant.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

import java.util.Objects;

public final class ProfilePhotosCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView photosCounter;

  private ProfilePhotosCounterBinding(@NonNull View rootView, @NonNull TextView photosCounter) {
    this.rootView = rootView;
    this.photosCounter = photosCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhotosCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately with a NullPointerException carrying the message "parent", because this
    // layout can only be added into an existing container.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the layout's views to parent straight away.
    inflater.inflate(R.layout.profile_photos_counter, parent);
    // Binding against parent means photos_counter is searched among all of parent's children,
    // including any that were added before this call.
    return bind(parent);
  }

  @NonNull
  public static ProfilePhotosCounterBinding bind(@NonNull View rootView) {
    TextView photosCounter;
    int id;
    missingId: {
      id = R.id.photos_counter;
      photosCounter = ViewBindings.findChildViewById(rootView, id);
      if (photosCounter == null) {
        break missingId;
      }

      return new ProfilePhotosCounterBinding(rootView, photosCounter);
    }
    // Reached only when no photos_counter view is found under rootView. The message then includes
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
