/*
 * Builds the descriptions of every kind of notification the app can show and registers each one
 * with an INotificationsUseCases instance through addNotificationInterface. initCommonInterfaces
 * registers fifteen descriptions that need only a Context. initUserInterfaces registers five
 * message and social ones whose text styles switch on isTestGroup. getDefaultInterface returns a
 * retention description to its caller and registers nothing. Each init method builds its
 * description directly or through getLastNotificationInterface or getNickWithSummaryInterface,
 * which fill shared defaults, and the private factory functions at the end map those arguments
 * onto the domain model's fields.
 */
package drug.vokrug.system.component.notification.notifications.domain

import android.content.Context
import android.net.Uri
import android.os.Build
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationAction
import drug.vokrug.notifications.push.domain.NotificationInterface
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTexts
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.notifications.push.domain.PreferenceKey
import drug.vokrug.notifications.push.domain.PushInfo
import drug.vokrug.notifications.push.domain.PushNames
import drug.vokrug.notifications.push.domain.PushType
import drug.vokrug.notifications.push.domain.PushUniqueIdInfo
import drug.vokrug.notifications.push.domain.SettingTypes
import drug.vokrug.notifications.push.domain.SettingsGroups
import drug.vokrug.notifications.push.domain.TextStyles
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.utils.SoundManager

/**
 * Holds no state: each method builds new values on every call. Calling an init method twice
 * therefore passes a second, equal set of descriptions to addNotificationInterface, and the use
 * cases decide how a repeated type is handled.
 */
object InitNotificationsInterfacesHelper {

    /**
     * Registers fifteen descriptions in total: one per call below, except initNewsInterface, which
     * adds four.
     */
    fun initCommonInterfaces(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        // The app-wide description is the only one built without a Context, because it resolves no
        // preference keys and no sound URI.
        initAppNotificationInterface(notificationsUseCases)
        // Gifts share the six message preference keys with the chat descriptions, but they are
        // registered here rather than with the user interfaces, so isTestGroup does not affect
        // their text styles.
        initGiftsInterface(context, notificationsUseCases)
        // Casino invite is limited by its validation hook to API 23 (M) and above. The two video
        // stream descriptions that follow are limited to API 21 (Lollipop) and above.
        initCasinoInviteInterface(context, notificationsUseCases)
        initVideoStreamInterface(context, notificationsUseCases)
        initVideoStreamEndInterface(context, notificationsUseCases)
        // One call adds four descriptions: new photo, photo like, news comment and the invisible
        // EVENTS entry.
        initNewsInterface(context, notificationsUseCases)
        initNewFamiliarInterface(context, notificationsUseCases)
        initUserNearbyInterface(context, notificationsUseCases)
        initNotifierInterface(context, notificationsUseCases)
        // Deep link is built directly rather than through a helper, so its single texts keep the
        // "app_title" title key.
        initDeeplinkInterface(context, notificationsUseCases)
        initNoticeReplyInterface(context, notificationsUseCases)
        initQuestCompletedInterface(context, notificationsUseCases)
    }

    /**
     * Registers five descriptions: two from the two initChatsInterface calls and one from each
     * other call. isTestGroup is passed down only to choose text styles.
     */
    fun initUserInterfaces(
        context: Context,
        notificationsUseCases: INotificationsUseCases,
        isTestGroup: Boolean
    ) {
        // The first call, with fromStrange true, registers CHAT_WITH_STRANGE. The second call,
        // with false, registers CHAT. The two are separate descriptions with separate push names.
        initChatsInterface(context, notificationsUseCases, true, isTestGroup)
        initChatsInterface(context, notificationsUseCases, false, isTestGroup)
        // Unlike CHAT, this description switches both text styles to SPECIAL_FOR_TEST_GROUP when
        // isTestGroup is true.
        initMessageToTopInterface(context, notificationsUseCases, isTestGroup)
        // Friendship request and guest pass isTestGroup to getNickWithSummaryInterface, which
        // makes the same style switch from NICK_WITH_SUMMARY.
        initFriendshipRequestInterface(context, notificationsUseCases, isTestGroup)
        initGuestInterface(context, notificationsUseCases, isTestGroup)
    }

    /**
     * Returned to the caller and never registered here. Group texts are all empty and the single
     * texts carry the title and default text keys. The validation hook keeps its default of always
     * true, and no sound is given, so sound ends up null.
     */
    fun getDefaultInterface() = NotificationInterface(
        type = NotificationTypes.RETENTION.name,
        notificationTexts = NotificationTexts(),
        singleNotificationText = NotificationTexts(title = "app_title", singleNotificationText = "notification_text_default"),
        iconResource = R.drawable.ic_notification_online,
        notificationSettings = NotificationSystemSettings(notificationCategory = "preference_notification_retention"),
        isShowPreview = false,
        canBeChangedByUser = true,
        isNeedCheckIsEnabled = true,
        isSilent = false,
        isSystem = false
    )

