/*
 * Binds the list_item_bottomsheet_recent_image layout, a CardView root holding an image and an
 * attach-check image, both ImageView. bind resolves attach_check before img and builds the binding
 * only when both exist. The inflate overloads inflate the layout and delegate to bind.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ListItemBottomsheetRecentImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView attachCheck;

  @NonNull
  public final ImageView img;

  private ListItemBottomsheetRecentImageBinding(@NonNull CardView rootView,
      @NonNull ImageView attachCheck, @NonNull ImageView img) {
    this.rootView = rootView;
    this.attachCheck = attachCheck;
    this.img = img;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomsheetRecentImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomsheetRecentImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Any attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_bottomsheet_recent_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomsheetRecentImageBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below reports the ID that was not found. If both are
    // absent, only attach_check is named, since it is checked first.
    int id;
    missingId: {
      id = R.id.attach_check;
      ImageView attachCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachCheck == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a CardView.
      return new ListItemBottomsheetRecentImageBinding((CardView) rootView, attachCheck, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
