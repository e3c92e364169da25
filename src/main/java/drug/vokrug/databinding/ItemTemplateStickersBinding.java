/*
 * Binds the item_template_stickers layout: a LinearLayout root with a counter TextView and a
 * nested LinearLayout called firstThreeStickers. Both inflate overloads go through bind. bind
 * requires both children and reports the first missing one by its resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ItemTemplateStickersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout firstThreeStickers;

  private ItemTemplateStickersBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull LinearLayout firstThreeStickers) {
    this.rootView = rootView;
    this.counter = counter;
    this.firstThreeStickers = firstThreeStickers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here. When attachToParent is true the view is added below, and
    // that step throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_template_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateStickersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = fr.im.R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.first_three_stickers;
      LinearLayout firstThreeStickers = ViewBindings.findChildViewById(rootView, id);
      if (firstThreeStickers == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. A root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ItemTemplateStickersBinding((LinearLayout) rootView, counter, firstThreeStickers);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. If the
    // id is not known to these resources, the call itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
