/*
 * Abstraction for opening the stories screen from any Android context.
 */
package drug.vokrug.stories

import android.content.Context

interface IStoriesNavigator {
    fun launchStories(context: Context)
}
