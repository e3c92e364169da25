/*
 * Binds the photoline layout, a LinearLayout root with a FrameLayout area, an ImageView back, a
 * RecyclerView list, a LinearLayout named empty, a ProgressBar loader and a LocalizedTextView.
 * inflate and bind split the work: inflate only builds and optionally attaches the tree, while
 * bind resolves the six children in field order and either returns the populated holder or throws
 * a NullPointerException for the first absent ID.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentPhotolineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout areaWantToBeHere;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LocalizedTextView text;

  /**
   * Stores the six views found by bind plus the root; no checks are repeated here.
   */
  private FragmentPhotolineBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout areaWantToBeHere, @NonNull ImageView back,
      @NonNull RecyclerView contentList, @NonNull LinearLayout empty, @NonNull ProgressBar loader,
      @NonNull LocalizedTextView text) {
    this.rootView = rootView;
    this.areaWantToBeHere = areaWantToBeHere;
    this.back = back;
    this.contentList = contentList;
    this.empty = empty;
    this.loader = loader;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotolineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes get no params from a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; when a parent is given it still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_photoline, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotolineBinding bind(@NonNull View rootView) {
    int id;
    // area_want_to_be_here, back and content_list come from R; empty, loader and text come from
    // fr.im.R.
    missingId: {
      id = R.id.area_want_to_be_here;
      FrameLayout areaWantToBeHere = ViewBindings.findChildViewById(rootView, id);
      if (areaWantToBeHere == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = fr.im.R.id.text;
      LocalizedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new FragmentPhotolineBinding((LinearLayout) rootView, areaWantToBeHere, back,
          contentList, empty, loader, text);
    }
    // Example: with loader missing, the first four lookups pass, id becomes fr.im.R.id.loader, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
