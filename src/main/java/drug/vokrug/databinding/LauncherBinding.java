/*
 * Binds the launcher layout: a ConstraintLayout root with a view found as app_name and a
 * LocalizedTextView from the uikit l10n package found as no_connection_label. bind looks up
 * app_name first, then no_connection_label. It throws a NullPointerException naming the first id
 * it cannot find. Otherwise it stores both children together with the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class LauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as plain View, so any kind of view carrying the app_name id satisfies bind.
   */
  @NonNull
  public final View appName;

  @NonNull
  public final LocalizedTextView noConnectionLabel;

  private LauncherBinding(@NonNull ConstraintLayout rootView, @NonNull View appName,
      @NonNull LocalizedTextView noConnectionLabel) {
    this.rootView = rootView;
    this.appName = appName;
    this.noConnectionLabel = noConnectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_name;
      View appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.no_connection_label;
      // Unlike appName, this lookup is assigned to a LocalizedTextView. A view of another type
      // with this id therefore throws ClassCastException here.
      LocalizedTextView noConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLabel == null) {
        break missingId;
      }

      return new LauncherBinding((ConstraintLayout) rootView, appName, noConnectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
