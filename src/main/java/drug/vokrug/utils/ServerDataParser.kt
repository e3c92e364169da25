/*
 * Turns the loosely typed arrays and ICollection packs sent by the server into domain objects:
 * feed content, post comments, users, extended users, broadcasts, notices and a balance. Each
 * parser reads its input by position, using an iterator or an index, and casts every slot to the
 * type it expects. When trailing slots are missing, it falls back to zero, an empty string, false
 * or an empty list. Feed content picks a per-type helper from a leading type code. Profile content
 * and notices both reuse the extended-user parser. The only state held is the injected date-time
 * use cases, which turn a birthday into an age; nothing is kept between calls.
 */
package drug.vokrug.utils

import com.google.gson.Gson
import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import com.ralvilin.util.Iterator
import drug.vokrug.IServerDataParser
import drug.vokrug.billing.Balance
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.NoticeTemplateSticker
import drug.vokrug.broadcast.NoticeTemplateText
import drug.vokrug.broadcast.NoticeText
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.broadcast.NoticesParsingResult
import drug.vokrug.content.ContentNativeInner
import drug.vokrug.content.ContentNativePartner
import drug.vokrug.content.ContentNotice
import drug.vokrug.content.ContentPost
import drug.vokrug.content.ContentUserProfile
import drug.vokrug.content.ContentViewModel
import drug.vokrug.content.ContestReduced
import drug.vokrug.content.IContent
import drug.vokrug.content.IPostData
import drug.vokrug.content.PostComment
import drug.vokrug.content.PostCommentReduced
import drug.vokrug.content.PostDataImage
import drug.vokrug.content.PostMark
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.partnercontent.PartnerType
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import java.util.Calendar
import javax.inject.Inject

/**
 * Stateless apart from dateTimeUseCases, so one instance can parse any number of responses in any
 * order.
 */
