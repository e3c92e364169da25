/*
 * Binds the view_post_comment_preview layout: a ContentFrameLayout root with a content area,
 * comment text and a user picture. inflate creates the tree and passes its root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first id it
 * cannot find. All references are final, so the binding stays tied to the tree it was made from.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

/**
 * A view binding class for the view drug/vokrug/uikit/R.layout#view_post_comment_preview.
 */
public final class ViewPostCommentPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed through any public field.
   */
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat areaContent;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatImageView userPic;

  private ViewPostCommentPreviewBinding(@NonNull ContentFrameLayout rootView,
      @NonNull LinearLayoutCompat areaContent, @NonNull AppCompatTextView commentText,
      @NonNull AppCompatImageView userPic) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.commentText = commentText;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostCommentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostCommentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is this layout's root, which bind needs. The
    // parent argument still lets the inflater build layout params.
    View root = inflater.inflate(R.layout.view_post_comment_preview, parent, false);
    // The addView below runs only here and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostCommentPreviewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A null from area_content, comment_text or user_pic, checked in that order, ends this block
    // early. A view of the wrong class throws ClassCastException at the assignment.
    missingId: {
      id = R.id.area_content;
      LinearLayoutCompat areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.comment_text;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.user_pic;
      AppCompatImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded. A root that is not a ContentFrameLayout
      // throws ClassCastException at this cast.
      return new ViewPostCommentPreviewBinding((ContentFrameLayout) rootView, areaContent,
          commentText, userPic);
    }
    // Names the id of the lookup that failed, or throws Resources.NotFoundException if the id has
    // no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
