/*
 * Builds a two-level template picker as a tabbed pager. onCreate fetches the hardcoded message
 * store, and onViewCreated uses it to assemble the pages. A page for the category with id 0L comes
 * first, but only when it exists and has templates; the category list page always comes last.
 * Fragments and titles are appended in lockstep, so the Nth title belongs to the Nth page. Both
 * lists go to a pager adapter, and the tab strip is then bound to that pager.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.pager;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import com.google.android.material.tabs.TabLayout;
import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplateCategory;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.widget.BaseFragment;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTemplatePagerFragment extends BaseFragment{
	private ViewPager pager;
	private TabLayout tabs;
	private HardcodedMessages hardcodedMessages;

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		// Fetched here because onCreate runs before onViewCreated, so the store is already set
		// when the first page is built from it.
		hardcodedMessages = Components.getHardcodedMessages();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
		return inflater.inflate(R.layout.fragment_select_template_pager, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle state) {
		super.onViewCreated(view, state);

		pager = (ViewPager) view.findViewById(R.id.pager);
		tabs  = (TabLayout) view.findViewById(R.id.tabs);

		List<Fragment> fragments = new ArrayList<Fragment>();
		List<String>   titles    = new ArrayList<String>();
		// If this category is null or has no templates, the pager ends up with a single page: the
		// category list.
		LiveTemplateCategory popular = hardcodedMessages.getCategory(0L);
		if(popular != null && !popular.templates.isEmpty()){
			SelectTemplateFragment popularFragment = new SelectTemplateFragment();
			Bundle                 arg             = new Bundle();
			// Passing the category as an argument, rather than through a setter, lets it survive
			// re-creation of the child fragment, because the fragment manager saves argument
			// bundles.
			arg.putSerializable("category", popular);
			popularFragment.setArguments(arg);
			fragments.add(popularFragment);
			titles.add(L10n.translate("template_popular"));
		}
		fragments.add(new SelectCategoryFragment());
		titles.add(L10n.translate("template_categories"));
		// The child fragment manager is used because the pages are nested inside this fragment, so
		// their lifecycle follows this fragment's own.
		SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getActivity(), getChildFragmentManager(), fragments, titles);
		pager.setAdapter(adapter);
		// Must run after setAdapter, because TabLayout builds its tabs from the adapter's page
		// titles when it is bound.
		tabs.setupWithViewPager(pager);
	}
}
