/*
 * Declares the contract for app deep links. Implementations turn a deep link URI into a launch
 * intent, expose the query-parameter keys and screen path parts, and build ready deep link URIs
 * for specific screens. The contract also keeps one piece of mutable state, lastOpenSource, which
 * any holder of the interface can read and overwrite.
 */
package drug.vokrug.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

interface IDeepLinkUseCases {

    fun getLaunchIntent(context: Context, deepLink: Uri): Intent

    /**
     * Nullable, so "no source set" is a separate case from Source.UNDEFINED.
     */
    var lastOpenSource: Source?

    val paramsId: String
    val paramsUri: String
    val paramsUserId: String
    val paramsTheme: String
    val paramsRegion: String
    val paramsNoticeReplyId: String

    val screenPartChat: String
    val screenPartStreams: String
    val screenPartGuests: String
    val screenPartProfile: String
    val screenPartProfileAdBuying: String
    val screenPartVotes: String
    val screenPartGifts: String
    val screenPartFriends: String
    val screenPartNews: String
    val screenPartWalletFree: String
    val screenPartBadges: String
    val screenPartVip: String
    val screenPartInvite: String
    val screenPartSelfProfile: String
    val screenPartOfferWall: String
    val screenPartSupport: String
    val screenPartZoneChoice: String
    val screenPartSearch: String
    val screenPartBroadcast: String
    val screenPartGames: String
    val screenPartWallet: String
    val screenPartCasino: String
    val screenPartSelfBroadcast: String
    val screenPartSharePhotoMessage: String

    val walletMethod: String
    val walletInternalCurrency: String

    fun getSendPhotoMessageDeepLink(uri: Uri): Uri
    fun getUploadAlbumPhotoDeepLink(uri: Uri): Uri
    fun getBroadcastDeepLink(): Uri
    fun getProfileDeepLink(userId: Long): Uri
    fun getChatsDeepLink(): Uri
    fun getGuestsDeepLink(): Uri
    fun getDialogDeepLink(userId: Long): Uri
    fun getGroupChatDeepLink(uniqueId: Long): Uri
    fun getFriendsListDeepLink(): Uri
    fun getNewsDeepLink(): Uri
    fun getWalletFreeDeepLink(): Uri
    fun getNewsDetailDeepLink(userId: Long, uniqueId: Long): Uri
    /**
     * Both the stream id and the owner's user id are needed to build this link.
     */
    fun getVideoStreamDeepLink(streamId: Long, userId: Long): Uri
    val scheme: String
    /**
     * All three arguments are strings, including noticeReplyId, unlike the Long ids the other
     * builders take.
     */
    fun getNoticeReplyDeepLink(regionCode: String, themeCode: String, noticeReplyId: String): Uri
    fun getWalletDeeplink(): Uri
    fun getCasinoDeepLink(casinoUrl: String): Uri

    /**
     * UNDEFINED carries -1, which is outside the 0 to 5 range of the real sources, so it can be
     * told apart by its value alone.
     */
    enum class Source(val value: Int) {
        NOTIFICATION(0),
        PUSH(1),
        BRANCH(2),
        CUSTOM_SHORTCUT(3),
        SHORTCUT(4),
        SHARE_PHOTO(5),
        UNDEFINED(-1)
    }

    /**
     * These are compile-time constants, so callers can use them without an implementation
     * instance.
     */
    companion object {
        const val EXTRA_BUNDLE = "drug.vokrug.deeplink.EXTRA_BUNDLE"
        const val EXTRA_SOURCE = "drug.vokrug.deeplink.EXTRA_SOURCE"
        const val EXTRA_STAT_KEY = "drug.vokrug.deeplink.EXTRA_STAT_KEY"
        const val EXTRA_PUSH_TYPE = "drug.vokrug.deeplink.EXTRA_PUSH_TYPE"
    }
}
