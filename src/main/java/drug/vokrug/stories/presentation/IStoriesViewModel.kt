/*
 * Contract between the stories fragment and its view model: two flows feed settings and slide
 * state, and commands report user actions.
 */
package drug.vokrug.stories.presentation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

interface IStoriesViewModel {
    val storySettingsFlow: Flowable<StorySettings>
    val slideStoryViewStateFlow: Flowable<StoriesViewState>
    fun nextSlide()
    fun previousSlide()
    fun closeStory()
    fun showStory()
    fun openLink(activity: FragmentActivity, link: String)
}
