/*
 * Binds the activity_buttons_example layout: a ScrollView root with five size groups, each a
 * GridLayout container and its TextView label, plus a theme switch label and a MaterialButton.
 * inflate creates the view tree and passes it to bind. bind searches for twelve views in a fixed
 * order and only then calls the private constructor. The first view not found ends the search and
 * is named in a NullPointerException, so a binding either has every field set or is never created.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public final class ActivityButtonsExampleBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it is given, so this is the top of the inflated tree
   * rather than one of its children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridLayout largeContainer;

  @NonNull
  public final TextView largeLabel;

  @NonNull
  public final GridLayout mediumContainer;

  @NonNull
  public final TextView mediumLabel;

  @NonNull
  public final GridLayout smallContainer;

  @NonNull
  public final TextView smallLabel;

  @NonNull
  public final TextView themeSwitchLabel;

  @NonNull
  public final MaterialButton themeSwitcher;

  @NonNull
  public final GridLayout xSmallContainer;

  @NonNull
  public final TextView xSmallLabel;

  @NonNull
  public final GridLayout xxSmallContainer;

  @NonNull
  public final TextView xxSmallLabel;

  private ActivityButtonsExampleBinding(@NonNull ScrollView rootView,
      @NonNull GridLayout largeContainer, @NonNull TextView largeLabel,
      @NonNull GridLayout mediumContainer, @NonNull TextView mediumLabel,
      @NonNull GridLayout smallContainer, @NonNull TextView smallLabel,
      @NonNull TextView themeSwitchLabel, @NonNull MaterialButton themeSwitcher,
      @NonNull GridLayout xSmallContainer, @NonNull TextView xSmallLabel,
      @NonNull GridLayout xxSmallContainer, @NonNull TextView xxSmallLabel) {
    this.rootView = rootView;
    this.largeContainer = largeContainer;
    this.largeLabel = largeLabel;
    this.mediumContainer = mediumContainer;
    this.mediumLabel = mediumLabel;
    this.smallContainer = smallContainer;
    this.smallLabel = smallLabel;
    this.themeSwitchLabel = themeSwitchLabel;
    this.themeSwitcher = themeSwitcher;
    this.xSmallContainer = xSmallContainer;
    this.xSmallLabel = xSmallLabel;
    this.xxSmallContainer = xxSmallContainer;
    this.xxSmallLabel = xxSmallLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityButtonsExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityButtonsExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, the addView call below does the
    // attaching, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_buttons_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityButtonsExampleBinding bind(@NonNull View rootView) {
    // Holds the id being searched for. A break leaves it at that value, so the error after the
    // block names exactly the view that was not found. For example, if every view up to
    // small_label is present and theme_switch_label is not, the search stops there and
    // theme_switcher and the later containers are never looked up.
    int id;
    missingId: {
      id = R.id.large_container;
      GridLayout largeContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeContainer == null) {
        break missingId;
      }

      id = R.id.large_label;
      TextView largeLabel = ViewBindings.findChildViewById(rootView, id);
      if (largeLabel == null) {
        break missingId;
      }

      id = R.id.medium_container;
      GridLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.medium_label;
      TextView mediumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediumLabel == null) {
        break missingId;
      }

      id = R.id.small_container;
      GridLayout smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      id = R.id.small_label;
      TextView smallLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallLabel == null) {
        break missingId;
      }

      id = R.id.theme_switch_label;
      TextView themeSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitchLabel == null) {
        break missingId;
      }

      // Taken from a separate R class, unlike the other eleven ids in this method.
      id = fr.im.R.id.theme_switcher;
      MaterialButton themeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitcher == null) {
        break missingId;
      }

      id = R.id.x_small_container;
      GridLayout xSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (xSmallContainer == null) {
        break missingId;
      }

      id = R.id.x_small_label;
      TextView xSmallLabel = ViewBindings.findChildViewById(rootView, id);
      if (xSmallLabel == null) {
        break missingId;
      }

      id = R.id.xx_small_container;
      GridLayout xxSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (xxSmallContainer == null) {
        break missingId;
      }

      id = R.id.xx_small_label;
      TextView xxSmallLabel = ViewBindings.findChildViewById(rootView, id);
      if (xxSmallLabel == null) {
        break missingId;
      }

      // All twelve views were found; the cast to ScrollView throws ClassCastException if the
      // layout's root is some other type.
      return new ActivityButtonsExampleBinding((ScrollView) rootView, largeContainer, largeLabel,
          mediumContainer, mediumLabel, smallContainer, smallLabel, themeSwitchLabel,
          themeSwitcher, xSmallContainer, xSmallLabel, xxSmallContainer, xxSmallLabel);
    }
    // getResourceName maps the int id back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
