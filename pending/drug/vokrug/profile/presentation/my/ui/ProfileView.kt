/*
 * Builds a profile screen in code. A bottom-up list of posts and avatars fills the background, a
 * badge floats above it, a lockable bottom sheet holding ProfileInfoView slides over both, and a
 * button is pinned to the bottom. initView must run first, because every setter reaches its child
 * through a nullable field and does nothing while that field is null. Taps or downward drags on
 * the list switch to PostsScrollingState, and the button switches back to DefaultState. The
 * sheet's slide callback keeps the badge tied to the sheet's top edge. setContentVisibility gates
 * all of this through scrollEnabled, which also locks or unlocks the sheet.
 */
package drug.vokrug.profile.presentation.my.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R
import drug.vokrug.profile.presentation.my.ui.scrollstate.DefaultState
import drug.vokrug.profile.presentation.my.ui.scrollstate.IScrollState
import drug.vokrug.profile.presentation.my.ui.scrollstate.PostsScrollingState
import drug.vokrug.profile.presentation.my.ui.view.ProfileBadgeView
import drug.vokrug.profile.presentation.my.ui.view.gifts.PresentsView
import drug.vokrug.utils.Utils

class ProfileView @JvmOverloads constructor(context: Context) : CoordinatorLayout(context) {

    private var postsAndAvatarsRecyclerView: RecyclerView? = null
    private var postsAndAvatarsRecyclerViewAdapter: PostsAndAvatarsRecyclerViewAdapter? = null
    private var behaviour: LockableBottomSheetBehavior<RelativeLayout>? = null
    private var profileContentView: RelativeLayout? = null
    private var showProfileContentButton: AppCompatButton? = null
    private var profileInfoView: ProfileInfoView? = null

    /**
     * Current scroll mode: each switch replaces it with a new state object and applies that state
     * to this view right away.
     */
    private var viewScrollState: IScrollState? = null
    private var badgeView: ProfileBadgeView? = null

    /**
     * Stays false until setContentVisibility receives VISIBLE; while false, list gestures cause no
     * state change and the sheet stays locked.
     */
    private var scrollEnabled: Boolean = false

