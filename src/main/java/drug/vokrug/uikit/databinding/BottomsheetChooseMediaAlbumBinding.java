/*
 * Gives typed access to the views of the bottomsheet_choose_media_album layout through Android
 * view binding. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required child by id and fails on the first one it cannot find, naming that view's
 * resource. The resulting object only holds view references and keeps no other state.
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

public final class BottomsheetChooseMediaAlbumBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaContent;

  @NonNull
  public final PermissionsStubPanel areaPermissionsStub;

  @NonNull
  public final AppCompatTextView labelAlbumName;

  @NonNull
  public final RecyclerView recycler;

  private BottomsheetChooseMediaAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaContent, @NonNull PermissionsStubPanel areaPermissionsStub,
      @NonNull AppCompatTextView labelAlbumName, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.areaPermissionsStub = areaPermissionsStub;
    this.labelAlbumName = labelAlbumName;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with parent still given lets the root take layout
    // parameters from parent. The view is then added separately, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_album, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaAlbumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block ends early at the first missing view, leaving id set to that view's id; a
    // complete lookup returns from inside the block.
    missingId: {
      id = R.id.area_content;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when no
      // view has this id.
      LinearLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_permissions_stub;
      PermissionsStubPanel areaPermissionsStub = ViewBindings.findChildViewById(rootView, id);
      if (areaPermissionsStub == null) {
        break missingId;
      }

      id = R.id.label_album_name;
      AppCompatTextView labelAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (labelAlbumName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new BottomsheetChooseMediaAlbumBinding((LinearLayout) rootView, areaContent,
          areaPermissionsStub, labelAlbumName, recycler);
    }
    // getResourceName returns the full name in the form package:id/name, e.g. the id of the album
    // name label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
