/*
 * Binds the debug monitor layout, so a screen can reach its test buttons, sandbox and server
 * switches, spinners and text actions through typed fields instead of repeated lookups. Both
 * inflate overloads hand the inflated root to bind. bind looks up eleven required child views in a
 * fixed order and stores them with the root FrameLayout in one instance. The lookup stops at the
 * first absent view, so a layout missing several of them reports only the earliest one in that
 * order.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

/**
 * All references are fixed at construction; the private constructor means instances come only from
 * bind.
 */
public final class ActivityDebugMonitorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnButtonsTest;

  @NonNull
  public final AppCompatButton btnThemeTest;

  @NonNull
  public final SwitchCompat casinoSandbox;

  @NonNull
  public final ConstraintLayout casinoSandboxContainer;

  @NonNull
  public final AppCompatSpinner casinoServers;

  @NonNull
  public final TextView clearImageCaches;

  @NonNull
  public final TextView configEditor;

  @NonNull
  public final AppCompatSpinner locationSending;

  @NonNull
  public final TextView sandboxLabel;

  @NonNull
  public final SwitchCompat serverChoice;

  @NonNull
  public final TextView serverState;

  /**
   * Receives only views that bind has already found non-null; the parameter order follows the
   * lookup order in bind.
   */
  private ActivityDebugMonitorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnButtonsTest, @NonNull AppCompatButton btnThemeTest,
      @NonNull SwitchCompat casinoSandbox,
      @NonNull ConstraintLayout casinoSandboxContainer, @NonNull AppCompatSpinner casinoServers,
      @NonNull TextView clearImageCaches,
      @NonNull TextView configEditor, @NonNull AppCompatSpinner locationSending,
      @NonNull TextView sandboxLabel, @NonNull SwitchCompat serverChoice,
      @NonNull TextView serverState) {
    this.rootView = rootView;
    this.btnButtonsTest = btnButtonsTest;
    this.btnThemeTest = btnThemeTest;
    this.casinoSandbox = casinoSandbox;
    this.casinoSandboxContainer = casinoSandboxContainer;
    this.casinoServers = casinoServers;
    this.clearImageCaches = clearImageCaches;
    this.configEditor = configEditor;
    this.locationSending = locationSending;
    this.sandboxLabel = sandboxLabel;
    this.serverChoice = serverChoice;
    this.serverState = serverState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself, which bind expects; the
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_debug_monitor, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugMonitorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Each lookup searches below rootView, and the assignment's declared type acts as a cast: a
      // view with the right id but another class throws ClassCastException instead of reaching the
      // null check.
      AppCompatButton btnButtonsTest = ViewBindings.findChildViewById(rootView, fr.im.R.id.btn_buttons_test);
      if (btnButtonsTest == null) {
        id = fr.im.R.id.btn_buttons_test;
        break missingId;
      }
      AppCompatButton btnThemeTest = ViewBindings.findChildViewById(rootView, fr.im.R.id.btn_theme_test);
      if (btnThemeTest == null) {
        id = fr.im.R.id.btn_theme_test;
        break missingId;
      }
      // The sandbox switch is bound separately from its container and label below, so the three
      // are distinct views even though they share a theme.
      SwitchCompat casinoSandbox = ViewBindings.findChildViewById(rootView, fr.im.R.id.casino_sandbox);
      if (casinoSandbox == null) {
        id = fr.im.R.id.casino_sandbox;
        break missingId;
      }
      ConstraintLayout casinoSandboxContainer = ViewBindings.findChildViewById(rootView, R.id.casino_sandbox_container);
      if (casinoSandboxContainer == null) {
        id = R.id.casino_sandbox_container;
        break missingId;
      }
      AppCompatSpinner casinoServers = ViewBindings.findChildViewById(rootView, fr.im.R.id.casino_servers);
      if (casinoServers == null) {
        id = fr.im.R.id.casino_servers;
        break missingId;
      }
      TextView clearImageCaches = ViewBindings.findChildViewById(rootView, fr.im.R.id.clear_image_caches);
      if (clearImageCaches == null) {
        id = fr.im.R.id.clear_image_caches;
        break missingId;
      }
      TextView configEditor = ViewBindings.findChildViewById(rootView, fr.im.R.id.config_editor);
      if (configEditor == null) {
        id = fr.im.R.id.config_editor;
        break missingId;
      }
      AppCompatSpinner locationSending = ViewBindings.findChildViewById(rootView, fr.im.R.id.location_sending);
      if (locationSending == null) {
        // Example: if the layout lacks location_sending, the first seven lookups succeed, id is
        // set here and the break skips the remaining three lookups and the return.
        id = fr.im.R.id.location_sending;
        break missingId;
      }
      TextView sandboxLabel = ViewBindings.findChildViewById(rootView, R.id.sandbox_label);
      if (sandboxLabel == null) {
        id = R.id.sandbox_label;
        break missingId;
      }
      SwitchCompat serverChoice = ViewBindings.findChildViewById(rootView, fr.im.R.id.server_choice);
      if (serverChoice == null) {
        id = fr.im.R.id.server_choice;
        break missingId;
      }
      TextView serverState = ViewBindings.findChildViewById(rootView, fr.im.R.id.server_state);
      if (serverState == null) {
        id = fr.im.R.id.server_state;
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityDebugMonitorBinding((FrameLayout) rootView, btnButtonsTest, btnThemeTest,
          casinoSandbox, casinoSandboxContainer, casinoServers, clearImageCaches, configEditor,
          locationSending, sandboxLabel, serverChoice, serverState);
    }
    // Only reachable through a break, so id always holds the first missing view's id when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
