/*
 * Hosts the games screen and manages the on-demand download of the "casino" feature module behind
 * it. onCreate injects dependencies and shows either the loading fragment or the games list. It
 * starts the download on its own only over Wi-Fi, with enough free space, and when the module is
 * missing. It also starts the notifier service if the module is absent. onStart listens to install
 * progress while the screen is visible, and leaving over cellular without the module arms a
 * one-shot Wi-Fi callback that downloads it in the background.
 */
package drug.vokrug.system.games.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.google.android.play.core.splitcompat.SplitCompat
import drug.vokrug.ICommonNavigator
import drug.vokrug.NetworkType
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityGamesBinding
import drug.vokrug.dfm.DynamicDeliveryProgress
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.getConnectionType
import drug.vokrug.handleThrowable
import drug.vokrug.hasFreeMemorySpace
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import javax.inject.Inject

class GamesActivity : UpdateableActivity() {

    @Inject
    lateinit var dynamicFeatureInstaller: IDynamicFeatureInstaller

    @Inject
    lateinit var commonNavigator: ICommonNavigator

    @Inject
    lateinit var notifierReactorService: GamesInstalledNotifierReactorService

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Lets this activity reach code and resources from split modules installed after launch,
        // which the games list needs once "casino" arrives.
        SplitCompat.installActivity(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val uiComponent = Components.getUserUiComponent()
        // Without a user UI component nothing can be injected. super.onCreate is still required,
        // and passing null stops saved fragments from being restored before the screen bounces to
        // the launcher.
        if (uiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection must happen before anything below reads the lateinit fields.
        uiComponent.inject(this)
        super.onCreate(savedInstanceState)

        val binding = ActivityGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs before loadGameIfPossible, so on a fresh auto-download isLoading is still
        // false here and the list fragment is shown. The loading fragment only appears if a
        // download was already running.
        setFragment()

        // NEED_MEMORY_IN_BYTES is 200 * 1024 * 1024 = 209,715,200 bytes.
        val hasFreeSpace = hasFreeMemorySpace(this, NEED_MEMORY_IN_BYTES)
        val isGamesInstalled = dynamicFeatureInstaller.isInstalled("casino", "drug.vokrug.games.CasinoLauncher")
        loadGameIfPossible(hasFreeSpace, isGamesInstalled)
        startGamesInstalledNotifierReactorServiceIfNeed(dynamicFeatureInstaller, notifierReactorService)

        // The extra is only non-null when start() was given a statSource, so screens opened
        // without a source record no statistic.
        val source = intent.getStringExtra(BUNDLE_STAT_SOURCE)
        if (source != null) {
            UnifyStatistics.clientScreenGames(hasFreeSpace, isGamesInstalled, source)
        }
    }

    private fun setFragment() {
        // getGamesLoadFragment also forces landscape orientation as a side effect.
        val fgmt = if (dynamicFeatureInstaller.isLoading("casino")) {
            Log.i("TEST_DFM", "setFragment: getGamesLoadFragment")
            getGamesLoadFragment()
        } else {
            Log.i("TEST_DFM", "setFragment: GameListFragment")
            GameListFragment()
        }
        // commitAllowingStateLoss avoids an exception if state was already saved, at the cost of
        // possibly losing this replacement.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fgmt)
                .commitAllowingStateLoss()
    }

    private fun loadGameIfPossible(hasFreeSpace: Boolean, isGameInstalled: Boolean) {
        // All three must hold. Over cellular nothing starts here, and the download then depends on
        // the confirmation flow or the Wi-Fi callback armed on back.
        if (isCurrentConnectionWiFi() && hasFreeSpace && !isGameInstalled) {
            UnifyStatistics.clientGamesDownload("wifi", "auto")
            dynamicFeatureInstaller.load("casino", "drug.vokrug.games.CasinoLauncher")
        }
    }

    override fun onStart() {
        super.onStart()

        // distinctUntilChanged drops consecutive equal progress values, so one state is not
        // handled twice in a row. The subscription lives from onStart to onStop, so each return to
        // the screen resubscribes.
        val flowable = dynamicFeatureInstaller.getProgress("casino").distinctUntilChanged()
        flowable.subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(::onProgressAction, ::handleThrowable)
                .disposeBy(onStop)
    }

    @Suppress("DEPRECATION")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 999 is the code passed to startConfirmationDialogForResult in onProgressAction. OK
        // records "after_confirm" and cancel records "cancel". Any other result code records
        // nothing and keeps the screen open.
        if (requestCode == REQUEST_USER_CONFIRMATION) {
            val source = when (resultCode) {
                Activity.RESULT_OK -> {
                    "after_confirm"
                }

                Activity.RESULT_CANCELED -> {
                    "cancel"
                }

                else -> {
                    null
                }
            }
            source?.let { UnifyStatistics.clientGamesDownload("cellular", it) }

            if (resultCode == Activity.RESULT_CANCELED) finish()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val connectionType = getConnectionType(this)
        // Schedules a background Wi-Fi download only when on cellular and the module is neither
        // installed nor already loading. The screen is closed in every case.
        if (connectionType === NetworkType.CELLULAR &&
                !dynamicFeatureInstaller.isInstalled("casino", "drug.vokrug.games.CasinoLauncher") &&
                !dynamicFeatureInstaller.isLoading("casino")) {
            Log.i("TEST_DFM", "registerNetworkCallback")
            registerGameLoadingViaWiFi()
        }

        finish()
    }

    // Starts loading the games module in the background once Wi-Fi becomes available
    private fun registerGameLoadingViaWiFi() {
        // A null service means no callback is registered and the download is not scheduled.
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

        if (connectivityManager != null) {
            // Below API 24 nothing is registered, so leaving over cellular just closes the screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Locals are copied so the callback refers to the installer and notifier rather
                // than reading the activity's fields.
                val installer = dynamicFeatureInstaller
                val notifier = notifierReactorService
                connectivityManager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // Unregistering first makes the callback one-shot, so later Wi-Fi
                        // reconnects do not start the load again.
                        connectivityManager.unregisterNetworkCallback(this)
                        Log.i("TEST_DFM", "WIFI is available")
                        UnifyStatistics.clientGamesDownload("wifi", "background")
                        installer.load("casino", "drug.vokrug.games.CasinoLauncher")
                        // Re-checks installation, so the notifier starts only if the module is
                        // still missing at this moment.
                        startGamesInstalledNotifierReactorServiceIfNeed(installer, notifier)
                    }
                })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button follows the same path as back, including the Wi-Fi
            // scheduling.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun onProgressAction(progress: DynamicDeliveryProgress) {
        Log.i("TEST_DFM", "progress: $progress")
        // States not matched below are ignored. Installed swaps in the games list, and error or
        // cancel show a toast and close the screen.
        when (progress) {
            is DynamicDeliveryProgress.Installed -> {
                UnifyStatistics.clientGamesDownloadingStatus("complete")
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, GameListFragment())
                        .commitAllowingStateLoss()
            }
            is DynamicDeliveryProgress.RequiresConfirmation -> {
                UnifyStatistics.clientGamesDownloadingStatus("requires_confirmation")
                // progress.state is handed back to the installer to open the confirmation dialog,
                // whose result arrives in onActivityResult with this request code.
                dynamicFeatureInstaller.startConfirmationDialogForResult(progress.state, this, REQUEST_USER_CONFIRMATION)
            }
            is DynamicDeliveryProgress.Error -> {
                UnifyStatistics.clientGamesDownloadingStatus("error")
                commonNavigator.showToast("games_download_error")
                finish()
            }
            is DynamicDeliveryProgress.Canceled -> {
                UnifyStatistics.clientGamesDownloadingStatus("cancelled")
                commonNavigator.showToast("games_download_canceled")
                finish()
            }
            else -> {}
        }
    }

    private fun getGamesLoadFragment(): GamesLoadFragment {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        return GamesLoadFragment()
    }

    private fun isCurrentConnectionWiFi(): Boolean {
        // getConnectionType is called twice, once for the log and once for the result.
        Log.i("TEST_DFM", "Connection Type: ${getConnectionType(this)}")
        return getConnectionType(this) === NetworkType.WIFI
    }

    companion object {
        private const val BUNDLE_STAT_SOURCE = "GamesStats"
        private const val REQUEST_USER_CONFIRMATION = 999
        private const val NEED_MEMORY_IN_BYTES = 200L * 1024L * 1024L

        @JvmStatic
        fun start(ctx: Context, @UnifyStatistics.Source statSource: String? = null) {
            val intent = Intent(ctx, GamesActivity::class.java)
            intent.putExtra(BUNDLE_STAT_SOURCE, statSource)
            ctx.startActivity(intent)
        }

        // Takes the installer and the notifier, not the activity, so the Wi-Fi callback can call it
        // without holding the activity.
        private fun startGamesInstalledNotifierReactorServiceIfNeed(
            installer: IDynamicFeatureInstaller,
            notifier: GamesInstalledNotifierReactorService
        ) {
            val isGamesInstalled = installer.isInstalled("casino", "drug.vokrug.games.CasinoLauncher")
            val isRunned = notifier.isStarted
            // isStarted keeps repeated calls, from onCreate and the Wi-Fi callback, from starting
            // the notifier twice.
            if (!isGamesInstalled && !isRunned) {
                notifier.start()
            }
        }
    }
}