    /**
     * Marked as the app notification (appNotification true) with needValidate false. It also
     * passes no sound, so the model's sound is null even though isSilent is false.
     */
    private fun initAppNotificationInterface(
        notificationsUseCases: INotificationsUseCases
    ) {
        // Inside with, addNotificationInterface resolves against the use cases receiver.
        with(notificationsUseCases) {
            // Group and single texts both use "app_title" and "notification_text_default". The
            // group copy sets both of its text styles to ALL_TEXTS_IN_ONE: genderNicknameStyle
            // becomes the collapsed style and combinedMessageStyle keeps DEFAULT.
            addNotificationInterface(
                NotificationInterface(
                    type = NotificationTypes.APP_NOTIFICATION.name,
                    notificationTexts = NotificationTexts(
                        title = "app_title",
                        singleNotificationText = "notification_text_default",
                        rawHeaderText = "",
                        genderNicknameStyle = TextStyles.ALL_TEXTS_IN_ONE
                    ),
                    singleNotificationText = NotificationTexts(title = "app_title", singleNotificationText = "notification_text_default"),
                    iconResource = R.drawable.ic_notification_online,
                    notificationSettings = NotificationSystemSettings(notificationCategory = "preference_notification_heap"),
                    isShowPreview = false,
                    canBeChangedByUser = false,
                    isNeedCheckIsEnabled = false,
                    isSilent = false,
                    isSystem = true
                )
            )
        }
    }

