/*
 * Builds the user's own profile screen in code as a vertical stack of blocks (user info, status,
 * store, counters, about, presents) plus a centered loader. Each block is placed with
 * RelativeLayout BELOW rules that refer to the fixed ids below, so the order comes from those ids
 * and not from the order of addView. initView must run first: until then every field is null and
 * the null-checked calls in the setters and listener methods silently do nothing. setProfile
 * pushes one CurrentUserInfo into all blocks, and the visibility methods switch between the loader
 * and the content.
 */
package drug.vokrug.profile.presentation.my.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R
import drug.vokrug.profile.presentation.my.ui.view.ProfileUserInfoBlockView
import drug.vokrug.profile.presentation.my.ui.view.StatusView
import drug.vokrug.profile.presentation.my.ui.view.about.AboutBlockView
import drug.vokrug.profile.presentation.my.ui.view.counters.CountersView
import drug.vokrug.profile.presentation.my.ui.view.gifts.PresentsView
import drug.vokrug.profile.presentation.my.ui.view.store.ProfileStoreBlockView
import java.util.TreeSet

class ProfileInfoView : RelativeLayout {

    /**
     * Fixed view ids used by the BELOW rules; each must differ from the others so the chain user
     * 200, status 201, store 205, counters 202, about 203, presents 204 resolves to one stack.
     */
    companion object {
        private const val ID_BLOCK_USER = 200
        private const val ID_BLOCK_STATUS = ID_BLOCK_USER + 1
        private const val ID_BLOCK_COUNTERS = ID_BLOCK_STATUS + 1
        private const val ID_BLOCK_STORE = 205
        private const val ID_BLOCK_ABOUT = 203
        private const val ID_BLOCK_PRESENTS = 204
    }

    /**
     * Each block is created by its init method and stays null until initView runs.
     */
    private var profileUserInfoBlockView: ProfileUserInfoBlockView? = null
    private var storeBlock: ProfileStoreBlockView? = null
    private var statusBlock: StatusView? = null
    private var presentsView: PresentsView? = null
    private var aboutBlock: AboutBlockView? = null
    private var loaderView: ProgressBar? = null
    private var countersBlock: CountersView? = null

    constructor(context: Context) : super(context)

    /**
     * Builds and adds every block, then the loader last, so the loader is drawn above the content
     * it overlays.
     */
    fun initView() {
        isClickable = true
        initProfileUserInfoBlockView()
        initStatusBlock()
        initStoreBlock()
        initCountersBlock()
        initAboutBlock()
        initPresents()
        initLoader()
    }

