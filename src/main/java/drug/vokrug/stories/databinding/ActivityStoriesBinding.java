/*
 * Binds the activity_stories layout, a FrameLayout root holding one FragmentContainerView, to
 * typed fields. inflate expands the layout and hands the root to bind. bind finds the container
 * and throws at once if it is absent.
 */
package drug.vokrug.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.stories.R;

public final class ActivityStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentStories;

  private ActivityStoriesBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentStories) {
    this.rootView = rootView;
    this.fragmentStories = fragmentStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the root
    // gets the parent's layout params without joining the parent. addView below then attaches it,
    // and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it names the view that was not
      // found.
      id = R.id.fragment_stories;
      FragmentContainerView fragmentStories = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStories == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityStoriesBinding((FrameLayout) rootView, fragmentStories);
    }
    // Reached only through the break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
