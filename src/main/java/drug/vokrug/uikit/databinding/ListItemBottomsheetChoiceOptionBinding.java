/*
 * Binds the list_item_bottomsheet_choice_option layout, a LinearLayoutCompat root containing an
 * AppCompatImageView icon and a title TextView. The inflate overloads build the view and call
 * bind. bind finds the icon first and the title second, stopping at the first missing one.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ListItemBottomsheetChoiceOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private ListItemBottomsheetChoiceOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomsheetChoiceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomsheetChoiceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters. When it is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_bottomsheet_choice_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomsheetChoiceOptionBinding bind(@NonNull View rootView) {
    // Remembers the ID under lookup. If the title is missing, id is R.id.title when the block is
    // left.
    int id;
    missingId: {
      id = R.id.icon;
      // The search covers descendants only, not rootView itself. A view with this ID but another
      // class throws ClassCastException.
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemBottomsheetChoiceOptionBinding((LinearLayoutCompat) rootView, icon, title);
    }
    // getResourceName turns the numeric ID into its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
