/*
 * Binds a caption layout that is inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding root. bind then looks up the caption TextView under that root and, if
 * it is absent, fails with the missing id's resource name.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

import java.util.Objects;

public final class ViewDialogCaptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView caption;

  private ViewDialogCaptionBinding(@NonNull View rootView, @NonNull TextView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no standalone form: it is always added into parent, and the parent is what
    // gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_dialog_caption, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDialogCaptionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: breaking out leaves id set to the lookup that failed, and the code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ViewDialogCaptionBinding((View) rootView, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
