/*
 * Immutable per-story playback settings: slide count, per-slide duration, starting index and
 * closing options.
 */
package drug.vokrug.stories.presentation

data class StorySettings(
    val title: String?,
    val slideCount: Int,
    val durationOneSlide: Long,
    val firstSlideIndex: Int,
    val canBeClosed: Boolean,
    val closeButtonVisibility: Int
)
