/*
 * Binds the search screen layout, exposing its list, loader, empty-state views and
 * search-parameters button as final fields. The inflate overloads inflate fragment_search and pass
 * the root to bind. bind resolves nine children one after another, mixing IDs from this module's R
 * and fr.im.R, and builds the binding only when every lookup returns non-null. The first absent
 * view ends the sequence with a NullPointerException naming its resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Layout root; bind casts the supplied view to ConstraintLayout after the child lookups, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaPhotoline;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout invisSpan;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView searchEmpty;

  @NonNull
  public final LocalizedTextView searchEmptyHint;

  @NonNull
  public final LocalizedButton searchParameters;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaPhotoline, @NonNull LinearLayout contentContainer,
      @NonNull RecyclerView contentList, @NonNull LinearLayout empty,
      @NonNull LinearLayout invisSpan, @NonNull ProgressBar loader, @NonNull ImageView searchEmpty,
      @NonNull LocalizedTextView searchEmptyHint, @NonNull LocalizedButton searchParameters) {
    this.rootView = rootView;
    this.areaPhotoline = areaPhotoline;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.empty = empty;
    this.invisSpan = invisSpan;
    this.loader = loader;
    this.searchEmpty = searchEmpty;
    this.searchEmptyHint = searchEmptyHint;
    this.searchParameters = searchParameters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container-provided layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which is what bind expects; attachment, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the most recent lookup so the code after the block can name which view was absent;
    // e.g. if area_photoline and content_container are found but content_list is not, id is
    // R.id.content_list when the break happens.
    missingId: {
      id = R.id.area_photoline;
      LinearLayout areaPhotoline = ViewBindings.findChildViewById(rootView, id);
      if (areaPhotoline == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // empty, loader and search_empty use fr.im.R IDs; which R class supplies an ID does not
      // change the lookup order or the failure handling.
      id = fr.im.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.invis_span;
      LinearLayout invisSpan = ViewBindings.findChildViewById(rootView, id);
      if (invisSpan == null) {
        break missingId;
      }

      id = fr.im.R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = fr.im.R.id.search_empty;
      ImageView searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_empty_hint;
      LocalizedTextView searchEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyHint == null) {
        break missingId;
      }

      id = R.id.search_parameters;
      LocalizedButton searchParameters = ViewBindings.findChildViewById(rootView, id);
      if (searchParameters == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed, so every public field of the new binding is
      // non-null.
      return new FragmentSearchBinding((ConstraintLayout) rootView, areaPhotoline, contentContainer,
          contentList, empty, invisSpan, loader, searchEmpty, searchEmptyHint, searchParameters);
    }
    // The message carries the resource name of the ID left in id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
