/*
 * Binds one info-bar item: a ConstraintLayout root holding a counter and a title text view. bind
 * finds the two text views by ID and also stores the root in the public root field, so getRoot()
 * and root return the same object. A missing text view ends in a NullPointerException that names
 * its ID.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class StreamContextMenuLayoutInfoBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  /**
   * Same object as rootView; it is taken from the root itself, not found by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private StreamContextMenuLayoutInfoBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counter, @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent's layout params apply; attaching with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.stream_context_menu_layout_info_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // counter is checked first, so when both text views are missing the message names counter.
      id = fr.im.R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The root is obtained by a cast, not a lookup. This cast runs before title is checked, so a
      // root of the wrong type throws ClassCastException even when title is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = fr.im.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StreamContextMenuLayoutInfoBarItemBinding((ConstraintLayout) rootView, counter,
          root, title);
    }
    // Reached only through a break; id then holds the ID of counter or of title, whichever was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
