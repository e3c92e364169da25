/*
 * Gives typed access to the view_post layout: a LinearLayoutCompat root holding a picture area, a
 * multiple-pictures icon, a comment list and a SquareViewPager. inflate creates the tree without
 * attaching it, attaches it only on request, then calls bind. bind resolves the four ids in order,
 * returns a binding when all are present, and otherwise throws with the first missing id's
 * resource name.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.hacks.SquareViewPager;

/**
 * A view binding class for the view drug/vokrug/uikit/R.layout#view_post.
 */
public final class ViewPostBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field exposes the root in this binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout areaPic;

  @NonNull
  public final AppCompatImageView iconMultiplePics;

  @NonNull
  public final RecyclerView listComments;

  @NonNull
  public final SquareViewPager pager;

  private ViewPostBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout areaPic,
      @NonNull AppCompatImageView iconMultiplePics, @NonNull RecyclerView listComments,
      @NonNull SquareViewPager pager) {
    this.rootView = rootView;
    this.areaPic = areaPic;
    this.iconMultiplePics = iconMultiplePics;
    this.listComments = listComments;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, keeping root as the layout's own root for bind. Attaching
    // in the next step needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run as area_pic, icon_multiple_pics, list_comments, pager, and the first null exits.
    // With both list_comments and pager absent, the message names list_comments.
    missingId: {
      id = R.id.area_pic;
      FrameLayout areaPic = ViewBindings.findChildViewById(rootView, id);
      if (areaPic == null) {
        break missingId;
      }

      id = R.id.icon_multiple_pics;
      AppCompatImageView iconMultiplePics = ViewBindings.findChildViewById(rootView, id);
      if (iconMultiplePics == null) {
        break missingId;
      }

      id = R.id.list_comments;
      RecyclerView listComments = ViewBindings.findChildViewById(rootView, id);
      if (listComments == null) {
        break missingId;
      }

      id = R.id.pager;
      SquareViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Runs only when all four children were found. The root cast fails with ClassCastException
      // unless the root is a LinearLayoutCompat.
      return new ViewPostBinding((LinearLayoutCompat) rootView, areaPic, iconMultiplePics,
          listComments, pager);
    }
    // Resolves the failing id to its resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