    /**
     * Casino invites have a single sound preference, default on, and use the message sound rather
     * than the event sound. Group texts stay empty because getLastNotificationInterface supplies
     * empty ones.
     */
    private fun initCasinoInviteInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            // The result of getLastNotificationInterface has its default always-true hook replaced
            // through the private copy extension. The lambda reads SDK_INT each time the hook is
            // invoked, so on API 22 it returns false and on API 23 it returns true.
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.CASINO_INVITE,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "inviting_to_game"),
                    icon = R.drawable.ic_notification_message,
                    pushInfo = PushInfo(pushNames = listOf(PushType(PushNames.INVITE_FRIEND_TO_CASINO.name))),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "games",
                        settingsList = mapOf(
                            SettingTypes.SOUND_SETTING to PreferenceKey(
                                context.getString(R.string.messages_sound),
                                true
                            )
                        )
                    ),
                    sound = SoundManager.getMessageSoundUri(context)
                ).copy(isSupported = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.M })
            )
        }
    }

    /**
     * PushUniqueIdInfo names videoStreamId as the push parameter that identifies the stream, in
     * place of the default "uniqueId". No settings map or sound is passed, so the sound stays
     * null.
     */
    private fun initVideoStreamInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            // Only this entry's push name is VIDEO_STREAM. Everything else here matches the
            // end-of-stream entry except visibility.
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.VIDEO_STREAM,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "streaming_notification_new_stream"),
                    icon = R.drawable.ic_notification_new_stream,
                    pushInfo = PushInfo(listOf(PushType(PushNames.VIDEO_STREAM.name)), PushUniqueIdInfo(parametrName = "videoStreamId")),
                    notificationSettings = NotificationSystemSettings(notificationCategory = "streaming_page_title")
                ).copy(isSupported = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP })
            )
        }
    }

    /**
     * Shares texts, icon, category and the videoStreamId parameter with the stream description. It
     * differs only in its VIDEO_STREAM_END push name and in isHide, which becomes the model's
     * invisible flag.
     */
    private fun initVideoStreamEndInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            // isHide = true reaches the model as invisible = true through
            // getLastNotificationInterface and the private NotificationInterface factory.
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.VIDEO_STREAM_END,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "streaming_notification_new_stream"),
                    icon = R.drawable.ic_notification_new_stream,
                    pushInfo = PushInfo(listOf(PushType(PushNames.VIDEO_STREAM_END.name)), PushUniqueIdInfo(parametrName = "videoStreamId")),
                    notificationSettings = NotificationSystemSettings(notificationCategory = "streaming_page_title"),
                    isHide = true
                ).copy(isSupported = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP })
            )
        }
    }

    /**
     * Has three preferences (push, sound, vibration), all defaulting to true and keyed by strings
     * resolved from resources at call time. They are grouped under FRIENDS and use the event
     * sound.
     */
    private fun initNewFamiliarInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.NEW_FAMILIAR,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "preference_push_details_familiar"),
                    icon = R.drawable.ic_notification_friend_request,
                    pushInfo = PushInfo(listOf(PushType(PushNames.NEW_FAMILIAR.name))),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_familiar",
                        settingsList = mapOf(
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_familiar), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.familiar_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.familiar_vibro), true)
                        ),
                        settingsGroup = SettingsGroups.FRIENDS.name
                    ),
                    sound = SoundManager.getEventSoundUri(context)
                )
            )
        }
    }

    /**
     * Same shape as the familiar description: three FRIENDS-group preferences defaulting to true
     * and the event sound. Only the text key, category, push name and preference keys differ.
     */
    private fun initUserNearbyInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.USER_NEARBY,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "notification_single_people_nearby"),
                    icon = R.drawable.ic_notification_friend_request,
                    pushInfo = PushInfo(listOf(PushType(PushNames.USER_NEARBY.name))),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_user_nearby",
                        settingsList = mapOf(
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_user_nearby), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.user_nearby_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.user_nearby_vibro), true)
                        ),
                        settingsGroup = SettingsGroups.FRIENDS.name
                    ),
                    sound = SoundManager.getEventSoundUri(context)
                )
            )

        }
    }

    /**
     * Uses the same friend-request icon as the two descriptions above. Its three preference keys
     * come from the push_interesting_user, interesting_user_sound and interesting_user_vibro
     * resources.
     */
    private fun initNotifierInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.NOTIFIER,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "notification_notifier_text"),
                    icon = R.drawable.ic_notification_friend_request,
                    pushInfo = PushInfo(listOf(PushType(PushNames.NOTIFIER.name))),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_interesting_user",
                        settingsList = mapOf(
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_interesting_user), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.interesting_user_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.interesting_user_vibro), true)
                        ),
                        settingsGroup = SettingsGroups.FRIENDS.name
                    ),
                    sound = SoundManager.getEventSoundUri(context)
                )
            )

        }
    }

    /**
     * Built directly because its single texts need the "app_title" title key, which
     * getLastNotificationInterface has no parameter for. Group texts stay empty.
     */
    private fun initDeeplinkInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            // Arguments are named rather than positional, so their order here does not matter to
            // the private factory. Vibration defaults to false while push and sound default to
            // true.
            addNotificationInterface(
                NotificationInterface(
                    type = NotificationTypes.DEEP_LINK.name,
                    notificationTexts = NotificationTexts(),
                    iconResource = R.drawable.ic_notification_online,
                    isShowPreview = false,
                    canBeChangedByUser = true,
                    isNeedCheckIsEnabled = true,
                    isSilent = false,
                    isSystem = false,
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_notification_system_notice",
                        settingsList = mapOf(
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_enabled), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.push_enabled), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.push_enabled), false)
                        )
                    ),
                    sound = SoundManager.getEventSoundUri(context),
                    pushInfo = PushInfo(
                        listOf(
                            PushType(PushNames.DEEP_LINK.name)
                        )
                    ),
                    singleNotificationText = NotificationTexts(title = "app_title", singleNotificationText = "notification_text_default")
                )
            )
        }
    }

    /**
     * Has only a sound preference and the message sound. No unique id is given, so PushInfo falls
     * back to PushUniqueIdInfo with the parameter name "uniqueId".
     */
    private fun initNoticeReplyInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            // The category "preference_live_chats" places this under live chats even though the
            // push name is NOTICE_REPLY.
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.NOTICE_REPLY,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "replied_broadcast"),
                    icon = R.drawable.ic_notification_message,
                    pushInfo = PushInfo(listOf(PushType(PushNames.NOTICE_REPLY.name))),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_live_chats",
                        settingsList = mapOf(
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true)
                        )
                    ),
                    sound = SoundManager.getMessageSoundUri(context)
                )
            )
        }
    }

    /**
     * Built directly so that isSupported can be passed straight in, which gives the same
     * validation hook the copy extension gives casino invites. isHide = false repeats the factory
     * default.
     */
    private fun initQuestCompletedInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            // Single texts carry both a title key ("quest_completed") and a text key
            // ("got_rewarded"). Group texts stay empty.
            addNotificationInterface(
                NotificationInterface(
                    type = NotificationTypes.QUEST_COMPLETED.name,
                    notificationTexts = NotificationTexts(),
                    iconResource = R.drawable.ic_notification_online,
                    singleNotificationText = NotificationTexts(title = "quest_completed", singleNotificationText = "got_rewarded"),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "quest_push_name",
                        settingsList = mapOf(
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true)
                        )
                    ),
                    isShowPreview = true,
                    canBeChangedByUser = true,
                    isNeedCheckIsEnabled = true,
                    isSilent = false,
                    isHide = false,
                    sound = SoundManager.getMessageSoundUri(context),
                    pushInfo = PushInfo(listOf(PushType(PushNames.QUEST_COMPLETED.name))),
                    isSupported = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.M }
                )
            )
        }
    }

    /**
     * Builds one chat description per call. fromStrange chooses the push names, the preference
     * category and the helper: the stranger variant goes through getNickWithSummaryInterface, and
     * the known-contact variant is built directly with a reply action and a friend check.
     */
    private fun initChatsInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases,
        fromStrange: Boolean,
        isTestGroup: Boolean
    ) {
        // Both variants identify a push by its chatId parameter, and the same PushInfo is reused
        // by whichever branch runs below.
        val pushInfo = PushInfo(
            pushNames = if (fromStrange) {
                // Strangers' messages also cover VIDEOSTREAM_MSG pushes, which carry their own
                // single text key for sharing a stream.
                listOf(
                    PushType(PushNames.MESSAGE_STRANGER.name),
                    PushType(PushNames.VIDEOSTREAM_MSG.name, "streaming_notification_share_stream")
                )
            } else {
                // Known contacts handle only MESSAGE pushes.
                listOf(
                    PushType(PushNames.MESSAGE.name)
                )
            },
            uniqueIdInfo = PushUniqueIdInfo("chatId")
        )
        // Only the category differs between the branches. Both settings maps hold the same six
        // keys with the same defaults, so the two chat descriptions read the same stored
        // preferences.
        val notificationSettings = NotificationSystemSettings(
            notificationCategory = if (fromStrange) {
                "preference_push_details_message_from_strange"
            } else {
                "preference_push_details_message"
            },
            settingsList = if (fromStrange) {
                // Six settings: online, push, sound, vibration, heads-up and public text display,
                // all defaulting to true.
                mapOf(
                    SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                    SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                    SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)
                )
            } else {
                mapOf(
                    SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                    SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                    SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)
                )
            },
            settingsGroup = SettingsGroups.MESSAGES.name
        )
        // Exactly one of the two descriptions is built per call. Registration happens once, after
        // the if expression.
        val notificationInterface = if (fromStrange) {
            // The summary key is "", so both summary fields of the model stay empty. No actions or
            // friend check are passed, so the stranger chat has no reply button and its heads-up
            // hook is always false.
            getNickWithSummaryInterface(
                type = NotificationTypes.CHAT_WITH_STRANGE,
                titleL10n = "notifications_new_msg",
                groupNotificationTextL10n = "notifications_new_msg",
                singleNotificationTextL10n = "preference_new_message",
                summaryL10n = "",
                icon = R.drawable.ic_notification_message,
                pushInfo = pushInfo,
                notificationSettings = notificationSettings,
                soundUri = SoundManager.getMessageSoundUri(context),
                isTestGroup = isTestGroup
            )
        } else {
            // priority = 2 together with isFriend makes the model's heads-up hook true only for
            // senders who are friends. The reply action uses the SEND_MESSAGE_ACTION string with
            // the answer icon.
            NotificationInterface(
                type = NotificationTypes.CHAT.name,
                notificationTexts = NotificationTexts(
                    title = "notifications_new_msg",
                    singleNotificationText = "preference_new_message",
                    rawHeaderText = "",
                    genderNicknameStyle = TextStyles.TEXT_WITH_NICK,
                    combinedMessageStyle = TextStyles.TEXT_WITH_NICK
                ),
                singleNotificationText = NotificationTexts(singleNotificationText = "preference_new_message"),
                iconResource = R.drawable.ic_notification_message,
                notificationSettings = notificationSettings,
                summary = "notification_messages_text",
                summaryEmptyText = "notification_messages_text",
                isShowPreview = true,
                canBeChangedByUser = true,
                sound = SoundManager.getMessageSoundUri(context),
                pushInfo = pushInfo,
                actions = listOf(
                    NotificationAction(
                        "drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION",
                        R.drawable.ic_notification_answer,
                        "android_wear_answer",
                        true
                    )
                ),
                // true when the sender is a friend of the current user
                isFriend = { user ->
                    val friendsUseCases: IFriendsUseCases? = Components.getFriendsUseCases()
                    friendsUseCases != null && friendsUseCases.isFriend(user?.userId ?: 0L)
                },
                priority = 2
            )
        }
        // Registration stays outside the if so that each call of this method adds exactly one
        // description.
        with(notificationsUseCases) {
            addNotificationInterface(notificationInterface)
        }
    }

    /**
     * Both pushes are keyed by chatId, and each push type carries its own single text key, for
     * example "notification_single_present" for PRESENT. The same reply action, friend check and
     * priority 2 as CHAT apply here.
     */
    private fun initGiftsInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        with(notificationsUseCases) {
            // The summary and summaryEmptyText keys both map to "notification_gifts_text", filling
            // summaryTextL10n and summaryTextForAppNotificationL10n alike.
            addNotificationInterface(
                NotificationInterface(
                    type = NotificationTypes.PRESENT.name,
                    notificationTexts = NotificationTexts(
                        title = "notifications_new_gifts",
                        singleNotificationText = "preference_new_gift",
                        rawHeaderText = "",
                        genderNicknameStyle = TextStyles.TEXT_WITH_NICK,
                        combinedMessageStyle = TextStyles.TEXT_WITH_NICK
                    ),
                    singleNotificationText = NotificationTexts(singleNotificationText = "preference_new_gift"),
                    iconResource = R.drawable.ic_notification_message,
                    summary = "notification_gifts_text",
                    summaryEmptyText = "notification_gifts_text",
                    isShowPreview = true,
                    canBeChangedByUser = true,
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_gifts",
                        settingsList = mapOf(
                            SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                            SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                            SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)
                        ),
                        settingsGroup = SettingsGroups.MESSAGES.name
                    ),
                    sound = SoundManager.getMessageSoundUri(context),
                    pushInfo = PushInfo(
                        pushNames = listOf(PushType(PushNames.VOTE.name, "action_button_vote_for"),
                            PushType(PushNames.PRESENT.name, "notification_single_present")
                        ),
                        uniqueIdInfo = PushUniqueIdInfo("chatId")
                    ),
                    actions = listOf(
                        NotificationAction(
                            "drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION",
                            R.drawable.ic_notification_answer,
                            "android_wear_answer",
                            true
                        )
                    ),
                    isFriend = { user ->
                        val friendsUseCases: IFriendsUseCases? = Components.getFriendsUseCases()
                        friendsUseCases != null && friendsUseCases.isFriend(user?.userId ?: 0L)
                    },
                    priority = 2
                )
            )
        }
    }

    /**
     * Mirrors CHAT in texts, preferences, reply action and friend-gated heads-up. It differs in
     * its own category, its MESSAGE_TOP push name and the isTestGroup style switch.
     */
    private fun initMessageToTopInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases,
        isTestGroup: Boolean
    ) {
        with(notificationsUseCases) {
            // With isTestGroup false, the collapsed and expanded styles are both TEXT_WITH_NICK,
            // exactly as in CHAT. With true, both become SPECIAL_FOR_TEST_GROUP.
            addNotificationInterface(
                NotificationInterface(
                    type = NotificationTypes.CHAT_TO_TOP.name,
                    notificationTexts = NotificationTexts(
                        title = "notifications_new_msg",
                        singleNotificationText = "preference_new_message",
                        rawHeaderText = "",
                        genderNicknameStyle = if (isTestGroup) TextStyles.SPECIAL_FOR_TEST_GROUP else TextStyles.TEXT_WITH_NICK,
                        combinedMessageStyle = if (isTestGroup) TextStyles.SPECIAL_FOR_TEST_GROUP else TextStyles.TEXT_WITH_NICK
                    ),
                    singleNotificationText = NotificationTexts(singleNotificationText = "preference_new_message"),
                    iconResource = R.drawable.ic_notification_message,
                    summary = "notification_messages_text",
                    summaryEmptyText = "notification_messages_text",
                    isShowPreview = true,
                    canBeChangedByUser = true,
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_message_to_top",
                        settingsList = mapOf(
                            SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                            SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                            SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)
                        ),
                        settingsGroup = SettingsGroups.MESSAGES.name
                    ),
                    sound = SoundManager.getMessageSoundUri(context),
                    pushInfo = PushInfo(
                        pushNames = listOf(PushType(PushNames.MESSAGE_TOP.name)),
                        uniqueIdInfo = PushUniqueIdInfo("chatId")
                    ),
                    actions = listOf(
                        NotificationAction(
                            "drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION",
                            R.drawable.ic_notification_answer,
                            "android_wear_answer",
                            true
                        )
                    ),
                    isFriend = { user ->
                        val friendsUseCases: IFriendsUseCases? = Components.getFriendsUseCases()
                        friendsUseCases != null && friendsUseCases.isFriend(user?.userId ?: 0L)
                    },
                    priority = 2
                )
            )
        }
    }

    /**
     * Uses the group-text key "notification_friendship_request_summary_info" and the summary key
     * "notifications_friendship_summary". Its preferences are grouped under FRIENDS with the event
     * sound.
     */
    private fun initFriendshipRequestInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases,
        isTestGroup: Boolean
    ) {
        with(notificationsUseCases) {
            // The data class copy afterwards replaces the helper's empty action list with a single
            // add-friend action. No other field changes.
            addNotificationInterface(
                getNickWithSummaryInterface(
                    type = NotificationTypes.FRIENDSHIP_REQUEST,
                    titleL10n = "notifications_friendship",
                    groupNotificationTextL10n = "notification_friendship_request_summary_info",
                    singleNotificationTextL10n = "preference_push_details_friendship_request",
                    summaryL10n = "notifications_friendship_summary",
                    icon = R.drawable.ic_notification_friend_request,
                    pushInfo = PushInfo(listOf(PushType(PushNames.FRIENDSHIP_REQUEST.name))),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_friendship_request",
                        settingsList = mapOf(
                            SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_friendship), true),
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_friendship_request), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.friendship_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.friendship_vibro), true)
                        ),
                        settingsGroup = SettingsGroups.FRIENDS.name
                    ),
                    soundUri = SoundManager.getEventSoundUri(context),
                    isTestGroup = isTestGroup
                ).copy(actions = listOf(NotificationAction("drug.vokrug.receivers.NotificationActionsReceiver.ADD_FRIEND_ACTION", R.drawable.ic_notification_add, "action_button_take")))
            )
        }
    }

    /**
     * Built like friendship request, but with guest text keys, the new-guest icon and guest
     * preference keys, and without any action.
     */
    private fun initGuestInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases,
        isTestGroup: Boolean
    ) {
        with(notificationsUseCases) {
            // The single text key "notifications_guest_sex" is stored as the model's default text.
            // The summary key fills both summary fields.
            addNotificationInterface(
                getNickWithSummaryInterface(
                    type = NotificationTypes.GUEST,
                    titleL10n = "notifications_new_guests",
                    groupNotificationTextL10n = "notification_guest_summary_info",
                    singleNotificationTextL10n = "notifications_guest_sex",
                    summaryL10n = "notifications_guests_summary",
                    icon = R.drawable.ic_notification_new_guest,
                    pushInfo = PushInfo(listOf(PushType(PushNames.GUEST.name))),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_guest",
                        settingsList = mapOf(
                            SettingTypes.ONLINE_SETTING to PreferenceKey(
                                context.getString(R.string.online_notification_guests),
                                true
                            ),
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_guest), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.guests_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.guests_vibro), true)
                        ),
                        settingsGroup = SettingsGroups.FRIENDS.name
                    ),
                    soundUri = SoundManager.getEventSoundUri(context),
                    isTestGroup = isTestGroup
                )
            )
        }
    }

    /**
     * Registers four descriptions under the EVENTS settings group: new photo, photo like and news
     * comment, each keyed by newsId, then an invisible EVENTS entry.
     */
    private fun initNewsInterface(
        context: Context,
        notificationsUseCases: INotificationsUseCases
    ) {
        // The first description covers two push names. STATUS carries a single text key and
        // NEWS_IMAGE_POST a group text key, and both use the event sound.
        with(notificationsUseCases) {
            //photo
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.NEWS_CONTENT,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "notification_new_photos"),
                    icon = R.drawable.ic_notification_new_status,
                    pushInfo = PushInfo(
                        pushNames = listOf(
                            PushType(name = PushNames.STATUS.name, singleText = "notification_new_photos"),
                            PushType(name = PushNames.NEWS_IMAGE_POST.name, groupText = "notification_new_photo")
                        ),
                        uniqueIdInfo = PushUniqueIdInfo(parametrName = "newsId")
                    ),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_photo",
                        settingsList = mapOf(
                            SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_new_photo), true),
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_user_photo), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.new_photo_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.new_photo_vibro), true)
                        ),
                        settingsGroup = SettingsGroups.EVENTS.name
                    ),
                    sound = SoundManager.getEventSoundUri(context)
                )
            )

            //like photo
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.NEWS_CONTENT_LIKE,
                    singleNotificationTexts = NotificationTexts(singleNotificationText = "notification_liked_your_photo"),
                    icon = R.drawable.ic_notification_status_like,
                    pushInfo = PushInfo(
                        pushNames = listOf(PushType(name = PushNames.NEWS_IMAGE_LIKE.name)),
                        uniqueIdInfo = PushUniqueIdInfo(parametrName = "newsId")
                    ),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_like",
                        settingsList = mapOf(
                            SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_new_like), true),
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_likes), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.new_like_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.new_like_vibro), true)
                        ),
                        settingsGroup = SettingsGroups.EVENTS.name
                    )
                ).copy(sound = SoundManager.getEventSoundUri(context))
            )

            //comment to photo
            addNotificationInterface(
                getLastNotificationInterface(
                    type = NotificationTypes.NEWS_COMMENT,
                    singleNotificationTexts = NotificationTexts(rawHeaderText = "notification_comment_your_post_sex"),
                    icon = R.drawable.ic_notification_new_status,
                    pushInfo = PushInfo(
                        pushNames = listOf(PushType(name = PushNames.NEWS_COMMENT.name)),
                        uniqueIdInfo = PushUniqueIdInfo(parametrName = "newsId")
                    ),
                    notificationSettings = NotificationSystemSettings(
                        notificationCategory = "preference_push_details_news_comment",
                        settingsList = mapOf(
                            SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_new_comment), true),
                            SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_news_comment), true),
                            SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.new_comment_sound), true),
                            SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.new_comment_vibro), true)
                        ),
                        settingsGroup = SettingsGroups.EVENTS.name
                    )
                ).copy(sound = SoundManager.getEventSoundUri(context))
            )

            // A hidden EVENTS entry with an empty category and no push names or preferences. Its
            // only text is the summary key "notifications_events", which reaches the model as
            // summaryTextForAppNotificationL10n.
            addNotificationInterface(
                NotificationInterface(
                    type = NotificationTypes.EVENTS.name,
                    notificationTexts = NotificationTexts(),
                    singleNotificationText = NotificationTexts(),
                    iconResource = R.drawable.ic_notification_new_status,
                    notificationSettings = NotificationSystemSettings(notificationCategory = ""),
                    summaryEmptyText = "notifications_events",
                    isHide = true
                )
            )
        }
    }

    /**
     * Fills group texts from the title and group-text keys with an empty prefix, and single texts
     * from the single key. The summary key goes to both summary fields. Priority and friend check
     * keep their defaults, so the heads-up hook is always false.
     */
    private fun getNickWithSummaryInterface(
        type: NotificationTypes,
        titleL10n: String,
        groupNotificationTextL10n: String?,
        singleNotificationTextL10n: String,
        summaryL10n: String,
        icon: Int,
        pushInfo: PushInfo,
        notificationSettings: NotificationSystemSettings,
        soundUri: Uri?,
        isTestGroup: Boolean = false
    ) = NotificationInterface(
        type = type.name,
        notificationTexts = NotificationTexts(
            title = titleL10n,
            singleNotificationText = groupNotificationTextL10n,
            rawHeaderText = "",
            genderNicknameStyle = if (isTestGroup) {
                // For example, a GUEST registered with isTestGroup true gets
                // SPECIAL_FOR_TEST_GROUP here and again for the expanded style.
                TextStyles.SPECIAL_FOR_TEST_GROUP
            } else {
                // The normal case: the collapsed text uses NICK_WITH_SUMMARY.
                TextStyles.NICK_WITH_SUMMARY
            },
            combinedMessageStyle = if (isTestGroup) {
                // The expanded style follows the same flag, so the two styles are never mixed.
                TextStyles.SPECIAL_FOR_TEST_GROUP
            } else {
                // With isTestGroup false, both styles end up NICK_WITH_SUMMARY.
                TextStyles.NICK_WITH_SUMMARY
            }
        ),
        singleNotificationText = NotificationTexts(singleNotificationText = singleNotificationTextL10n),
        iconResource = icon,
        notificationSettings = notificationSettings,
        summary = summaryL10n,
        summaryEmptyText = summaryL10n,
        isShowPreview = true,
        canBeChangedByUser = true,
        sound = soundUri,
        pushInfo = pushInfo
    )

    /**
     * Gives every caller empty group texts (all keys "" and DEFAULT styles), a visible preview and
     * no actions. Sound defaults to null, so a caller that passes no sound gets a silent
     * description unless it copies one in later, as the like and comment entries do.
     */
    private fun getLastNotificationInterface(
        type: NotificationTypes,
        singleNotificationTexts: NotificationTexts,
        icon: Int,
        pushInfo: PushInfo,
        notificationSettings: NotificationSystemSettings,
        sound: Uri? = null,
        isHide: Boolean = false
    ) = NotificationInterface(
        type = type.name,
        notificationTexts = NotificationTexts(),
        singleNotificationText = singleNotificationTexts,
        iconResource = icon,
        notificationSettings = notificationSettings,
        isShowPreview = true,
        canBeChangedByUser = true,
        sound = sound,
        pushInfo = pushInfo,
        isHide = isHide
    )

    // The interfaces above are written with the notification model's other names; these join them
    // to the model's own fields (type is the name, notificationTexts the group texts, isHide the
    // invisible flag, isSystem the app notification, isSupported the validation hook, a friend
    // with priority 2 a heads-up). canBeChangedByUser has no field of its own.

    private fun NotificationInterface(
        type: String,
        notificationTexts: NotificationTexts,
        singleNotificationText: NotificationTexts,
        iconResource: Int,
        notificationSettings: NotificationSystemSettings,
        isShowPreview: Boolean = true,
        canBeChangedByUser: Boolean = true,
        isNeedCheckIsEnabled: Boolean = true,
        isSilent: Boolean = false,
        isSystem: Boolean = false,
        isHide: Boolean = false,
        isSupported: () -> Boolean = { true },
        sound: Uri? = null,
        pushInfo: PushInfo = PushInfo(),
        actions: List<NotificationAction> = emptyList(),
        summary: String = "",
        summaryEmptyText: String = "",
        priority: Int = 0,
        isFriend: (NotificationUser?) -> Boolean = { false }
    ) = drug.vokrug.notifications.push.domain.NotificationInterface(
        name = type,
        groupNotificationTexts = notificationTexts,
        singleNotificationTexts = singleNotificationText,
        icon = iconResource,
        notificationSystemSettings = notificationSettings,
        summaryTextL10n = summary,
        summaryTextForAppNotificationL10n = summaryEmptyText,
        showTicker = isShowPreview,
        sound = if (isSilent) null else sound,
        pushInfo = pushInfo,
        actions = actions,
        headsUpHook = { user -> priority >= 2 && isFriend(user) },
        needValidate = isNeedCheckIsEnabled,
        validationHook = isSupported,
        invisible = isHide,
        appNotification = isSystem
    )

    /**
     * A member function always wins over an extension when it is applicable. A call with the named
     * argument isSupported therefore reaches this extension only because the model's own copy
     * takes validationHook instead. Every other field is kept as it was.
     */
    private fun NotificationInterface.copy(isSupported: () -> Boolean) = copy(validationHook = isSupported)

    /**
     * Maps title to titleL10n, singleNotificationText to defaultTextL10n, rawHeaderText to
     * prefixTextL10n and the two styles to collapsed and expanded. A null text becomes "":
     * getNickWithSummaryInterface passing null would yield defaultTextL10n "".
     */
    private fun NotificationTexts(
        title: String = "",
        singleNotificationText: String? = "",
        rawHeaderText: String = "",
        genderNicknameStyle: TextStyles = TextStyles.DEFAULT,
        combinedMessageStyle: TextStyles = TextStyles.DEFAULT
    ) = drug.vokrug.notifications.push.domain.NotificationTexts(
        titleL10n = title,
        defaultTextL10n = singleNotificationText ?: "",
        prefixTextL10n = rawHeaderText,
        collapsedTextStyle = genderNicknameStyle,
        expandedTextStyle = combinedMessageStyle
    )

    /**
     * Passes the three values positionally in category, settings map, group order. Defaults are an
     * empty map and an empty group name.
     */
    private fun NotificationSystemSettings(
        notificationCategory: String,
        settingsList: Map<SettingTypes, PreferenceKey> = emptyMap(),
        settingsGroup: String = ""
    ) = drug.vokrug.notifications.push.domain.NotificationSystemSettings(notificationCategory, settingsList, settingsGroup)

    /**
     * With no arguments, it has no push names and uses the default unique id parameter "uniqueId".
     */
    private fun PushInfo(pushNames: List<PushType> = emptyList(), uniqueIdInfo: PushUniqueIdInfo = PushUniqueIdInfo()) =
        drug.vokrug.notifications.push.domain.PushInfo(pushNames, uniqueIdInfo)

    /**
     * The default "uniqueId" applies wherever a description gives no chatId, newsId or
     * videoStreamId.
     */
    private fun PushUniqueIdInfo(parametrName: String = "uniqueId") = drug.vokrug.notifications.push.domain.PushUniqueIdInfo(parametrName)

    /**
     * Both text keys default to "". Only a few push types, such as VOTE, PRESENT, STATUS and
     * NEWS_IMAGE_POST, set one of them.
     */
    private fun PushType(name: String, singleText: String = "", groupText: String = "") =
        drug.vokrug.notifications.push.domain.PushType(name, singleText, groupText)
}
