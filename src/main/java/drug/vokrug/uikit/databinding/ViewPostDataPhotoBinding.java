/*
 * Binds the view_post_data_photo layout, a ContentFrameLayout root with a single image child, to
 * one typed field. inflate builds the tree and calls bind, which throws naming the pic id if that
 * child is absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

/**
 * A view binding class for the view drug/vokrug/uikit/R.layout#view_post_data_photo.
 */
public final class ViewPostDataPhotoBinding implements ViewBinding {
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final AppCompatImageView pic;

  /**
   * Only bind calls this, and only once pic was found, so the field is never null.
   */
  private ViewPostDataPhotoBinding(@NonNull ContentFrameLayout rootView,
      @NonNull AppCompatImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDataPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostDataPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is this layout's root. Attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_post_data_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostDataPhotoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The only lookup. If it returns null, the block is left and the error names this id.
    missingId: {
      id = R.id.pic;
      AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ContentFrameLayout.
      return new ViewPostDataPhotoBinding((ContentFrameLayout) rootView, pic);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
