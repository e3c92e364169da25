/*
 * Wraps the gifts activity layout: a LinearLayout root with a FrameLayout container and a fragment
 * container for sale info. inflate inflates the layout and forwards it to bind, and bind can also
 * be called on a view that is already inflated. The root field is the root view itself, so only
 * two children are looked up.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class GiftsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, kept under its own name as a public field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FragmentContainerView saleInfo;

  private GiftsActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout root,
      @NonNull FragmentContainerView saleInfo) {
    this.rootView = rootView;
    this.container = container;
    this.root = root;
    this.saleInfo = saleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gifts_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself; id is left as container, which has
      // already been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sale_info;
      FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleInfo == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and root end up referring to the same
      // LinearLayout.
      return new GiftsActivityLayoutBinding((LinearLayout) rootView, container, root, saleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
