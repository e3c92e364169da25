/*
 * Builds a horizontal row of four equal-width counter cells and fills them from the current user's
 * profile. The init block creates the cells in a fixed order. setCountersToShow is not a name
 * here: setCounters then addresses the cells by child index 0 to 3, so it depends on that order
 * and on all four children existing.
 */
package drug.vokrug.profile.presentation.my.ui.view.counters

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import drug.vokrug.objects.business.CurrentUserInfo

class CountersView(context: Context) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        // Each cell gets weight 1, so with a sum of 4 every cell takes a quarter of the row width.
        weightSum = 4f
        initPosts()
        initPosts()
        initPosts()
        initPosts()
    }

    private fun initPosts() {
        addView(CounterItemView(context).apply {
            initViews()
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
        })
    }

    /**
     * Counts are narrowed with toInt, so values beyond the Int range wrap. totalPresentsCount must
     * be non-null here or the call throws.
     */
    fun setCounters(profile: CurrentUserInfo) {
        (getChildAt(0) as CounterItemView).setCountAndText(profile.totalPresentsCount!!.toInt(), "постов")
        (getChildAt(1) as CounterItemView).setCountAndText(profile.followsCount.toInt(), "подписок")
        (getChildAt(2) as CounterItemView).setCountAndText(profile.subscribersCount.toInt(), "подписчиков")
        (getChildAt(3) as CounterItemView).setCountAndText(999, "суперлайков")
    }
}
