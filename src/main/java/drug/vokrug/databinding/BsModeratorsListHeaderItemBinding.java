/*
 * Binds the header row of the moderators list from bs_moderators_list_header_item: a
 * ConstraintLayout root with a countText TextView, an info ImageButton and a label TextView. The
 * inflate overloads create the row and delegate to bind. bind resolves each child by ID and either
 * returns a complete binding or throws, so a returned binding never has a null view field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsModeratorsListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final TextView label;

  private BsModeratorsListHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText, @NonNull ImageButton info, @NonNull TextView label) {
    this.rootView = rootView;
    this.countText = countText;
    this.info = info;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsModeratorsListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsModeratorsListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the view is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.bs_moderators_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsModeratorsListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up as count_text, info, label; the first lookup that returns null
    // decides the ID in the error, so a row lacking both info and label reports only info.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Only the info ID is taken from fr.im.R here.
      id = fr.im.R.id.info;
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new BsModeratorsListHeaderItemBinding((ConstraintLayout) rootView, countText, info,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
