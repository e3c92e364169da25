/*
 * Shows the list of games, with a banner carousel above it when the casino promo is on, and opens
 * a loading screen once a game is picked. Dagger fills both injected fields in onAttach.
 * onViewCreated then adds the carousel, builds the adapter from view model values and the
 * provider's games, and installs the layout's toolbar as the action bar. Picking a game stores its
 * id through the view model, forces landscape and swaps the activity's fragment container.
 */
package drug.vokrug.system.games.presentation

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.databinding.FragmentGamesListBinding
import drug.vokrug.games.IAllGamesProvider
import drug.vokrug.uikit.banners.BannerCarouselFragment
import javax.inject.Inject

class GameListFragment: Fragment(R.layout.fragment_games_list) {
    @Inject lateinit var gameListProvider: IAllGamesProvider
    @Inject lateinit var viewModel: IGameListViewModel

    private val binding by viewBinding(FragmentGamesListBinding::bind)

    private var adapter: GameListAdapter? = null
    
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before any later
        // lifecycle method reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBannerCarousel()
        setupList()
        setUpToolBar(view.findViewById(fr.im.R.id.toolbar))
    }

    private fun setUpToolBar(toolbar: Toolbar) {
        (activity as? AppCompatActivity)?.let { parentActivity ->
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            parentActivity.setSupportActionBar(toolbar)
            parentActivity.supportActionBar?.title = L10n.localize("games")
        }
    }

    private fun setupBannerCarousel() {
        if (viewModel.casinoPromoEnabled()) {
            val bannerCarouselContainer = binding.bannerCarouselContainer
            // After recreation the child fragment manager restores the earlier carousel under this
            // tag; skipping the transaction then keeps a second carousel from being added.
            if (childFragmentManager.findFragmentByTag("BannerCarouselFragment") == null) {
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        bannerCarouselContainer.id,
                        BannerCarouselFragment.create(
                            viewModel.getAvailableBanners()
                        ),
                        "BannerCarouselFragment"
                    )
                    .commit()
            }
        }
    }

    private fun setupList() {
        Log.i("TEST_CASINO", "GameListFragment kamaToken is empty: " + viewModel.kamaToken.isEmpty())
        adapter = GameListAdapter(
            kamaToken = viewModel.kamaToken,
            isCasinoInstalled = viewModel.isCasinoInstalled(),
            bonusChips = viewModel.getBonusChips(),
            displayBonusChipsAmount = viewModel.displayBonusChipsAmount(),
            casinoFirstEntry = viewModel.isCasinoFirstEntry(),
            goToGamesLoadFragment = ::goToGamesLoadFragment)
        // The list is submitted before the adapter is attached to the recycler, so the first
        // layout pass already has the games.
        adapter?.submitList(gameListProvider.getAllGames())
        binding.recycler.adapter = adapter
    }

    private fun goToGamesLoadFragment(gid: Int) {
        activity?.apply {
            // The chosen id goes to prefs before the switch, because GamesLoadFragment is created
            // with no arguments.
            viewModel.setGameToLaunchPref(gid)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val gamesLoadFragment = GamesLoadFragment()
            // This transaction replaces the activity's own container rather than a child
            // container, is not added to the back stack, and commitAllowingStateLoss lets it run
            // even after the activity has saved its state.
            supportFragmentManager.beginTransaction().replace(drug.vokrug.R.id.fragment_container, gamesLoadFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This reference is dropped so the adapter does not outlive its view; setupList builds a
        // new one when the view is created again.
        adapter = null
    }
}
