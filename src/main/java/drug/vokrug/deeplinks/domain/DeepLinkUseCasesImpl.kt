/*
 * Builds the app's own deep-link URIs and an intent that opens the launcher with one of them.
 * Every scheme, screen part and query key is read from string resources once, at construction, so
 * the shape of each link comes from those resources. Each builder sets the app scheme, uses a
 * screen part as the URI authority and appends zero or more query parameters in a fixed order.
 * getLaunchIntent takes any of these URIs and puts it into a launcher intent. lastOpenSource is a
 * mutable property open to callers and starts as UNDEFINED.
 */
package drug.vokrug.deeplinks.domain

import android.content.Context
import android.content.Intent
import android.net.Uri

import drug.vokrug.R
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.utils.Utils

import javax.inject.Inject

class DeepLinkUseCasesImpl @Inject constructor(context: Context) : IDeepLinkUseCases {

    /**
     * Every builder below uses this value as the URI scheme, so changing the resource changes
     * every link this class produces.
     */
    override val scheme: String = context.getString(R.string.app_scheme)
    override val screenPartProfileAdBuying = context.getString(R.string.deeplink_profile_ad_buying)
    override val screenPartZoneChoice: String = context.getString(R.string.deeplink_zone_choice)
    override val screenPartVip = context.getString(R.string.deeplink_vip)
    override val screenPartOfferWall: String = context.getString(R.string.deeplink_offer_wall)
    override val screenPartSelfProfile: String = context.getString(R.string.deeplink_self_profile)
    override val screenPartInvite: String = context.getString(R.string.deeplink_invite)

    override val screenPartProfile = context.getString(R.string.deeplink_profile)
    override val screenPartChat = context.getString(R.string.deeplink_chat)
    override val screenPartFriends = context.getString(R.string.deeplink_friends)
    override val screenPartGuests = context.getString(R.string.deeplink_guests)
    override val screenPartCasino = context.getString(R.string.deeplink_casino)
    override val screenPartNews = context.getString(R.string.deeplink_news)
    override val screenPartBadges: String = context.getString(R.string.deeplink_badges)
    override val screenPartSharePhotoMessage = context.getString(R.string.deeplink_share_photo)
    override val screenPartBroadcast = context.getString(R.string.deeplink_broadcast)
    override val screenPartSearch = context.getString(R.string.deeplink_search)
    override val screenPartSelfBroadcast = context.getString(R.string.deeplink_self_broadcast)
    override val screenPartWallet: String = context.getString(R.string.deeplink_wallet)
    override val screenPartGifts = context.getString(R.string.deeplink_gifts)
    override val screenPartSupport = context.getString(R.string.deeplink_support)
    override val screenPartVotes = context.getString(R.string.deeplink_votes)
    override val screenPartStreams = context.getString(R.string.deeplink_streams)
    override val screenPartGames = context.getString(R.string.deeplink_games)


    /**
     * These are query keys, not screens. The same key is shared across screens: paramsUserId
     * appears in stream, dialog, news detail and profile links.
     */
    override val paramsUserId: String = context.getString(R.string.deeplink_profile_user_id)
    override val paramsId: String = context.getString(R.string.deeplink_unique_id)
    override val walletMethod: String = context.getString(R.string.deeplink_wallet_method)
    override val walletInternalCurrency: String = context.getString(R.string.deeplink_wallet_internal_currency_code)
    override val paramsUri: String = context.getString(R.string.deeplink_params_uri)
    override val paramsRegion: String = context.getString(R.string.deeplink_params_region)
    override val paramsTheme: String = context.getString(R.string.deeplink_params_theme)
    override val paramsNoticeReplyId: String = context.getString(R.string.deeplink_notice_reply_id)
    /**
     * Although it sits among the query keys, this value is used as a URI authority, in
     * getWalletFreeDeepLink.
     */
    override val screenPartWalletFree: String = context.getString(R.string.deeplink_wallet_free)


    /**
     * Nullable and writable by callers. Nothing in this class reads it or changes it after it is
     * initialised.
     */
    override var lastOpenSource: IDeepLinkUseCases.Source? = IDeepLinkUseCases.Source.UNDEFINED