class ServerDataParser @Inject constructor(
        private val dateTimeUseCases: IDateTimeUseCases
) : IServerDataParser {

    /**
     * Each element of data must be an ICollection shaped as [typeCode: Long, payload:
     * ICollection]. Empty packs are filtered out, and packs with only a type code or an unknown
     * type code are dropped through mapNotNull. A slot of the wrong type makes its cast throw,
     * which aborts the whole call rather than skipping that one pack.
     */
    override fun parseContents(data: Array<Any?>): List<IContent> =
            data
                    .map({ contentPack -> (contentPack as ICollection).iterator() })
                    .filter { contentIterator -> contentIterator.hasNext() }
                    .mapNotNull({ contentIterator ->
                        val type = contentIterator.next() as Long
                        // A pack that carries a type but no payload yields null, so mapNotNull
                        // leaves it out of the result.
                        if (!contentIterator.hasNext()) {
                            return@mapNotNull null
                        }
                        // The payload is cast to ICollection for every type, so a known or unknown
                        // type with a non-collection payload throws here, before dispatch.
                        val contentData = contentIterator.next() as ICollection
                        val dataIterator = contentData.iterator()

                        // The type code is compared with the id values of IContent.Type. Any code
                        // not listed falls to else and the pack is discarded.
                        when (type) {
                            // Post payload slots, in order: numbers array, text, attachments,
                            // recommendUnanswered flag, last comments, marks, contests. A slot is
                            // read only if it exists, so a short payload leaves every later field
                            // at its default.
                            IContent.Type.POST.id -> {
                                var id = 0L
                                var time = 0L
                                var likeCount = 0L
                                var commentCount = 0L
                                var isLiked = 0L
                                var lastUserId = 0L
                                if (dataIterator.hasNext()) {
                                    // The numbers array holds up to six Longs: id, time,
                                    // likeCount, commentCount, isLiked, lastUserId. For example,
                                    // [5, 1000] gives id 5 and time 1000, and leaves the other
                                    // four at 0.
                                    val post = ((dataIterator.next() as Array<Any?>).iterator())
                                    if (post.hasNext()) id = post.next() as Long
                                    if (post.hasNext()) time = post.next() as Long
                                    if (post.hasNext()) likeCount = post.next() as Long
                                    if (post.hasNext()) commentCount = post.next() as Long
                                    if (post.hasNext()) isLiked = post.next() as Long
                                    if (post.hasNext()) lastUserId = post.next() as Long
                                }
                                // A present but null text slot also becomes an empty string,
                                // through the elvis operator.
                                val postText = if (dataIterator.hasNext()) {
                                    dataIterator.next() as String? ?: ""
                                } else {
                                    ""
                                }
                                // The nested parsers accept a null array and return an empty list,
                                // so a present but null slot is handled the same as a missing one.
                                val postContent = if (dataIterator.hasNext()) {
                                    parsePostData(dataIterator.next() as Array<Any?>?)
                                } else {
                                    emptyList()
                                }
                                // Unlike the optional slots before it, a present
                                // recommendUnanswered slot must be a non-null Boolean or the cast
                                // throws.
                                val recommendUnanswered = if (dataIterator.hasNext()) {
                                    dataIterator.next() as Boolean
                                } else {
                                    false
                                }
                                val lastComments = if (dataIterator.hasNext()) {
                                    parsePostLastComments(dataIterator.next() as Array<Any?>?)
                                } else {
                                    emptyList()
                                }
                                val postMark = if (dataIterator.hasNext()) {
                                    parsePostLastMarks(dataIterator.next() as Array<Any?>?)
                                } else {
                                    emptyList()
                                }
                                val contest = if (dataIterator.hasNext()) {
                                    parsePostContests(dataIterator.next() as Array<Any?>?)
                                } else {
                                    emptyList()
                                }
                                // The positional arguments follow the wire order of the payload,
                                // so reordering the reads above means reordering this call as
                                // well.
                                ContentPost(id, time, likeCount, commentCount, isLiked, lastUserId, postText, postContent,
                                        recommendUnanswered, lastComments, postMark, contest)
                            }
                            // The profile, partner and inner helpers receive the payload iterator
                            // before anything has been read from it, so their first next() returns
                            // the payload's first slot.
                            IContent.Type.USER_PROFILE.id -> {
                                parseUserProfile(dataIterator)
                            }
                            IContent.Type.NATIVE_PARTNER.id -> {
                                parseNativeContentPartner(dataIterator)
                            }
                            IContent.Type.NATIVE_INNER.id -> {
                                parseNativeContentInner(dataIterator)
                            }
                            else -> return@mapNotNull null
                        }
                    })

    /**
     * Each attachment entry is [id, typeCode, typeData]. An entry with fewer than three elements
     * is skipped, and only the IMAGE type produces a PostDataImage. Entries of any other type are
     * read but add nothing, so the list can be shorter than data.
     */
    private fun parsePostData(data: Array<Any?>?): List<IPostData> {
        val result = ArrayList<IPostData>()
        if (data != null) {
            for (postDataRaw in data) {
                val postDataIterator = (postDataRaw as ICollection).iterator()
                // A missing id or type code defaults to 0L. An entry is kept only if its third
                // slot exists and its type code matches IMAGE.
                val postDataId = if (postDataIterator.hasNext()) postDataIterator.next() as Long else 0L
                val postDateType = if (postDataIterator.hasNext()) postDataIterator.next() as Long else 0L
                if (!postDataIterator.hasNext()) {
                    continue
                }
                val typeData = (postDataIterator.next() as ICollection).iterator()
                // The when has no other branches, so new attachment types must be added here to
                // appear in the result.
                when (postDateType) {
                    IPostData.Type.IMAGE.id -> {
                        val mediaId = if (typeData.hasNext()) typeData.next() as Long else 0L
                        val hasInAppVideo = if (typeData.hasNext()) typeData.next() as Long else 0L
                        // Image typeData is [mediaId, hasInAppVideo]. Missing values become 0L.
                        // For example, [42] gives mediaId 42 and hasInAppVideo 0.
                        result.add(
                                PostDataImage(
                                        postDataId,
                                        mediaId,
                                        hasInAppVideo
                                )
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Each comment entry is [id, text]. Unlike the post text, a present text slot must be a
     * non-null String or the cast throws.
     */
    private fun parsePostLastComments(data: Array<Any?>?): List<PostCommentReduced> {
        val commentsList = ArrayList<PostCommentReduced>()
        if (data != null) {
            for (commentData in data) {
                val commentIterator = (commentData as ICollection).iterator()
                val id = if (commentIterator.hasNext()) commentIterator.next() as Long else 0L
                val text = if (commentIterator.hasNext()) commentIterator.next() as String else ""
                commentsList += PostCommentReduced(id, text)
            }
        }
        // The list is reversed in place before returning, so the caller gets the entries in the
        // opposite order to the server's. For example, server order c1, c2, c3 becomes c3, c2, c1.
        return commentsList.apply { this.reverse() }
    }

    /**
     * Each mark entry wraps its counts in a nested array: [[likes, dislikes]]. An entry that is
     * empty still adds a PostMark(0, 0), so the output size always equals the input size.
     */
    private fun parsePostLastMarks(data: Array<Any?>?): List<PostMark> {
        val markList = ArrayList<PostMark>()
        if (data != null) {
            for (markData in data) {
                val commentIterator = (markData as ICollection).iterator()
                val (likesCount, dislikesCount) =
                        if (commentIterator.hasNext()) {
                            // Either count is 0L when the nested array is shorter. For example,
                            // [7] gives 7 likes and 0 dislikes.
                            val marks = (commentIterator.next() as Array<Any?>).iterator()
                            val likes = if (marks.hasNext()) marks.next() as Long else 0L
                            val dislikes = if (marks.hasNext()) marks.next() as Long else 0L
                            Pair(likes, dislikes)
                        } else {
                            Pair(0L, 0L)
                        }

                markList += PostMark(likesCount, dislikesCount)
            }
        }
        return markList
    }

    /**
     * Each contest entry is [id, phraseText], with 0L and an empty string as the defaults. One
     * ContestReduced is added per entry, and the input order is kept.
     */
    private fun parsePostContests(data: Array<Any?>?): List<ContestReduced> {
        val contestData = ArrayList<ContestReduced>()
        if (data != null) {
            for (phrase in data) {
                val phraseData = (phrase as ICollection).iterator()
                val id = if (phraseData.hasNext()) phraseData.next() as Long else 0L
                val phraseText = if (phraseData.hasNext()) phraseData.next() as String else ""
                contestData += ContestReduced(id, phraseText)
            }
        }
        return contestData
    }


    /**
     * The first next() is called without a hasNext check, so the payload must hold at least the
     * user slot. It must be a CollectionWrapper, which is narrower than the ICollection that
     * parseExtendedUser accepts. The featured flag and distance are optional and default to false
     * and 0.
     */
    private fun parseUserProfile(contentIterator: Iterator): ContentUserProfile {
        val contentUser = contentIterator.next().let { parseExtendedUser(it as CollectionWrapper) }
        var isFeatured = if (contentIterator.hasNext()) contentIterator.next() as Boolean else false
        val distance = if (contentIterator.hasNext()) contentIterator.next() as Long else 0L
        // The content id is the parsed user's id, so two profile cards for the same user share an
        // id.
        return ContentUserProfile(
                contentUser.user.userId,
                contentUser,
                if (isFeatured) IContent.Featured.FEATURED else IContent.Featured.STANDARD).apply {
            // distance is not a constructor argument, so it is set on the new instance through
            // apply.
            this.distance = distance
        }
    }

    /**
     * Only the first payload slot is read. A code of 1L maps to APPODEAL and any other Long maps
     * to UNKNOWN.
     */
    private fun parseNativeContentPartner(contentIterator: Iterator): ContentNativePartner {
        val partnerType = contentIterator.next().let { if (it as Long == 1L) PartnerType.APPODEAL else PartnerType.UNKNOWN }
        // innerId is picked at random from 0..10000 on every parse, so parsing the same pack twice
        // gives different ids.
        val innerId = (0L..10000L).random()
        val featured = IContent.Featured.EXTRA_FEATURED
        return ContentNativePartner(
                partnerType,
                innerId,
                featured,
                0)
    }

    /**
     * Reads exactly eleven payload slots in a fixed order, calling next() without hasNext checks,
     * so every slot must be present. The as? casts turn a wrong-typed slot into null instead of
     * throwing. Slots such as callToAction and adsTag are read only to advance the iterator.
     */
    private fun parseNativeContentInner(contentIterator: Iterator): ContentNativeInner {
        val id = contentIterator.next().let { it as? String }
        val text = contentIterator.next().let { it as? String }
        val link = contentIterator.next().let { it as? String }
        val image = contentIterator.next().let { it as? Boolean }
        val icon = contentIterator.next().let { it as? Long }
        val callTitle = contentIterator.next().let { it as? String }
        val callToAction = contentIterator.next().let { it as? Long }
        val adsTag = contentIterator.next().let { it as? Long }
        val campaignId = contentIterator.next().let { it as? Long }
        // The banner array is cast unchecked to Array<String>. A null slot or a wrong-typed slot
        // becomes an empty list further down.
        val bannerHtmlList = contentIterator.next().let { it as? Array<String> }
        val json = contentIterator.next().let { it as? String }

        // The JSON is built locally only when an icon id is present and at least one of the first
        // two strings is present. Otherwise the server-supplied json slot is used as it is.
        val nativeJson = if (icon != null && (id != null || text != null)) {
                    createNativeContentJson(
                            icon,
                            id,
                            text,
                            link,
                            image,
                            callTitle,
                            campaignId) } else json

        // The id comes from the hash of the raw json slot, even when nativeJson was built locally.
        // It is random in 10000..100000 only when that slot is null.
        val innerId = json?.hashCode()?.toLong() ?: (10000L..100000L).random()
        val featured = IContent.Featured.EXTRA_FEATURED
        val bannerHtmlListValue = bannerHtmlList?.asList() ?: emptyList<String>()
        // A fresh Gson instance deserialises the chosen JSON into the ContentViewModel the inner
        // card is built from.
        val contentViewModel: ContentViewModel = Gson().fromJson(nativeJson, ContentViewModel::class.java)
        return ContentNativeInner(innerId, featured, 0, bannerHtmlListValue, contentViewModel)
    }

    /**
     * Builds the JSON text of an element list. An image element always comes first, followed by
     * optional title and text elements. Only iconId, title and text shape the output.
     */
    private fun createNativeContentJson(
            iconId: Long,
            title: String?,
            text: String?,
            callToAction:String?,
            needCtaAndTitle: Boolean?,
            url: String?,
            campaignId: Long?): String = StringBuilder().apply {
            append("{\"elements\":[")
            // The image element is always written first. The optional elements below rely on this,
            // since each starts with a comma and would otherwise produce invalid JSON.
            append("{\"type\": \"image\", \"id\":1,  \"res_id\":{\"default\":$iconId}, \"width\":\"match_parent\", \"height\":\"300dp\", \"deeplink\": \"deeplink image2\", \"align_in_parent\": \"center\"}")
            title?.let {
                // Gson().toJson on a String gives a quoted, escaped JSON literal. For example, the
                // title He said "hi" becomes "He said \"hi\"", so user text cannot break the
                // surrounding structure.
                append(",{\"type\": \"text\", \"text\":{\"default\":${Gson().toJson(title)}}, \"width\":\"wrap_content\", \"height\":\"wrap_content\", \"text_size\": \"16\", \"text_color\": \"4294901760\",  \"margin_top\":\"10dp\", \"align_in_parent\": \"top center_horizontal\"}")
            }
            text?.let {
                append(",{\"type\": \"text\", \"text\":{\"default\":${Gson().toJson(text)}}, \"width\":\"wrap_content\", \"height\":\"wrap_content\", \"text_size\": \"16\", \"text_color\": \"4294901760\",   \"align_in_parent\": \"center_parent\"}")
            }

            // Closes the elements array and the outer object. With neither title nor text, the
            // result holds just the image element.
            append("]}")
    }.toString()


    /**
     * Each comment pack is [numbers array, text, lastAnswers]. There is one PostComment per input
     * element and no filtering, so a pack of the wrong type throws for the whole call.
     */
    override fun parsePostComments(data: Array<Any?>): List<PostComment> =
            data.map { commentPack ->
                val commentData = (commentPack as ICollection).iterator()

                var lastCommentId = 0L
                var id = 0L
                var postId = 0L
                var postCaptain = 0L
                var postAuthorId = 0L
                var replyId = 0L
                var thanksCount = 0L
                var likesCount = 0L
                if (commentData.hasNext()) {
                    // Numbers arrive as lastCommentId, id, postId, postCaptain, postAuthorId,
                    // replyId, thanksCount, likesCount. The constructor below takes id, postId and
                    // lastCommentId in a different order, so keep the two in step.
                    val numbers = (commentData.next() as Array<Any?>).iterator()
                    if (numbers.hasNext()) lastCommentId = numbers.next() as Long
                    if (numbers.hasNext()) id = numbers.next() as Long
                    if (numbers.hasNext()) postId = numbers.next() as Long
                    if (numbers.hasNext()) postCaptain = numbers.next() as Long
                    if (numbers.hasNext()) postAuthorId = numbers.next() as Long
                    if (numbers.hasNext()) replyId = numbers.next() as Long
                    if (numbers.hasNext()) thanksCount = numbers.next() as Long
                    if (numbers.hasNext()) likesCount = numbers.next() as Long
                }

                // A missing text slot and a null text slot both give an empty string.
                val commentText = if (commentData.hasNext()) commentData.next() as String? ?: "" else ""
                // A null answers array becomes an empty list. Every element must be a non-null
                // Long, or the map throws.
                val lastAnswers = if (commentData.hasNext()) {
                    (commentData.next() as Array<Any?>? ?: emptyArray())
                            .map { it as Long }
                } else emptyList<Long>()
                PostComment(id, postId, lastCommentId,
                        postCaptain, postAuthorId, replyId,
                        thanksCount, likesCount, commentText, lastAnswers)
            }

    /**
     * One User per element, in input order. Each element must be an ICollection.
     */
    override fun parseUsers(data: Array<Any?>): List<User> = data.map { userData -> parseUser(userData as ICollection) }

    /**
     * Short user layout: [numbers, strings, hasPhoto, flags, times]. Each slot is optional from
     * the tail, and every missing value takes a zero, empty or false default.
     */
    override fun parseUser(data: ICollection): User {
        val iterator = data.iterator()

        var userId = 0L
        var avaId = 0L
        var age = 0L
        var gender = 0L
        // Numbers are userId, avaId, age and gender. Age arrives ready-made here, unlike in
        // parseExtendedUser, which works it out from a birthday.
        if (iterator.hasNext()) {
            val numbers = (iterator.next() as Array<Any?>).iterator()
            if (numbers.hasNext()) userId = numbers.next() as Long
            if (numbers.hasNext()) avaId = numbers.next() as Long
            if (numbers.hasNext()) age = numbers.next() as Long
            if (numbers.hasNext()) gender = numbers.next() as Long
        }

        var name = ""
        var state = ""
        if (iterator.hasNext()) {
            val strings = (iterator.next() as Array<Any?>).iterator()
            if (strings.hasNext()) name = strings.next() as String
            if (strings.hasNext()) state = strings.next() as String
        }
        // A present photo slot must be a non-null Boolean.
        val userPhoto = if (iterator.hasNext()) iterator.next() as Boolean else false

        // Only the first flag in the flags array is read, as showOut. Any later flags are ignored.
        val showOut =
                if (iterator.hasNext()) {
                    val flags = (iterator.next() as Array<Any?>).iterator()
                    if (flags.hasNext()) flags.next() as Boolean else false
                } else {
                    false
                }

        var onlineTime = 0L
        var role = 0L
        // The times array holds onlineTime and then the role id.
        if (iterator.hasNext()) {
            val times = (iterator.next() as Array<Any?>).iterator()
            if (times.hasNext()) onlineTime = times.next() as Long
            if (times.hasNext()) role = times.next() as Long
        }
        // An unknown or missing role id, including the 0L default, maps to UserRole.USUAL unless
        // some UserRole has id 0.
        val userRole = UserRole.values().firstOrNull { it.id == role } ?: UserRole.USUAL
        return User(userId, avaId, age, gender, name, state, userPhoto, showOut, onlineTime, userRole)
    }

    /**
     * Each element is cast to ICollection before parsing, so one element of the wrong type fails
     * the whole list.
     */
    override fun parseExtendedUsers(data: Array<Any?>): List<ExtendedUser> =
            data.map { it as ICollection }
                    .map { parseExtendedUser(it) }

    /**
     * Extended layout: [numbers, strings, hasPhoto, flags]. There is no separate times slot,
     * because onlineTime and role are the last two numbers. The result wraps a User built from the
     * same data, together with the birthday and location fields.
     */
    override fun parseExtendedUser(data: ICollection): ExtendedUser {
        val iterator = data.iterator()

        var userId = 0L
        var avatarId = 0L
        var year = 0L
        var month = 0L
        var day = 0L
        var gender = 0L
        var onlineTime = 0L
        var role = 0L
        // Numbers are userId, avatarId, year, month, day, gender, onlineTime and role. Each value
        // is read only if the previous ones were present.
        if (iterator.hasNext()) {
            val numbers = (iterator.next() as Array<Any?>).iterator()
            if (numbers.hasNext()) userId = numbers.next() as Long
            if (numbers.hasNext()) avatarId = numbers.next() as Long
            if (numbers.hasNext()) year = numbers.next() as Long
            if (numbers.hasNext()) month = numbers.next() as Long
            if (numbers.hasNext()) day = numbers.next() as Long
            if (numbers.hasNext()) gender = numbers.next() as Long
            if (numbers.hasNext()) onlineTime = numbers.next() as Long
            if (numbers.hasNext()) role = numbers.next() as Long
        }

        var name = ""
        var email = ""
        var country = ""
        var status = ""
        var region = ""
        var city = ""
        // Strings are name, email, country, status, region and city. Status fills the User's state
        // position, and the rest go on ExtendedUser.
        if (iterator.hasNext()) {
            val strings = (iterator.next() as Array<Any?>).iterator()
            if (strings.hasNext()) name = strings.next() as String
            if (strings.hasNext()) email = strings.next() as String
            if (strings.hasNext()) country = strings.next() as String
            if (strings.hasNext()) status = strings.next() as String
            if (strings.hasNext()) region = strings.next() as String
            if (strings.hasNext()) city = strings.next() as String
        }
        val hasPhoto = if (iterator.hasNext()) {
            iterator.next() as Boolean
        } else {
            false
        }
        val isOnline = if (iterator.hasNext()) {
            val flags = (iterator.next() as Array<Any?>).iterator()
            if (flags.hasNext()) flags.next() as Boolean else false
        } else {
            false
        }

        // Calendar.getInstance starts from the current time, and set only replaces year, month and
        // day. The month value is passed to Calendar unchanged, and the time-of-day fields keep
        // their current values.
        val birthday = Calendar.getInstance().apply {
            set(year.toInt(), month.toInt(), day.toInt())
        }
        // The age passed to User is whatever dateTimeUseCases returns for the birthday, converted
        // to Long.
        val user = User(
                userId,
                avatarId,
                dateTimeUseCases.getYearsCountAfterDate(birthday).toLong(),
                gender,
                name,
                status,
                hasPhoto,
                isOnline,
                onlineTime,
                UserRole.values().firstOrNull { it.id == role } ?: UserRole.USUAL)

        return ExtendedUser(birthday, email, country, region, city, user)
    }

    /**
     * Broadcast layout: [[text, device, version], [excludeWomen, excludeMen, flag], time]. Array
     * slots are checked by size rather than through an iterator. Anything missing keeps its
     * default, including an empty notice type list.
     */
    override fun parseBroadcast(data: ICollection): Broadcast {
        var text: String = ""
        var device: String = ""
        var version: String = ""
        var excludeWomen: Boolean = false
        var excludeMen: Boolean = false
        var icon: List<NoticeType> = emptyList()
        var time: Long = 0

        val iterator = data.iterator()

        if (iterator.hasNext()) {
            iterator.next().let { broadcastData ->
                (broadcastData as Array<Any?>).let { broadcastIterator ->
                    if (broadcastIterator.size > 0) text = broadcastIterator[0] as String
                    if (broadcastIterator.size > 1) device = broadcastIterator[1] as String
                    if (broadcastIterator.size > 2) version = broadcastIterator[2] as String
                }
            }
        }

        if (iterator.hasNext()) {
            iterator.next().let { featureData ->
                (featureData as Array<Any?>).let { featureIterator ->
                    if (featureIterator.size > 0) excludeWomen = featureIterator[0] as Boolean
                    if (featureIterator.size > 1) excludeMen = featureIterator[1] as Boolean

                    // When the third flag is present, it picks the allowed notice types. true
                    // gives TEMPLATE_TEXT and TEMPLATE_STICKER, while false also allows TEXT. With
                    // no third flag the list stays empty.
                    if (featureIterator.size > 2)
                        icon = if (featureIterator[2] as Boolean) {
                            listOf(NoticeType.TEMPLATE_TEXT, NoticeType.TEMPLATE_STICKER)
                        } else {
                            listOf(NoticeType.TEMPLATE_TEXT, NoticeType.TEMPLATE_STICKER, NoticeType.TEXT)
                        }
                }
            }
        }

        // The time slot must be a non-null Long.
        if (iterator.hasNext()) {
            iterator.next().let { timeData ->
                time = timeData as Long
            }
        }
        return Broadcast(text, device, version, excludeWomen, excludeMen, icon, time)
    }

    /**
     * One Broadcast per element, in input order, with each element cast to ICollection first.
     */
    override fun parseBroadcasts(data: Array<Any?>): List<Broadcast> =
            data.map { it as ICollection }
                    .map { parseBroadcast(it) }

    /**
     * Splits each parsed notice into two parallel-free lists. The notices list and the authors
     * list can differ in length, because a notice of unknown type still adds its author, and a
     * null input adds neither.
     */
    override fun parseNotices(data: Array<Any?>): NoticesParsingResult {
        val notices = ArrayList<ContentNotice>()
        val authors = ArrayList<ExtendedUser>()

        // parseNotice never returns null, so every element reaches forEach. The null checks there
        // decide what is added.
        data.mapNotNull { noticeData: Any? -> parseNotice(noticeData) }
                .forEach { (notice, author) ->
                    if (notice != null) {
                        notices.add(notice)
                    }
                    if (author != null) {
                        authors.add(author)
                    }
                }
        return NoticesParsingResult(notices, authors)
    }

    /**
     * Notice layout: [author, [noticeId, targetUserId, typeCode, age], content, nested notice].
     * The type code chooses both how the content slot is read and which ContentNotice subclass is
     * built. A null item returns an empty Notice.
     */
    private fun parseNotice(item: Any?): Notice {
        if (item == null) {
            return Notice()
        }

        var userId: Long = 0
        var noticeId: Long = 0
        var targetUserId: Long = 0
        var age: Long = 0
        var type: NoticeType = NoticeType.UNKNOWN
        var contentId: Long = 0
        var textMessage: String = ""
        var emocionMessage: Long = 0
        var notice: ContentNotice? = null
        var extendedUser: ExtendedUser? = null

        val iterator = (item as ICollection).iterator()
        // The author is parsed as a full extended user, and the notice's userId is taken from it.
        if (iterator.hasNext()) {
            extendedUser = parseExtendedUser(iterator.next() as ICollection)
            userId = extendedUser.user.userId
        }
        if (iterator.hasNext()) {
            (iterator.next() as Array<Any?>).let { dataIterator ->
                if (dataIterator.size > 0) noticeId = dataIterator[0] as Long
                if (dataIterator.size > 1) targetUserId = dataIterator[1] as Long
                // Type codes: 0 is TEXT, 1 is TEMPLATE_TEXT and 2 is TEMPLATE_STICKER. Any other
                // Long gives UNKNOWN, which later yields a null notice while still keeping the
                // author.
                if (dataIterator.size > 2) type = when (dataIterator[2] as Long) {
                    0L -> NoticeType.TEXT
                    1L -> NoticeType.TEMPLATE_TEXT
                    2L -> NoticeType.TEMPLATE_STICKER
                    else -> NoticeType.UNKNOWN
                }
                if (dataIterator.size > 3) age = dataIterator[3] as Long
            }
        }
        // The content slot is read only after the type is known, so a notice whose data array
        // lacks the type code reads its content as UNKNOWN.
        if (iterator.hasNext()) {
            // For UNKNOWN the content element is read and discarded.
            when (type) {
                NoticeType.TEXT, NoticeType.TEMPLATE_TEXT -> textMessage = iterator.next() as String
                NoticeType.TEMPLATE_STICKER -> emocionMessage = iterator.next() as Long
                NoticeType.UNKNOWN -> {
                    iterator.next()
                }
            }
        }

        // an optional nested notice follows the notice content
        if (iterator.hasNext()) {
            // The nested notice is parsed recursively, with no depth limit. Only its ContentNotice
            // is kept and its author is discarded. A null nested slot leaves notice null.
            iterator.next()?.let { data -> notice = parseNotice(data).notice }
        }
        // contentId is never read from the data, so every notice built here has contentId 0.
        when (type) {
            NoticeType.TEXT -> NoticeText(
                    noticeId,
                    contentId,
                    userId,
                    targetUserId,
                    age,
                    notice,
                    textMessage)
            NoticeType.TEMPLATE_TEXT -> NoticeTemplateText(
                    noticeId,
                    contentId,
                    userId,
                    targetUserId,
                    age,
                    notice,
                    textMessage)
            NoticeType.TEMPLATE_STICKER -> NoticeTemplateSticker(
                    noticeId,
                    contentId,
                    userId,
                    targetUserId,
                    age,
                    notice,
                    emocionMessage)
            NoticeType.UNKNOWN -> null
        }.let {
            // The notice, possibly null, is returned together with the author, so parseNotices can
            // collect each one independently.
            return Notice(it, extendedUser)
        }
    }

    /**
     * The Long array is handed to Balance as it is, with no reading by position here.
     */
    override fun parseBalance(data: Array<Long>): Balance = Balance(data)

    /**
     * Result pair for one notice. Both parts default to null, which is what a null input item
     * returns.
     */
    private data class Notice(val notice: ContentNotice? = null,
                              val author: ExtendedUser? = null)
}
