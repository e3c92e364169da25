/*
 * View binding for sharing_bottom_sheet_layout: a FrameLayout root with a header, titles, subtitle
 * pieces, a share image, a drag handle and two RecyclerViews. bind resolves eleven children one by
 * one, keeping the current id so the first missing view is reported by resource name in a
 * NullPointerException. Ids come from both drug.vokrug.R and fr.im.R, so the layout relies on
 * resources declared in both packages. inflate builds the tree, optionally adds it to a parent,
 * and leaves every lookup to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class SharingBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView dragButton;

  @NonNull
  public final TextView inviteSubtitle;

  /**
   * The field is typed as LocalizedTextView, so the view under invite_title must be that class, or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final LocalizedTextView inviteTitle;

  @NonNull
  public final ConstraintLayout newHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerSelected;

  @NonNull
  public final ImageView shareOut;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleArea;

  @NonNull
  public final TextView subtitleCounter;

  @NonNull
  public final TextView title;

  private SharingBottomSheetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView dragButton, @NonNull TextView inviteSubtitle,
      @NonNull LocalizedTextView inviteTitle, @NonNull ConstraintLayout newHeader,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerSelected,
      @NonNull ImageView shareOut, @NonNull TextView subtitle, @NonNull LinearLayout subtitleArea,
      @NonNull TextView subtitleCounter, @NonNull TextView title) {
    this.rootView = rootView;
    this.dragButton = dragButton;
    this.inviteSubtitle = inviteSubtitle;
    this.inviteTitle = inviteTitle;
    this.newHeader = newHeader;
    this.recycler = recycler;
    this.recyclerSelected = recyclerSelected;
    this.shareOut = shareOut;
    this.subtitle = subtitle;
    this.subtitleArea = subtitleArea;
    this.subtitleCounter = subtitleCounter;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on this layout's root. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sharing_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.drag_button;
      AppCompatImageView dragButton = ViewBindings.findChildViewById(rootView, id);
      if (dragButton == null) {
        break missingId;
      }

      // This id comes from fr.im.R, as do the ids of all later lookups except invite_title. Only
      // drag_button and invite_title use drug.vokrug.R, so renaming a resource in either package
      // breaks the matching lookup.
      id = fr.im.R.id.invite_subtitle;
      TextView inviteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteSubtitle == null) {
        break missingId;
      }

      id = R.id.invite_title;
      LocalizedTextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      // findChildViewById searches below the root but not the root itself, so none of these ids
      // can belong to the FrameLayout.
      id = fr.im.R.id.new_header;
      ConstraintLayout newHeader = ViewBindings.findChildViewById(rootView, id);
      if (newHeader == null) {
        break missingId;
      }

      id = fr.im.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = fr.im.R.id.recycler_selected;
      RecyclerView recyclerSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelected == null) {
        break missingId;
      }

      id = fr.im.R.id.share_out;
      ImageView shareOut = ViewBindings.findChildViewById(rootView, id);
      if (shareOut == null) {
        break missingId;
      }

      id = fr.im.R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = fr.im.R.id.subtitle_area;
      LinearLayout subtitleArea = ViewBindings.findChildViewById(rootView, id);
      if (subtitleArea == null) {
        break missingId;
      }

      id = fr.im.R.id.subtitle_counter;
      TextView subtitleCounter = ViewBindings.findChildViewById(rootView, id);
      if (subtitleCounter == null) {
        break missingId;
      }

      // title is checked last, so a layout missing only this view runs all ten earlier lookups
      // before throwing.
      id = fr.im.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The argument order must match the private constructor,
      // which stores each view as given.
      return new SharingBottomSheetLayoutBinding((FrameLayout) rootView, dragButton, inviteSubtitle,
          inviteTitle, newHeader, recycler, recyclerSelected, shareOut, subtitle, subtitleArea,
          subtitleCounter, title);
    }
    // For example, if subtitle_area is absent, id still holds that id here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
