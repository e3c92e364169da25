/*
 * Wraps the legacy fast-menu layout, whose root is a DoNotCopyStateOfParentFrameLayout. inflate
 * builds the tree and calls bind, which finds the one title child and throws naming its id if it
 * is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.DoNotCopyStateOfParentFrameLayout;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FastMenuLegacyBinding implements ViewBinding {
  @NonNull
  private final DoNotCopyStateOfParentFrameLayout rootView;

  @NonNull
  public final DoNotCopyStateOfParentFrameLayout btnFastActionParent;

  @NonNull
  public final LocalizedTextView menuItemTitle;

  private FastMenuLegacyBinding(@NonNull DoNotCopyStateOfParentFrameLayout rootView,
      @NonNull DoNotCopyStateOfParentFrameLayout btnFastActionParent,
      @NonNull LocalizedTextView menuItemTitle) {
    this.rootView = rootView;
    this.btnFastActionParent = btnFastActionParent;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public DoNotCopyStateOfParentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastMenuLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastMenuLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fast_menu_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastMenuLegacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is exposed as btnFastActionParent, so the same view is both getRoot() and
      // that field. A root of any other type throws ClassCastException.
      DoNotCopyStateOfParentFrameLayout btnFastActionParent = (DoNotCopyStateOfParentFrameLayout) rootView;

      id = R.id.menu_item_title;
      // This is the only lookup. When it fails, id still holds R.id.menu_item_title and the
      // exception names that resource.
      LocalizedTextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new FastMenuLegacyBinding((DoNotCopyStateOfParentFrameLayout) rootView,
          btnFastActionParent, menuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
