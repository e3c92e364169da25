/*
 * Shows a two-tab pager of friends and incoming friendship requests, with a badge on the requests
 * tab for the pending count. On each start it asks the injected view model to fetch and update
 * requests, then subscribes to the count stream until stop. Each count is stored in requestsCount
 * and the requests tab is redrawn. One method builds or reuses every tab view; the tab mediator,
 * selection changes and count updates all call it, so colours and badge stay in step. The options
 * menu adds a tinted contacts action that starts the contacts analyzer and shows a tooltip once.
 */
package com.lannetia.friends.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lannetia.friends.R
import com.lannetia.friends.databinding.FragmentFriendsMainBinding
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.tooltip.ToolTip
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import javax.inject.Inject

class FriendsListMainFragment : Fragment(R.layout.fragment_friends_main) {
    @Inject
    lateinit var viewModel: IFriendsListMainViewModel

    private val binding by viewBinding(FragmentFriendsMainBinding::bind)

    /**
     * Holds the latest pending-request count, so selection changes can redraw the requests badge
     * without waiting for a new emission.
     */
    private var requestsCount: Int = 0

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so viewModel is set before onStart or the menu callbacks
        // read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        with(binding) {
            friendsViewPager.adapter = FriendsListPagerAdapter(childFragmentManager, lifecycle)

            // The mediator passes no count, so each tab starts with its badge hidden until
            // updateRequestsCount redraws the requests tab.
            TabLayoutMediator(tabLayout, friendsViewPager) { tab, position ->
                updateTabView(tab, position)
            }.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        // Selection swaps the title and badge colours. Only the requests tab gets
                        // the stored count, so the friends tab never shows a badge.
                        updateTabView(tab, tab.position, if (tab.position == REQUESTS_POS) requestsCount else 0)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        updateTabView(tab, tab.position, if (tab.position == REQUESTS_POS) requestsCount else 0)
                    }
                }
                override fun onTabReselected(tab: TabLayout.Tab?) { }
            })
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.fetchIncomingFriendshipRequests()
        viewModel.updateIncomingRequests()
        // The subscription is disposed on stop and made again on the next start, so the badge only
        // updates while the fragment is started.
        viewModel.getRequestsCountFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe(::updateRequestsCount) { handleThrowable(it) }
            .disposeBy(onStop)
    }

    private fun updateRequestsCount(amount: Int) {
        requestsCount = amount
        // If the tab is not there yet, only the stored count changes, and the next selection
        // redraw uses it.
        binding.tabLayout.getTabAt(REQUESTS_POS)?.apply {
            updateTabView(this, REQUESTS_POS, requestsCount)
        }
    }

    private fun updateTabView(tab: TabLayout.Tab, itemPosition: Int, requestsCount: Int = 0) {
        // Reuses the tab's existing custom view when there is one, so later redraws only change
        // text and colours instead of inflating again.
        val tabItemView = tab.customView ?: LayoutInflater
            .from(context)
            .inflate(R.layout.tab_friends, binding.tabLayout, false)
        val title: String = when (itemPosition) {
            FRIENDS_POS -> L10n.localize("friends")
            REQUESTS_POS -> L10n.localize("friends_requests")
            else -> ""
        }
        // The first attribute colours the title and the second tints the counter background.
        // Selected tabs use the high-emphasis and primary pair.
        val colorsIds: List<Int> = if (tab.isSelected) {
            listOf(R.attr.themeOnSurfaceHigh, R.attr.themePrimary)
        } else {
            listOf(R.attr.themeOnSurfaceMedium, R.attr.themeOnSurfaceLight)
        }
        val nameTextColorId = colorsIds[0]
        val counterColorId = colorsIds[1]

        val nameView = tabItemView.findViewById<TextView>(R.id.name)
        val counterView = tabItemView.findViewById<TextView>(R.id.counter)
        val bgCounterView = tabItemView.findViewById<AppCompatImageView>(R.id.bg_counter)

        // Sets the title only when it differs, so a recolour does not rewrite the same text.
        if (nameView.text != title) {
            nameView.text = title
        }
        val context = requireContext()
        val nameTextColor = context.getAttrColor(nameTextColorId)
        nameView.setTextColor(nameTextColor)

        counterView.text = requestsCount.toString()
        val bgCounterColor = context.getAttrColor(counterColorId)
        bgCounterView.setColorFilter(bgCounterColor, PorterDuff.Mode.SRC_IN)

        // The badge shows only for a positive count. A count of 0 hides the counter and its
        // background, while 3 shows "3" on the tinted background.
        listOf(counterView, bgCounterView).forEach { view ->
            view.visibility = if (requestsCount > 0) View.VISIBLE
            else View.GONE
        }

        tab.customView = tabItemView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_friends_list, menu)
    }

    /**
     * The FRIENDS_ON_MAIN argument set to true gives the on-primary tint. If it is false or
     * missing, the medium surface colour is used.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val tintColorId =
            if (arguments?.getBoolean(FRIENDS_ON_MAIN, false) == true) {
                R.attr.themeOnPrimaryPrimary
            } else {
                R.attr.themeOnSurfaceMedium
            }

        with(menu) {
            val actionView = findItem(R.id.menu_contacts).actionView
            val rootMenuView = actionView.findViewById<ConstraintLayout>(R.id.root_menu_view)
            val icon = actionView.findViewById<ImageView>(R.id.ic_menu)
            val iconColor = requireContext().getAttrColor(tintColorId)

            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(iconColor))
            // The click listener is set again each time the menu is prepared, which replaces the
            // earlier one on the same view.
            rootMenuView.setOnDebouncedClickListener {
                Statistics.trackAction("user.action", "search contacts.friends menu")
                viewModel.startContactsAnalyzer(requireContext())
            }

            // The flag is stored right after the tooltip shows, so later menu preparations skip
            // it.
            if (!viewModel.isTooltipShown()) {
                ToolTip.show(
                    rootMenuView, L10n.localize("material_drawer_banner_invite_title_contacts"),
                    ToolTip.ArrowPosition.TOP, true, true
                )
                viewModel.setTooltipShown(true)
            }

            // The search item from the inflated menu is hidden on this screen.
            findItem(R.id.menu_search).isVisible = false
        }
    }

    companion object {
        const val TABS_AMOUNT = 2
        /**
         * Tab indexes that pick each title and which tab carries the badge. Any other index gets
         * an empty title.
         */
        const val FRIENDS_POS = 0
        const val REQUESTS_POS = 1

        /**
         * Argument key read in onPrepareOptionsMenu to choose the contacts icon tint.
         */
        const val FRIENDS_ON_MAIN = "FriendsOnMain"
    }
}
