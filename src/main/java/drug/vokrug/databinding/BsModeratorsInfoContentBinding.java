/*
 * Binds the bs_moderators_info_content layout: a ConstraintLayout root holding a
 * HorizontalIconTextButton okButton and two TextViews, title and text. It can be used on its own
 * through its inflate and bind methods, and it is also the type of the content field in
 * BsModeratorsInfoBinding. bind resolves the three children by ID and throws a
 * NullPointerException naming the first one not found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class BsModeratorsInfoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalIconTextButton okButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private BsModeratorsInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalIconTextButton okButton, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsModeratorsInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsModeratorsInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_moderators_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsModeratorsInfoContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is okButton, text, title; the cast of the root to ConstraintLayout comes last,
    // after every child is found.
    missingId: {
      id = R.id.ok_button;
      HorizontalIconTextButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The text and title IDs come from fr.im.R, the ok_button ID from this package's R.
      id = fr.im.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = fr.im.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BsModeratorsInfoContentBinding((ConstraintLayout) rootView, okButton, text, title);
    }
    // getResourceName turns the saved numeric id into its package:type/name form for the message,
    // so a missing title, for example, is reported by name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
