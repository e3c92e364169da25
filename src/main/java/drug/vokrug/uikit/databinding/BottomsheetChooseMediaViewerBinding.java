/*
 * Gives typed access to the views of the bottomsheet_choose_media_viewer layout through Android
 * view binding. inflate builds the view tree from the layout and passes its root to bind, which
 * finds the content frame, the permissions stub, the pager and the title by id. bind throws on the
 * first view it cannot find, naming it. The root must be a LinearLayout, while the content area
 * here is a FrameLayout.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.PermissionsStubPanel;

public final class BottomsheetChooseMediaViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout here, unlike the LinearLayout content areas of the album and root layouts, so
   * code sharing logic across them cannot assume one type.
   */
  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final PermissionsStubPanel areaPermissionsStub;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatTextView title;

  private BottomsheetChooseMediaViewerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout areaContent, @NonNull PermissionsStubPanel areaPermissionsStub,
      @NonNull ViewPager pager, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.areaPermissionsStub = areaPermissionsStub;
    this.pager = pager;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout root; passing parent
    // still gives it that container's layout parameters.
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_viewer, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaViewerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out with id naming the missing view, e.g. R.id.pager if the pager is
    // absent.
    missingId: {
      id = R.id.area_content;
      FrameLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_permissions_stub;
      PermissionsStubPanel areaPermissionsStub = ViewBindings.findChildViewById(rootView, id);
      if (areaPermissionsStub == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BottomsheetChooseMediaViewerBinding((LinearLayout) rootView, areaContent,
          areaPermissionsStub, pager, title);
    }
    // getResourceName turns the numeric id into a readable name, such as one ending in id/title,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
