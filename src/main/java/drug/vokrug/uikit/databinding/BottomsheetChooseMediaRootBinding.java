/*
 * Gives typed access to the views of the bottomsheet_choose_media_root layout through Android view
 * binding. inflate builds the view tree from the layout and passes its root to bind. bind finds
 * the content area, the permissions stub, the albums button, the photoflow label and the recycler
 * by id, in that order. It throws on the first view it cannot find, naming that view's resource.
 * The resulting object holds only these references and the LinearLayout root.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.PermissionsStubPanel;

public final class BottomsheetChooseMediaRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaContent;

  @NonNull
  public final PermissionsStubPanel areaPermissionsStub;

  @NonNull
  public final AppCompatTextView btnAlbums;

  @NonNull
  public final AppCompatTextView labelPhotoflow;

  @NonNull
  public final RecyclerView recycler;

  private BottomsheetChooseMediaRootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaContent, @NonNull PermissionsStubPanel areaPermissionsStub,
      @NonNull AppCompatTextView btnAlbums, @NonNull AppCompatTextView labelPhotoflow,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.areaPermissionsStub = areaPermissionsStub;
    this.btnAlbums = btnAlbums;
    this.labelPhotoflow = labelPhotoflow;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout parameters while keeping
    // the returned view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_root, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaRootBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup that returns null leaves the block with id set to the missing view, so one throw
    // covers all five views.
    missingId: {
      id = R.id.area_content;
      LinearLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_permissions_stub;
      // The permissions stub is required even when it is not shown, so a layout without it fails
      // binding.
      PermissionsStubPanel areaPermissionsStub = ViewBindings.findChildViewById(rootView, id);
      if (areaPermissionsStub == null) {
        break missingId;
      }

      id = R.id.btn_albums;
      AppCompatTextView btnAlbums = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbums == null) {
        break missingId;
      }

      id = R.id.label_photoflow;
      // Lookups run in order, so when several views are missing, only the earliest one, such as
      // btn_albums before label_photoflow, is reported.
      AppCompatTextView labelPhotoflow = ViewBindings.findChildViewById(rootView, id);
      if (labelPhotoflow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BottomsheetChooseMediaRootBinding((LinearLayout) rootView, areaContent,
          areaPermissionsStub, btnAlbums, labelPhotoflow, recycler);
    }
    // The full name has the form package:id/name, so the message identifies which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
