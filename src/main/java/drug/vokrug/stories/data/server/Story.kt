package drug.vokrug.stories.data.server

/**
 * Holds one received story with its title, close flag and ordered slides.
 */
data class Story(
        val id: Long,
        val firstSlideId: Long,
        val title: String,
        val canBeClosed: Boolean,
        val content: List<StoryContent>
)