    /**
     * The top block has no BELOW rule, so it sits at the top of the layout with the same margin on
     * all four sides.
     */
    private fun initProfileUserInfoBlockView() {
        profileUserInfoBlockView = ProfileUserInfoBlockView(context)
        profileUserInfoBlockView!!.id = ID_BLOCK_USER
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_margin)
        params.setMargins(margin, margin, margin, margin)
        profileUserInfoBlockView?.layoutParams = params
        addView(profileUserInfoBlockView)
    }

    private fun initStatusBlock() {
        statusBlock = StatusView(context)
        statusBlock!!.id = ID_BLOCK_STATUS
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.BELOW, ID_BLOCK_USER)
        val margin = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_margin)
        // The top margin is zero because the block above already carries a bottom margin of the
        // same size.
        params.setMargins(margin, 0, margin, margin)
        statusBlock?.layoutParams = params
        addView(statusBlock)
    }

    private fun initStoreBlock() {
        storeBlock = ProfileStoreBlockView(context)
        storeBlock!!.id = ID_BLOCK_STORE
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_margin)
        params.setMargins(margin, 0, margin, margin)
        // The store is placed under the status block, and the counters block hangs under the
        // store, so removing or renaming ID_BLOCK_STORE would break the counters' position too.
        params.addRule(RelativeLayout.BELOW, ID_BLOCK_STATUS)
        storeBlock?.layoutParams = params
        addView(storeBlock)
    }

    private fun initCountersBlock() {
        countersBlock = CountersView(context)
        countersBlock!!.id = ID_BLOCK_COUNTERS
        // Unlike the neighbouring blocks, counters and presents get no margins, so they span the
        // full width.
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.BELOW, ID_BLOCK_STORE)
        countersBlock?.layoutParams = params
        addView(countersBlock)
    }

    private fun initAboutBlock() {
        aboutBlock = AboutBlockView(context)
        aboutBlock!!.id = ID_BLOCK_ABOUT
        // The about and presents titles are fixed Russian strings and not taken from resources.
        aboutBlock?.setTitle("О себе")
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.BELOW, ID_BLOCK_COUNTERS)
        val margin = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_margin)
        params.setMargins(margin, 0, margin, margin)
        aboutBlock?.layoutParams = params
        addView(aboutBlock)
    }

    private fun initPresents() {
        presentsView = PresentsView(context)
        presentsView!!.id = ID_BLOCK_PRESENTS
        presentsView?.setTitle("Мои подарки")
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.BELOW, ID_BLOCK_ABOUT)
        presentsView?.layoutParams = params
        addView(presentsView)
    }

    /**
     * The loader starts hidden, centered over the whole layout, and appears only through
     * setLoaderVisibility.
     */
    private fun initLoader() {
        loaderView = ProgressBar(context)
        loaderView!!.visibility = View.GONE
        // setIndeterminateTintList exists only from Lollipop on, so older devices keep the default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            loaderView?.setIndeterminateTintList(ColorStateList.valueOf(Color.BLUE))
        }
        loaderView?.isIndeterminate = false
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        loaderView?.layoutParams = layoutParams
        addView(loaderView!!)
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setLoaderVisibility(visibility: Int) {
        loaderView?.visibility = visibility
    }

    /**
     * Applies one visibility to all six blocks; a later setProfile can still hide the presents
     * block when the list is empty.
     */
    fun setContentVisibility(visibility: Int) {
        statusBlock?.visibility = visibility
        presentsView?.visibility = visibility
        profileUserInfoBlockView?.visibility = visibility
        countersBlock?.visibility = visibility
        storeBlock?.visibility = visibility
        aboutBlock?.visibility = visibility
    }

    fun setProfile(profile: CurrentUserInfo) {
        profileUserInfoBlockView?.setProfile(profile)
        statusBlock?.setProfile(profile)
        countersBlock?.setCounters(profile)

        // With no presents the block is hidden even if setContentVisibility just made it visible.
        val presentsEmpty = profile.presents.isEmpty()
        if (presentsEmpty) {
            presentsView?.visibility = View.GONE
        } else {
            presentsView?.visibility = View.VISIBLE
            // The presents are copied into a TreeSet, which sorts them and drops any entries that
            // compare as equal.
            presentsView?.setPresents(TreeSet(profile.presents))
        }

        // Any vip value above zero counts as VIP, e.g. 0 gives false and 3 gives true.
        storeBlock?.setUserIsVip(profile.vip > 0)

        // TextUtils.isEmpty treats both null and "" as empty, so a missing about text gets the
        // placeholder color and the placeholder prompt below.
        aboutBlock?.setInfoTextColor(if (TextUtils.isEmpty(profile.about))
            ContextCompat.getColor(context, R.color.kd_profile_block_about_empty)
        else
            ContextCompat.getColor(context, R.color.kama_design_profile_block_title_alpha))
        aboutBlock?.setInfoText(if (TextUtils.isEmpty(profile.about)) "Чем вы увлекаетесь, что вас привлекает в других людях? Расскажите о себе, чтобы найти новых друзей" else profile.about)
        aboutBlock?.setFields(profile)
    }

    fun setOnPresentClickListener(listener: PresentsView.PresentClickListener) {
        presentsView?.setOnPresentClickListener(listener)
    }

    fun setOnShareProfileButtonClickListener(listener: View.OnClickListener) {
        profileUserInfoBlockView?.setOnShareProfileButtonClickListener(listener)
    }

    fun setOnStatusClickListener(listener: View.OnClickListener) {
        statusBlock?.setOnClickListener(listener)
    }

    fun setVipClickListener(listener: View.OnClickListener) {
        storeBlock?.setVipClickListener(listener)
    }

    fun setBuyCoinsClickListener(listener: View.OnClickListener) {
        storeBlock?.setBuyCoinsClickListener(listener)
    }

    fun setOnAboutClickListener(listener: View.OnClickListener) {
        aboutBlock?.setOnInfoClickListener(listener)
    }

    fun setOnInfoFieldClickListener(listener: View.OnClickListener) {
        aboutBlock?.setOnInfoFieldClickListener(listener)
    }

    fun setOnNicknameClickListener(listener: View.OnClickListener) {
        profileUserInfoBlockView?.setOnNicknameClickListener(listener)
    }

    /**
     * Only the loader, presents, status and user info references are cleared here; after detach,
     * calls aimed at those blocks do nothing, while the store, counters and about blocks still
     * respond.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loaderView = null
        presentsView = null
        statusBlock = null
        profileUserInfoBlockView = null
    }
}
