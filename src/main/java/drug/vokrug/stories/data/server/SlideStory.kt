/*
 * Pairs one slide id with its state for a progress report.
 */
package drug.vokrug.stories.data.server

data class SlideStory(val slideId: Long, val slideState: SlideState)
