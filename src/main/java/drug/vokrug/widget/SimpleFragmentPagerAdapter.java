/*
 * Feeds a view pager in one of two modes: a fixed list of fragment instances with optional titles,
 * or a list of fragment classes, where each page is built from a copy of one shared argument
 * bundle. The constructor chosen sets exactly one of fragments and classes. getItem and getCount
 * then branch on whether fragments is null.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import drug.vokrug.uikit.pager.ExtendedFragmentPagerAdapter;

/**
 * Pages of ready fragments with their titles, or pages built from fragment classes that all get
 * the same arguments.
 */
public class SimpleFragmentPagerAdapter extends ExtendedFragmentPagerAdapter {
    private final Context context;
    /**
     * Non-null only in instance mode; when it is null, classes is the list in use.
     */
    @Nullable private final List<? extends Fragment> fragments;
    @Nullable private final List<String> titles;
    @Nullable private final List<Class<? extends Fragment>> classes;
    @Nullable private final Bundle args;

    /**
     * pagerId is not used; this hands over to the four-argument instance constructor.
     */
    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<? extends Fragment> fragments,
                                      List<String> titles, int pagerId) {
        this(context, fm, fragments, titles);
    }

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<? extends Fragment> fragments,
                                      List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.classes = null;
        this.args = null;
    }

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Class<? extends Fragment>> classes,
                                      @Nullable Bundle args) {
        super(fm);
        this.context = context;
        this.fragments = null;
        this.titles = null;
        this.classes = classes;
        this.args = args;
    }

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, @Nullable Bundle args,
                                      List<Class<? extends Fragment>> classes) {
        this(context, fm, classes, args);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            return fragments.get(position);
        }
        // Each call builds a new fragment. The bundle is copied so that one page changing its
        // arguments leaves the others' alone, and null args stay null.
        return Fragment.instantiate(context, classes.get(position).getName(), args == null ? null : new Bundle(args));
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : classes.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than the pages, and there are none in class mode, so a missing title
        // gives null. For example, with 2 titles and 3 pages, position 2 has no title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
