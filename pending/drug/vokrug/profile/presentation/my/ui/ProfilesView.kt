/*
 * Pages through profiles with a ProfilesViewAdapter that initView must install before showProfiles
 * casts to it; detaching releases that adapter.
 */
package drug.vokrug.profile.presentation.my.ui

import android.content.Context

import androidx.viewpager.widget.ViewPager

import dgvg.profiletest.entity.Profile

class ProfilesView  @JvmOverloads constructor(context: Context): ViewPager(context) {

    fun initView() {
        adapter = ProfilesViewAdapter()
    }

    fun showProfiles(profiles: Array<Profile>?) {
        // Keeps every profile page alive off-screen; a null array gives 0.
        offscreenPageLimit = profiles?.size ?: 0
        (adapter as ProfilesViewAdapter).setProfiles(profiles)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (adapter as ProfilesViewAdapter?)?.release()
        adapter = null
    }
}
