/*
 * View binding for the in-app notification fragment layout. inflate inflates the layout and calls
 * bind, which casts the root to SwipeableFramelayout and looks up the required CardView child.
 * Both views are exposed as public fields. The root is passed twice to the constructor, so getRoot
 * and inAppRoot refer to the same view.
 */
package drug.vokrug.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.notifications.R;
import drug.vokrug.uikit.widget.SwipeableFramelayout;

public final class FragmentInnappNotificationBinding implements ViewBinding {
  private final SwipeableFramelayout rootView;

  public final SwipeableFramelayout inAppRoot;

  public final CardView inappNotificationContainer;

  private FragmentInnappNotificationBinding(SwipeableFramelayout rootView,
      SwipeableFramelayout inAppRoot, CardView inappNotificationContainer) {
    this.rootView = rootView;
    this.inAppRoot = inAppRoot;
    this.inappNotificationContainer = inappNotificationContainer;
  }

  @Override
  public SwipeableFramelayout getRoot() {
    return rootView;
  }

  public static FragmentInnappNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInnappNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterward. The
    // one-argument overload passes a null parent together with false, so it never reaches
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_innapp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInnappNotificationBinding bind(View rootView) {

    // The root is cast without checking its type, so a root of any other type throws
    // ClassCastException here.
    SwipeableFramelayout inAppRoot = (SwipeableFramelayout) rootView;
      int id = R.id.inapp_notification_container;
    CardView inappNotificationContainer = ViewBindings.findChildViewById(rootView, id);
    // If the layout lacks the container, the method fails at once with a NullPointerException
    // naming the missing resource id, instead of returning a binding with a null field.
    if (inappNotificationContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
      return new FragmentInnappNotificationBinding(inAppRoot, inAppRoot, inappNotificationContainer);
  }
}
