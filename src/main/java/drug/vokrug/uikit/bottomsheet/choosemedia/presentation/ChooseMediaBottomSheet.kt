/*
 * Runs a multi-step media picker inside a bottom sheet dialog: child fragments for the root,
 * albums, album and viewer screens are stacked in the content area, and a navigation overlay with
 * back/cancel and confirm buttons is added to the coordinator layout on start. Each child screen's
 * actions pass through screenActionProcessor to the presenter, which drives the sheet back through
 * the IChooseMediaBottomSheetView methods. The presenter's screenStack mirrors the child back
 * stack: showScreen pushes after a committed add, and handleBackNavigation pops both together.
 * Callers get the chosen URIs from getResult, which takes a single emission from resultProcessor;
 * onDestroy completes that processor.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton

import drug.vokrug.clean.base.presentation.DaggerBaseCleanCustomBottomSheetFragment
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialog
import drug.vokrug.handleThrowable
import drug.vokrug.px
import drug.vokrug.setVisibleWithSlide
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.addViewToCoordinatorLayout
import drug.vokrug.uikit.bottomsheet.coordinatorLayout
import drug.vokrug.uikit.bottomsheet.expand
import drug.vokrug.uikit.bottomsheet.setBottomSheetBehaviorCallback
import drug.vokrug.uikit.bottomsheet.setNestedScrollingChildRef
import drug.vokrug.uikit.bottomsheet.setPeekHeight
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.AlbumTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.AlbumsTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.CameraTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaLongTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaTap

import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

/**
 * Passive view for ChooseMediaBottomSheetPresenter.
 */
