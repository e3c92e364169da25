/*
 * Binds the bs_sharing_empty layout: a LinearLayout root holding a FrameLayout named stub and a
 * TextView. inflate builds the tree and hands its root to bind, which looks up both children by
 * id. bind fails fast if either child is absent, so a binding that is constructed always has both
 * fields set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsSharingEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout stub;

  @NonNull
  public final TextView text;

  private BsSharingEmptyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout stub,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.stub = stub;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsSharingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsSharingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent's layout params apply, then attaches by hand. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bs_sharing_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsSharingEmptyBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it identifies the child that was
    // missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below.
    missingId: {
      id = fr.im.R.id.stub;
      FrameLayout stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = fr.im.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BsSharingEmptyBinding((LinearLayout) rootView, stub, text);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. For
    // example, if stub exists but text does not, id still holds the text id and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
