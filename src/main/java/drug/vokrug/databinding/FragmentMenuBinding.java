/*
 * Wraps the menu fragment layout in a binding that holds its root ConstraintLayout and five child
 * views: three ImageViews and two RecyclerViews. Callers either use one of the inflate overloads,
 * both of which end in bind, or pass an existing root straight to bind. bind looks each child up
 * by ID in a fixed order. It builds the binding only when every child is present, and otherwise
 * throws, naming the first ID it could not find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views found underneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView debug;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final RecyclerView games;

  @NonNull
  public final RecyclerView guests;

  @NonNull
  public final ImageView settings;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView debug,
      @NonNull ImageView exit, @NonNull RecyclerView games, @NonNull RecyclerView guests,
      @NonNull ImageView settings) {
    this.rootView = rootView;
    this.debug = debug;
    this.exit = exit;
    this.games = games;
    this.guests = guests;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // separately below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after it can report exactly that view.
    missingId: {
      id = R.id.debug;
      ImageView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.games;
      RecyclerView games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.guests;
      RecyclerView guests = ViewBindings.findChildViewById(rootView, id);
      if (guests == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, debug, exit, games, guests,
          settings);
    }
    // getResourceName turns the int ID into its full resource name, of the form package:id/games
    // when games is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
