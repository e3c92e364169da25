package drug.vokrug.activity.invite

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ListView
import drug.vokrug.R
import drug.vokrug.databinding.FragmentInviteBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * fragment_invite serves two readers: InviteFragment inflates it and its view injector binds
 * android:id/list, while FragmentInviteBinding looks up invites_list. Both lists must be there.
 */
@RunWith(RobolectricTestRunner::class)
class InviteLayoutTest {
    @Test
    fun fragmentInviteHoldsTheListsOfBothReaders() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_invite, FrameLayout(context), false)
        val fragmentList = root.findViewById<android.view.View>(android.R.id.list)
        assertTrue("InviteFragment's injector finds no ListView android:id/list", fragmentList is ListView)
        assertNotSame(fragmentList, FragmentInviteBinding.bind(root).invitesList)
    }
}
