package drug.vokrug.views.hacks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * The tab host of the fragment tabs (its tab widget is what the moderation hints point at).
 */
public class FragmentTabHostHack extends FragmentTabHost {

    public FragmentTabHostHack(Context context) {
        super(context);
    }

    public FragmentTabHostHack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
