/*
 * Binds the launcher_for_tests layout, a RelativeLayout holding eight buttons and a server
 * Spinner. bind looks them up in a fixed order: add_server, clear_ava_cache, enter,
 * enter_to_default, enter_to_stage3, enter_to_stage4, enter_to_stage5, remove_server, then server.
 * It stops at the first absent one and throws a NullPointerException with that id's resource name.
 * Only when all nine are found does it build the binding and cast the root to RelativeLayout.
 * Inflation reaches the same bind after the optional attach.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class LauncherForTestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addServer;

  @NonNull
  public final Button clearAvaCache;

  @NonNull
  public final Button enter;

  @NonNull
  public final Button enterToDefault;

  @NonNull
  public final Button enterToStage3;

  @NonNull
  public final Button enterToStage4;

  @NonNull
  public final Button enterToStage5;

  @NonNull
  public final Button removeServer;

  @NonNull
  public final Spinner server;

  /**
   * The constructor only stores references. It takes the nine children in the same order in which
   * bind finds them, and bind is its only caller.
   */
  private LauncherForTestsBinding(@NonNull RelativeLayout rootView, @NonNull Button addServer,
      @NonNull Button clearAvaCache, @NonNull Button enter, @NonNull Button enterToDefault,
      @NonNull Button enterToStage3, @NonNull Button enterToStage4, @NonNull Button enterToStage5,
      @NonNull Button removeServer, @NonNull Spinner server) {
    this.rootView = rootView;
    this.addServer = addServer;
    this.clearAvaCache = clearAvaCache;
    this.enter = enter;
    this.enterToDefault = enterToDefault;
    this.enterToStage3 = enterToStage3;
    this.enterToStage4 = enterToStage4;
    this.enterToStage5 = enterToStage5;
    this.removeServer = removeServer;
    this.server = server;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherForTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherForTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.launcher_for_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherForTestsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. For example, if the first seven buttons are found but
    // remove_server is absent, the break leaves id equal to R.id.remove_server, and the message
    // names that resource.
    missingId: {
      id = R.id.add_server;
      Button addServer = ViewBindings.findChildViewById(rootView, id);
      if (addServer == null) {
        break missingId;
      }

      id = R.id.clear_ava_cache;
      Button clearAvaCache = ViewBindings.findChildViewById(rootView, id);
      if (clearAvaCache == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.enter_to_default;
      Button enterToDefault = ViewBindings.findChildViewById(rootView, id);
      if (enterToDefault == null) {
        break missingId;
      }

      id = R.id.enter_to_stage3;
      Button enterToStage3 = ViewBindings.findChildViewById(rootView, id);
      if (enterToStage3 == null) {
        break missingId;
      }

      id = R.id.enter_to_stage4;
      Button enterToStage4 = ViewBindings.findChildViewById(rootView, id);
      if (enterToStage4 == null) {
        break missingId;
      }

      id = R.id.enter_to_stage5;
      Button enterToStage5 = ViewBindings.findChildViewById(rootView, id);
      if (enterToStage5 == null) {
        break missingId;
      }

      id = R.id.remove_server;
      Button removeServer = ViewBindings.findChildViewById(rootView, id);
      if (removeServer == null) {
        break missingId;
      }

      id = R.id.server;
      // The Spinner lookup comes last, so a layout missing both a button and the spinner reports
      // the button.
      Spinner server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new LauncherForTestsBinding((RelativeLayout) rootView, addServer, clearAvaCache, enter,
          enterToDefault, enterToStage3, enterToStage4, enterToStage5, removeServer, server);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
