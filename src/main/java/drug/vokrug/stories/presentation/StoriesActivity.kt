/*
 * Hosts the stories screen full-screen over a translucent black background and keeps the display
 * awake. It needs the user UI component for injection and sends the user back to the launcher when
 * that component is missing.
 */
package drug.vokrug.stories.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.stories.R
import drug.vokrug.stories.databinding.ActivityStoriesBinding

class StoriesActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without the component nothing can be injected, so the screen cannot be built.
        if (userUiComponent == null) {
            // The superclass must still run before the activity leaves, and null skips restoring
            // any saved state for a screen that closes at once.
            super.onCreate(null)
            returnToLauncher(this)
            return
        }

        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.setBackgroundDrawableResource(R.color.black_pc60)

        // Content lays out under the navigation bar, which is why the fragment adds the bar's
        // height to its link button margin.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        // Injection runs before super.onCreate so injected fields are set before the superclass
        // sets anything up.
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(ActivityStoriesBinding.inflate(layoutInflater).root.apply { keepScreenOn = true })
    }

    companion object {
        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, StoriesActivity::class.java))
        }
    }
}
