/*
 * Describes the app's image kinds and builds one instance of each from the screen density into
 * shared companion properties, which two policy factories then read. create must run before any of
 * those properties or factories is used, because each is lateinit and reading it earlier throws.
 * createCachePolicy maps each kind's base server type to its ttl and passes that map, with day, to
 * CachePolicy. createAlterPolicy returns a policy that collects the alternative type names the
 * kinds list for a reference's type and wraps each name in a new reference with the same id.
 */
package drug.vokrug.imageloader.domain

import android.content.Context

sealed class ImageType {

    internal abstract val baseServerType: String
    internal abstract val ttl: Long
    /**
     * Each entry pairs a type name with the names to fall back to, and the alter policy matches a
     * reference's type against these names.
     */
    internal abstract fun getSupportedTypes(): List<TypeWithAlternatives>
    /**
     * Defaults to none, and only kinds in serverAlternatives are asked for this list.
     */
    internal open fun getServerSupportedAlternativeTypes(): List<TypeWithAlternatives> = emptyList()

    companion object {

        lateinit var allTypes: List<ImageType>
        lateinit var serverAlternatives: List<ImageType>
        lateinit var AVATAR: AvatarImageType
        lateinit var STICKER: StickerImageType
        lateinit var PHOTO_MESSAGE: PhotoMessageImageType
        lateinit var VIDEO_MESSAGE_PREVIEW: VideoPreviewImageType
        lateinit var PHOTO_NEWS: PhotoNewsImageType
        lateinit var PHOTO_FEED_POST: PhotoFeedPostImageType
        lateinit var STORIES: StoriesImageType
        lateinit var GIFT: GiftImageType
        lateinit var LINK: LinkImageType
        lateinit var BADGE: BadgeImageType
        lateinit var WISH: WishImageType
        lateinit var NOTICE_TEMPLATE: NoticeTemplateType
        lateinit var MASK: MaskType

        // Calling it again rebuilds every kind for the current density and replaces both lists.
        fun create(context: Context) {
            val dpi = context.resources.displayMetrics.densityDpi
            AVATAR = AvatarImageType.create(dpi)
            STICKER = StickerImageType.create(dpi)
            PHOTO_MESSAGE = PhotoMessageImageType.create(dpi)
            VIDEO_MESSAGE_PREVIEW = VideoPreviewImageType.create(dpi)
            PHOTO_NEWS = PhotoNewsImageType.create(dpi)
            PHOTO_FEED_POST = PhotoFeedPostImageType.create(dpi)
            GIFT = GiftImageType.create(dpi)
            WISH = WishImageType.create(dpi)
            BADGE = BadgeImageType.create(dpi)
            LINK = LinkImageType.create(dpi)
            NOTICE_TEMPLATE = NoticeTemplateType.create(dpi)
            MASK = MaskType.create(dpi)
            STORIES = StoriesImageType.create(dpi)

            allTypes = listOf(
                AVATAR,
                STICKER,
                PHOTO_MESSAGE,
                VIDEO_MESSAGE_PREVIEW,
                PHOTO_NEWS,
                PHOTO_FEED_POST,
                WISH,
                LINK,
                GIFT,
                BADGE,
                NOTICE_TEMPLATE,
                MASK,
                STORIES
            )

            serverAlternatives = listOf(
                GIFT
            )
        }

        fun createCachePolicy(): CachePolicy {
            // If two kinds shared a base server type, associateBy would keep the ttl of the later
            // one in allTypes.
            return CachePolicy(
                    day, allTypes.associateBy({ it.baseServerType }, { it.ttl }))
        }

        fun createAlterPolicy(): AlternativeImagesPolicy {
            return object : AlternativeImagesPolicy {
                override fun getAlternative(ref: ImageReference): List<ImageReference> {
                    // For each kind only the first entry whose type equals the reference's type
                    // counts. Results join in allTypes order with duplicates kept, and no match
                    // gives an empty list. For example, MASK's small reference yields none, since
                    // MaskType reports empty alternatives.
                    return allTypes
                            .fold(ArrayList<String>(), { acc, next ->
                                acc.addAll(next.getSupportedTypes()
                                        .firstOrNull { it.type == ref.type }
                                        ?.alternatives
                                        .orEmpty())
                                acc
                            })
                            .map { ImageReference(ref.id, it) }
                }

                override fun getServerAlternative(ref: ImageReference): List<ImageReference> {
                    return serverAlternatives
                            .fold(ArrayList<String>(), { acc, next ->
                                acc.addAll(next.getServerSupportedAlternativeTypes()
                                        .firstOrNull { it.type == ref.type }?.alternatives
                                        .orEmpty())
                                acc
                            })
                            .map { ImageReference(ref.id, it) }
                }
            }
        }
    }
}