    override fun getVideoStreamDeepLink(streamId: Long, userId: Long): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartStreams)
            .appendQueryParameter(paramsId, streamId.toString())
            .appendQueryParameter(paramsUserId, userId.toString())
            .build()
    }

    /**
     * The group chat, chat list and dialog links all share the chat authority. They differ only in
     * their query: paramsId for a group chat, paramsUserId for a dialog, and none for the list.
     */
    override fun getGroupChatDeepLink(uniqueId: Long): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartChat)
            .appendQueryParameter(paramsId, uniqueId.toString())
            .build()
    }

    override fun getChatsDeepLink(): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartChat)
            .build()
    }

    override fun getDialogDeepLink(userId: Long): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartChat)
            .appendQueryParameter(paramsUserId, userId.toString())
            .build()
    }

    override fun getGuestsDeepLink(): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartGuests)
            .build()
    }

    /**
     * Uri.Builder encodes the casino URL as a query value. Characters such as & or ? inside it
     * therefore stay part of this one parameter.
     */
    override fun getCasinoDeepLink(casinoUrl: String): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartCasino)
            .appendQueryParameter(paramsUri, casinoUrl)
            .build()
    }

    override fun getNewsDeepLink(): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartNews)
            .build()
    }

    /**
     * This shares the news authority with getNewsDeepLink and differs only in carrying both the
     * user id and the unique id.
     */
    override fun getNewsDetailDeepLink(userId: Long, uniqueId: Long): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartNews)
            .appendQueryParameter(paramsUserId, userId.toString())
            .appendQueryParameter(paramsId, uniqueId.toString())
            .build()
    }

    override fun getFriendsListDeepLink(): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartFriends)
            .build()
    }

    override fun getProfileDeepLink(userId: Long): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartProfile)
            .appendQueryParameter(paramsUserId, userId.toString())
            .build()
    }

    /**
     * This shares the profile authority with getProfileDeepLink, but carries the encoded photo URI
     * under paramsUri instead of a user id.
     */
    override fun getUploadAlbumPhotoDeepLink(uri: Uri): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartProfile)
            .appendQueryParameter(paramsUri, uri.toString())
            .build()
    }

    override fun getSendPhotoMessageDeepLink(uri: Uri): Uri {
        return Uri.Builder().scheme(scheme).authority(screenPartSharePhotoMessage)
            .appendQueryParameter(paramsUri, uri.toString())
            .build()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the intent to start from a context that is not an Activity.
     * FLAG_ACTIVITY_CLEAR_TOP means that if the target activity already exists in the task, the
     * activities above it are removed and it receives this intent. The deep link travels as the
     * intent's data.
     */
    override fun getLaunchIntent(context: Context, deepLink: Uri): Intent {
        return Utils.createLauncherIntent(context).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = deepLink
        }
    }

    /**
     * Uses the same broadcast authority as getBroadcastDeepLink. An empty argument still adds its
     * key with an empty value.
     */
    override fun getNoticeReplyDeepLink(regionCode: String, themeCode: String, noticeReplyId: String) =
        Uri.Builder().scheme(scheme).authority(screenPartBroadcast)
            .appendQueryParameter(paramsRegion, regionCode)
            .appendQueryParameter(paramsTheme, themeCode)
            .appendQueryParameter(paramsNoticeReplyId, noticeReplyId)
            .build()

    /**
     * Has no query parameters. The screen part alone selects the free-wallet screen.
     */
    override fun getWalletFreeDeepLink(): Uri =
            Uri.Builder().scheme(scheme).authority(screenPartWalletFree).build()

    override fun getWalletDeeplink(): Uri =
            Uri.Builder().scheme(scheme).authority(screenPartWallet).build()

    /**
     * Produces the bare broadcast link, without the region, theme and reply parameters that
     * getNoticeReplyDeepLink adds.
     */
    override fun getBroadcastDeepLink(): Uri =
            Uri.Builder().scheme(scheme).authority(screenPartBroadcast).build()
}