class ChooseMediaBottomSheet :
    DaggerBaseCleanCustomBottomSheetFragment<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>(),
    IChooseMediaBottomSheetView {

    /**
     * Views are nullable because they are found in onCreateView and onStart, and every setter uses
     * a safe call, so calls made before then do nothing.
     */
    private var title: AppCompatTextView? = null
    private var subtitle: AppCompatTextView? = null
    private var areaContent: View? = null
    private var navigationArea: ConstraintLayout? = null
    private var btnNavigate: FloatingActionButton? = null
    private var areaBtnConfirm: View? = null
    private var btnConfirm: FloatingActionButton? = null
    private var btnConfirmCounterContainer: View? = null
    private var btnConfirmCounter: AppCompatTextView? = null

    /**
     * A PublishProcessor does not replay, so getResult must be subscribed before setResult is
     * called or the result is lost.
     */
    private val resultProcessor: PublishProcessor<List<Uri>> = PublishProcessor.create()
    /**
     * Merges the action flows of all subscribed child screens into one stream that is handled on
     * the main fragment.
     */
    private val screenActionProcessor: PublishProcessor<IScreenAction> = PublishProcessor.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the style is in place before onCreateDialog builds the dialog with
        // theme.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ModalSheetBottom
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : CustomBottomSheetDialog(lifecycleActivity as Context, theme) {
            /**
             * System back steps back through the screens instead of closing the dialog at once.
             */
            override fun onBackPressed() {
                handleBackNavigation()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottomsheet_choose_media, container, false).apply {
            title = findViewById(R.id.title)
            subtitle = findViewById(R.id.subtitle)
            areaContent = findViewById(R.id.area_content)
        }
    }

    override fun onStart() {
        super.onStart()

        // The navigation overlay is inflated against the coordinator layout and added under
        // NAVIGATION_AREA_TAG, separate from the scrolling sheet content.
        context?.let {
            LayoutInflater.from(it).let { inflater ->
                val navigationView = inflater.inflate(
                    R.layout.bottomsheet_choose_media_navigation,
                    coordinatorLayout(), false
                )

                navigationArea = navigationView.findViewById(R.id.area_navigation)
                btnNavigate = navigationView.findViewById<FloatingActionButton>(R.id.btn_navigate)?.also {
                    it.setOnClickListener {
                        handleBackNavigation()
                    }
                }

                areaBtnConfirm = navigationView.findViewById(R.id.area_btn_confirm)
                btnConfirm = navigationView.findViewById<FloatingActionButton>(R.id.btn_confirm)?.also {
                    it.setOnClickListener {
                        presenter?.onConfirmBtnTap()
                    }
                }

                btnConfirmCounterContainer = navigationView.findViewById(R.id.btn_confirm_counter_container)
                btnConfirmCounter = navigationView.findViewById(R.id.btn_confirm_counter)

                addViewToCoordinatorLayout(navigationView, NAVIGATION_AREA_TAG)
                // Runs after btnNavigate is assigned, so the icon matches the current back stack
                // depth.
                setupNavigationButton()
            }
        }

        context?.let {
            // The collapsed sheet height comes from PEEK_HEIGHT (320) passed through the context's
            // px conversion.
            setPeekHeight(it.px(PEEK_HEIGHT))
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the sheet opens fully expanded instead of at peek height.
            expand()
        }

        setBottomSheetBehaviorCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away counts as closing the picker.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                }
            }
        })

        // Stored in onStartSubscription together with the screen subscriptions made by
        // subscribeToScreen.
        screenActionProcessor
            .subscribe({ handleScreenAction(it) }, { handleThrowable(it) })
            .storeToComposite(onStartSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If setResult was never called, a getResult subscriber completes without a value.
        resultProcessor.onComplete()
    }

    override fun setTitle(value: String) {
        // A blank value such as "  " hides the view; any other text shows it.
        title?.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
        title?.text = value
    }

    override fun setSubtitle(value: String) {
        subtitle?.visibility = if (value.isBlank()) View.GONE else View.VISIBLE
        subtitle?.text = value
    }

    override fun setSelectCounter(value: Int) {
        // A count of 0 hides the badge and clears its text; 3 shows it with "3".
        btnConfirmCounterContainer?.visibility = if (value == 0) View.GONE else View.VISIBLE
        btnConfirmCounter?.text = if (value == 0) "" else value.toString()
    }

    override fun showScreenRoot(select: List<Uri>) {
        // Selections are copied into ArrayList because the screen factories take that type.
        showScreen(IChooseMediaBottomSheetView.Screen.ROOT, ChooseMediaRootFragment.create(ArrayList(select)))
    }

    override fun showScreenAlbums() {
        showScreen(IChooseMediaBottomSheetView.Screen.ALBUMS, ChooseMediaAlbumsFragment.create())
    }

    override fun showScreenAlbum(id: Int, name: String, select: List<Uri>) {
        showScreen(
            IChooseMediaBottomSheetView.Screen.ALBUM,
            ChooseMediaAlbumFragment.create(id, name, ArrayList(select))
        )
    }

    override fun showScreenViewer(title: String, items: List<Uri>, currentItem: Uri, select: List<Uri>) {
        showScreen(
            IChooseMediaBottomSheetView.Screen.VIEWER,
            ChooseMediaViewerFragment.create(title, ArrayList(items), currentItem, ArrayList(select))
        )
        // The viewer always expands the sheet to full height.
        expand()
    }

    private fun showScreen(screen: IChooseMediaBottomSheetView.Screen, fragment: Fragment) {
        // A screen whose tag is already present is not added again, so the stack and back stack
        // stay unchanged.
        if (childFragmentManager.findFragmentByTag(screen.tag) == null) {
            childFragmentManager.beginTransaction()
                .apply {
                    // Animations apply only when a screen is already on the stack, so the first
                    // screen appears without one.
                    if (!presenter?.screenStack.isNullOrEmpty()) {
                        setCustomAnimations(
                            R.anim.fragment_in,
                            R.anim.fragment_out_pop,
                            R.anim.fragment_in_pop,
                            R.anim.fragment_out_pop
                        )
                    }

                    (fragment as IChooseMediaScreen).setSelectedItems(presenter?.selectProcessor?.value)

                    // Screens are added, not replaced, so earlier screens stay underneath and
                    // return when popped.
                    add(R.id.area_content, fragment, screen.tag)
                    // One back stack entry per screen keeps backStackEntryCount equal to the
                    // number of shown screens, which handleBackNavigation and
                    // setupNavigationButton rely on.
                    addToBackStack(null)
                }
                .commit()

            // Runs the commit now so that actualizeScroll can find the new fragment by tag.
            childFragmentManager.executePendingTransactions()

            // Pushed after the add, so peek() in actualizeScroll returns the new screen.
            presenter?.screenStack?.push(screen)

            actualizeScroll()
            setupNavigationButton()
        }
    }

    override fun setSelectedItems(data: List<Uri>?) {
        // Sends the selection to every screen currently in the fragment manager, not only the top
        // one.
        IChooseMediaBottomSheetView.Screen.values().forEach { screen ->
            childFragmentManager.findFragmentByTag(screen.tag)?.let {
                (it as IChooseMediaScreen).setSelectedItems(data)
            }
        }
    }

    override fun setResult(result: List<Uri>?) {
        // Emits only to subscribers already present at this moment.
        resultProcessor.onNext(result)
    }

    override fun showNavigateButton() {
        navigationArea?.setVisibleWithSlide(R.id.btn_navigate, true)
    }

    override fun hideNavigateButton() {
        navigationArea?.setVisibleWithSlide(R.id.btn_navigate, false)
    }

    override fun setNavigateButtonIcon(@DrawableRes resId: Int) {
        // The icon changes only while the fragment is attached to a context.
        context?.let { btnNavigate?.setImageResource(resId) }
    }

    override fun showConfirmButton() {
        navigationArea?.setVisibleWithSlide(R.id.area_btn_confirm, true)
    }

    override fun hideConfirmButton() {
        navigationArea?.setVisibleWithSlide(R.id.area_btn_confirm, false)
    }

    override fun subscribeToScreen(screen: IChooseMediaBottomSheetView.Screen) {
        // If no fragment has this tag, nothing is subscribed.
        childFragmentManager.findFragmentByTag(screen.tag)?.let {
            (it as IChooseMediaScreen).screenActionFlow
                .subscribe({ action -> screenActionProcessor.onNext(action) }, { error -> handleThrowable(error) })
                .storeToComposite(onStartSubscription)
        }
    }

    override fun finish() {
        dismiss()
    }

    /**
     * The Maybe takes a single emission from resultProcessor and completes empty if the processor
     * completes with none.
     */
    fun getResult(): Maybe<List<Uri>> {
        return resultProcessor.singleElement()
    }

    internal fun handleBackNavigation() {
        // A count of 1 means only the first screen is shown, so back closes the whole sheet.
        if (childFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            // The presenter's stack and the fragment back stack are popped together to stay in
            // step.
            presenter?.screenStack?.pop()
            // The immediate pop makes the previous screen the top before actualizeScroll looks it
            // up.
            childFragmentManager.popBackStackImmediate()

            actualizeScroll()
            setupNavigationButton()
        }
    }

    private fun handleScreenAction(screenAction: IScreenAction) {
        // Each action type maps to one presenter call, passing along its fields.
        when (screenAction) {
            is MediaTap -> presenter?.onMediaTap(screenAction.uri)
            is MediaLongTap -> presenter?.onMediaLongTap(screenAction.items, screenAction.currentItem, screenAction.title)
            is CameraTap -> presenter?.onCameraTap()
            is AlbumsTap -> presenter?.onAlbumsTap()
            is AlbumTap -> presenter?.onAlbumTap(screenAction.id, screenAction.name)
        }
    }

    private fun setupNavigationButton() {
        btnNavigate?.setImageResource(
            if (childFragmentManager.backStackEntryCount == 1) R.drawable.ic_cancel else R.drawable.ic_bracket_left
        )
    }

    override fun actualizeScroll() {
        // Points the sheet's nested scrolling at the top screen's scrolling view, found by the tag
        // at the top of screenStack; a missing fragment passes null.
        setNestedScrollingChildRef((childFragmentManager.findFragmentByTag(presenter?.screenStack?.peek()?.tag) as IChooseMediaScreen?)?.getScrollingView())
    }

    companion object {
        /**
         * Argument keys written by show.
         */
        const val BUNDLE_TITLE = "drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_TITLE"
        const val BUNDLE_SUBTITLE = "drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SUBTITLE"
        const val BUNDLE_SELECTION_LIMIT_MAX = "drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SELECTION_LIMIT_MAX"
        const val BUNDLE_SELECTION_LIMIT_MIN = "drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SELECTION_LIMIT_MIN"
        private const val NAVIGATION_AREA_TAG = "navigationArea"
        /**
         * Passed through px in onStart to set the collapsed height.
         */
        private const val PEEK_HEIGHT = 320

        /**
         * JvmOverloads generates Java overloads for the defaults; both selection limits default to
         * 1.
         */
        @JvmOverloads
        @JvmStatic
        fun show(
            activity: FragmentActivity?,
            tag: String? = null,
            title: String? = null,
            subtitle: String? = null,
            selectionLimitMax: Int = 1,
            selectionLimitMin: Int = 1
        ): ChooseMediaBottomSheet {
            val chooseFragment = ChooseMediaBottomSheet()
            val bundle = Bundle().apply {
                // A null title or subtitle is stored as null under its key.
                putString(BUNDLE_TITLE, title)
                putString(BUNDLE_SUBTITLE, subtitle)
                putInt(BUNDLE_SELECTION_LIMIT_MAX, selectionLimitMax)
                putInt(BUNDLE_SELECTION_LIMIT_MIN, selectionLimitMin)
            }
            chooseFragment.arguments = bundle

            // With a null activity the fragment is built and returned but never shown; a null tag
            // is replaced by an empty string.
            activity?.let {
                chooseFragment.show(it.supportFragmentManager, tag ?: "")
            }

            return chooseFragment
        }
    }
}
