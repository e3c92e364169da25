/*
 * Shows a full-screen loading screen that downloads the "casino" dynamic feature module and starts
 * the game once it is installed. onViewCreated hides the system bars and action bar, then starts
 * the download unless one is already running. If free storage is below 200 MB, it first shows a
 * low-space dialog and waits for the user's choice through the activity-scoped
 * ModalActionsViewModel. onStart subscribes to install progress, showing a percentage while
 * downloading and calling tryStartGame on Installed. onDestroyView undoes the window changes.
 */
package drug.vokrug.system.games.presentation

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.NetworkType
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.databinding.FragmentGamesCheckBinding
import drug.vokrug.dfm.DynamicDeliveryProgress
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.getConnectionType
import drug.vokrug.handleThrowable
import drug.vokrug.hasFreeMemorySpace
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.dialog.LowMemorySpaceDialog
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy
import io.sellmair.disposer.onStop
import javax.inject.Inject

class GamesLoadFragment : Fragment(R.layout.fragment_games_check) {

    companion object {
        /**
         * The same 200 MB threshold in two units: bytes for the free-space check and megabytes for
         * the dialog text.
         */
        private const val NEED_MEMORY_IN_BYTES = 200L * 1024 * 1024
        private const val NEED_MEMORY_IN_MEGABYTES = 200L
    }

    @Inject
    lateinit var authStorage: AuthStorage
    /**
     * Read once, on first access, from the last stored auth; if there is no auth or no token, an
     * empty string is passed to tryStartGame.
     */
    private val kamaToken: String by lazy {
        authStorage.getLastAuth()?.kamaToken.orEmpty()
    }


    private val binding: FragmentGamesCheckBinding by viewBinding(FragmentGamesCheckBinding::bind)

    @Inject
    lateinit var gamesUseCases: IGamesUseCases

    @Inject
    lateinit var dynamicFeatureInstaller: IDynamicFeatureInstaller

    var behavior: CoordinatorLayout.Behavior<*>? = null

    private val lifecycleActivity get() = activity

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the injected fields are set before any
        // later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.lifecycleActivity as AppCompatActivity
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        activity.supportActionBar?.hide()
        binding.toolbar.setNavigationOnClickListener { lifecycleActivity?.onBackPressed() }
        // When a download is already in progress, for example after the view is recreated, neither
        // a second load nor the dialog is started; the progress subscription in onStart still
        // follows the running download.
        if (dynamicFeatureInstaller.isLoading("casino")) {
            return
        }
        if (!requireContext().hasFreeMemorySpace(NEED_MEMORY_IN_BYTES)) {
            LowMemorySpaceDialog.show(parentFragmentManager, NEED_MEMORY_IN_MEGABYTES)
            // The view model is scoped to the activity, so the dialog and this fragment share one
            // action stream; the subscription lasts until onDestroy.
            ViewModelProvider(requireActivity())[ModalActionsViewModel::class.java]
                .getActionFlowable(ChoiceDialogAction::class.java)
                .map {
                    @Suppress("UNCHECKED_CAST")
                    it as ChoiceDialogAction<LowMemorySpaceDialog.Repeat, LowMemorySpaceDialog.NotNow>
                }
                .filter {
                    // Keeps only actions carrying this dialog's Repeat or NotNow payloads, plus
                    // dismissals, so choices from other choice dialogs on the same stream are
                    // ignored.
                    it is ChoiceDialogAction.PrimaryAction && LowMemorySpaceDialog.Repeat::class.java.isInstance(it.data) ||
                            it is ChoiceDialogAction.SecondaryAction && LowMemorySpaceDialog.NotNow::class.java.isInstance(
                        it.data
                    ) ||
                            it is ChoiceDialogAction.Dismiss
                }
                .subscribe({
                    // Repeat downloads despite the low space and NotNow leaves the screen. Dismiss
                    // passes the filter but does nothing, so the screen stays open with no
                    // download started.
                    when (it) {
                        is ChoiceDialogAction.PrimaryAction -> {
                            UnifyStatistics.clientGamesDownload(
                                if (isCurrentConnectionWiFi()) "wifi" else "cellular",
                                "confirm_low_space"
                            )
                            dynamicFeatureInstaller.load(
                                "casino",
                                "drug.vokrug.games.CasinoLauncher"
                            )
                        }
                        is ChoiceDialogAction.SecondaryAction -> {
                            UnifyStatistics.clientGamesDownload(
                                if (isCurrentConnectionWiFi()) "wifi" else "cellular",
                                "cancel"
                            )
                            lifecycleActivity?.onBackPressed()
                        }
                        else -> {}
                    }
                }, { handleThrowable(it) })
                .disposeBy(onDestroy)
        } else {
            dynamicFeatureInstaller.load("casino", "drug.vokrug.games.CasinoLauncher")
        }
    }

    override fun onStart() {
        super.onStart()
        // A new subscription is made on each start and disposed in onStop, so the views are only
        // updated while the fragment is started; an Installed emission received then launches the
        // game.
        dynamicFeatureInstaller.getProgress("casino")
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ progress ->
                when (progress) {
                    is DynamicDeliveryProgress.Downloading -> {
                        binding.bgProgress.isVisible = true
                        // Example: 52428800 of 209715200 bytes gives 0.25 * 100 = 25 percent, and
                        // the size shown is 209715200 / 1024 / 1024 = 200 MB, with integer
                        // division truncating any remainder.
                        val percent =
                            (progress.currentBytes.toFloat() / progress.totalBytes * 100).toInt()
                        binding.progress.text = L10n.localize(
                            "games_obb_downloading",
                            percent,
                            progress.totalBytes / 1024 / 1024
                        )
                    }
                    is DynamicDeliveryProgress.Installed -> {
                        // With no attached activity the game is not started.
                        lifecycleActivity?.let {
                            gamesUseCases.tryStartGame(
                                kamaToken,
                                it,
                                "GameList"
                            )
                        }
                    }
                    else -> {}
                }
            }, { handleThrowable(it) })
            .disposeBy(onStop)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (lifecycleActivity)?.apply {
            // Puts back the default orientation, the system bars and the action bar that
            // onViewCreated hid.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            (this as? AppCompatActivity)?.supportActionBar?.show()
        }
    }

    /**
     * Only used to label the download statistics as "wifi" or "cellular".
     */
    private fun isCurrentConnectionWiFi(): Boolean {
        return requireContext().getConnectionType() == NetworkType.WIFI
    }

}
