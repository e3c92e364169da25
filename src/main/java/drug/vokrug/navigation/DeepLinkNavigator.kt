/*
 * Routes deep links to screens. A URI string or an incoming Intent is checked against the scheme
 * from deepLinkUseCases, and then its host picks which activity, navigator or main-screen tab to
 * open. User and item ids come from query parameters. Intents with the legacy OPERATION extras are
 * first rebuilt into a deep link through deepLinkUseCases and then take the same dispatch path.
 * Tabs of the main screen are not switched here: they are reported through the onOpen callback for
 * the caller to act on. A lazily created casino launcher and a CompositeDisposable for the
 * share-photo selection are kept as state across calls.
 */
package drug.vokrug.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InternalCurrency
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator

import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.SelectElement
import drug.vokrug.SelectionFilter
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.billing.BillingFragment
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.mian.events.eventdetails.EventDetailsActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.currency.DvCurrency
import drug.vokrug.currency.toDvCurrency
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.games.ICasinoLauncher
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.stats.Statistics
import drug.vokrug.storeToComposite
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.games.presentation.GamesActivity
import drug.vokrug.user.IUserNavigator
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.vip.IVipNavigator
import drug.vokrug.zone.quiz.presentation.ZoneQuizActivity

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.Locale

import javax.inject.Inject

/**
 * Each collaborator serves one or more host branches of the dispatcher. The class implements both
 * IDeepLinkNavigator entry points, which end in the same private handleDeepLink.
 */
