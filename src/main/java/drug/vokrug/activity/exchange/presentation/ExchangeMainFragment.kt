/*
 * Shows the exchange screen as three tabs: a TabLayout tied to a ViewPager whose adapter builds
 * one child fragment per ExchangeType, with positions equal to the enum ids. create stores the tab
 * to open in the fragment arguments. onViewCreated applies that tab only on first creation; after
 * a state restore the pager keeps its own saved page. The withdrawal tab title comes from the view
 * model and is read once, when the adapter is built.
 */
package drug.vokrug.activity.exchange.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.currency.DvCurrency

class ExchangeMainFragment: DaggerBaseFragment<IExchangeMainViewModel>() {

    companion object {

        /**
         * Arguments key under which create stores the pager position to open first.
         */
        private const val BUNDLE_SELECTED_POSITION = "drug.vokrug.activity.exchange.presentation.BUNDLE_SELECTED_POSITION"

        @JvmStatic
        var TAG: String = ExchangeMainFragment::class.java.simpleName

        /**
         * selectedPosition should be an ExchangeType id (0 to 2); onViewCreated passes it straight
         * to ViewPager.currentItem.
         */
        fun create(selectedPosition: Int): ExchangeMainFragment {
            return ExchangeMainFragment().also {
                it.arguments = Bundle().apply { putInt(BUNDLE_SELECTED_POSITION, selectedPosition) }
            }
        }
    }

    /**
     * Positions map to ExchangeType ids: 0 is diamonds, 1 is coins, 2 is withdrawal. Pages live in
     * the child fragment manager passed in.
     */
    class ExchangeMainAdapter(fragmentManager: FragmentManager, private val withdrawalTitle: CharSequence) : FragmentStatePagerAdapter(fragmentManager) {

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                ExchangeType.DIAMONDS.id -> L10n.localize("diamonds")
                ExchangeType.COINS.id -> L10n.localize("stream_counter_coins")
                // The title is passed in from the fragment because it depends on the view model's
                // withdrawal check.
                ExchangeType.WITHDRAWAL.id -> withdrawalTitle
                else -> ""
            }
        }

        /**
         * Both list pages exchange into DvCurrency.WITHDRAWAL and differ only in the second
         * currency. Any position outside 0 to 2 throws, but getCount of 3 keeps the pager within
         * range.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                ExchangeType.DIAMONDS.id -> ExchangeListFragment.create(DvCurrency.WITHDRAWAL, DvCurrency.DIAMOND, false, "exchange")
                ExchangeType.COINS.id -> ExchangeListFragment.create(DvCurrency.WITHDRAWAL, DvCurrency.COIN_BONUS, false, "exchange")
                ExchangeType.WITHDRAWAL.id -> ExchangeWithdrawalFragment.create()
                else -> throw Exception("Something goes wrong")
            }
        }

        override fun getCount(): Int {
            return 3
        }

        /**
         * Returning POSITION_NONE makes the ViewPager drop and recreate every page whenever the
         * adapter's data set changes.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exchange_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupWithViewPager is called before the adapter is set, and the TabLayout follows
        // adapter changes on the pager. The tabs are filled from getPageTitle once the next line
        // assigns the adapter.
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById(R.id.pager))
        requireView().findViewById<ViewPager>(R.id.pager).adapter = ExchangeMainAdapter(childFragmentManager, getWithdrawalTitle())
        // Skipped on restore so the page the user was on is not overwritten by the argument.
        if (savedInstanceState == null) {
            // DIAMONDS (0) is used only when there are no arguments. A bundle without the key also
            // gives 0, because getInt defaults to 0.
            requireView().findViewById<ViewPager>(R.id.pager).currentItem = arguments?.getInt(BUNDLE_SELECTED_POSITION) ?: ExchangeType.DIAMONDS.id
        }
    }

    /**
     * Reads the view model each time it is called, and it is called only when the adapter is
     * created.
     */
    private fun getWithdrawalTitle(): CharSequence {
        return if (viewModel.withdrawalEnabled()) L10n.localize("withdrawal_currency") else L10n.localize("withdrawal_score_currency")
    }
}
