/*
 * Gives typed access to the event user header: avatar, context menu, dot, localized info text,
 * info container, time label and user info view inside a ConstraintLayout root. inflate builds the
 * tree and passes it to bind. bind resolves seven children by ID and throws on the first one
 * absent. The root is exposed by getRoot and also as currentUserContainer.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewEventUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView contextMenu;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout currentUserContainer;

  @NonNull
  public final ImageView dot;

  /**
   * Typed as LocalizedTextView here, while the other bindings use a plain TextView for this same
   * fr.im.R.id.info.
   */
  @NonNull
  public final LocalizedTextView info;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  private ViewEventUserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView contextMenu,
      @NonNull ConstraintLayout currentUserContainer, @NonNull ImageView dot,
      @NonNull LocalizedTextView info, @NonNull ConstraintLayout infoContainer,
      @NonNull TextView time, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contextMenu = contextMenu;
    this.currentUserContainer = currentUserContainer;
    this.dot = dot;
    this.info = info;
    this.infoContainer = infoContainer;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand if requested, so bind gets the layout root. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventUserHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatar, context_menu, dot, info, info_container, time, user_info. id holds
    // the one being tried, so a break reports the first missing child.
    missingId: {
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.context_menu;
      ImageView contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      // Cast only after avatar and context_menu are found, so a root that is not a
      // ConstraintLayout fails here before dot is searched.
      ConstraintLayout currentUserContainer = (ConstraintLayout) rootView;

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = fr.im.R.id.info;
      LocalizedTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_container;
      // A ConstraintLayout found among the descendants, separate from the root container.
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = fr.im.R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // rootView and currentUserContainer receive the same ConstraintLayout.
      return new ViewEventUserHeaderBinding((ConstraintLayout) rootView, avatar, contextMenu,
          currentUserContainer, dot, info, infoContainer, time, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
