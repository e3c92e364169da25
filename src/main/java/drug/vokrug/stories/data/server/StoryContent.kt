package drug.vokrug.stories.data.server

/**
 * Holds one slide's ids, text, link and an optional image path.
 */
data class StoryContent(
        val storyId: Long,
        val imageId: Long,
        val text: String,
        val link: String,
        val imagePath: String?
)
