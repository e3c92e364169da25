/*
 * Wraps the bs_sharing_chats layout as a view binding; its root is itself a RecyclerView and it
 * has no child references. inflate creates the view tree and then delegates to bind, which only
 * null-checks and casts the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class BsSharingChatsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private BsSharingChatsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BsSharingChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsSharingChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bs_sharing_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsSharingChatsBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is marked @NonNull, because the annotation is not
    // enforced at run time. The cast below throws ClassCastException if the root is not a
    // RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BsSharingChatsBinding((RecyclerView) rootView);
  }
}
