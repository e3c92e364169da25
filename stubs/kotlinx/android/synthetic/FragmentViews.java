// Stand-in for the lookup behind the Kotlin Android Extensions' synthetic properties of a fragment
// (that compiler plugin is gone from Kotlin 2.x): the view with the id in the fragment's view, or
// null once that view is gone, as the plugin's cache gave it. Declared in Java so that the
// properties keep the plugin's platform types.
package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentViews {
    private FragmentViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.findViewById(id);
    }
}
