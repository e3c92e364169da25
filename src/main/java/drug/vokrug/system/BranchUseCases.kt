/*
 * Turns Branch referral parameters into app deep links and builds share texts that carry Branch
 * short links. requestLink fetches a short URL on the io scheduler and stores it in a synchronized
 * map keyed by user, current user and operation. getShareText later reads that map, so a share
 * made before the fetch completes falls back to the configured default app link. getLinkFromBranch
 * reads the same "operation", "userId" and "fromId" names that requestLink writes as custom
 * metadata. destroy cancels pending fetches and empties the cache.
 */
package drug.vokrug.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.invites.InviteConfig

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import javax.inject.Inject

import org.json.JSONObject

class BranchUseCases @Inject constructor(
    private val deepLinkUseCases: IDeepLinkUseCases
) : IDestroyable {
    /**
     * The value is written as the "operation" metadata and is part of the cache key; all values
     * except INVITE match an operation handled in getLinkFromBranch.
     */
    enum class ShareTypes (val value: String) {
        OPEN_PROFILE("open_profile"),
        SHOW_CHAT("show_chat"),
        VIDEO_STREAM("stream"),
        ZONE_CHOICE("zone_choice"),
        INVITE("invite"),
    }

    /**
     * statName becomes the campaign of the generated link.
     */
    enum class ShareCampaign (val statName: String) {
        PROFILE("shareUserProfile"),
        STREAMING("shareStreamerProfile"),
        INVITATION("invite")
    }

    /**
     * Set from the incoming link's fromId for profile, chat and stream links; broadcast links
     * leave it unchanged.
     */
    private var userRefId: Long = 0
    /**
     * Maps cache keys to short URLs; every access is wrapped in synchronized because the fetch
     * writes from an io thread.
     */
    private val linkCache = HashMap<String, String>()
    /**
     * Holds pending short URL fetches so destroy can cancel them; once it is disposed, RxJava
     * disposes any later addition at once.
     */
    private val shortUrlRequests = CompositeDisposable()

    companion object {
        private const val BRANCH_OPERATION = "operation"
        private const val BRANCH_USER_ID = "userId"
        private const val BRANCH_FROM_ID = "fromId"
        private const val BRANCH_STREAM_ID = "streamId"
        private const val BRANCH_VIDEO_STREAM = "stream"
        private const val BRANCH_OPEN_PROFILE = "open_profile"
        private const val BRANCH_SHOW_CHAT = "show_chat"
        private const val BRANCH_BROADCAST = "broadcast"
        private const val BRANCH_ZONE_CHOICE = "zone_choice"

        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"

        //custom metadata
        private const val OPERATION = "operation"
        private const val USER_ID = "userId"
        private const val FROM_ID = "fromId"
        private const val PHOTO_ID = "photoId"
        private const val NICK = "nick"
        private const val GENDER = "gender"
        private const val AGE = "age"
    }

    /**
     * Returns null for zone choice, unknown operations, params without "operation", and any parse
     * failure.
     */
    fun getLinkFromBranch(referringParams: JSONObject): Uri? {
        if (referringParams.has(BRANCH_OPERATION)) {
            // This is Branch link
            deepLinkUseCases.lastOpenSource = IDeepLinkUseCases.Source.BRANCH
            try {
                val operation = referringParams.getString(BRANCH_OPERATION)
                when (operation) {
                    BRANCH_OPEN_PROFILE -> {
                        // getLong throws when the key is absent, so userRefId is not updated and
                        // the catch below returns null.
                        val openUserId = referringParams.getLong(BRANCH_USER_ID)
                        userRefId = referringParams.getLong(BRANCH_FROM_ID)
                        return deepLinkUseCases.getProfileDeepLink(openUserId)
                    }
                    BRANCH_SHOW_CHAT -> {
                        val chatUserId = referringParams.getLong(BRANCH_USER_ID)
                        userRefId = referringParams.getLong(BRANCH_FROM_ID)
                        return deepLinkUseCases.getDialogDeepLink(chatUserId)
                    }
                    BRANCH_BROADCAST -> {
                        return deepLinkUseCases.getBroadcastDeepLink()
                    }
                    BRANCH_VIDEO_STREAM -> {
                        val streamUserId = referringParams.getLong(BRANCH_USER_ID)
                        userRefId = referringParams.getLong(BRANCH_FROM_ID)
                        val streamId = referringParams.getLong(BRANCH_STREAM_ID)
                        return deepLinkUseCases.getVideoStreamDeepLink(streamId, streamUserId)
                    }
                    BRANCH_ZONE_CHOICE -> {
                        // Zone choice links produce no deep link
                    }
                }
            }
            catch (e: Exception) {
                // Missing or malformed fields are logged, not rethrown, and execution falls
                // through to the null return.
                CrashCollector.logException(e)
            }
        }
        return null
    }

    /**
     * Uses whatever link is cached at call time, so a requestLink started earlier must have
     * finished for the short link to appear.
     */
    fun share(activity: Activity, inviteText: String, operation: ShareTypes, userInfo: UserInfo, cui: CurrentUserInfo) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, getShareText(inviteText, operation, userInfo, cui))
            type = "text/plain"
        }
        val intent2 = Intent.createChooser(intent, L10n.localize("share"))
        // When no app can handle the chooser, the share is silently skipped.
        if (intent2.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent2)
        }
    }

    /**
     * The cache check only sees finished results, so calls made before a result arrives each start
     * their own request.
     */
    fun requestLink(context: Context, operation: ShareTypes, campaign: ShareCampaign, userInfo: UserInfo, currentUserInfo: CurrentUserInfo?){
        val cacheKey = createCacheKey(operation, userInfo, currentUserInfo)
        if (!synchronized(linkCache) { linkCache[cacheKey] }.isNullOrEmpty()) {
            return
        }

        val photoId = userInfo.photoId.toString()
        val userId = userInfo.userId.toString()
        // A missing current user is written as fromId "0".
        val fromId = (currentUserInfo?.userId ?: 0L).toString()
        val broObj = BranchUniversalObject()
                .setCanonicalIdentifier("$operation/$userId")
                .setTitle(L10n.localize("deeplink_title"))
                .setContentDescription(L10n.localize("deeplink_content_description"))
                .setContentImageUrl(Config.INVITES_CONFIG.objectFromJson(InviteConfig::class.java)?.iconLink ?: "")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(ContentMetadata().apply {
                    addCustomMetadata(OPERATION, operation.value)
                    addCustomMetadata(USER_ID, userId)
                    addCustomMetadata(FROM_ID, fromId)
                    addCustomMetadata(PHOTO_ID, photoId)
                    addCustomMetadata(NICK, userInfo.nick)
                    addCustomMetadata(GENDER, userInfo.sex)
                    addCustomMetadata(AGE, userInfo.getAge(true).toString())
                })

        val linkProperties = LinkProperties()
                .setChannel("appShare")
                .setCampaign(campaign.statName)
                .setFeature("sharing")

        // A null result from getShortUrl becomes an empty string, which the filter drops, so
        // nothing is cached and a later call retries.
        shortUrlRequests.add(Flowable.fromCallable { broObj.getShortUrl(context, linkProperties) ?: String() }
                .subscribeOn(Schedulers.io())
                .filter { it.isNotEmpty() }
                .subscribe({
                    synchronized(linkCache) { linkCache[cacheKey] = it }
                }, {
                    // Errors are passed to handleThrowable and leave the cache untouched.
                    handleThrowable(it)
                }))
    }

    fun getShareText(inviteText: String, operation: ShareTypes, userInfo: UserInfo, cui: CurrentUserInfo): String {
        return getLink(operation, userInfo, cui)
                ?.let { replaceLink(inviteText, "") + " " + it }
                ?: inviteText
    }

    /**
     * Null only when neither the cache nor the invite config yields a link.
     */
    private fun getLink(operation: ShareTypes, userInfo: UserInfo, cui: CurrentUserInfo): String? {
        val cacheKey = createCacheKey(operation, userInfo, cui)

        var link = synchronized(linkCache) { linkCache[cacheKey] }
        if (link == null) {
            link = Config.INVITES_CONFIG.objectFromJson(InviteConfig::class.java)?.defaultAppLink
        }
        return link
    }

    /**
     * Kotlin string concatenation turns a null currentUserInfo into "null", so requestLink and
     * getLink build the same key for the same inputs.
     */
    private fun createCacheKey(operation: ShareTypes, userInfo: UserInfo, currentUserInfo: CurrentUserInfo?) =
            userInfo.toString() + currentUserInfo + operation.value

    private fun replaceLink(text: String, newText: String): String {
        var substitutionPos = text.indexOf(HTTP_PREFIX)
        if (substitutionPos == -1) {
            substitutionPos = text.indexOf(HTTPS_PREFIX)
        }

        if (substitutionPos != -1) {
            val substitutionEndPos = text.indexOf(" ", substitutionPos)
            var s = StringBuilder(text.substring(0, substitutionPos))

            s.append(newText)

            if (substitutionEndPos != -1) {
                s.append(text.substring(substitutionEndPos))
            }

            return s.toString()
        }

        return text
    }

    /**
     * Disposing cancels in-flight fetches before their results can be written to the emptied
     * cache.
     */
    override fun destroy() {
        shortUrlRequests.dispose()
        synchronized(linkCache) { linkCache.clear() }
    }

}
