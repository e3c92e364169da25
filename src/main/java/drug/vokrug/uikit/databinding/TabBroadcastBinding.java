/*
 * Binds a tab layout whose root is a ConstraintLayout containing a counter background image, a
 * counter TextView and a name TextView. bind looks up the three children in order and casts the
 * root last. The root appears both through getRoot and as the tabRoot field. A missing child
 * raises a NullPointerException that names its resource.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class TabBroadcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCounter;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView name;

  /**
   * Holds the same ConstraintLayout as rootView, since the root view itself is the tab root.
   */
  @NonNull
  public final ConstraintLayout tabRoot;

  private TabBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCounter, @NonNull TextView counter, @NonNull TextView name,
      @NonNull ConstraintLayout tabRoot) {
    this.rootView = rootView;
    this.bgCounter = bgCounter;
    this.counter = counter;
    this.name = name;
    this.tabRoot = tabRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.tab_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBroadcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order bg_counter, counter, name. The first absent one ends the block,
      // and later ones are not tried.
      id = R.id.bg_counter;
      AppCompatImageView bgCounter = ViewBindings.findChildViewById(rootView, id);
      if (bgCounter == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a
      // non-ConstraintLayout root would raise ClassCastException.
      ConstraintLayout tabRoot = (ConstraintLayout) rootView;

      return new TabBroadcastBinding((ConstraintLayout) rootView, bgCounter, counter, name,
          tabRoot);
    }
    // For example, if counter and name are both absent, id still holds R.id.counter, so only
    // counter is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
