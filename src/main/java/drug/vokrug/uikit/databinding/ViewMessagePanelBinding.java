/*
 * Wraps the view_message_panel layout, a ContentFrameLayout root, in an object with one typed,
 * non-null field per required child view. Callers either call inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already have. bind looks up fourteen
 * children by id in a fixed order and builds the binding only if every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first id it could not find. All fields are final and
 * set once, so a binding always points at the same views as the tree it was built from.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

/**
 * A view binding class for the view drug/vokrug/uikit/R.layout#view_message_panel.
 */
public final class ViewMessagePanelBinding implements ViewBinding {
  /**
   * The inflated or supplied root that getRoot returns. It is the same object as layoutRoot, so it
   * is kept twice under different names.
   */
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final LinearLayout additionalInfo;

  @NonNull
  public final AppCompatImageView additionalInfoCloseBtn;

  @NonNull
  public final AppCompatTextView additionalInfoText;

  @NonNull
  public final LinearLayoutCompat areaContent;

  @NonNull
  public final RecyclerView bottomActionList;

  @NonNull
  public final FloatingActionButton btnMainAction;

  @NonNull
  public final RecyclerView endActionList;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatEditText input;

  /**
   * Not found by lookup: bind casts the root view itself into this field, so it is identical to
   * the object returned by getRoot.
   */
  @NonNull
  public final ContentFrameLayout layoutRoot;

  @NonNull
  public final AppCompatTextView limit;

  @NonNull
  public final LinearLayoutCompat snackbar;

  @NonNull
  public final LocalizedTextView snackbarActionBtn;

  @NonNull
  public final LocalizedTextView snackbarTitle;

  @NonNull
  public final RecyclerView startActionList;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup
   * returned non-null, which is what backs the NonNull annotations on the fields.
   */
  private ViewMessagePanelBinding(@NonNull ContentFrameLayout rootView,
      @NonNull LinearLayout additionalInfo, @NonNull AppCompatImageView additionalInfoCloseBtn,
      @NonNull AppCompatTextView additionalInfoText, @NonNull LinearLayoutCompat areaContent,
      @NonNull RecyclerView bottomActionList, @NonNull FloatingActionButton btnMainAction,
      @NonNull RecyclerView endActionList, @NonNull AppCompatTextView info,
      @NonNull AppCompatEditText input, @NonNull ContentFrameLayout layoutRoot,
      @NonNull AppCompatTextView limit, @NonNull LinearLayoutCompat snackbar,
      @NonNull LocalizedTextView snackbarActionBtn, @NonNull LocalizedTextView snackbarTitle,
      @NonNull RecyclerView startActionList) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoCloseBtn = additionalInfoCloseBtn;
    this.additionalInfoText = additionalInfoText;
    this.areaContent = areaContent;
    this.bottomActionList = bottomActionList;
    this.btnMainAction = btnMainAction;
    this.endActionList = endActionList;
    this.info = info;
    this.input = input;
    this.layoutRoot = layoutRoot;
    this.limit = limit;
    this.snackbar = snackbar;
    this.snackbarActionBtn = snackbarActionBtn;
    this.snackbarTitle = snackbarTitle;
    this.startActionList = startActionList;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so inflate returns the layout's own root rather
    // than the parent, and that root can go straight to bind. Passing the parent still lets the
    // inflater build matching layout params for it.
    View root = inflater.inflate(R.layout.view_message_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessagePanelBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throwing code below it. Because the lookups
    // run in a fixed order, only the first absent view is reported: if both info and limit are
    // missing, the message names info.
    missingId: {
      id = R.id.additional_info;
      // findChildViewById returns whatever type the target expects. If the view with this id
      // exists but has another class, the assignment throws ClassCastException instead of taking
      // the missing-view path.
      LinearLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_close_btn;
      AppCompatImageView additionalInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.additional_info_text;
      AppCompatTextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.area_content;
      LinearLayoutCompat areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.bottom_action_list;
      RecyclerView bottomActionList = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionList == null) {
        break missingId;
      }

      id = R.id.btn_main_action;
      FloatingActionButton btnMainAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAction == null) {
        break missingId;
      }

      id = R.id.end_action_list;
      RecyclerView endActionList = ViewBindings.findChildViewById(rootView, id);
      if (endActionList == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search does not match rootView
      // itself. This throws ClassCastException if the layout's root is not a ContentFrameLayout.
      ContentFrameLayout layoutRoot = (ContentFrameLayout) rootView;

      id = R.id.limit;
      AppCompatTextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.snackbar;
      LinearLayoutCompat snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.snackbar_action_btn;
      LocalizedTextView snackbarActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (snackbarActionBtn == null) {
        break missingId;
      }

      id = R.id.snackbar_title;
      LocalizedTextView snackbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTitle == null) {
        break missingId;
      }

      id = R.id.start_action_list;
      RecyclerView startActionList = ViewBindings.findChildViewById(rootView, id);
      if (startActionList == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. rootView is passed as both the root and
      // layoutRoot.
      return new ViewMessagePanelBinding((ContentFrameLayout) rootView, additionalInfo,
          additionalInfoCloseBtn, additionalInfoText, areaContent, bottomActionList, btnMainAction,
          endActionList, info, input, layoutRoot, limit, snackbar, snackbarActionBtn, snackbarTitle,
          startActionList);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into its
    // package:type/entry name, and throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
