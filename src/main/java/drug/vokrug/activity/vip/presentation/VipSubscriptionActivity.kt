/*
 * Hosts the VIP screen. It shows an activated fragment or a subscription fragment depending on the
 * VIP-status flow, and it finishes when the navigator emits ApproveBack. onCreate injects
 * dependencies, builds the view model and wires up the arrow button and the scroll view, while
 * onStart subscribes to both flows. The view model and the exit subscription share one
 * CommandNavigatorViewModel, because ViewModelProvider returns the same instance for both lookups
 * on this activity. Commands the view model sends therefore come back into this activity's flow.
 */
package drug.vokrug.activity.vip.presentation

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.applyStatusBarIconsTint
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import javax.inject.Inject

/**
 * A negative direction makes canScrollVertically check whether the content can still scroll
 * upward.
 */
private const val SCROLL_DIRECTION_UP = -1

class VipSubscriptionActivity : UpdateableActivity() {
    @Inject
    lateinit var vipUseCases: IVipUseCases
    private lateinit var viewModel: IVipViewModel

    private lateinit var commandProvider: INavigationCommandProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // If injection fails, injectThis has already called super.onCreate and sent the user to
        // the launcher, so the rest of the setup must not run.
        if (!injectThis()) return

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_subscription)
        window.applyStatusBarIconsTint(true)
        viewModel = createVipVM()
        bindArrowButton()
        bindScrollView()
    }

    override fun onStart() {
        super.onStart()
        bindNavigation()
        bindExitCommand()
    }

    /**
     * Back is not passed to super. The view model decides, and the activity finishes only through
     * an ApproveBack command.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun bindNavigation() {
        viewModel.getVipStatusFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // true shows VipActivatedFragment and false shows VipSubscriptionFragment. If the
                // same status arrives again, setFragment drops it.
                val fragment = when (it) {
                    true -> VipActivatedFragment()
                    false -> VipSubscriptionFragment()
                }

                setFragment(fragment)
            }, BindNavigationErrorConsumer)
            .also { onStartSubscriptions.add(it) }
    }


    private fun bindExitCommand() {
        // This is the same CommandNavigatorViewModel instance that createVipVM handed to the view
        // model, so its navigate calls show up in this flow.
        commandProvider = ViewModelProvider(this)[CommandNavigatorViewModel::class.java]
        // Only ApproveBack does anything here. Every other command, including PerformBack, is
        // ignored by this activity.
        commandProvider.getCommandFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ command ->
                when (command) {
                    is NavigationCommand.ApproveBack -> finish()
                    else -> {}
                }
            }, BindExitCommandErrorConsumer)
            .also { onStartSubscriptions.add(it) }
    }

    private fun setFragment(fragment: Fragment) {
        val fm = supportFragmentManager

        // Check if there is the same fragment shown
        val currentFragment = fm.findFragmentById(R.id.vip_host_fragment)
        // Fragments are compared by class name only. A new instance of the type already shown is
        // therefore not swapped in, and the current fragment keeps its state.
        if (currentFragment != null && fragmentsEquals(currentFragment, fragment))
            return

        // commitAllowingStateLoss lets the swap go through even if a status emission arrives after
        // the activity state has been saved.
        fm.beginTransaction()
            .replace(R.id.vip_host_fragment, fragment)
            .commitAllowingStateLoss()
    }

    private fun fragmentsEquals(fragment1: Fragment, fragment2: Fragment): Boolean {
        return fragment1.javaClass.name == fragment2.javaClass.name
    }

    private fun bindArrowButton() {
        findViewById<AppCompatImageView>(R.id.arrow_button).setOnClickListener {
            viewModel.onBackPressed()
        }
        findViewById<AppCompatImageView>(R.id.arrow_button).background =
            ContextCompat.getDrawable(this, R.drawable.ripple_circle_dark_bg)
    }

    private fun bindScrollView() {
        // The color is recomputed on every scroll change. The bar turns opaque as soon as the
        // content leaves the top and clears again when it returns.
        findViewById<NestedScrollView>(R.id.vip_scroll_view).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            // Action bar stays transparent while the content is scrolled to the top
            val color = if (!findViewById<NestedScrollView>(R.id.vip_scroll_view)
                    .canScrollVertically(SCROLL_DIRECTION_UP)
            )
                Color.TRANSPARENT
            else
                getAttrColor(R.attr.themeBackground)

            findViewById<ConstraintLayout>(R.id.vip_action_bar).setBackgroundColor(color)
        })
    }

    private fun createVipVM(): IVipViewModel {
        // This is looked up first so the factory can give the activity-scoped navigator to
        // VipViewModelImpl.
        val provider = ViewModelProvider(this)[CommandNavigatorViewModel::class.java]
        return ViewModelProvider(
            this,
            VipViewModelImplFactory(
                vipUseCases = vipUseCases,
                commandNavigator = provider
            )
        )[VipViewModelImpl::class.java]
    }

    private fun injectThis(): Boolean {
        val component = Components.getUserUiComponent()
        if (component == null) {
            // Android requires super.onCreate to be called before onCreate returns. It is called
            // here with no saved state before the user is sent to the launcher.
            super.onCreate(null)
            returnToLauncher(this)
            return false
        }

        component.inject(this)
        return true
    }
}
