/*
 * Wraps the bottomsheet_long layout, a FrameLayout root holding a toolbar, a close icon, title and
 * subtitle, a shadow view and a RecyclerView, in a holder of typed references. inflate builds the
 * tree and hands the root to bind. bind looks up six children by id, casts the root partway
 * through, and throws on the first missing id. A returned instance therefore has every field
 * non-null.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BottomsheetLongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  /**
   * bind sets this to the view passed in, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * This is a plain View, so the lookup only checks that some view with id shadow exists. Any view
   * type is accepted.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private BottomsheetLongBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recycler, @NonNull FrameLayout root, @NonNull View shadow,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.recycler = recycler;
    this.root = root;
    this.shadow = shadow;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater so the root comes back rather than the
    // parent. Attaching is done here, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order close, recycler, shadow, subtitle, title, toolbar. The first
    // null breaks out with id still holding that id.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // return means a view of the wrong type fails with ClassCastException at this assignment
      // rather than returning null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Casting in the middle means a non-FrameLayout argument fails after close and recycler are
      // found, but before shadow is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as the root field.
      return new BottomsheetLongBinding((FrameLayout) rootView, close, recycler, root, shadow,
          subtitle, title, toolbar);
    }
    // For example, a layout without subtitle leads to an exception naming subtitle, even if title
    // and toolbar are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