    fun initView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.kama_design_profile_bg))
        // Children are added in this order, so later ones draw on top: list, badge, sheet, button;
        // the sheet drawing over the badge matters for onSlide.
        initRecycler()
        initBadgeView()
        initContentView()
        initShowProfileContentButton()
        // Starts in the default state without animation, since nothing has been shown yet.
        changeStateToDefault(false)
    }

    private fun initRecycler() {
        postsAndAvatarsRecyclerView = RecyclerView(context)
        // reverseLayout is true, so items fill from the bottom up and the first adapter item sits
        // at the bottom.
        postsAndAvatarsRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        postsAndAvatarsRecyclerView?.addItemDecoration(initDivider())
        postsAndAvatarsRecyclerViewAdapter = PostsAndAvatarsRecyclerViewAdapter()
        postsAndAvatarsRecyclerView?.adapter = postsAndAvatarsRecyclerViewAdapter
        val postsGestureDetector = getPostsGestureDetector()
        // Returning false leaves the RecyclerView to scroll as usual; the detector only watches
        // the same events, and only while scrollEnabled is true.
        postsAndAvatarsRecyclerView?.setOnTouchListener { _, event ->
            if (scrollEnabled) postsGestureDetector.onTouchEvent(event)
            return@setOnTouchListener false
        }

        val recyclerLayoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        postsAndAvatarsRecyclerView!!.layoutParams = recyclerLayoutParams
        addView(postsAndAvatarsRecyclerView!!)
    }

    private fun initDivider(): DividerItemDecoration {
        val dividerItemDecoration = CustomDividerItemDecoration(context)
        val divider = ColorDrawable(Color.BLACK)
        // The divider drawable gets bounds as wide as the screen and 20 px tall; how it is drawn
        // is up to CustomDividerItemDecoration.
        divider.setBounds(0, 0, Resources.getSystem().displayMetrics.widthPixels, 20)
        dividerItemDecoration.setDrawable(divider)
        return dividerItemDecoration
    }

    private fun getPostsGestureDetector(): GestureDetector {
        val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {

            override fun onShowPress(e: MotionEvent) {

            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                changeStateToPostsScrolling()
                return true
            }

            // Claiming the down event lets the detector keep tracking the gesture and report the
            // tap or scroll that follows.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceY is the previous y minus the current y, so it is negative when the
                // finger moves down: going from y 300 to 340 gives -40.
                if (distanceY < 0) {
                    Log.e("distanceY", distanceY.toString() + "")
                    changeStateToPostsScrolling()
                }
                return false
            }

            override fun onLongPress(e: MotionEvent) {

            }
        })
        // With long press off, a finger that rests and then drags still produces onScroll calls.
        gestureDetector.setIsLongpressEnabled(false)
        return gestureDetector
    }

    private fun changeStateToPostsScrolling() {
        // onScroll fires many times during one drag, so the state is rebuilt only when it is not
        // already PostsScrollingState.
        if (scrollEnabled && viewScrollState !is PostsScrollingState) {
            viewScrollState = PostsScrollingState()
            viewScrollState!!.applyState(this)
        }

    }

    private fun initContentView() {
        profileContentView = RelativeLayout(context)
        profileContentView!!.setBackgroundColor(Color.WHITE)
        profileContentView!!.id = PROFILE_INFO_ANCHOR_ID
        val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        behaviour = LockableBottomSheetBehavior()
        behaviour!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Read once, in pixels, when the callback is created.
            private val badgeBottomMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_margin).toFloat()
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // empty
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (profileContentView != null && postsAndAvatarsRecyclerView != null && badgeView != null) {
                    // Offset 0 (collapsed) puts the badge's bottom one margin above the sheet's
                    // top; offset 1 puts its top level with the sheet's top, under the sheet. For
                    // example, with sheet y 800, badge height 100 and margin 20, offset 0 gives
                    // 680, 0.5 gives 740 and 1 gives 800.
                    badgeView!!.translationY = profileContentView!!.y - (badgeView!!.measuredHeight + badgeBottomMargin) * (1 - slideOffset)
                }
            }
        })
        // Attaching the behaviour through the layout params is what makes this RelativeLayout a
        // bottom sheet of the CoordinatorLayout.
        layoutParams.setBehavior(behaviour)
        profileContentView!!.layoutParams = layoutParams
        addView(profileContentView)

        profileInfoView = ProfileInfoView(context)
        profileInfoView!!.initView()
        val profileInfoViewLayoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        profileInfoView!!.layoutParams = profileInfoViewLayoutParams
        profileContentView!!.addView(profileInfoView)
    }

    private fun initBadgeView() {
        badgeView = ProfileBadgeView(context)
        badgeView!!.initViews()
        val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_margin)
        badgeView!!.layoutParams = layoutParams
        addView(badgeView)
    }

    private fun initShowProfileContentButton() {
        showProfileContentButton = AppCompatButton(context)
        showProfileContentButton!!.text = "Show info"
        // Returns to DefaultState with animation; unlike the posts switch, this builds and applies
        // a fresh state even when the view is already in the default state.
        showProfileContentButton!!.setOnClickListener { changeStateToDefault(true) }
        val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        addView(showProfileContentButton, layoutParams)
    }


    private fun changeStateToDefault(withAnimation: Boolean) {
        viewScrollState = DefaultState()
        viewScrollState!!.applyState(this, withAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops child references and releases the adapter; setters that go through these fields do
        // nothing after detach.
        postsAndAvatarsRecyclerView = null
        showProfileContentButton = null
        behaviour = null
        postsAndAvatarsRecyclerViewAdapter?.release()
        postsAndAvatarsRecyclerViewAdapter = null
        badgeView = null
    }

    fun setProfile(profile: CurrentUserInfo) {
        profileInfoView?.setProfile(profile)
        badgeView?.setupBadgeView(profile)
    }

    fun setUserPhotos(photos: List<Photo>) {
        postsAndAvatarsRecyclerViewAdapter?.setPhotos(photos)
    }

    /**
     * Exposes the sheet behaviour under its base BottomSheetBehavior type.
     */
    fun getBehaviour(): BottomSheetBehavior<RelativeLayout>? {
        return behaviour
    }

    fun getRecyclerView(): RecyclerView? {
        return postsAndAvatarsRecyclerView
    }

    fun getButton(): View? {
        return showProfileContentButton
    }

    fun setLoaderVisibility(visibility: Int) {
        profileInfoView?.setLoaderVisibility(visibility)
    }

    fun setAddPhotoInPhotoPagerClickListener(listener: View.OnClickListener) {
        postsAndAvatarsRecyclerViewAdapter?.setAddPhotoInPhotoPagerClickListener(listener)
    }

    fun setPhotoClickListener(listener: PostsAndAvatarsRecyclerViewAdapter.PhotoClickListener) {
        postsAndAvatarsRecyclerViewAdapter?.setPhotoClickListener(listener)
    }

    fun setOnShareProfileButtonClickListener(listener: View.OnClickListener) {
        profileInfoView?.setOnShareProfileButtonClickListener(listener)
    }

    fun setContentVisibility(visibility: Int) {
        profileInfoView?.setContentVisibility(visibility)
        badgeView?.visibility = visibility
        // Only VISIBLE enables scrolling; INVISIBLE and GONE both disable it, which also locks the
        // sheet.
        if (visibility == View.VISIBLE) {
            setScrollEnabled(true)
            postsAndAvatarsRecyclerViewAdapter?.setContentVisible(true)
        } else {
            setScrollEnabled(false)
            postsAndAvatarsRecyclerViewAdapter?.setContentVisible(false)
        }
    }

    fun setOnBadgeClickListener(listener: View.OnClickListener) {
        badgeView?.setOnClickListener { v ->
            badgeView?.setDotVisibility(View.GONE)
            listener.onClick(v)
        }
    }

    fun setOnStatusClickListener(listener: View.OnClickListener) {
        profileInfoView?.setOnStatusClickListener(listener)
    }

    fun setOnPresentClickListener(listener: PresentsView.PresentClickListener) {
        profileInfoView?.setOnPresentClickListener(listener)
    }

    fun setBadgeVisibility(visibility: Int) {
        badgeView?.visibility = visibility
    }

    fun setBadgeDefaultTranslation(marginTop: Float) {
        badgeView?.let {
            // Places the badge one button size plus one margin above marginTop, shifted up by the
            // status bar height. For example, 600 − 48 − 16 − 24 gives a translation of 512.
            val badgeY = marginTop -
                    resources.getDimensionPixelSize(R.dimen.kama_design_profile_badge_button_size) -
                    resources.getDimensionPixelSize(R.dimen.kama_design_profile_badge_margin)
            it.translationY = badgeY - Utils.getStatusBarHeight(context)
        }
    }

    private fun setScrollEnabled(enabled: Boolean) {
        this.scrollEnabled = enabled
        // The sheet is locked exactly when scrolling is disabled.
        behaviour?.setLocked(!enabled)
    }

    fun setVipClickListener(listener: View.OnClickListener) {
        profileInfoView?.setVipClickListener(listener)
    }

    fun setBuyCoinsClickListener(listener: View.OnClickListener) {
        profileInfoView?.setBuyCoinsClickListener(listener)
    }

    fun setOnAboutClickListener(listener: View.OnClickListener) {
        profileInfoView?.setOnAboutClickListener(listener)
    }

    fun setOnAboutFieldClickListener(listener: View.OnClickListener) {
        profileInfoView?.setOnInfoFieldClickListener(listener)
    }

    fun setOnNicknameClickListener(listener: View.OnClickListener) {
        profileInfoView?.setOnNicknameClickListener(listener)
    }

    companion object {
        private const val PROFILE_INFO_ANCHOR_ID = 1000
    }
}
