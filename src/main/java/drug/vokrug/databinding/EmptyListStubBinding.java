/*
 * Wraps the empty-list layout, whose LinearLayout root holds an image and a text view. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required child by id
 * and throws if one is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class EmptyListStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final LinearLayout emptyListStub;

  @NonNull
  public final TextView emptyListText;

  private EmptyListStubBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyListImage,
      @NonNull LinearLayout emptyListStub, @NonNull TextView emptyListText) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.emptyListStub = emptyListStub;
    this.emptyListText = emptyListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static EmptyListStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is applied by hand so that root
    // stays the layout's own root, which bind needs. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.empty_list_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // with no empty_list_text child, the message reports that resource name.
    missingId: {
      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      // The root serves as both rootView and emptyListStub. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout emptyListStub = (LinearLayout) rootView;

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      return new EmptyListStubBinding((LinearLayout) rootView, emptyListImage, emptyListStub,
          emptyListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
