/*
 * Binds the activity_profile layout, whose FrameLayout root also serves as activityContainer. Here
 * bind never throws for a missing child. The chat fragment, focus anchor, pager, profile fragment
 * and inner root are each looked up, and each is left null when the layout lacks it. Callers
 * therefore have to null-check every one of those fields before use.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileViewPager;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityContainer;

  @Nullable
  public final FrameLayout chatFragment;

  @Nullable
  public final View focusAnchor;

  @Nullable
  public final ProfileViewPager pager;

  @Nullable
  public final FrameLayout profileFragment;

  /**
   * Null when no child carries fr.im.R.id.root. This is a separate lookup from rootView, which
   * getRoot returns.
   */
  @Nullable
  public final LinearLayout root;

  private ActivityProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityContainer, @Nullable FrameLayout chatFragment,
      @Nullable View focusAnchor, @Nullable ProfileViewPager pager,
      @Nullable FrameLayout profileFragment, @Nullable LinearLayout root) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.chatFragment = chatFragment;
    this.focusAnchor = focusAnchor;
    this.pager = pager;
    this.profileFragment = profileFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // All child views are optional here, so nothing is reported as missing.
    FrameLayout activityContainer = (FrameLayout) rootView;

    FrameLayout chatFragment = ViewBindings.findChildViewById(rootView,
        fr.im.R.id.chat_fragment);

    View focusAnchor = ViewBindings.findChildViewById(rootView, R.id.focus_anchor);

    ProfileViewPager pager = ViewBindings.findChildViewById(rootView, fr.im.R.id.pager);

    FrameLayout profileFragment = ViewBindings.findChildViewById(rootView, R.id.profile_fragment);

    LinearLayout root = ViewBindings.findChildViewById(rootView, fr.im.R.id.root);

    // activityContainer is passed twice, once as the binding root and once as the public field, so
    // both refer to the same FrameLayout.
    return new ActivityProfileBinding(activityContainer, activityContainer, chatFragment,
        focusAnchor, pager, profileFragment, root);
  }
}
