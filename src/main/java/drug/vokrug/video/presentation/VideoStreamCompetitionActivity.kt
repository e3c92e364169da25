/*
 * Shows a streaming competition screen: two progress views with rewards, up to three rules texts,
 * a countdown in the toolbar subtitle, and a toolbar and status bar whose colors follow the scroll
 * position. onCreate injects dependencies and gets the view model before anything else, then
 * inflates the layout. Each onStart rewires the toolbar, the localized texts, the rules button and
 * the view-state subscription. Every Rx subscription is disposed on stop, so all of them are built
 * again on the next start. View-model streams are subscribed on the io scheduler and handled on
 * the UI thread.
 */
package drug.vokrug.video.presentation

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.competitionbanner.VideoStreamCompetitionProgressView
import drug.vokrug.video.databinding.ActivityStreamCompetitionBinding
import drug.vokrug.video.databinding.StreamCompetitionContentLayoutBinding
import drug.vokrug.video.domain.CompetitionProgressCounterState
import drug.vokrug.video.domain.RulesState
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VideoStreamCompetitionActivity : UpdateableActivity() {
    @Inject
    lateinit var factory: VideoStreamCompetitionViewModelFactory

    @Inject
    lateinit var competitionNavigator: IStreamCompetitionNavigator

    /**
     * Assigned in inject() before super.onCreate runs, so every later lifecycle callback can use
     * it.
     */
    lateinit var viewModel: IVideoStreamCompetitionViewModel

    private lateinit var binding: ActivityStreamCompetitionBinding
    private lateinit var contentBinding: StreamCompetitionContentLayoutBinding
    /**
     * Holds the listener added by the last setupActionBar call, so a repeated onStart can remove
     * it first instead of stacking listeners on the scroll view.
     */
    private var registeredScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // If injection fails, inject() has already called super.onCreate and sent the user back to
        // the launcher, so returning here avoids a second super.onCreate and skips binding a
        // layout that has no view model behind it.
        inject().onFailure {
            return
        }
        super.onCreate(savedInstanceState)
        binding = ActivityStreamCompetitionBinding.inflate(layoutInflater)
        // The content layout is bound on the same root, so its views are looked up inside the
        // activity's inflated hierarchy.
        contentBinding = StreamCompetitionContentLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        // The source extra may be missing, in which case null is passed to the statistics call.
        UnifyStatistics.clientScreenCompetition(intent?.getStringExtra(STAT_SOURCE_KEY))
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Before any scroll event arrives, the screen is assumed to be at its top, which gives the
        // transparent toolbar and status bar.
        setToolbarContentState(true)
        setStatusBarColor(true)
        registeredScrollListener?.let { binding.scroll.viewTreeObserver.removeOnScrollChangedListener(it) }
        val scrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
            // canScrollVertically(-1) is false only when the view cannot move further up, which
            // means it is at its top.
            val isScrollTop = !binding.scroll.canScrollVertically(-1)
            setToolbarContentState(isScrollTop)
            setStatusBarColor(isScrollTop)
        }
        binding.scroll.viewTreeObserver.addOnScrollChangedListener(scrollChangeListener)
        registeredScrollListener = scrollChangeListener
    }

    override fun onStart() {
        super.onStart()
        setupActionBar()
        setupLocalization()
        setupRulesButton()
        setupViewStateFlow()
    }

    private fun setupLocalization() {
        binding.toolbarTitle.setText(L10n.localize("competition_streams"))
        contentBinding.progressViewsTitle.setText(L10n.localize("competition_participation_reward"))
        // With withdrawal enabled, rubles icons are shown; otherwise streamer-point icons are
        // shown. The colored icon is used for the bonus and the bar, and the grey one marks the
        // amount still required.
        val rubleIndicatorIconId = if (viewModel.withdrawalEnabled()) {
            R.drawable.ic_withdrawal_rubles_colored
        } else {
            R.drawable.ic_streamer_point
        }
        val rubleIndicatorGreyIconId = if (viewModel.withdrawalEnabled()) {
            R.drawable.ic_withdrawal_rubles_grey
        } else {
            drug.vokrug.video.R.drawable.ic_streamer_point_grey
        }
        contentBinding.withdrawalProgressView.setBonusIcon(rubleIndicatorIconId)
        contentBinding.withdrawalProgressView.setRequiredIcon(rubleIndicatorGreyIconId)
        contentBinding.withdrawalProgressView.setProgressBarIcon(rubleIndicatorIconId)

        contentBinding.coinsProgressView.setBonusIcon(R.drawable.ic_drugles_colored)
        contentBinding.coinsProgressView.setRequiredIcon(drug.vokrug.video.R.drawable.ic_drugles_grey)
        contentBinding.coinsProgressView.setProgressBarIcon(R.drawable.ic_drugles_colored)

        val leftToCollectLabel = L10n.localize("competition_left_to_collect")
        contentBinding.withdrawalProgressView.setRequiredLabel(leftToCollectLabel)
        contentBinding.coinsProgressView.setRequiredLabel(leftToCollectLabel)

        // This label has no date yet; updateCompletedTexts replaces it once the finish date is
        // emitted.
        val rewardSentLabel = L10n.localize("competition_reward_sent")
        contentBinding.withdrawalProgressView.setCompletedLabel(rewardSentLabel)
        contentBinding.coinsProgressView.setCompletedLabel(rewardSentLabel)
        contentBinding.participationRulesTitle.setText(L10n.localize("competition_participation_rules"))

        // Disposed on stop and subscribed again in the next onStart through setupLocalization.
        viewModel.getFinishDate()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ finishDate ->
                    updateCompletedTexts(finishDate)
                }, {
                    handleThrowable(it)
                })
                .disposeBy(lifecycle.disposers.onStop)

        // Each emitted remaining time in milliseconds rewrites the subtitle, so the countdown
        // moves only as often as this flow emits.
        viewModel.getTimeLeftFlow()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ timeLeft ->
                    updateSubtitleText(timeLeft)
                }, {
                    handleThrowable(it)
                })
                .disposeBy(lifecycle.disposers.onStop)

        binding.rulesButton.setText(L10n.localize("competition_stream_rules"))
    }

    private fun updateCompletedTexts(finishDate: Date) {
        // The date pattern comes from a localized string and is applied with the device locale.
        val sdf = SimpleDateFormat(L10n.localize("birthday_parse_regex"), Locale.getDefault())
        try {
            val finishDateStr = sdf.format(finishDate)
            val rewardSentLabel = L10n.localize("competition_reward_sent", finishDateStr)
            contentBinding.withdrawalProgressView.setCompletedLabel(rewardSentLabel)
            contentBinding.coinsProgressView.setCompletedLabel(rewardSentLabel)
        } catch (exception: Exception) {
            // If formatting fails, the error is logged and both labels keep the undated text set
            // earlier.
            CrashCollector.logException(exception)
        }
    }

    private fun setupRulesButton() {
        binding.rulesButton.setOnClickListener {
            // Each click starts a new navigation subscription, and all of them are disposed
            // together on stop.
            competitionNavigator.showStreamCompetitionRules(this)
                    .subscribeWithLogError()
                    .disposeBy(lifecycle.disposers.onStop)
        }
    }

    private fun setupViewStateFlow() {
        viewModel.getViewStateFlow()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ state ->
                    setState(contentBinding.withdrawalProgressView, state.withdrawalState)
                    setState(contentBinding.coinsProgressView, state.coinsState)
                    // This when covers both RulesState values, so it returns a key without an else
                    // branch.
                    val rulesStateTextId = when (state.rulesState) {
                        RulesState.DefaultStreams -> "competition_stream_rules"
                        RulesState.CompetitionRules -> "competition_full_rules"
                    }
                    binding.rulesButton.setText(L10n.localize(rulesStateTextId))
                    // The rules list may hold fewer than three entries. A missing entry leaves
                    // that view with whatever text it had before.
                    state.competitionRulesText.getOrNull(0)?.let {
                        contentBinding.rules1.setText(it)
                    }
                    state.competitionRulesText.getOrNull(1)?.let {
                        contentBinding.rules2.setText(it)
                    }
                    state.competitionRulesText.getOrNull(2)?.let {
                        contentBinding.rules3.setText(it)
                    }
                }, {
                    handleThrowable(it)
                })
                .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * Hours are not reduced modulo 24, so 30 hours shows as 30:00:00. For example, 3,723,000 ms
     * gives 1 h, 2 min and 3 s, which shows as 01:02:03.
     */
    private fun updateSubtitleText(timeLeft: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
        val seconds = (TimeUnit.MILLISECONDS.toSeconds(timeLeft) % 60L)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60L
        // Only more than 48 whole hours switches to days. For example, 50 h (180,000,000 ms) shows
        // the plural form for 2 days, while exactly 48 h still shows 48:00:00.
        binding.toolbarSubtitle.text = if (hours > 48) {
            L10n.localizePlural("competition_end_in_days", TimeUnit.MILLISECONDS.toDays(timeLeft).toInt())
        } else {
            // String.format uses the default locale, which also formats the digits.
            L10n.localize("competition_end_in") + " " + String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * At the top, the toolbar is transparent and uses the dark-background text attributes. Once
     * scrolled, it takes the theme background and the light-background text attributes.
     */
    private fun setToolbarContentState(isScrolledToTop: Boolean) {
        @ColorInt
        val backgroundColor = if (isScrolledToTop) Color.TRANSPARENT else getAttrColor(this, R.attr.themeBackground)
        @ColorInt
        val textColor = getAttrColor(this, if (isScrolledToTop) {
            drug.vokrug.video.R.attr.themeDarkBackgroundText
        } else {
            drug.vokrug.video.R.attr.themeLightBackgroundText
        })
        @ColorInt
        val textDiluteColor = getAttrColor(this, if (isScrolledToTop) {
            drug.vokrug.video.R.attr.themeDarkBackgroundText_Dilute0
        } else {
            drug.vokrug.video.R.attr.themeLightBackgroundText_pc60
        })
        // When scrolled, the icon uses the 60% light-background text color rather than the full
        // one used by the title.
        val iconColor = getAttrColor(this, if (isScrolledToTop) {
            drug.vokrug.video.R.attr.themeDarkBackgroundText
        } else {
            drug.vokrug.video.R.attr.themeLightBackgroundText_pc60
        })
        binding.toolbar.setBackgroundColor(backgroundColor)
        binding.toolbarTitle.setTextColor(textColor)
        binding.toolbarSubtitle.setTextColor(textDiluteColor)
        // The tint is applied only if the toolbar has a navigation icon.
        binding.toolbar.navigationIcon?.let { DrawableCompat.setTint(it, iconColor) }
    }

    private fun setStatusBarColor(isScrollAtTop: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Below that, neither the wrapper
        // color nor the flags change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val statusBarBackgroundColor = if (isScrollAtTop) {
            Color.TRANSPARENT
        } else {
            getAttrColor(this, drug.vokrug.video.R.attr.themeLightBackground_Saturate0)
        }
        binding.toolbarWrapper.setBackgroundColor(statusBarBackgroundColor)

        // at the top the light status bar flag is cleared, otherwise it is the only flag set
        val currentSystemUiFlag = window.decorView.systemUiVisibility
        val flags = if (isScrollAtTop) {
            currentSystemUiFlag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        // The translucent status flag is set again on every call, whatever the scroll position.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * Maps a collected/required counter onto a progress view as a 0–100 percentage and the amount
     * still to collect.
     */
    private fun setState(progressView: VideoStreamCompetitionProgressView, state: CompetitionProgressCounterState) {
        progressView.setReward(state.bonus)
        // The counter is completed when collected reaches required, so a required value of zero
        // counts as completed even with nothing collected.
        progressView.setCompleted(state.collected >= state.required)
        // A required value of zero would break the division, so the percentage becomes 100 if
        // anything was collected and 0 otherwise.
        val progress = if (state.required == 0) {
            if (state.collected > 0) {
                100
            } else {
                0
            }
        } else {
            (state.collected * 100 / state.required).coerceIn(0, 100)
        }
        // Never goes below zero. For example, 150 collected of 100 required leaves 0, and 30 of
        // 120 leaves 90.
        val leftToCollect = maxOf(state.required - state.collected, 0)
        progressView.setProgress(progress)
        progressView.setRequired(leftToCollect)
    }

    /**
     * Without a user UI component, super.onCreate must still be called, because Android requires
     * it before leaving the activity. The method then returns to the launcher and reports failure.
     */
    private fun inject(): Result<Unit> {
        val userComponent = Components.getUserUiComponent()
        if (userComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return Result.failure(NullPointerException("UserUIComponent is null"))
        }
        userComponent.inject(this)
        // The provider creates the implementation through the injected factory, so it must run
        // after userComponent.inject has filled factory.
        viewModel = ViewModelProvider(this, factory).get(VideoStreamCompetitionViewModelImpl::class.java)
        return Result.success(Unit)
    }

    companion object {
        /**
         * Intent extra key whose value onCreate passes to the competition screen statistics call.
         */
        const val STAT_SOURCE_KEY = "stat_source"
    }
}
