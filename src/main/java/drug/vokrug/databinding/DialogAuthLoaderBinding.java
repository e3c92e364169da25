/*
 * Binds the dialog_auth_loader tree: a FrameLayout root with an ImageView and a LocalizedTextView.
 * inflate builds the tree and passes it to bind. bind resolves loader and then
 * no_connection_label, throwing with the first id that returns null.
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
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class DialogAuthLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final LocalizedTextView noConnectionLabel;

  private DialogAuthLoaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView loader,
      @NonNull LocalizedTextView noConnectionLabel) {
    this.rootView = rootView;
    this.loader = loader;
    this.noConnectionLabel = noConnectionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_auth_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from fr.im.R. The same constant is held as a ProgressBar in
      // ContactsSearchFragmentBinding but as an ImageView here. A view of another type under this
      // id throws ClassCastException at this assignment.
      id = fr.im.R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.no_connection_label;
      LocalizedTextView noConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogAuthLoaderBinding((FrameLayout) rootView, loader, noConnectionLabel);
    }
    // The failed id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