class DeepLinkNavigator @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val deepLinkUseCases: IDeepLinkUseCases,
    private val broadcastUseCases: IBroadcastUseCases,
    private val currentUser: CurrentUserInfo,
    private val vipNavigator: IVipNavigator,
    private val userNavigator: IUserNavigator,
    private val messagingNavigator: IMessagingNavigator,
    private val giftsNavigator: IGiftsNavigator,
    private val supportNavigator: ISupportNavigator,
    private val openStreamNavigator: IOpenVideoStreamNavigator,
    private val gamesUseCases: IGamesUseCases,
    private val selectNavigator: ISelectNavigator,
    private val offerwallNavigator: IronSourceOfferwallNavigator,
    private val broadcastNavigator: BroadcastNavigator,
    private val authStorage: AuthStorage
) : IDeepLinkNavigator {

    companion object {
        /**
         * An intent carrying this extra goes to handleLegacy instead of the URI path. The
         * operation codes below select a dialog (2), a group chat (5), an album photo upload (3)
         * or a photo message (4).
         */
        const val OPERATION_EXTRA_LEGACY = "OPERATION"
        const val OPERATION_PARAMS_EXTRA_LEGACY = "OPERATION_PARAMS"
        const val OPERATION_PARAMS_USER_ID_EXTRA_LEGACY = "OPERATION_PARAMS_USER_ID"
        const val OPERATION_SHOW_CHAT_LEGACY = 2
        const val OPERATION_SHOW_GROUP_CHAT_LEGACY = 5
        const val OPERATION_SHARE_AVA_LEGACY = 3
        const val OPERATION_SHARE_PHOTO_MESSAGE_LEGACY = 4

        private const val TAG = "DeepLinkNavigator"
        private const val INTERNAL_AD_TAG = "internal_ad"
        private const val SHARING_STAT_SOURCE = "SystemSharing"

        /**
         * Passed to broadcastNavigator right after the SELF_BROADCAST tab is requested through
         * onOpen.
         */
        private const val SELF_BROADCAST_POSITION = 1

        /**
         * Sent as the first element of the push statistics systemRequest, followed by the push
         * type and push id.
         */
        private const val PUSH_STAT_SYSTEM_CODE = 9L
    }

    /**
     * Stays null until the first casino or games link, then is created once by reflection and
     * reused by both branches. Calls use ?. because of this.
     */
    private var casinoLauncher: ICasinoLauncher? = null
    /**
     * Holds the share-photo selection subscription, so its result callback still runs after
     * handleDeepLink has already returned.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * A null activity makes this a no-op. The Boolean result is discarded. For screens reported
     * through onOpen, this entry does not switch tabs itself: it starts MaterialMainActivity with
     * the same URI and SINGLE_TOP, so that activity receives the link and handles the tab there.
     */
    override fun handleDeepLink(activity: FragmentActivity?, deepLink: String) {
        val uri = Uri.parse(deepLink)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
        activity?.let { fragmentActivity ->
            handleDeepLink(activity = fragmentActivity, intent = intent) {
                val viewIntent = Intent(Intent.ACTION_VIEW, uri, fragmentActivity, MaterialMainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                fragmentActivity.startActivity(viewIntent)
            }
        }
    }

    /**
     * The order matters. Legacy intents return before the launch statistic, the source extra and
     * the push statistic are read, and their source is forced to SHORTCUT. On success the intent
     * data becomes Uri.EMPTY, so a repeated call with the same intent no longer carries the link.
     */
    override fun handleDeepLink(activity: FragmentActivity, intent: Intent, onOpen: (IDeepLinkNavigator.Screens) -> Unit): Boolean {
        if (intent.hasExtra(OPERATION_EXTRA_LEGACY)) {
            deepLinkUseCases.lastOpenSource = IDeepLinkUseCases.Source.SHORTCUT
            return handleLegacy(activity, intent, onOpen)
        }
        if (intent.hasExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY")) {
            Statistics.userAction("launchSource." + intent.getStringExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY"))
        }
        // A missing extra or a value not matching any Source falls back to SHORTCUT. For example,
        // an int that no Source.value equals yields SHORTCUT.
        val source = intent.getIntExtra("drug.vokrug.deeplink.EXTRA_SOURCE", IDeepLinkUseCases.Source.SHORTCUT.value)
                .let { IDeepLinkUseCases.Source.values().find { source -> source.value == it } } ?: IDeepLinkUseCases.Source.SHORTCUT
        // Without data, this returns false before the push statistic is sent and before
        // lastOpenSource is updated.
        val deepLink = intent.data ?: return false

        // The statistic is only sent for a non-empty push type. The push id is "" when the bundle
        // or its pushId key is missing, so the request is always [9L, type, pushId].
        if (intent.hasExtra("drug.vokrug.deeplink.EXTRA_PUSH_TYPE")) {
            val type = intent.getStringExtra("drug.vokrug.deeplink.EXTRA_PUSH_TYPE")
            val bundle = intent.getBundleExtra("drug.vokrug.deeplink.EXTRA_BUNDLE")
            val taskId = bundle?.getString("pushId") ?: ""
            if (!type.isNullOrEmpty()) {
                serverDataSource.systemRequest(arrayOf<Any>(PUSH_STAT_SYSTEM_CODE, type, taskId))
            }
        }

        // This is set before dispatch, so any screen opened below can read where the link came
        // from.
        deepLinkUseCases.lastOpenSource = source
        val result = handleDeepLink(activity, deepLink, intent.getBundleExtra("drug.vokrug.deeplink.EXTRA_BUNDLE"), source, onOpen)
        if (result) intent.data = Uri.EMPTY
        return result
    }

    /**
     * sourceName is the lowercased enum name; for example, NOTIFICATION becomes "notification".
     * The method returns false only on a scheme mismatch or an unmatched host. Every matched host
     * returns true, even when its branch opens nothing, such as the votes host or a profile link
     * with neither a photo uri nor a user id.
     */
    private fun handleDeepLink(activity: FragmentActivity, deepLink: Uri, bundle: Bundle?, source: IDeepLinkUseCases.Source, onOpen: (IDeepLinkNavigator.Screens) -> Unit): Boolean {
        val sourceName = source.name.lowercase(Locale.getDefault())

        if (deepLinkUseCases.scheme != deepLink.scheme) return false

        // Absent ids become 0, and the branches treat 0 (or not positive) as absent. For example,
        // a chat link with neither parameter opens the CHATS tab.
        val userId = getUserId(deepLink) ?: 0L
        val id = getUniqueId(deepLink) ?: 0L

        when (deepLink.host) {
            deepLinkUseCases.screenPartProfileAdBuying -> ProfileAdActivity.start(activity, currentUser.adText, currentUser.adPhone, currentUser.adTtl, ProfileAdActivity.Screen.PURCHASE)
            deepLinkUseCases.screenPartZoneChoice -> ZoneQuizActivity.start(activity)
            deepLinkUseCases.screenPartVip -> vipNavigator.launchFromInternalAd(activity)
            deepLinkUseCases.screenPartOfferWall -> offerwallNavigator.showOfferwall(activity, "internal_ad")
            deepLinkUseCases.screenPartSelfProfile -> userNavigator.showProfile(activity, currentUser.id, sourceName)
            deepLinkUseCases.screenPartInvite -> InviteActivity.start(false, activity, "internal_ad")
            // The photo uri parameter wins over the user id. With neither, nothing opens but the
            // link still counts as handled.
            deepLinkUseCases.screenPartProfile -> {
                val uriString = deepLink.getQueryParameter(deepLinkUseCases.paramsUri)
                when {
                    uriString != null -> userNavigator.showAndUploadPhotoToAlbum(activity, Uri.parse(uriString))
                    userId > 0 -> userNavigator.showProfile(activity, userId, sourceName)
                }
            }
            // A group chat id wins over a user id. A link with id=7 and userId=42 opens group chat
            // 7, not the dialog with 42.
            deepLinkUseCases.screenPartChat -> when {
                id > 0 -> messagingNavigator.showGroupChat(activity, ChatPeer(ChatPeer.Type.CHAT, id), sourceName)
                userId > 0 -> messagingNavigator.showDialog(activity, userId, sourceName)
                else -> onOpen(IDeepLinkNavigator.Screens.CHATS)
            }
            deepLinkUseCases.screenPartFriends -> onOpen(IDeepLinkNavigator.Screens.FRIENDS)
            deepLinkUseCases.screenPartGuests -> onOpen(IDeepLinkNavigator.Screens.GUESTS)
            // An id of 0 (also when absent) opens the events tab. Any other id opens that event's
            // details.
            deepLinkUseCases.screenPartNews -> when (id) {
                0L -> onOpen(IDeepLinkNavigator.Screens.EVENTS)
                else -> EventDetailsActivity.start(activity, id)
            }
            deepLinkUseCases.screenPartBadges -> BadgesStoreActivity.startForResult(activity, activity, INTERNAL_AD_TAG)
            deepLinkUseCases.screenPartWallet -> {

                // The method parameter, when not blank, is passed as the product to open in the
                // wallet. The currency parameter is parsed through InternalCurrency and converted
                // to DvCurrency. Without it the wallet defaults to COIN_PURCHASED.
                val tag = deepLink.getQueryParameter(deepLinkUseCases.walletMethod)
                val internalCurrency = deepLink.getQueryParameter(deepLinkUseCases.walletInternalCurrency)
                val dvCurrency = internalCurrency?.toLong()?.let(InternalCurrency.Companion::parseLong)?.toDvCurrency() ?: DvCurrency.COIN_PURCHASED
                if (tag.isNullOrBlank()) {
                    BillingUtils.showWallet(activity, source = sourceName, defaultCurrency = dvCurrency)
                } else {
                    BillingUtils.showWallet(activity, source = sourceName, defaultCurrency = dvCurrency, productToOpenTag = tag)
                }
            }
            deepLinkUseCases.screenPartGifts -> giftsNavigator.showGiftMarket(activity, INTERNAL_AD_TAG)
            deepLinkUseCases.screenPartSupport -> supportNavigator.showSupport(activity, sourceName)
            deepLinkUseCases.screenPartVotes -> {}
            // An id of 0 opens the stream list. Otherwise the stream opens with userId, which is 0
            // when the parameter is absent.
            deepLinkUseCases.screenPartStreams -> when (id) {
                0L -> onOpen(IDeepLinkNavigator.Screens.VIDEO_STREAMS)
                else -> openStreamNavigator.openVideoStreamWithUser(activity, id, userId, sourceName)
            }
            // When games are available, the url parameter is launched with the last auth token.
            // Nothing happens if the url or the token is missing. Any exception, including a
            // failed reflective load, is logged and falls back to the games screen, with
            // "ChipBonus" only for notification sources. When games are unavailable, only a toast
            // is shown.
            deepLinkUseCases.screenPartCasino -> when {
                gamesUseCases.isGamesAvailable() -> try {
                    val url = deepLink.getQueryParameter(deepLinkUseCases.paramsUri)
                    if (url != null) {
                        // The casino launcher is instantiated by reflection on first use
                        if (casinoLauncher == null) casinoLauncher = Class.forName("drug.vokrug.games.CasinoLauncher").newInstance() as ICasinoLauncher
                        val lastAuth = authStorage.lastAuth
                        lastAuth?.kamaToken?.let { kamaToken ->
                            casinoLauncher?.startCasinoWithUrl(url, WeakReference(activity), kamaToken)
                        }
                    }
                } catch (ex: Exception) {
                    CrashCollector.logException(ex)
                    when (source) {
                        IDeepLinkUseCases.Source.NOTIFICATION -> GamesActivity.start(activity, "ChipBonus")
                        else -> GamesActivity.start(activity)
                    }
                }
                else -> {
                    Toast.makeText(activity, L10n.localize("games_unavailable_for_current_region"), Toast.LENGTH_LONG).show()
                    return true
                }
            }
            // Unlike the casino branch, unavailability here shows the toast and still opens
            // GamesActivity.
            deepLinkUseCases.screenPartGames -> when {
                gamesUseCases.isGamesAvailable() -> openCasino(activity, deepLink)
                else -> {
                    Toast.makeText(activity, L10n.localize("games_unavailable_for_current_region"), Toast.LENGTH_LONG).show()
                    GamesActivity.start(activity)
                }
            }
            // The share only proceeds when the uri parameter is present. The selection dialog
            // hides the system user, and only the first picked element is used. Errors go to
            // handleThrowable and are swallowed. An element with a negative id is ignored, a USER
            // element gets a direct dialog, and any other type is sent as a group dialog. This all
            // happens after the method has already returned true.
            deepLinkUseCases.screenPartSharePhotoMessage -> {
                val uri = deepLink.getQueryParameter(deepLinkUseCases.paramsUri)?.let { Uri.parse(it) }
                if (uri != null) {
                    selectNavigator.select(activity.supportFragmentManager,
                            tag = TAG,
                            title = L10n.localize("chooser_title"),
                            hint = "",
                            resultIcon = R.drawable.ic_arrow_forward_white_24dp,
                            selectionFilters = SelectionFilter.HIDE_SYSTEM_USER.value
                    )
                    .map { it.first() }
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { if (it.id >= 0) {
                        when (it.type) {
                            SelectElement.Type.USER -> { messagingNavigator.showDialogAndSendPhoto(activity, it.id, SHARING_STAT_SOURCE, uri) }
                            else -> { messagingNavigator.showGroupDialogAndSendPhoto(activity, it.id, SHARING_STAT_SOURCE, uri) }
                        }
                    } }
                    .storeToComposite(compositeDisposable)
                }
            }
            deepLinkUseCases.screenPartBroadcast -> {
                val regionDeepLink = deepLink.getQueryParameter(deepLinkUseCases.paramsRegion)
                val themeDeepLink = deepLink.getQueryParameter(deepLinkUseCases.paramsTheme)
                // A non-empty theme overrides the region as the stored selection. For example,
                // region=a&theme=b stores b, while region=a&theme= stores a.
                val regionSelected = if (!themeDeepLink.isNullOrEmpty()) themeDeepLink else regionDeepLink
                regionSelected?.let { broadcastUseCases.setSelectedBroadcastPref(it) }

                val noticeId = deepLink.getQueryParameter(deepLinkUseCases.paramsNoticeReplyId)?.toLong()
                noticeId?.let{ broadcastUseCases.setNoticeReplyPref(it) }
                // Both preferences are written before the tab is requested, so the broadcasts
                // screen can read them when it opens.
                onOpen(IDeepLinkNavigator.Screens.BROADCASTS)
            }
            deepLinkUseCases.screenPartSearch -> onOpen(IDeepLinkNavigator.Screens.SEARCH)
            deepLinkUseCases.screenPartSelfBroadcast -> {
                onOpen(IDeepLinkNavigator.Screens.SELF_BROADCAST)
                broadcastNavigator.needOpenBroadcastPosition(SELF_BROADCAST_POSITION)
            }
            // Inside BillingActivity, the existing fragment tagged "BillingFragment" is switched
            // to the offerwall, and nothing happens if no fragment has that tag. Elsewhere, the
            // wallet opens with the "Offerwall" product tag.
            deepLinkUseCases.screenPartWalletFree -> when (activity) {
                is BillingActivity -> activity.supportFragmentManager.findFragmentByTag("BillingFragment")
                        ?.let { (it as BillingFragment).switchToOfferwall() }
                else -> BillingUtils.showWallet(activity, null, sourceName, DvCurrency.COIN_PURCHASED, "Offerwall")
            }
            else -> return false
        }

        return true
    }

    /**
     * The extras are removed before the link is built, even when this returns false, so the same
     * intent never re-enters the legacy path. The key OPERATION_PARAMS is read both as a long
     * (group chat id) and as a uri list (shares). The type that was not stored yields its default,
     * 0 or null.
     */
    private fun handleLegacy(activity: FragmentActivity, intent: Intent, onOpen: (IDeepLinkNavigator.Screens) -> Unit): Boolean {
        val operation = intent.getIntExtra(OPERATION_EXTRA_LEGACY, 0)
        val operationParams = intent.getLongExtra(OPERATION_PARAMS_EXTRA_LEGACY, 0)
        val operationParamsUserId = intent.getLongExtra(OPERATION_PARAMS_USER_ID_EXTRA_LEGACY, 0)
        // what ShareAva and SharePhotoMessage were given: a list of stream uris
        val sharedUri = intent.getParcelableArrayListExtra<Uri>(OPERATION_PARAMS_EXTRA_LEGACY)?.firstOrNull()
        intent.removeExtra(OPERATION_EXTRA_LEGACY)
        intent.removeExtra(OPERATION_PARAMS_EXTRA_LEGACY)
        intent.removeExtra(OPERATION_PARAMS_USER_ID_EXTRA_LEGACY)
        // An unknown operation code, or a share operation without a uri, returns false. Otherwise
        // the rebuilt link is dispatched with no bundle and the SHORTCUT source.
        val deepLink = when (operation) {
            OPERATION_SHOW_CHAT_LEGACY -> deepLinkUseCases.getDialogDeepLink(operationParamsUserId)
            OPERATION_SHOW_GROUP_CHAT_LEGACY -> deepLinkUseCases.getGroupChatDeepLink(operationParams)
            OPERATION_SHARE_AVA_LEGACY -> sharedUri?.let(deepLinkUseCases::getUploadAlbumPhotoDeepLink)
            OPERATION_SHARE_PHOTO_MESSAGE_LEGACY -> sharedUri?.let(deepLinkUseCases::getSendPhotoMessageDeepLink)
            else -> null
        } ?: return false

        return handleDeepLink(activity, deepLink, null, IDeepLinkUseCases.Source.SHORTCUT, onOpen)
    }

    /**
     * Returns null when the parameter named by deepLinkUseCases.paramsUserId is absent. Callers
     * map that null to 0.
     */
    private fun getUserId(deepLink: Uri): Long? = deepLink.getQueryParameter(deepLinkUseCases.paramsUserId)?.toLong()

    private fun getUniqueId(deepLink: Uri): Long? = deepLink.getQueryParameter(deepLinkUseCases.paramsId)?.toLong()

    /**
     * Uses the same lazily created launcher as the casino branch. If the last auth has no token,
     * nothing starts. copyIntent="true" starts the launch intent; otherwise the gid parameter
     * starts that game, and a missing gid starts nothing. Any exception is logged and opens
     * GamesActivity instead.
     */
    private fun openCasino(activity: FragmentActivity, uri: Uri) {
        @Suppress("TooGenericExceptionCaught")
        try {
            if (casinoLauncher == null) casinoLauncher = Class.forName("drug.vokrug.games.CasinoLauncher").newInstance() as ICasinoLauncher

            val lastAuth = authStorage.lastAuth
            lastAuth?.kamaToken?.let { kamaToken ->
                when {
                    "true" == uri.getQueryParameter("copyIntent") -> casinoLauncher?.startCasinoLaunchIntent(WeakReference(activity), kamaToken)
                    else -> uri.getQueryParameter("gid")?.let { gameId -> casinoLauncher?.startGame(WeakReference(activity), kamaToken, gameId, "ChipBonus") }
                }
            }
        } catch (ex: Exception) {
            CrashCollector.logException(ex)
            GamesActivity.start(activity)
        }
    }
}
