/*
 * Binds the list_item_header_event layout, a LinearLayout wrapping one FrameLayout found as
 * area_event. inflate creates the view detached, adds it to parent only when asked and passes it
 * to bind. bind returns the binding, or throws a NullPointerException naming area_event when that
 * child is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ListItemHeaderEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout areaEvent;

  private ListItemHeaderEventBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout areaEvent) {
    this.rootView = rootView;
    this.areaEvent = areaEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false, because otherwise addView below
    // throws.
    View root = inflater.inflate(R.layout.list_item_header_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_event;
      FrameLayout areaEvent = ViewBindings.findChildViewById(rootView, id);
      if (areaEvent == null) {
        break missingId;
      }

      return new ListItemHeaderEventBinding((LinearLayout) rootView, areaEvent);
    }
    // This line is reached only through the break above, so id is always R.id.area_event here.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
