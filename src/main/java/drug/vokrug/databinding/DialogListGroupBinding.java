/*
 * Holds typed references to the image and the two localized text views of the dialog_list_group
 * layout, whose root is a RelativeLayout. Both inflate overloads end in bind, and bind can also be
 * given a view that is already inflated. bind looks up the children in a fixed order and either
 * returns a holder with every field set or throws.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class DialogListGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LocalizedTextView subTitle;

  @NonNull
  public final LocalizedTextView title;

  private DialogListGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LocalizedTextView subTitle, @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and the root is added by hand below. Passing parent still
    // lets its layout params apply to the root. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image and title ids come from fr.im.R, while sub_title comes from drug.vokrug.R. Each
      // lookup succeeds only if the layout gives the child that exact id value.
      id = fr.im.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_title;
      LocalizedTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = fr.im.R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogListGroupBinding((RelativeLayout) rootView, image, subTitle, title);
    }
    // This line is reached only through a break. id still holds the id of the lookup that failed.
    // For example, if image is found but sub_title is not, the message names sub_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
