/*
 * Wraps the vertical confirm dialog layout with the same fields and lookups as the plain confirm
 * binding: a LinearLayout root, a ScrollView and a TextView. Only the layout resource differs.
 * inflate feeds the new tree to bind, which either returns a binding with both children set or
 * throws naming the first missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class DialogConfirmVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView text;

  private DialogConfirmVerticalBinding(@NonNull LinearLayout rootView, @NonNull ScrollView content,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand below keeps the layout params derived from
    // parent. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_confirm_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmVerticalBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a break leaves it pointing at the missing view. For
    // example, it holds R.id.content if the ScrollView is absent, and in that case text is never
    // searched.
    int id;
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogConfirmVerticalBinding((LinearLayout) rootView, content, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
