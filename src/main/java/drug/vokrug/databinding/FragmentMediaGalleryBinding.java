/*
 * Binds the fragment_media_gallery layout to typed references under a RelativeLayout root: a
 * toolbar, a MediaGalleryViewPager, a background view, an actions LinearLayout, three image views
 * and a set-default text view. inflate builds the tree and hands it to bind. bind resolves all
 * eight children in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first missing ID. Fields are final and assigned only in the
 * private constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.views.MediaGalleryViewPager;

public final class FragmentMediaGalleryBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView delete;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View mediaBackground;

  /**
   * The generic lookup result is assigned to MediaGalleryViewPager, so a view of another class
   * under the pager ID fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MediaGalleryViewPager pager;

  @NonNull
  public final ImageView present;

  @NonNull
  public final LocalizedTextView setDefault;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView vote;

  private FragmentMediaGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actions, @NonNull ImageView delete,
      @NonNull View mediaBackground, @NonNull MediaGalleryViewPager pager,
      @NonNull ImageView present, @NonNull LocalizedTextView setDefault, @NonNull Toolbar toolbar,
      @NonNull ImageView vote) {
    this.rootView = rootView;
    this.actions = actions;
    this.delete = delete;
    this.mediaBackground = mediaBackground;
    this.pager = pager;
    this.present = present;
    this.setDefault = setDefault;
    this.toolbar = toolbar;
    this.vote = vote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's own root. It is added to
    // the parent afterwards only if asked.
    View root = inflater.inflate(R.layout.fragment_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each null lookup breaks out of this block. Because id is assigned just before each lookup,
    // it names the failing view.
    missingId: {
      id = fr.im.R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = fr.im.R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = fr.im.R.id.media_background;
      View mediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (mediaBackground == null) {
        break missingId;
      }

      id = fr.im.R.id.pager;
      MediaGalleryViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = fr.im.R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = fr.im.R.id.set_default;
      LocalizedTextView setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = fr.im.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = fr.im.R.id.vote;
      ImageView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      return new FragmentMediaGalleryBinding((RelativeLayout) rootView, actions, delete,
          mediaBackground, pager, present, setDefault, toolbar, vote);
    }
    // Example: if the first six lookups succeed and toolbar is absent, id holds the toolbar ID,
    // the vote lookup is never run, and the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
