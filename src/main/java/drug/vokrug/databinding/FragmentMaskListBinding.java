/*
 * Binds the fragment_mask_list layout, a FrameLayout with a content RecyclerView, an empty-state
 * panel and a progress bar, to typed references. inflate builds the tree and passes it to bind.
 * bind resolves the three children in order and either builds the binding or throws a
 * NullPointerException naming the first missing ID. All fields are final and set once.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentMaskListBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar loader;

  private FragmentMaskListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList, @NonNull LinearLayout empty,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.empty = empty;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes during inflation. The root is attached afterwards
    // when requested, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mask_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaskListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks here with id still set to the ID that was just tried.
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = fr.im.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = fr.im.R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FragmentMaskListBinding((FrameLayout) rootView, contentList, empty, loader);
    }
    // Example: if content_list is found but empty is not, the loader lookup is never tried and the
    // message names empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
