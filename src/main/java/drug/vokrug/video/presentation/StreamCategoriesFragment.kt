/*
 * Shows stream categories as tabs over a ViewPager, one page per StreamListType from the view
 * model, plus a floating button that calls the view model's createStream. While started, the
 * fragment listens on the shared navigation command flow and turns the create_stream and
 * show_stream_rules actions into IVideoStreamNavigator calls. The rules menu item is inflated only
 * when hasRules is true, and the menu is rebuilt on each resume. Tapping the selected tab, or a
 * caller of scrollToBegin, scrolls the visible page to the top and slides the floating button back
 * in.
 */
package drug.vokrug.video.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.video.R
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class StreamCategoriesFragment : DaggerBaseFragment<IStreamCategoriesViewModel>(), IScrollable {

    companion object {
        const val TAG = "streams"
    }

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var floatingActionButton: FloatingActionButton

    private var pagerAdapter: StreamCategoriesFragmentsAdapter? = null

    @Inject lateinit var videoStreamNavigator: IVideoStreamNavigator
    @Inject lateinit var commandProvider: INavigationCommandProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_stream_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingActionButton = view.findViewById(R.id.floating_button)
        viewPager = view.findViewById(R.id.pager)
        tabLayout = view.findViewById<ViewGroup>(R.id.stream_tabs).findViewById(R.id.tabs)

        // Keeps up to three pages on each side of the current one, so switching between nearby
        // tabs does not rebuild their lists.
        viewPager.offscreenPageLimit = 3

        // The category list is read once, each time the view is created.
        pagerAdapter = StreamCategoriesFragmentsAdapter(childFragmentManager, viewModel.getStreamCategories())
        viewPager.adapter = pagerAdapter
        // setupWithViewPager creates the tabs from the adapter's pages, so the tab listeners below
        // can only be set after this call.
        tabLayout.setupWithViewPager(viewPager)

        // Tapping the already selected tab scrolls its list back to the top
        for (i in 0..tabLayout.tabCount) {
            // getTabAt returns null for an index with no tab, and ?.let then skips that index.
            tabLayout.getTabAt(i)?.let { tab ->
                tab.view?.setOnClickListener {
                    if (tab.isSelected) {
                        scrollToBegin()
                    }
                }
            }
        }

        floatingActionButton.setOnClickListener {
            viewModel.createStream()
        }
    }

    override fun onStart() {
        super.onStart()
        // throttleFirst passes a command and drops any others in the next 2000 ms, so a double tap
        // opens one screen; commands at 0, 500 and 2100 ms let through those at 0 and 2100.
        commandProvider.getCommandFlow()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .observeOn(UIScheduler.uiThread())
            .subscribe({ command ->
                if (command is NavigationCommand.To) {
                    when (command.directions.actionId) {
                        R.id.create_stream -> videoStreamNavigator.showStartStreaming(requireActivity(), "streamsList")
                        R.id.show_stream_rules -> videoStreamNavigator.showStreamRules(requireActivity())
                    }
                }
            }, {
                // An error ends this subscription, so commands are ignored until the next onStart
                // subscribes again.
                handleThrowable(it)
            }).storeToComposite(onStartSubscription)

        // Visibility is set on a view, so results are moved to the UI thread first.
        viewModel.getFloatingActionButtonViewState()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ floatingActionButtonViewState ->
                floatingActionButton.visibility = floatingActionButtonViewState.visibility
            }, {
                handleThrowable(it)
            }).storeToComposite(onStartSubscription)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This item exists only when onCreateOptionsMenu inflated the menu, that is when hasRules
        // returned true.
        if (item.itemId == R.id.menu_rules) {
            viewModel.showStreamRules()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (viewModel.hasRules()) {
            inflater.inflate(R.menu.menu_stream_list, menu)
        }
        // Runs even when no menu was inflated, so it may receive an empty menu.
        L10n.localize(menu)
    }

    override fun onResume() {
        super.onResume()

        // The first resume turns the menu on, which makes the host call onCreateOptionsMenu; later
        // resumes invalidate it so onCreateOptionsMenu runs again and the rules item follows the
        // current hasRules.
        if (!hasOptionsMenu()) {
            setHasOptionsMenu(true)
        } else {
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the adapter gone, scrollToBegin finds no page and does nothing.
        pagerAdapter = null
    }

    override fun scrollToBegin() {
        // Asks the adapter for the page at the current position; only a page that implements
        // IScrollable is scrolled.
        val currentFragment = pagerAdapter?.instantiateItem(viewPager, viewPager.currentItem)
        if (currentFragment is IScrollable) {
            currentFragment.scrollToBegin()
            (floatingActionButton.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                @Suppress("UNCHECKED_CAST")
                (behavior as? HideBottomViewOnScrollBehavior<View>)?.apply {
                    // slideUp shows a button again after the behavior hid it during a downward
                    // scroll.
                    slideUp(floatingActionButton)
                }
            }
        }
    }
}
