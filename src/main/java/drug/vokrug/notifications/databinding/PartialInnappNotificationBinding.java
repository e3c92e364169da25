/*
 * View binding for a layout whose root is itself a FragmentContainerView, so no child lookup is
 * needed. inflate inflates the layout and calls bind, which only null-checks and casts the root.
 * getRoot and the public inappNotificationRoot field both return that same root view.
 */
package drug.vokrug.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.notifications.R;

public final class PartialInnappNotificationBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView inappNotificationRoot;

  private PartialInnappNotificationBinding(FragmentContainerView rootView,
      FragmentContainerView inappNotificationRoot) {
    this.rootView = rootView;
    this.inappNotificationRoot = inappNotificationRoot;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static PartialInnappNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartialInnappNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_innapp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PartialInnappNotificationBinding bind(View rootView) {
    // A null root is rejected before the cast, because casting null would succeed silently and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView inappNotificationRoot = (FragmentContainerView) rootView;

    return new PartialInnappNotificationBinding((FragmentContainerView) rootView,
        inappNotificationRoot);
  }
}
