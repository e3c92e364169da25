/*
 * Wraps the inflated activity_my_profile layout, whose root is a LinearLayout, and exposes its
 * fragment container, split header and root as typed fields. Either inflate overload inflates the
 * layout and hands the view to bind. bind looks up each required child by id and builds the
 * immutable holder, or throws naming the first child that is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView myProfileDataFragment;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View splitHeader;

  private ActivityMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView myProfileDataFragment, @NonNull LinearLayout root,
      @NonNull View splitHeader) {
    this.rootView = rootView;
    this.myProfileDataFragment = myProfileDataFragment;
    this.root = root;
    this.splitHeader = splitHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself rather than the parent,
    // and the parent only supplies layout parameters. Attaching by hand afterwards keeps the
    // returned root correct, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_profile_data_fragment;
      FragmentContainerView myProfileDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (myProfileDataFragment == null) {
        break missingId;
      }

      // The root field is the same LinearLayout object that getRoot returns, so both give one
      // view.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.split_header;
      View splitHeader = ViewBindings.findChildViewById(rootView, id);
      if (splitHeader == null) {
        break missingId;
      }

      return new ActivityMyProfileBinding((LinearLayout) rootView, myProfileDataFragment, root,
          splitHeader);
    }
    // id still holds the lookup that failed. For example, if the fragment container was found but
    // the header was not, it is split_header, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
