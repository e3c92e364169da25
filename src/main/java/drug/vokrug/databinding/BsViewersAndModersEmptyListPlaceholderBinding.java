/*
 * Binds the bs_viewers_and_moders_empty_list_placeholder layout: a LinearLayout holding a
 * HorizontalIconTextButton and two TextViews for a title and a description. inflate creates the
 * view tree and delegates to bind, which finds the three children by id. If a child is missing,
 * bind throws a NullPointerException naming the first one it cannot find. All three fields are set
 * only once every lookup has succeeded.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class BsViewersAndModersEmptyListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalIconTextButton inviteButton;

  @NonNull
  public final TextView noViewersDescription;

  @NonNull
  public final TextView noViewersTitle;

  private BsViewersAndModersEmptyListPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalIconTextButton inviteButton, @NonNull TextView noViewersDescription,
      @NonNull TextView noViewersTitle) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.noViewersDescription = noViewersDescription;
    this.noViewersTitle = noViewersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsViewersAndModersEmptyListPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsViewersAndModersEmptyListPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent's layout params apply, then attaches by hand. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bs_viewers_and_moders_empty_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsViewersAndModersEmptyListPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order button, description, title. The first missing child ends the
    // block with id still holding that child's id.
    missingId: {
      id = R.id.invite_button;
      // findChildViewById searches only below the root and returns null when no descendant has the
      // id. The check below turns that null into a failure.
      HorizontalIconTextButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.no_viewers_description;
      TextView noViewersDescription = ViewBindings.findChildViewById(rootView, id);
      if (noViewersDescription == null) {
        break missingId;
      }

      id = R.id.no_viewers_title;
      TextView noViewersTitle = ViewBindings.findChildViewById(rootView, id);
      if (noViewersTitle == null) {
        break missingId;
      }

      return new BsViewersAndModersEmptyListPlaceholderBinding((LinearLayout) rootView, inviteButton,
          noViewersDescription, noViewersTitle);
    }
    // Turns the stored id into its resource name so the exception names the missing view, not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
