/*
 * Wraps the confirm dialog layout that adds a LocalizedCheckBox alongside its ScrollView and
 * TextView, all under a LinearLayout root. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up content, the check box and text in that order, stopping at the
 * first one missing and throwing with its resource name. Otherwise all three are stored in final
 * fields set once.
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
import drug.vokrug.uikit.l10n.LocalizedCheckBox;

public final class DialogConfirmWithOptionalActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LocalizedCheckBox optionalActionCheckBox;

  @NonNull
  public final TextView text;

  private DialogConfirmWithOptionalActionBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView content, @NonNull LocalizedCheckBox optionalActionCheckBox,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.optionalActionCheckBox = optionalActionCheckBox;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWithOptionalActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWithOptionalActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attachment is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_with_optional_action_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWithOptionalActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.optional_action_check_box;
      // The lookup is typed by the variable, so the view with this id must be a LocalizedCheckBox
      // or the assignment fails with ClassCastException.
      LocalizedCheckBox optionalActionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionalActionCheckBox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogConfirmWithOptionalActionBinding((LinearLayout) rootView, content,
          optionalActionCheckBox, text);
    }
    // Example: with content present but optional_action_check_box missing, id holds that check box
    // id and text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
