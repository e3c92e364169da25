/*
 * Binds the fragment_mega_chat_edu layout, whose root is a ViewPager, and holds only that root
 * because no child views are referenced.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;

public final class FragmentMegaChatEduBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  private FragmentMegaChatEduBinding(@NonNull ViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMegaChatEduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMegaChatEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mega_chat_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMegaChatEduBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, a null root is the only failure this method reports, and the
    // message is fixed to "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ViewPager; any other type throws
    // ClassCastException.
    return new FragmentMegaChatEduBinding((ViewPager) rootView);
  }
}
