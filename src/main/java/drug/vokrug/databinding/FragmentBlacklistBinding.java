/*
 * Binds the blacklist screen layout to typed fields: a FrameLayout root holding an endless list,
 * an empty-state container with its text, and a loader image. Both inflate overloads end in bind,
 * and bind can also take a root that was inflated elsewhere. Each child is looked up once, and the
 * fields keep those references for the binding's life.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;

public final class FragmentBlacklistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EndlessRecyclerView blackList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LocalizedTextView emptyListText;

  @NonNull
  public final ImageView loader;

  private FragmentBlacklistBinding(@NonNull FrameLayout rootView,
      @NonNull EndlessRecyclerView blackList, @NonNull LinearLayout empty,
      @NonNull LocalizedTextView emptyListText, @NonNull ImageView loader) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.empty = empty;
    this.emptyListText = emptyListText;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id always holds the one being tried. The first missing
    // view breaks out of the labeled block with its id still set, so the later lookups are
    // skipped.
    missingId: {
      id = R.id.black_list;
      EndlessRecyclerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      // This child uses the platform id android.R.id.empty, not an app id.
      id = android.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      LocalizedTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = fr.im.R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentBlacklistBinding((FrameLayout) rootView, blackList, empty, emptyListText,
          loader);
    }
    // If black_list is found but the empty view is not, id is still android.R.id.empty, and the
    // message names it in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
