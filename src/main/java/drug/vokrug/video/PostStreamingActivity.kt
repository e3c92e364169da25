/*
 * Activity that hosts the stream viewer fragment for a stream id passed through start. onCreate
 * injects from the user UI component first, then reads the id from the intent extra and adds the
 * fragment. If the extra or the intent is missing, the id falls back to -1.
 */
package drug.vokrug.video

import android.content.Context
import android.content.Intent
import android.os.Bundle

import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components

class PostStreamingActivity : UpdateableActivity() {

    companion object {

        private const val BUNDLE_STREAM_ID = "stream_id"
        const val DEFAULT_STREAM_ID = -1L

        fun start(context: Context, streamId: Long) {
            val intent = Intent(context, PostStreamingActivity::class.java)
            intent.putExtra(BUNDLE_STREAM_ID, streamId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        // With no user UI component there is nothing to inject. The activity still calls
        // super.onCreate, then returns the user to the launcher and stops.
        if (component == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        } else {
            component.inject(this)
        }
        super.onCreate(savedInstanceState)
        val streamId = intent?.getLongExtra(BUNDLE_STREAM_ID, -1)
        // When the activity is recreated, the tagged fragment is already restored, so it is not
        // added a second time.
        if (supportFragmentManager.findFragmentByTag(PostStreamViewerFragment.TAG) == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, PostStreamViewerFragment.create(streamId
                            ?: DEFAULT_STREAM_ID), PostStreamViewerFragment.TAG)
                    .commit()
        }
    }
}
