/*
 * Wraps the bottomsheet_edit_text layout in a holder for its LinearLayout root, a title label and
 * a MessagePanel. inflate builds the tree and passes the root to bind. bind requires both children
 * to be present and throws naming the first missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class BottomsheetEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final MessagePanel messagePanel;

  /**
   * bind sets this to the root view passed in, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private BottomsheetEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTitle,
      @NonNull MessagePanel messagePanel, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.labelTitle = labelTitle;
    this.messagePanel = messagePanel;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards so that bind always
    // receives the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // label_title is looked up before message_panel. If both are missing, only label_title is
    // named in the exception.
    missingId: {
      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      // This is a cast of the argument, not a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after both children were found.
      LinearLayout root = (LinearLayout) rootView;

      return new BottomsheetEditTextBinding((LinearLayout) rootView, labelTitle, messagePanel,
          root);
    }
    // The failing id from the block above becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
