/*
 * Defines string keys for values stored in notification bundles.
 */
package drug.vokrug.notifications.push.domain

class NotificationsBundleKeys {
    companion object {
        /**
         * The stat key is fully qualified, unlike the short keys below, which lowers the chance of
         * clashing with keys from other components in the same bundle.
         */
        const val BUNDLE_STAT_KEY = "drug.vokrug.system.component.notification.notifications.domain.BUNDLE_STAT_SOURCE"
        const val BUNDLE_DIALOG = "dialog"
        const val BUNDLE_CASINO_INVITE_SERVER_ID_KEY = "inviteToCasinoServerId"
        const val BUNDLE_VIDEO_STREAM_ID_KEY = "videoStreamId"
        const val BUNDLE_NOTICE_THEME_CODE = "noticeTheme"
        const val BUNDLE_NOTICE_REGION_CODE = "noticeRegionCode"
        const val BUNDLE_NOTICE_REPLY_ID = "noticeId"
        const val BUNDLE_DEEP_LINK = "deeplink"
    }
}
