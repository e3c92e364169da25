/*
 * Generic host activity that shows one page fragment chosen by a string tag from its intent.
 * createIntent packs the tag, the title and a flag for hiding the toolbar shadow. onCreate injects
 * dependencies, builds the toolbar from those extras and adds the fragment only on first creation.
 * Back finishes the activity when the hosted fragment's child back stack holds exactly one entry.
 */
package drug.vokrug.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import drug.vokrug.R
import drug.vokrug.activity.material.BottomViewBehavior
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.applyStatusBarIconsTint

open class FragmentViewerActivity : UpdateableActivity() {

    companion object {
        const val TAG = "FragmentTag"
        const val TITLE = "Title"
        const val HIDE_ACTION_BAR_SHADOW = "HideActionBarShadow"

        /**
         * Tags whose pages get no shadow drawn under the toolbar; createIntent matches them
         * exactly and case-sensitively.
         */
        private val PAGES_WITHOUT_ACTION_BAR_SHADOW = listOf(
            "Friends",
            "Streams",
            "Wall",
            "PaidRating"
        )

        fun createIntent(context: Context, @PageFactory.FRAGMENT_NAME tag: String, title: String): Intent {
            val intent = Intent(context, FragmentViewerActivity::class.java)
            intent.putExtra(TAG, tag)
            intent.putExtra(TITLE, title)
            // Computed once when the intent is built, so setUpToolBar only reads a boolean; an
            // intent that lacks this extra shows the shadow.
            intent.putExtra(
                HIDE_ACTION_BAR_SHADOW,
                PAGES_WITHOUT_ACTION_BAR_SHADOW.contains(tag)
            )
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // With no user UI component there is nothing to inject from, so super.onCreate gets null
        // to discard saved state, and the user is sent to the launcher instead of seeing this UI.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        userUiComponent.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_viewer_activity)

        setUpBottomBehavior()
        setUpToolBar()

        // On recreation the fragment manager restores the fragment itself, so creating it again
        // here would duplicate it.
        if (savedInstanceState == null) {
            val fragmentTag = intent.getStringExtra(TAG)
            val fragment = PageFactory.createFragmentByTag(fragmentTag)
            if (fragment == null) {
                Log.e(TAG, "Fragment creation failed $fragmentTag")
                finish()
                return
            }
            // The fragment receives every intent extra as its arguments, including TAG and TITLE.
            fragment.arguments = intent.extras
            val ft = supportFragmentManager.beginTransaction()
            // onBackPressed finds the child back stack through this primary navigation fragment.
            ft.setPrimaryNavigationFragment(fragment)
            ft.replace(R.id.fragment_container, fragment).commit()
        }
    }

    private fun setUpToolBar() {
        val tag = intent.getStringExtra(TAG)
        val toolbar: Toolbar = findViewById(fr.im.R.id.toolbar)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_left)

        // Only the Friends page gets a themed toolbar, and its themed arrow replaces the icon set
        // just above.
        when (tag) {
            "Friends" -> {
                styleFriendsActivity(toolbar)
            }
        }

        setSupportActionBar(toolbar)

        val title = intent.getStringExtra(TITLE)
        supportActionBar?.title = title

        val hideActionBarShadow = intent.getBooleanExtra(HIDE_ACTION_BAR_SHADOW, false)
        // The shadow is the container's foreground, drawn over the fragment content.
        findViewById<FrameLayout>(R.id.fragment_container).foreground = if (hideActionBarShadow) {
            null
        } else {
            ContextCompat.getDrawable(this, R.drawable.ab_shadow)
        }
    }

    private fun styleFriendsActivity(toolbar: Toolbar) {
        val colorOutline6pc = getAttrColor(R.attr.themeOutline6pc)
        toolbar.setBackgroundColor(getAttrColor(R.attr.themeElevation04dp))
        toolbar.setTitleTextColor(getAttrColor(R.attr.themeOnSurfacePrimary))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left_themed)
        window.statusBarColor = colorOutline6pc
        window.applyStatusBarIconsTint(true)
    }

    private fun setUpBottomBehavior() {
        // The cast requires the container's parent to be a CoordinatorLayout, because the behavior
        // is attached through its layout params.
        val lp = findViewById<View>(R.id.fragment_container).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = BottomViewBehavior()
        behavior.setLayout(findViewById(R.id.fragment_container))
        lp.behavior = behavior
    }

    override fun pageName(): String = intent.getStringExtra(TAG) ?: ""

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // This is null when there is no primary fragment; in that case, and for any count other
        // than one, the default back handling runs.
        val backStackEntryCount = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.backStackEntryCount
        if (backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
