/*
 * Binds the moderation scores layout, whose root is a ScrollView holding five TextViews named
 * infografika1 to infografika5. inflate reads the layout and hands its root to bind. bind looks
 * the five TextViews up by ID in numeric order and builds the binding only when all are present.
 * The first absent one ends the search and is named in a NullPointerException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentModerationScoresBinding implements ViewBinding {
  /**
   * A ScrollView root, so getRoot returns that type and callers can use its scrolling API without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView infografika1;

  @NonNull
  public final TextView infografika2;

  @NonNull
  public final TextView infografika3;

  @NonNull
  public final TextView infografika4;

  @NonNull
  public final TextView infografika5;

  private FragmentModerationScoresBinding(@NonNull ScrollView rootView,
      @NonNull TextView infografika1, @NonNull TextView infografika2,
      @NonNull TextView infografika3, @NonNull TextView infografika4,
      @NonNull TextView infografika5) {
    this.rootView = rootView;
    this.infografika1 = infografika1;
    this.infografika2 = infografika2;
    this.infografika3 = infografika3;
    this.infografika4 = infografika4;
    this.infografika5 = infografika5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moderation_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationScoresBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so it still holds the failing ID after any break.
    missingId: {
      id = R.id.infografika1;
      TextView infografika1 = ViewBindings.findChildViewById(rootView, id);
      if (infografika1 == null) {
        break missingId;
      }

      id = R.id.infografika2;
      TextView infografika2 = ViewBindings.findChildViewById(rootView, id);
      if (infografika2 == null) {
        break missingId;
      }

      id = R.id.infografika3;
      TextView infografika3 = ViewBindings.findChildViewById(rootView, id);
      if (infografika3 == null) {
        break missingId;
      }

      id = R.id.infografika4;
      TextView infografika4 = ViewBindings.findChildViewById(rootView, id);
      if (infografika4 == null) {
        break missingId;
      }

      id = R.id.infografika5;
      TextView infografika5 = ViewBindings.findChildViewById(rootView, id);
      if (infografika5 == null) {
        break missingId;
      }

      // All five TextViews are non-null here; the cast throws ClassCastException unless the layout
      // root is a ScrollView.
      return new FragmentModerationScoresBinding((ScrollView) rootView, infografika1, infografika2,
          infografika3, infografika4, infografika5);
    }
    // Example: if infografika3 is absent, infografika1 and infografika2 pass, the third lookup
    // breaks, and the message carries the resource name of R.id.infografika3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
