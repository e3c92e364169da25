/*
 * Gives typed access to the views of the list_item_header_load_more layout: inflate builds the
 * view tree and hands its root to bind, which casts the root and finds the one child button, and
 * the resulting object keeps both. The area field and the root are the same LinearLayout object,
 * so either reference reaches it. A missing button or a root of another type fails inside bind,
 * before any field is used.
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

public final class ListItemHeaderLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaLoadMore;

  @NonNull
  public final TextView btnMore;

  private ListItemHeaderLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaLoadMore, @NonNull TextView btnMore) {
    this.rootView = rootView;
    this.areaLoadMore = areaLoadMore;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent supply layout
    // parameters, so bind always receives the layout's own root rather than the parent; attaching
    // by hand afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_header_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      // The area is the root itself, cast instead of looked up; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout areaLoadMore = (LinearLayout) rootView;

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      return new ListItemHeaderLoadMoreBinding((LinearLayout) rootView, areaLoadMore, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
