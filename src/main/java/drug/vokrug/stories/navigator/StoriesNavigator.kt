/*
 * Opens the stories screen for other modules by starting the activity behind the navigator
 * interface.
 */
package drug.vokrug.stories.navigator

import android.content.Context
import drug.vokrug.stories.IStoriesNavigator
import drug.vokrug.stories.presentation.StoriesActivity
import javax.inject.Inject

class StoriesNavigator @Inject constructor(): IStoriesNavigator {
    override fun launchStories(context: Context) {
        StoriesActivity.start(context)
    }
}
