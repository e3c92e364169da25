/*
 * Replaces the platform tab host by swapping one fragment per tab into the container rootId.
 * setCurrentTab takes the shown fragment off using the strategy of the tab being left, then
 * reattaches the fragment found under the new tab's tag or creates one. It commits, runs the
 * transaction at once, then notifies the listener. dispatchCurrentTab instead syncs currentTab
 * from whatever fragment already sits in the container.
 */
package drug.vokrug.activity.material.main

import android.content.Context
import android.os.Bundle
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.appbar.AppBarLayout
import drug.vokrug.objects.system.DataDescriptor

/**
 * Простая замена табхоста (фрагмент таб хоста)
 * Tab хранится в фрагменте с тэгом tag
 */
class MyTabHost(private val ctx: Context,
                private val tabs: List<Tab>,
                private val fragmentManager: FragmentManager?,
                private val rootId: Int,
                private val appBarLayout: AppBarLayout?) {

    private var listener: TabHost.OnTabChangeListener? = null
    /**
     * -1 means no tab has been chosen yet, which getCurrentTab reports as 0.
     */
    private var currentTab = -1

    fun setOnTabChangedListener(onTabChangeListener: TabHost.OnTabChangeListener) {
        listener = onTabChangeListener
    }

    fun getCurrentTab(): Int {
        return Math.max(currentTab, 0)
    }

    fun setCurrentTab(pos: Int) {
        if (fragmentManager == null) return
        val prevTab = currentTab
        // Choosing the tab already shown does nothing, so no transaction runs and the listener is
        // not called.
        if (pos == prevTab) return
        currentTab = pos
        val tab = tabs[pos]

        val f = fragmentManager.findFragmentById(rootId)
        val t = fragmentManager.beginTransaction()
        if (f != null) {
            // With DETACH, the leaving tab's fragment stays in the manager under its tag, so it
            // can be reattached later.
            val prevF = tabs[prevTab]
            remove(f, t, prevF.removeStrategy)
            f.setUserVisibleHint(false)
        }

        // A fragment created here gets the tab's class name and args and is added under the tab's
        // tag.
        var newF = fragmentManager.findFragmentByTag(tab.tag)
        if (newF == null) {
            newF = Fragment.instantiate(ctx, tab.cls.name, tab.args)
            t.add(rootId, newF, tab.tag)
        } else {
            add(t, newF, tab)
        }
        t.commit()
        // Running the transaction now puts the new fragment in place before the listener runs and
        // before its visibility hint is set.
        fragmentManager.executePendingTransactions()
        listener?.onTabChanged(tab.tag)
        newF?.setUserVisibleHint(true)
        // The app bar is expanded without animation on every tab switch.
        appBarLayout?.setExpanded(true, false)
    }

    private fun add(t: FragmentTransaction, newF: Fragment, tab: Tab) {
        // Finding a fragment by tag for a REMOVE tab throws, so only DETACH tabs are reused.
        when (tab.removeStrategy) {
            RemoveStrategy.DETACH -> {
                t.attach(newF)
            }
            RemoveStrategy.REMOVE -> {
                throw IllegalStateException("trying to add fragment which was removed $tab")
            }
            else -> {
                throw IllegalStateException("unknown remove strategy ${tab.removeStrategy}")
            }
        }
    }

    private fun remove(f: Fragment, t: FragmentTransaction, strategy: RemoveStrategy) {
        when (strategy) {
            RemoveStrategy.DETACH -> t.detach(f)
            RemoveStrategy.REMOVE -> t.remove(f)
        }
    }

    fun dispatchCurrentTab() {
        // Returns without effect when there is no manager or the container is empty.
        val f = fragmentManager?.findFragmentById(rootId) ?: return
        f.setUserVisibleHint(true)
        val c = f.javaClass
        for (i in tabs.indices) {
            val tab = tabs[i]
            // The fragment's runtime class must equal cls exactly, and the first such tab wins. If
            // no tab matches, the loop ends and the method throws.
            if (c == tab.cls) {
                currentTab = i
                listener!!.onTabChanged(tab.tag)
                return
            }
        }
        throw RuntimeException("failed to dispatch current tab with fragment $f")
    }

    @Suppress("UNUSED")
    enum class RemoveStrategy { DETACH, REMOVE }

    data class Tab(
            val tag: String,
            val title: String,
            val cls: Class<*>,
            val args: Bundle?,
            val icon: Int,
            val descriptor: DataDescriptor,
            val removeStrategy: RemoveStrategy) {
        override fun toString(): String {
            return "Tab{tag='$tag', title='$title', cls=$cls, removeStrategy=$removeStrategy, args=$args}"
        }
    }
}
