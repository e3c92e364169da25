/*
 * Turns client-side analytics events into calls on Statistics. Each public static method takes the
 * typed arguments for one event and makes a single call: Statistics.trackStats2, or
 * Statistics.trackLongActionStatEnd2 for events that carry a duration. The call passes the event
 * name, which is the method's own name, followed by alternating key and value strings. Booleans,
 * ints and longs are turned into text with String.valueOf first, so every value reaches Statistics
 * as a String. The class keeps no state and no method calls another, so they can be called in any
 * order; the nested annotation types at the end only mark which set a String parameter is drawn
 * from.
 */
package drug.vokrug.stats;

/**
 * Parameters are mostly declared in alphabetical order of their names, while the key/value pairs
 * go out in a separate fixed order. Callers must therefore match arguments by parameter name, not
 * by the order of keys in the event. Swapping two String arguments still compiles and silently
 * files each value under the other key. Every key and event name is a literal, so renaming a Java
 * method or parameter leaves the recorded names unchanged unless the string is edited too.
 */
public class UnifyStatistics {

    /**
     * Sends type, push and deeplink in that order, which is not the parameter order. For example,
     * clientAppOpened(true, false, t) yields type=t, push="false" and deeplink="true". Only type
     * carries a marker annotation; the two flags are plain booleans rendered by String.valueOf.
     */
    public static void clientAppOpened(boolean hasDeeplink,
            boolean hasPush,
            @ClientAppOpenedType
                    String type) {
        Statistics.trackStats2("clientAppOpened",
                "type",
                type,
                "push",
                String.valueOf(hasPush),
                "deeplink",
                String.valueOf(hasDeeplink));
    }

    /**
     * The boolean and int arguments become text through String.valueOf; for example, ghost=true
     * and length=120 are sent as "true" and "120". String arguments are passed through unchanged.
     * The seven keys go out as source, user, content, ghost, length, receiverGender, hasHistory,
     * while the parameters are declared alphabetically.
     */
    public static void clientCopyMessage(
            @ClientCopyMessageContent
                    String content,
            boolean ghost,
            boolean hasHistory,
            int length,
            @ClientCopyMessageReceiverGender
                    String receiverGender,
            @ClientCopyMessageSource
                    String source,
            @ClientCopyMessageUser
                    String user) {
        Statistics.trackStats2("clientCopyMessage",
                "source",
                source,
                "user",
                user,
                "content",
                content,
                "ghost",
                String.valueOf(ghost),
                "length",
                String.valueOf(length),
                "receiverGender",
                receiverGender,
                "hasHistory",
                String.valueOf(hasHistory));
    }

    /**
     * Uses the same seven keys in the same order as clientCopyMessage and clientSendMessage, so
     * the three events line up key by key. Here source has no marker annotation, unlike in the
     * copy event, but it is sent in the same way. A length of 0 is sent as "0", not left out,
     * because every pair is always included in the call.
     */
    public static void clientDeleteMessage(
            @ClientDeleteMessageContent
                    String content,
            boolean ghost,
            boolean hasHistory,
            int length,
            @ClientDeleteMessageReceiverGender
                    String receiverGender,
            String source,
            @ClientDeleteMessageUser
                    String user) {
        Statistics.trackStats2("clientDeleteMessage",
                "source",
                source,
                "user",
                user,
                "content",
                content,
                "ghost",
                String.valueOf(ghost),
                "length",
                String.valueOf(length),
                "receiverGender",
                receiverGender,
                "hasHistory",
                String.valueOf(hasHistory));
    }

    /**
     * Same signature shape and key order as clientDeleteMessage. Both hasHistory and ghost are
     * rendered as "true" or "false", and a negative int length would keep its sign in the text,
     * for example "-5".
     */
    public static void clientSendMessage(
            @ClientSendMessageContent
                    String content,
            boolean ghost,
            boolean hasHistory,
            int length,
            @ClientSendMessageReceiverGender
                    String receiverGender,
            String source,
            @ClientSendMessageUser
                    String user) {
        Statistics.trackStats2("clientSendMessage",
                "source",
                source,
                "user",
                user,
                "content",
                content,
                "ghost",
                String.valueOf(ghost),
                "length",
                String.valueOf(length),
                "receiverGender",
                receiverGender,
                "hasHistory",
                String.valueOf(hasHistory));
    }

    /**
     * errorType is a long sent as its decimal text: 403L becomes "403" and -1L becomes "-1". It is
     * the only pair in this event.
     */
    public static void clientSendMessageError(
                    long errorType) {
        Statistics.trackStats2("clientSendMessageError",
                "errorType",
                String.valueOf(errorType));
    }

    /**
     * The keys go out as source, user, method, which reverses the declared positions of method and
     * user. Only method and user carry marker annotations; source is a plain String.
     */
    public static void clientOpenChat(
            @ClientOpenChatMethod
            String method,
            String source,
            @ClientOpenChatUser
            String user) {
        Statistics.trackStats2("clientOpenChat",
                "source",
                source,
                "user",
                user,
                "method",
                method);
    }

    /**
     * Single-pair event: the key method with the caller's string, unchanged.
     */
    public static void clientChatsScreen(
            @ClientChatsScreenMethod
            String method) {
        Statistics.trackStats2("clientChatsScreen",
                "method",
                method);
    }

    /**
     * Sends the bare event name with no key/value pairs, the shortest call form used here.
     */
    public static void clientFriendsScreen() {
        Statistics.trackStats2("clientFriendsScreen");
    }

    /**
     * Single-pair event under the key method, marked like the other screen events that take a
     * method string.
     */
    public static void clientEventsScreen(
            @ClientEventsScreenMethod
                    String method) {
        Statistics.trackStats2("clientEventsScreen",
                "method",
                method);
    }

    /**
     * bcType is declared first but sent last, after method, under the key bcType.
     */
    public static void clientBroadcastScreen(
            String bcType,
            @ClientBroadcastScreenMethod
                    String method) {
        Statistics.trackStats2("clientBroadcastScreen",
                "method",
                method,
                "bcType",
                bcType);
    }

    /**
     * One pair, type, taken from a marked String.
     */
    public static void clientSearch(
            @ClientSearchType
            String type) {
        Statistics.trackStats2("clientSearch",
                "type",
                type);
    }

    /**
     * The Java parameter geoAccess is sent under the key geo_access, which matches its annotation
     * name rather than the parameter name. The pairs go out as method, type, geo_access.
     */
    public static void clientSearchScreen(
            @ClientSearchScreenGeo_access
                    String geoAccess,
            @ClientSearchScreenMethod
                    String method,
            @ClientSearchScreenType
                    String type) {
        Statistics.trackStats2("clientSearchScreen",
                "method",
                method,
                "type",
                type,
                "geo_access",
                geoAccess);
    }

    /**
     * One pair, source, drawn from the set marked by ClientSelfProfileSource.
     */
    public static void clientSelfProfile(
            @ClientSelfProfileSource
            String source) {
        Statistics.trackStats2("clientSelfProfile",
                "source",
                source);
    }

    /**
     * kgProfileOwner is sent under the all-lower-case key kg_profileowner and comes last, after
     * source and user. Only user carries a marker annotation.
     */
    public static void clientUserProfile(
            String kgProfileOwner,
            String source,
            @ClientUserProfileUser
                    String user) {
        Statistics.trackStats2("clientUserProfile",
                "source",
                source,
                "user",
                user,
                "kg_profileowner",
                kgProfileOwner);
    }

    /**
     * One pair under the key method.
     */
    public static void clientGuestsScreen(
            @ClientGuestsScreenMethod
            String method) {
        Statistics.trackStats2("clientGuestsScreen",
                "method",
                method);
    }

    /**
     * kgPhone goes under kg_phone and is sent first; type and method follow. Only method carries a
     * marker annotation, so type accepts any string without even a documentary hint.
     */
    public static void clientSignIn(
            String kgPhone,
            @ClientSignInMethod
            String method,
            String type) {
        Statistics.trackStats2("clientSignIn",
                "kg_phone",
                kgPhone,
                "type",
                type,
                "method",
                method);
    }

    /**
     * deeplink is a boolean turned into "true" or "false" and sent last, after kg_phone and type.
     * For example, clientSignUp(false, p, t) sends kg_phone=p, type=t, deeplink="false".
     */
    public static void clientSignUp(
            boolean deeplink,
            String kgPhone,
            String type) {
        Statistics.trackStats2("clientSignUp",
                "kg_phone",
                kgPhone,
                "type",
                type,
                "deeplink",
                String.valueOf(deeplink));
    }

    /**
     * Sends type before method, the reverse of the declared order. Both are Strings, so a swapped
     * call still compiles.
     */
    public static void clientLogin(
            @ClientLoginMethod
            String method,
            String type) {
        Statistics.trackStats2("clientLogin",
                "type",
                type,
                "method",
                method);
    }

    /**
     * One pair, reason, from the set marked by ClientLoginFailReason.
     */
    public static void clientLoginFail(
            @ClientLoginFailReason
            String reason) {
        Statistics.trackStats2("clientLoginFail",
                "reason",
                reason);
    }

    /**
     * No pairs. The companion clientRegisterPhoneFail adds a reason key.
     */
    public static void clientRegisterPhone(
    ) {
        Statistics.trackStats2("clientRegisterPhone");
    }

    /**
     * One pair, reason, marked by its own annotation rather than a shared one.
     */
    public static void clientRegisterPhoneFail(
            @ClientRegisterPhoneFailReason
            String reason) {
        Statistics.trackStats2("clientRegisterPhoneFail",
                "reason",
                reason);
    }

    /**
     * The same type and deeplink pair as clientSignUp without the phone, with the boolean rendered
     * by String.valueOf and sent last.
     */
    public static void clientFirstLogin(
            boolean deeplink,
            String type) {
        Statistics.trackStats2("clientFirstLogin",
                "type",
                type,
                "deeplink",
                String.valueOf(deeplink));
    }

    /**
     * Sends kg_phone then result; only result carries a marker annotation.
     */
    public static void clientRecoverPass(
            String kgPhone,
            @ClientRecoverPassResult
            String result) {
        Statistics.trackStats2("clientRecoverPass",
                "kg_phone",
                kgPhone,
                "result",
                result);
    }

    /**
     * One pair, reason, from the set marked by ClientRecoverPassFailReason.
     */
    public static void clientRecoverPassFail(
            @ClientRecoverPassFailReason
            String reason) {
        Statistics.trackStats2("clientRecoverPassFail",
                "reason",
                reason);
    }

    /**
     * One pair, result.
     */
    public static void clientGetVerifyOptions(
            @ClientGetVerifyOptionsResult
            String result) {
        Statistics.trackStats2("clientGetVerifyOptions",
                "result",
                result);
    }

    /**
     * No pairs. The failure counterpart, clientCallVerifyInitiateFail, adds a single reason key.
     */
    public static void clientCallVerifyInitiate(
    ) {
        Statistics.trackStats2("clientCallVerifyInitiate");
    }

    /**
     * reason has no marker annotation here, unlike the other fail events in this class, but it is
     * sent the same way under the key reason.
     */
    public static void clientCallVerifyInitiateFail(
                    String reason) {
        Statistics.trackStats2("clientCallVerifyInitiateFail",
                "reason",
                reason);
    }

    /**
     * No pairs. clientCallVerifyFinalizeFail is the variant that carries a reason.
     */
    public static void clientCallVerifyFinalize(
    ) {
        Statistics.trackStats2("clientCallVerifyFinalize");
    }

    /**
     * Same shape as clientCallVerifyInitiateFail: one unmarked reason string.
     */
    public static void clientCallVerifyFinalizeFail(
                    String reason) {
        Statistics.trackStats2("clientCallVerifyFinalizeFail",
                "reason",
                reason);
    }

    /**
     * No pairs; the event name alone is the record.
     */
    public static void clientPassSmsReceived(
    ) {
        Statistics.trackStats2("clientPassSmsReceived");
    }

    public static void clientPassOldSmsFound(
    ) {
        Statistics.trackStats2("clientPassOldSmsFound");
    }

    /**
     * The run of screen events that follows takes no arguments. Each sends only its own name, so a
     * screen is told apart solely by the event name string.
     */
    public static void clientScreenWelcome(
    ) {
        Statistics.trackStats2("clientScreenWelcome");
    }

    public static void clientScreenInviterProfileOnLanding(
    ) {
        Statistics.trackStats2("clientScreenInviterProfileOnLanding");
    }

    public static void clientScreenWaitCallInfo(
    ) {
        Statistics.trackStats2("clientScreenWaitCallInfo");
    }

    public static void clientScreenWaitCall(
    ) {
        Statistics.trackStats2("clientScreenWaitCall");
    }

    public static void clientScreenWaitSms(
    ) {
        Statistics.trackStats2("clientScreenWaitSms");
    }

    public static void clientScreenRecoveryPhoneInput(
    ) {
        Statistics.trackStats2("clientScreenRecoveryPhoneInput");
    }

    public static void clientScreenRegPhoneInput(
    ) {
        Statistics.trackStats2("clientScreenRegPhoneInput");
    }

    public static void clientScreenInfoPermissions(
    ) {
        Statistics.trackStats2("clientScreenInfoPermissions");
    }

    /**
     * One pair: the phone string under kg_phone.
     */
    public static void clientTapLogin(
            String kgPhone) {
        Statistics.trackStats2("clientTapLogin",
                "kg_phone",
                kgPhone);
    }

    /**
     * Sends kg_phone then screen. Neither parameter is marked, so both take any string.
     */
    public static void clientTapRequestPass(
            String kgPhone,
                    String screen) {
        Statistics.trackStats2("clientTapRequestPass",
                "kg_phone",
                kgPhone,
                "screen",
                screen);
    }

    /**
     * No pairs, unlike clientTapRequestPass, which reports phone and screen.
     */
    public static void clientTapRerequestPass(
    ) {
        Statistics.trackStats2("clientTapRerequestPass");
    }

    public static void clientTapInfoPermissionsGo(
    ) {
        Statistics.trackStats2("clientTapInfoPermissionsGo");
    }

    /**
     * Declared as (result, type) but sent as type then result. Only type carries a marker
     * annotation.
     */
    public static void clientPermission(
            String result,
            @ClientPermissionType
            String type) {
        Statistics.trackStats2("clientPermission",
                "type",
                type,
                "result",
                result);
    }

    /**
     * No pairs.
     */
    public static void clientUploadPhoto(
    ) {
        Statistics.trackStats2("clientUploadPhoto");
    }

    /**
     * One pair, type, from the set marked by ClientVoteType.
     */
    public static void clientVote(
            @ClientVoteType
            String type) {
        Statistics.trackStats2("clientVote",
                "type",
                type);
    }

    /**
     * category is a long sent as decimal text, so 7L becomes "7".
     */
    public static void clientSendGift(
            long category) {
        Statistics.trackStats2("clientSendGift",
                "category",
                String.valueOf(category));
    }

    /**
     * No pairs.
     */
    public static void clientSetStatus(
    ) {
        Statistics.trackStats2("clientSetStatus");
    }

    /**
     * Like clientSendGift, the long category is rendered by String.valueOf; for example, 12L
     * becomes "12".
     */
    public static void clientBuyBadge(
            long category) {
        Statistics.trackStats2("clientBuyBadge",
                "category",
                String.valueOf(category));
    }

    /**
     * One unmarked pair, source.
     */
    public static void clientRequestFriendship(
                    String source) {
        Statistics.trackStats2("clientRequestFriendship",
                "source",
                source);
    }

    /**
     * No pairs. The accept counterpart below is also pairless, so the two are told apart only by
     * event name.
     */
    public static void clientRejectFriendship(
    ) {
        Statistics.trackStats2("clientRejectFriendship");
    }

    public static void clientAcceptFriendship(
    ) {
        Statistics.trackStats2("clientAcceptFriendship");
    }

    /**
     * No pairs.
     */
    public static void clientLogOut(
    ) {
        Statistics.trackStats2("clientLogOut");
    }

    /**
     * No pairs; it records only that the event occurred.
     */
    public static void clientCrashHappened(
    ) {
        Statistics.trackStats2("clientCrashHappened");
    }

    /**
     * Sends sex then hasFaceOnPhoto, with the boolean rendered as "true" or "false".
     */
    public static void clientSearchFaceFilter(
            boolean hasFaceOnPhoto,
            @ClientSearchFaceFilterSex
                    String sex) {
        Statistics.trackStats2("clientSearchFaceFilter",
                "sex",
                sex,
                "hasFaceOnPhoto",
                String.valueOf(hasFaceOnPhoto));
    }

    /**
     * Declared as method, sdk, source, type but sent as sdk, method, source, type. All four are
     * Strings, so exchanging method and sdk at a call site compiles and mislabels both values.
     */
    public static void clientAdvertising(
            @ClientAdvertisingMethod
                    String method,
            @ClientAdvertisingSdk
                    String sdk,
            String source,
            @ClientAdvertisingType
                    String type) {
        Statistics.trackStats2("clientAdvertising",
                "sdk",
                sdk,
                "method",
                method,
                "source",
                source,
                "type",
                type);
    }

    /**
     * Sends type, photoSource, hasText, which is the reverse of the declared order. hasText is a
     * boolean rendered by String.valueOf.
     */
    public static void clientNewsPost(
            boolean hasText,
            @ClientNewsPostPhotoSource
                    String photoSource,
            @ClientNewsPostType
                    String type) {
        Statistics.trackStats2("clientNewsPost",
                "type",
                type,
                "photoSource",
                photoSource,
                "hasText",
                String.valueOf(hasText));
    }

    /**
     * Declared as content, enabled, source, type but sent as type, content, enabled, source.
     * enabled becomes "true" or "false"; content and source are unmarked Strings.
     */
    public static void clientNotifications(
            String content,
            boolean enabled,
            String source,
            @ClientNotificationsType
                    String type) {
        Statistics.trackStats2("clientNotifications",
                "type",
                type,
                "content",
                content,
                "enabled",
                String.valueOf(enabled),
                "source",
                source);
    }

    /**
     * Sends type, user, source; source is the only unmarked parameter.
     */
    public static void clientNewsPostDelete(
            String source,
            @ClientNewsPostDeleteType
                    String type,
            @ClientNewsPostDeleteUser
                    String user) {
        Statistics.trackStats2("clientNewsPostDelete",
                "type",
                type,
                "user",
                user,
                "source",
                source);
    }

    /**
     * Sends type then source, the reverse of the declared order.
     */
    public static void clientNewsRepost(
            String source,
            @ClientNewsRepostType
                    String type) {
        Statistics.trackStats2("clientNewsRepost",
                "type",
                type,
                "source",
                source);
    }

    /**
     * Same key order as clientNewsPostDelete: type, user, source.
     */
    public static void clientNewsPostLike(
            String source,
            @ClientNewsPostLikeType
                    String type,
            @ClientNewsPostLikeUser
                    String user) {
        Statistics.trackStats2("clientNewsPostLike",
                "type",
                type,
                "user",
                user,
                "source",
                source);
    }

    /**
     * Uses trackLongActionStatEnd2, which takes the duration as a long directly after the event
     * name rather than as a key/value pair. mode is the single pair, drawn from the shared
     * StreamModeMode set.
     */
    public static void clientStreaming(
            long duration,
            @StreamModeMode
                    String mode) {
        Statistics.trackLongActionStatEnd2("clientStreaming", duration, "mode", mode);
    }

    /**
     * Unlike the send, copy and delete events, length here is a long and there is no source or
     * hasHistory key. The parameter gender is sent under receiverGender, so the key name and
     * parameter name differ.
     */
    public static void clientPlayMessage(
            @ClientPlayMessageContent
                    String content,
            boolean ghost,
            long length,
            @ClientPlayMessageReceiverGender
                    String gender,
            @ClientPlayMessageUser
                    String user) {
        Statistics.trackStats2("clientPlayMessage",
                "user",
                user,
                "content",
                content,
                "ghost",
                String.valueOf(ghost),
                "length",
                String.valueOf(length),
                "receiverGender",
                gender);
    }

    /**
     * One unmarked pair, group, passed as given.
     */
    public static void clientExperimentABTest(
                    String group) {
        Statistics.trackStats2("clientExperimentABTest",
                "group",
                group);
    }

    /**
     * No pairs.
     */
    public static void clientTapAutoDetectCity(
    ) {
        Statistics.trackStats2("clientTapAutoDetectCity");
    }

    /**
     * No pairs. A failed detection is a separate pairless event, clientDetectLocationFail, not a
     * result key.
     */
    public static void clientDetectLocation(
    ) {
        Statistics.trackStats2("clientDetectLocation");
    }

    public static void clientDetectLocationFail(
    ) {
        Statistics.trackStats2("clientDetectLocationFail");
    }

    /**
     * force is a boolean sent as "true" or "false" under the key force.
     */
    public static void clientSendLocation(
            boolean force) {
        Statistics.trackStats2("clientSendLocation",
                "force",
                String.valueOf(force));
    }

    /**
     * No pairs.
     */
    public static void clientScreenCitySelection(
    ) {
        Statistics.trackStats2("clientScreenCitySelection");
    }

    public static void clientTapSelectCity(
    ) {
        Statistics.trackStats2("clientTapSelectCity");
    }

    /**
     * No pairs. Start and finish are separate events rather than a status key.
     */
    public static void clientOnboardingStart(
    ) {
        Statistics.trackStats2("clientOnboardingStart");
    }

    public static void clientOnboardingFinish(
    ) {
        Statistics.trackStats2("clientOnboardingFinish");
    }

    /**
     * No pairs.
     */
    public static void clientScreenAddFriends(
    ) {
        Statistics.trackStats2("clientScreenAddFriends");
    }

    public static void clientTapAddFriendsSkip(
    ) {
        Statistics.trackStats2("clientTapAddFriendsSkip");
    }

    public static void clientTapAddFriendsGo(
    ) {
        Statistics.trackStats2("clientTapAddFriendsGo");
    }

    /**
     * No pairs.
     */
    public static void clientTapAddFriendsGoOnPreventSkip(
    ) {
        Statistics.trackStats2("clientTapAddFriendsGoOnPreventSkip");
    }

    /**
     * count arrives already as a String and is passed unchanged, unlike the numeric parameters
     * elsewhere that go through String.valueOf. Its format is therefore whatever the caller
     * produces, for example "15".
     */
    public static void clientContactsFound(
                    String count) {
        Statistics.trackStats2("clientContactsFound",
                "count",
                count);
    }

    /**
     * Same single String count as clientContactsFound, passed through without conversion.
     */
    public static void clientTapAddFriendsAddAll(
                    String count) {
        Statistics.trackStats2("clientTapAddFriendsAddAll",
                "count",
                count);
    }

    /**
     * Same single String count, passed through without conversion.
     */
    public static void clientTapAddFriendsAddSelected(
                    String count) {
        Statistics.trackStats2("clientTapAddFriendsAddSelected",
                "count",
                count);
    }

    /**
     * One unmarked pair, source.
     */
    public static void clientScreenInviteFriends(
                    String source) {
        Statistics.trackStats2("clientScreenInviteFriends",
                "source",
                source);
    }

    /**
     * One pair, app, taken as any string.
     */
    public static void clientTapInviteViaExternalApp(
                    String app) {
        Statistics.trackStats2("clientTapInviteViaExternalApp",
                "app",
                app);
    }

    /**
     * Sends source then name, the reverse of the declared order; only name is marked.
     */
    public static void clientTapInviteContactBySms(
            @ClientTapInviteContactBySmsName
                    String name,
                    String source) {
        Statistics.trackStats2("clientTapInviteContactBySms",
                "source",
                source,
                "name",
                name);
    }

    /**
     * One unmarked pair, source.
     */
    public static void clientTapInviteSocial(
                    String source) {
        Statistics.trackStats2("clientTapInviteSocial",
                "source",
                source);
    }

    /**
     * One pair, type.
     */
    public static void clientVipNoRepliesShown(
            @ClientVipNoRepliesShownType
                    String type) {
        Statistics.trackStats2("clientVipNoRepliesShown",
                "type",
                type);
    }

    /**
     * One pair, type, marked separately from the shown event above.
     */
    public static void clientTapVipNoReplies(
            @ClientTapVipNoRepliesType
                    String type) {
        Statistics.trackStats2("clientTapVipNoReplies",
                "type",
                type);
    }

    /**
     * One unmarked pair, source.
     */
    public static void clientTapEnableIncognito(
                    String source) {
        Statistics.trackStats2("clientTapEnableIncognito",
                "source",
                source);
    }

    /**
     * Sends source then type. source is marked with the shared Source annotation that several
     * purchase and chat events also use.
     */
    public static void clientScreenPurchaseVip(
            @Source
            String source,
            @ClientScreenPurchaseVipType
            String type) {
        Statistics.trackStats2("clientScreenPurchaseVip",
                "source",
                source,
                "type",
                type);
    }

    /**
     * Declared as input, period, source, type but sent as period, input, type, source. All four
     * are Strings, so a positional mistake compiles.
     */
    public static void clientPurchaseVip(
            @ClientPurchaseVipInput
                    String input,
            @ClientPurchaseVipPeriod
            String period,
            @Source
            String source,
            @ClientPurchaseVipType
                    String type) {
        Statistics.trackStats2("clientPurchaseVip",
                "period",
                period,
                "input",
                input,
                "type",
                type,
                "source",
                source);
    }

    /**
     * Sends period, type, source, with no input key, unlike clientPurchaseVip.
     */
    public static void clientVipPurchased(
            @ClientVipPurchasedPeriod
            String period,
            @Source
            String source,
            @ClientVipPurchasedType
                    String type) {
        Statistics.trackStats2("clientVipPurchased",
                "period",
                period,
                "type",
                type,
                "source",
                source);
    }

    /**
     * No pairs; confirm, buy and cancel are three separate pairless events.
     */
    public static void clientScreenVipPurchaseCoinsConfirm(
    ) {
        Statistics.trackStats2("clientScreenVipPurchaseCoinsConfirm");
    }

    public static void clientTapScreenVipPurchaseCoinsConfirmBuy(
    ) {
        Statistics.trackStats2("clientTapScreenVipPurchaseCoinsConfirmBuy");
    }

    public static void clientTapScreenVipPurchaseCoinsConfirmCancel(
    ) {
        Statistics.trackStats2("clientTapScreenVipPurchaseCoinsConfirmCancel");
    }

    /**
     * No pairs.
     */
    public static void clientTapAboutYourselfWaitOk(
    ) {
        Statistics.trackStats2("clientTapAboutYourselfWaitOk");
    }

    /**
     * No pairs.
     */
    public static void clientScreenWelcomeDontLeave(
    ) {
        Statistics.trackStats2("clientScreenWelcomeDontLeave");
    }

    public static void clientTapScreenWelcomeDontLeaveExit(
    ) {
        Statistics.trackStats2("clientTapScreenWelcomeDontLeaveExit");
    }

    /**
     * No pairs.
     */
    public static void clientScreenSettings(
    ) {
        Statistics.trackStats2("clientScreenSettings");
    }

    /**
     * No pairs.
     */
    public static void clientScreenSettingsPrivacy(
    ) {
        Statistics.trackStats2("clientScreenSettingsPrivacy");
    }

    /**
     * Each privacy choice has its own pairless event name rather than a value key. Enabling and
     * disabling show-in-search, for example, are two distinct events.
     */
    public static void clientTapSettingsPrivacyShowInSearchEnable(
    ) {
        Statistics.trackStats2("clientTapSettingsPrivacyShowInSearchEnable");
    }

    public static void clientTapSettingsPrivacyShowInSearchDisable(
    ) {
        Statistics.trackStats2("clientTapSettingsPrivacyShowInSearchDisable");
    }

    public static void clientTapSettingsPrivacyMessages(
    ) {
        Statistics.trackStats2("clientTapSettingsPrivacyMessages");
    }

    /**
     * No pairs; the all and friends choices are separate events.
     */
    public static void clientSelectSettingsPrivacyMessagesAll(
    ) {
        Statistics.trackStats2("clientSelectSettingsPrivacyMessagesAll");
    }

    public static void clientSelectSettingsPrivacyMessagesFriends(
    ) {
        Statistics.trackStats2("clientSelectSettingsPrivacyMessagesFriends");
    }

    public static void clientTapSettingsPrivacyAttachments(
    ) {
        Statistics.trackStats2("clientTapSettingsPrivacyAttachments");
    }

    /**
     * No pairs.
     */
    public static void clientSelectSettingsPrivacyAttachmentsAll(
    ) {
        Statistics.trackStats2("clientSelectSettingsPrivacyAttachmentsAll");
    }

    public static void clientSelectSettingsPrivacyAttachmentsFriends(
    ) {
        Statistics.trackStats2("clientSelectSettingsPrivacyAttachmentsFriends");
    }

    public static void clientTapSettingsPrivacyStatusHistory(
    ) {
        Statistics.trackStats2("clientTapSettingsPrivacyStatusHistory");
    }

    /**
     * No pairs.
     */
    public static void clientSelectSettingsPrivacyStatusHistoryAll(
    ) {
        Statistics.trackStats2("clientSelectSettingsPrivacyStatusHistoryAll");
    }

    public static void clientSelectSettingsPrivacyStatusHistoryFriends(
    ) {
        Statistics.trackStats2("clientSelectSettingsPrivacyStatusHistoryFriends");
    }

    /**
     * No pairs; enable and disable are separate events.
     */
    public static void clientTapSettingsPrivacyIncognitoEnable(
    ) {
        Statistics.trackStats2("clientTapSettingsPrivacyIncognitoEnable");
    }

    public static void clientTapSettingsPrivacyIncognitoDisable(
    ) {
        Statistics.trackStats2("clientTapSettingsPrivacyIncognitoDisable");
    }

    /**
     * No pairs.
     */
    public static void clientTapScreenWelcomeDontLeaveGo(
    ) {
        Statistics.trackStats2("clientTapScreenWelcomeDontLeaveGo");
    }

    /**
     * No pairs.
     */
    public static void clientScreenAboutYourself(
    ) {
        Statistics.trackStats2("clientScreenAboutYourself");
    }

    public static void clientScreenAboutYourselfWait(
    ) {
        Statistics.trackStats2("clientScreenAboutYourselfWait");
    }

    /**
     * No pairs.
     */
    public static void clientScreenAboutYourselfAddCity(
    ) {
        Statistics.trackStats2("clientScreenAboutYourselfAddCity");
    }

    public static void clientTapAboutYourselfAddCityGo(
    ) {
        Statistics.trackStats2("clientTapAboutYourselfAddCityGo");
    }

    public static void clientTapAboutYourselfAddCitySkip(
    ) {
        Statistics.trackStats2("clientTapAboutYourselfAddCitySkip");
    }

    /**
     * No pairs.
     */
    public static void clientScreenLoginPhoneInput(
    ) {
        Statistics.trackStats2("clientScreenLoginPhoneInput");
    }

    /**
     * No pairs.
     */
    public static void clientScreenInfoAlreadyRegistered(
    ) {
        Statistics.trackStats2("clientScreenInfoAlreadyRegistered");
    }

    public static void clientTapInfoAlreadyRegisteredLogin(
    ) {
        Statistics.trackStats2("clientTapInfoAlreadyRegisteredLogin");
    }

    public static void clientTapInfoAlreadyRegisteredChange(
    ) {
        Statistics.trackStats2("clientTapInfoAlreadyRegisteredChange");
    }

    /**
     * No pairs.
     */
    public static void clientCallVerifyTimeOut(
    ) {
        Statistics.trackStats2("clientCallVerifyTimeOut");
    }

    /**
     * No pairs; each step of the number change has its own event.
     */
    public static void clientScreenChangeNumber(
    ) {
        Statistics.trackStats2("clientScreenChangeNumber");
    }

    public static void clientScreenChangeNumberCurrent(
    ) {
        Statistics.trackStats2("clientScreenChangeNumberCurrent");
    }

    public static void clientScreenChangeNumberNew(
    ) {
        Statistics.trackStats2("clientScreenChangeNumberNew");
    }

    public static void clientScreenChangeNumberSuccess(
    ) {
        Statistics.trackStats2("clientScreenChangeNumberSuccess");
    }

    /**
     * One pair, reason.
     */
    public static void clientRequestPassFail(
            @ClientRequestPassFailReason
            String reason) {
        Statistics.trackStats2("clientRequestPassFail",
                "reason",
                reason);
    }

    /**
     * One pair, source, marked with StatusSourcesSource, which clientTapSetStatus shares.
     */
    public static void clientScreenSetStatus(
            @StatusSourcesSource
            String source) {
        Statistics.trackStats2("clientScreenSetStatus",
                "source",
                source);
    }

    /**
     * Same marker and key as clientScreenSetStatus.
     */
    public static void clientTapSetStatus(
            @StatusSourcesSource
            String source) {
        Statistics.trackStats2("clientTapSetStatus",
                "source",
                source);
    }

    /**
     * The parameter kgSource is sent under the plain key source, with no kg_ prefix. The same
     * holds for the other badge, gift, vote and add-friend events that take kgSource.
     */
    public static void clientScreenBadges(
            @BadgeSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientScreenBadges",
                "source",
                kgSource);
    }

    /**
     * kgBadgeId is sent under kg_badge_id, which keeps the prefix, after the source pair.
     */
    public static void clientModalBadges(
            String kgBadgeId,
            @BadgeSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientModalBadges",
                "source",
                kgSource,
                "kg_badge_id",
                kgBadgeId);
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientTapSetBadge(
            @BadgeSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientTapSetBadge",
                "source",
                kgSource);
    }

    /**
     * currencyAmount is a String sent unchanged under the key coins, after source. No numeric
     * conversion happens here.
     */
    public static void clientTapBuyBadge(
            @ClientTapBuyBadgeCoins
                    String currencyAmount,
            @BadgeSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientTapBuyBadge",
                "source",
                kgSource,
                "coins",
                currencyAmount);
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientBadgeBought(
            @BadgeSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientBadgeBought",
                "source",
                kgSource);
    }

    /**
     * One pair: kgSource under source, marked with GiftSourcesSource.
     */
    public static void clientScreenGiftsOfUser(
            @GiftSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientScreenGiftsOfUser",
                "source",
                kgSource);
    }

    /**
     * Same single source pair as clientScreenGiftsOfUser.
     */
    public static void clientScreenGifts(
            @GiftSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientScreenGifts",
                "source",
                kgSource);
    }

    /**
     * Same shape as clientTapBuyBadge: source, then the String currencyAmount under coins.
     */
    public static void clientTapBuyGift(
            @ClientTapBuyGiftCoins
                    String currencyAmount,
            @GiftSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientTapBuyGift",
                "source",
                kgSource,
                "coins",
                currencyAmount);
    }

    /**
     * Sends kg_gift_id first, then source.
     */
    public static void clientGiftBought(
            String kgGiftId,
            @GiftSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientGiftBought",
                "kg_gift_id",
                kgGiftId,
                "source",
                kgSource);
    }

    /**
     * Declared as currencyAmount, kgRecipientId, kgSource, type but sent as type, coins, source,
     * kg_recipient_id. All are Strings, so argument order has to follow the declaration.
     */
    public static void clientTapVote(
            @ClientTapVoteCoins
                    String currencyAmount,
            String kgRecipientId,
            @VoteSourcesSource
            String kgSource,
            @ClientTapVoteType
                    String type) {
        Statistics.trackStats2("clientTapVote",
                "type",
                type,
                "coins",
                currencyAmount,
                "source",
                kgSource,
                "kg_recipient_id",
                kgRecipientId);
    }

    /**
     * Sends type then source.
     */
    public static void clientVoteBought(
            @VoteSourcesSource
            String kgSource,
            @ClientVoteBoughtType
                    String type) {
        Statistics.trackStats2("clientVoteBought",
                "type",
                type,
                "source",
                kgSource);
    }

    /**
     * One pair: kgSource under source, marked with AddFriendSourcesSource.
     */
    public static void clientTapAddFriend(
            @AddFriendSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientTapAddFriend",
                "source",
                kgSource);
    }

    /**
     * Same marker and key as clientTapAddFriend.
     */
    public static void clientTapRejectFriendship(
            @AddFriendSourcesSource
            String kgSource) {
        Statistics.trackStats2("clientTapRejectFriendship",
                "source",
                kgSource);
    }

    /**
     * One pair, action.
     */
    public static void clientFakeButtonAudio(
            @ClientFakeButtonAudioAction
                    String action) {
        Statistics.trackStats2("clientFakeButtonAudio",
                "action",
                action);
    }

    /**
     * Sends source then type. source carries the shared Source marker, and type is unmarked.
     */
    public static void clientTapCloseChat(
            @Source
            String source,
            String type) {
        Statistics.trackStats2("clientTapCloseChat",
                "source",
                source,
                "type",
                type);
    }

    /**
     * Same shape as clientTapCloseChat.
     */
    public static void clientTapDeleteAndBlockChat(
            @Source
            String source,
            String type) {
        Statistics.trackStats2("clientTapDeleteAndBlockChat",
                "source",
                source,
                "type",
                type);
    }

    /**
     * Same keys as the other chat-closing events, but here source has no Source marker.
     */
    public static void clientTapLeaveChat(
            String source,
            String type) {
        Statistics.trackStats2("clientTapLeaveChat",
                "source",
                source,
                "type",
                type);
    }

    /**
     * Same shape as clientTapCloseChat.
     */
    public static void clientTapLeaveAndDeleteChat(
            @Source
            String source,
            String type) {
        Statistics.trackStats2("clientTapLeaveAndDeleteChat",
                "source",
                source,
                "type",
                type);
    }

    /**
     * Sends source, pin, type, with the boolean in the middle. For example, clientTapPinChat(true,
     * s, t) sends pin="true".
     */
    public static void clientTapPinChat(
            boolean pin,
            String source,
            @TapChatType
                    String type) {
        Statistics.trackStats2("clientTapPinChat",
                "source",
                source,
                "pin",
                String.valueOf(pin),
                "type",
                type);
    }

    /**
     * One unmarked pair, type.
     */
    public static void clientScreenPaidRating(
            String type) {
        Statistics.trackStats2("clientScreenPaidRating",
                "type",
                type);
    }

    /**
     * One unmarked pair, type.
     */
    public static void clientTapIncreasePaidRating(
                    String type) {
        Statistics.trackStats2("clientTapIncreasePaidRating",
                "type",
                type);
    }

    /**
     * One pair, action.
     */
    public static void clientTapPaidRatingBottomSheetAction(
            @ClientTapPaidRatingBottomSheetActionAction
                    String action) {
        Statistics.trackStats2("clientTapPaidRatingBottomSheetAction",
                "action",
                action);
    }

    /**
     * Both values are Strings passed unchanged. They are sent as type then sum, the reverse of the
     * declared order.
     */
    public static void clientPurchaseCoins(
                    String sum,
                    String type) {
        Statistics.trackStats2("clientPurchaseCoins",
                "type",
                type,
                "sum",
                sum);
    }

    /**
     * One pair: the String sum, passed unchanged.
     */
    public static void clientCoinsPurchased(
                    String sum) {
        Statistics.trackStats2("clientCoinsPurchased",
                "sum",
                sum);
    }

    /**
     * No pairs.
     */
    public static void clientBlockConversationShown(
    ) {
        Statistics.trackStats2("clientBlockConversationShown");
    }

    /**
     * No pairs.
     */
    public static void clientTapPurchasePhotoLine(
    ) {
        Statistics.trackStats2("clientTapPurchasePhotoLine");
    }

    /**
     * kgLocation is sent under the key location.
     */
    public static void clientPhotoLineBought(
            @PhotoLineLocationLocation
                    String kgLocation) {
        Statistics.trackStats2("clientPhotoLineBought",
                "location",
                kgLocation);
    }

    /**
     * gameId is a long sent first as decimal text; 42L gives gameId="42". action and source
     * follow.
     */
    public static void clientGameBanner(
            @ClientGameBannerAction
                    String action,
            long gameId,
            String source) {
        Statistics.trackStats2("clientGameBanner",
                "gameId",
                String.valueOf(gameId),
                "action",
                action,
                "source",
                source);
    }

    /**
     * Sends source, gameReady, freeSpace, the reverse of the declared boolean order. For example,
     * clientScreenGames(true, false, s) sends gameReady="false" and freeSpace="true".
     */
    public static void clientScreenGames(
            boolean freeSpace,
            boolean gameReady,
            String source) {
        Statistics.trackStats2("clientScreenGames",
                "source",
                source,
                "gameReady",
                String.valueOf(gameReady),
                "freeSpace",
                String.valueOf(freeSpace));
    }

    /**
     * Sends type then internetConnection, the reverse of the declared order.
     */
    public static void clientGamesDownload(
            @ClientGamesDownloadInternetConnection
                    String internetConnection,
            @ClientGamesDownloadType
                    String type) {
        Statistics.trackStats2("clientGamesDownload",
                "type",
                type,
                "internetConnection",
                internetConnection);
    }

    /**
     * One pair, status.
     */
    public static void clientGamesDownloadingStatus(
            @ClientGamesDownloadingStatusStatus
                    String status) {
        Statistics.trackStats2("clientGamesDownloadingStatus",
                "status",
                status);
    }

    /**
     * One pair, action.
     */
    public static void clientGameMiniature(
            @ClientGameMiniatureAction
                    String action) {
        Statistics.trackStats2("clientGameMiniature",
                "action",
                action);
    }

    /**
     * kgType is a long sent under the key type, so 3L becomes type="3".
     */
    public static void clientScreenBuyBizAcc(
            long kgType) {
        Statistics.trackStats2("clientScreenBuyBizAcc",
                "type",
                String.valueOf(kgType));
    }

    /**
     * Declared as (kgPeriod, kgType) but sent with type first. Both are longs, so a swapped call
     * compiles; for example, (12, 3) sends type="3" and period="12".
     */
    public static void clientPurchaseBizAcc(
            long kgPeriod,
            long kgType) {
        Statistics.trackStats2("clientPurchaseBizAcc",
                "type",
                String.valueOf(kgType),
                "period",
                String.valueOf(kgPeriod));
    }

    /**
     * Same parameters and key order as clientPurchaseBizAcc, under its own event name.
     */
    public static void clientBizAccPurchased(
            long kgPeriod,
            long kgType) {
        Statistics.trackStats2("clientBizAccPurchased",
                "type",
                String.valueOf(kgType),
                "period",
                String.valueOf(kgPeriod));
    }

    /**
     * Sends action then gameId; gameId is rendered by String.valueOf.
     */
    public static void clientGameInviteNotification(
            @ClientGameInviteNotificationAction
                    String action,
            long gameId) {
        Statistics.trackStats2("clientGameInviteNotification",
                "action",
                action,
                "gameId",
                String.valueOf(gameId));
    }

    /**
     * No pairs.
     */
    public static void clientScreenAddBizPhone(
    ) {
        Statistics.trackStats2("clientScreenAddBizPhone");
    }

    public static void clientTapSaveBizPhone(
    ) {
        Statistics.trackStats2("clientTapSaveBizPhone");
    }

    public static void clientTapBizCall(
    ) {
        Statistics.trackStats2("clientTapBizCall");
    }

    /**
     * Duration goes to trackLongActionStatEnd2 right after the name. The pairs follow as
     * kg_sale_id (from saleId), saleAppearanceId, source and reason, while the parameters are
     * declared as saleId, reason, saleAppearanceId, source.
     */
    public static void clientStaticBannerWatched(
            long duration,
                    String saleId,
            @ClientStaticBannerWatchedReason
                    String reason,
                    String saleAppearanceId,
            @SaleStaticBannerPlacementsSource
                    String source) {
        Statistics.trackLongActionStatEnd2("clientStaticBannerWatched",
                duration,
                "kg_sale_id",
                saleId,
                "saleAppearanceId",
                saleAppearanceId,
                "source",
                source,
                "reason",
                reason);
    }

    /**
     * Duration first, then provider, network, source, reason and kg_ad_id (from adId). All five
     * are Strings, so argument positions must follow the declaration: adId, network, provider,
     * reason, source.
     */
    public static void clientMainBannerWatched(
            long duration,
                    String adId,
                    String network,
            @AdsMediationProvidersProvider
                    String provider,
            @ClientMainBannerWatchedReason
                    String reason,
            @ClientMainBannerWatchedSource
                    String source) {
        Statistics.trackLongActionStatEnd2("clientMainBannerWatched",
                duration,
                "provider",
                provider,
                "network",
                network,
                "source",
                source,
                "reason",
                reason,
                "kg_ad_id",
                adId);
    }

    /**
     * Extends the clientMainBannerWatched keys with two long indexes. sessionIndex goes under
     * kg_session_index before listIndex under kg_list_index, opposite to their declared order;
     * listIndex 2 and sessionIndex 5 send kg_session_index="5" and kg_list_index="2".
     */
    public static void clientNativeAdWatched(
            long duration,
                    String adId,
            long listIndex,
            long sessionIndex,
                    String network,
            @AdsMediationProvidersProvider
                    String provider,
            @ClientNativeAdWatchedReason
                    String reason,
            @ClientNativeAdWatchedSource
                    String source) {
        Statistics.trackLongActionStatEnd2("clientNativeAdWatched",
                duration,
                "provider",
                provider,
                "network",
                network,
                "source",
                source,
                "reason",
                reason,
                "kg_ad_id",
                adId,
                "kg_session_index",
                String.valueOf(sessionIndex),
                "kg_list_index",
                String.valueOf(listIndex));
    }

    /**
     * The non-duration counterpart of clientCoinsSalePopupWatched. It goes through trackStats2 and
     * sends kg_sale_id, saleAppearanceId, source, type.
     */
    public static void clientCoinsSalePopupShow(
            String kgSaleId,
                    String saleAppearanceId,
            @SaleStaticBannerPlacementsSource
                    String source,
            @SalePopupTypeType
            String type) {
        Statistics.trackStats2("clientCoinsSalePopupShow",
                "kg_sale_id",
                kgSaleId,
                "saleAppearanceId",
                saleAppearanceId,
                "source",
                source,
                "type",
                type);
    }

    /**
     * Passes duration to trackLongActionStatEnd2, then sends kg_sale_id, saleAppearanceId, reason,
     * source, type. It has the same keys as clientCoinsSalePopupShow plus reason.
     */
    public static void clientCoinsSalePopupWatched(
            long duration,
            String kgSaleId,
            @ClientCoinsSalePopupWatchedReason
                    String reason,
                    String saleAppearanceId,
            @SaleStaticBannerPlacementsSource
                    String source,
            @SalePopupTypeType
                    String type) {
        Statistics.trackLongActionStatEnd2("clientCoinsSalePopupWatched",
                duration,
                "kg_sale_id",
                kgSaleId,
                "saleAppearanceId",
                saleAppearanceId,
                "reason",
                reason,
                "source",
                source,
                "type",
                type);
    }

    /**
     * Sends kg_purchase_type_list, selectedItem, source, reason, currencyType. Several kg-named
     * parameters therefore land under unprefixed keys, and kgPurchaseTypeList is the only one
     * whose key keeps the prefix.
     */
    public static void clientWalletShow(
            @CurrencyTypeCurrencyType
                    String kgCurrencyType,
                    String kgPurchaseTypeList,
            @ClientWalletShowReason
                    String kgReason,
            @PaymentServiceSelectionSelectedItem
                    String kgSelectedItem,
            @ShowWalletSourcesSource
                    String kgSource) {
        Statistics.trackStats2("clientWalletShow",
                "kg_purchase_type_list",
                kgPurchaseTypeList,
                "selectedItem",
                kgSelectedItem,
                "source",
                kgSource,
                "reason",
                kgReason,
                "currencyType",
                kgCurrencyType);
    }

    /**
     * selectedItemIndex is a long sent as kg_selected_item_index; index 0 is sent as "0".
     */
    public static void clientTapWalletPurchaseType(
            @CurrencyTypeCurrencyType
                    String kgCurrencyType,
            long selectedItemIndex,
            @PaymentServiceSelectionSelectedItem
                    String selectedItem) {
        Statistics.trackStats2("clientTapWalletPurchaseType",
                "selectedItem",
                selectedItem,
                "kg_selected_item_index",
                String.valueOf(selectedItemIndex),
                "currencyType",
                kgCurrencyType);
    }

    /**
     * Sends kg_items, source, type; kgItems is an unmarked String passed as given.
     */
    public static void clientWalletPurchaseVipShow(
            String kgItems,
            @ShowVipSourcesSource
                    String source,
            @ClientWalletPurchaseVipShowType
                    String type) {
        Statistics.trackStats2("clientWalletPurchaseVipShow",
                "kg_items",
                kgItems,
                "source",
                source,
                "type",
                type);
    }

    /**
     * Sends kg_items, selectedItem, type, currencyType. kgSelectedItem uses the
     * PaidServiceSelectedItem marker, not the PaymentServiceSelectionSelectedItem used by
     * clientWalletShow.
     */
    public static void clientWalletPurchaseTypeShow(
            @CurrencyTypeCurrencyType
                    String kgCurrencyType,
            String kgItems,
            @PaidServiceSelectedItem
                    String kgSelectedItem,
            @PaymentServiceType
                    String kgType) {
        Statistics.trackStats2("clientWalletPurchaseTypeShow",
                "kg_items",
                kgItems,
                "selectedItem",
                kgSelectedItem,
                "type",
                kgType,
                "currencyType",
                kgCurrencyType);
    }

    /**
     * kgMtPhone goes under kg_mt_phone. The five pairs go out as kg_item, source, type,
     * kg_mt_phone, currencyType, while the parameters are declared alphabetically.
     */
    public static void clientTapButtonBuyCoins(
            @CurrencyTypeCurrencyType
                    String kgCurrencyType,
            String kgItem,
            String kgMtPhone,
            @ShowWalletSourcesSource
                    String source,
            @PaymentServiceType
                    String type) {
        Statistics.trackStats2("clientTapButtonBuyCoins",
                "kg_item",
                kgItem,
                "source",
                source,
                "type",
                type,
                "kg_mt_phone",
                kgMtPhone,
                "currencyType",
                kgCurrencyType);
    }

    /**
     * Sends kg_item, source, type. It is a VIP counterpart to clientTapButtonBuyCoins, without
     * currency or phone keys.
     */
    public static void clientTapButtonBuyVip(
            String kgItem,
            @ShowWalletSourcesSource
                    String source,
            @ClientTapButtonBuyVipType
                    String type) {
        Statistics.trackStats2("clientTapButtonBuyVip",
                "kg_item",
                kgItem,
                "source",
                source,
                "type",
                type);
    }

    /**
     * Sends source then provider, the reverse of the declared order.
     */
    public static void clientOfferwallShow(
            @ClientOfferwallShowProvider
                    String provider,
            @ClientOfferwallShowSource
                    String source) {
        Statistics.trackStats2("clientOfferwallShow",
                "source",
                source,
                "provider",
                provider);
    }

    /**
     * type is sent under the key purchaseType and errorText under kg_error_text. errorId is a long
     * rendered by String.valueOf. The order is purchaseType, errorId, kg_error_text, lang, tierId.
     */
    public static void clientBuyError(
                    long errorId,
            String errorText,
            String lang,
            @ClientBuyErrorPurchaseType
                    String type,
            String tierId) {
        Statistics.trackStats2("clientBuyError",
                "purchaseType",
                type,
                "errorId",
                String.valueOf(errorId),
                "kg_error_text",
                errorText,
                "lang",
                lang,
                "tierId",
                tierId);
    }

    /**
     * Duration goes to trackLongActionStatEnd2, followed by the single resourceType pair.
     */
    public static void clientResourceReceived(
            long duration,
                    String resourceType) {
        Statistics.trackLongActionStatEnd2("clientResourceReceived", duration, "resourceType", resourceType);
    }

    /**
     * Sends source, type, action. Only action is marked, even though a
     * ClientConfirmGeoPositionType marker exists.
     */
    public static void clientConfirmGeoPosition(
            @ClientConfirmGeoPositionAction
            String action,
            String source,
            String type) {
        Statistics.trackStats2("clientConfirmGeoPosition",
                "source",
                source,
                "type",
                type,
                "action",
                action);
    }

    /**
     * Sends source, type, button; button and type are marked.
     */
    public static void clientTapButtonConfirmGeoPosition(
            @ClientTapButtonConfirmGeoPositionButton
                    String button,
            String source,
            @ClientTapButtonConfirmGeoPositionType
                    String type) {
        Statistics.trackStats2("clientTapButtonConfirmGeoPosition",
                "source",
                source,
                "type",
                type,
                "button",
                button);
    }

    /**
     * kgInstalled is sent as installed, after name; false becomes "false".
     */
    public static void clientPackageInstalled(
            boolean kgInstalled,
            String name) {
        Statistics.trackStats2("clientPackageInstalled",
                "name",
                name,
                "installed",
                String.valueOf(kgInstalled));
    }

    /**
     * Sends tierId then userLoggedIn as "true" or "false".
     */
    public static void clientAppStorePayment(
                    String tierId,
            boolean userLoggedIn) {
        Statistics.trackStats2("clientAppStorePayment",
                "tierId",
                tierId,
                "userLoggedIn",
                String.valueOf(userLoggedIn));
    }

    /**
     * Sends event then result, the declared order.
     */
    public static void clientReviewRequest(
            @ClientReviewRequestEvent
            String event,
            @ClientReviewRequestResult
            String result) {
        Statistics.trackStats2("clientReviewRequest",
                "event",
                event,
                "result",
                result);
    }

    /**
     * One unmarked pair, source.
     */
    public static void clientScreenStickersShop(
            String source) {
        Statistics.trackStats2("clientScreenStickersShop",
                "source",
                source);
    }

    /**
     * stickerId goes under kg_sticker_id, after source. The two other sticker events below use the
     * same shape.
     */
    public static void clientStickerBuyButton(
            String stickerId,
            @StickerPackSourceSource
                    String source) {
        Statistics.trackStats2("clientStickerBuyButton",
                "source",
                source,
                "kg_sticker_id",
                stickerId);
    }

    /**
     * Same keys as clientStickerBuyButton: source, kg_sticker_id.
     */
    public static void clientScreenStickerPack(
            String stickerId,
            @StickerPackSourceSource
                    String source) {
        Statistics.trackStats2("clientScreenStickerPack",
                "source",
                source,
                "kg_sticker_id",
                stickerId);
    }

    /**
     * Same keys as clientStickerBuyButton: source, kg_sticker_id.
     */
    public static void clientStickerPackBought(
            String stickerId,
            @StickerPackSourceSource
                    String source) {
        Statistics.trackStats2("clientStickerPackBought",
                "source",
                source,
                "kg_sticker_id",
                stickerId);
    }

    /**
     * categoryName is sent under kg_category_id, so the key says id while the parameter says name.
     */
    public static void clientBadgeCategoryButton(
            String categoryName) {
        Statistics.trackStats2("clientBadgeCategoryButton",
                "kg_category_id",
                categoryName);
    }

    /**
     * Same mapping as clientBadgeCategoryButton: categoryName under kg_category_id.
     */
    public static void clientGiftCategory(
            String categoryName) {
        Statistics.trackStats2("clientGiftCategory",
                "kg_category_id",
                categoryName);
    }

    /**
     * Sends source, kg_present_id (from presentId), type.
     */
    public static void clientGiftPreview(
                    String presentId,
            String source,
            @ClientGiftPreviewType
                    String type) {
        Statistics.trackStats2("clientGiftPreview",
                "source",
                source,
                "kg_present_id",
                presentId,
                "type",
                type);
    }

    /**
     * kgReason goes under reason, after source.
     */
    public static void clientScreenSelectContact(
            @ClientScreenSelectContactReason
                    String kgReason,
            String source) {
        Statistics.trackStats2("clientScreenSelectContact",
                "source",
                source,
                "reason",
                kgReason);
    }

    /**
     * One unmarked pair, source.
     */
    public static void clientScreenGeoSearchList(
            String source) {
        Statistics.trackStats2("clientScreenGeoSearchList",
                "source",
                source);
    }

    /**
     * Sends reason then source.
     */
    public static void clientRefreshGeoSearchList(
            @ClientRefreshGeoSearchListReason
                    String reason,
            String source) {
        Statistics.trackStats2("clientRefreshGeoSearchList",
                "reason",
                reason,
                "source",
                source);
    }

    /**
     * One unmarked pair, source.
     */
    public static void clientTapEnableLocation(
            String source) {
        Statistics.trackStats2("clientTapEnableLocation",
                "source",
                source);
    }

    /**
     * kgResult is a boolean sent as result, "true" or "false". In clientGeoPermission below,
     * result is a marked String instead.
     */
    public static void clientLocationEnabled(
            boolean kgResult,
            String source) {
        Statistics.trackStats2("clientLocationEnabled",
                "result",
                String.valueOf(kgResult),
                "source",
                source);
    }

    /**
     * Sends result then source; result comes from a marked String set.
     */
    public static void clientGeoPermission(
            @ClientGeoPermissionResult
                    String result,
            String source) {
        Statistics.trackStats2("clientGeoPermission",
                "result",
                result,
                "source",
                source);
    }

    /**
     * One pair, action.
     */
    public static void clientScreenMainMenu(
            @ClientScreenMainMenuAction
                    String action) {
        Statistics.trackStats2("clientScreenMainMenu",
                "action",
                action);
    }

    /**
     * region goes under kg_region and themeCode under kg_theme_code, and both are sent first. The
     * broadcast events below share that lead pair. After them come broadcastType, enabled ("true"
     * or "false") and source.
     */
    public static void clientTapSwitchBroadcast(
            @BroadcastTypeBroadcastType
                    String broadcastType,
            boolean enabled,
            String region,
            String themeCode,
                    String source) {
        Statistics.trackStats2("clientTapSwitchBroadcast",
                "kg_region",
                region,
                "kg_theme_code",
                themeCode,
                "broadcastType",
                broadcastType,
                "enabled",
                String.valueOf(enabled),
                "source",
                source);
    }

    /**
     * Same region, theme and broadcastType lead as clientTapSwitchBroadcast, then source, with no
     * enabled flag.
     */
    public static void clientTapBroadcastRules(
            @BroadcastTypeBroadcastType
                    String broadcastType,
            String region,
            String themeCode,
            @ClientTapBroadcastRulesSource
                    String source) {
        Statistics.trackStats2("clientTapBroadcastRules",
                "kg_region",
                region,
                "kg_theme_code",
                themeCode,
                "broadcastType",
                broadcastType,
                "source",
                source);
    }

    /**
     * After the region, theme and broadcastType lead it sends noticeType, then isReply as "true"
     * or "false".
     */
    public static void clientTapSendBroadcastNotice(
            @BroadcastTypeBroadcastType
                    String broadcastType,
            boolean isReply,
            String region,
            String themeCode,
            @NoticeTypeNoticeType
                    String noticeType) {
        Statistics.trackStats2("clientTapSendBroadcastNotice",
                "kg_region",
                region,
                "kg_theme_code",
                themeCode,
                "broadcastType",
                broadcastType,
                "noticeType",
                noticeType,
                "isReply",
                String.valueOf(isReply));
    }

    /**
     * Region, theme and broadcastType lead, then type and source, the reverse of their declared
     * order.
     */
    public static void clientScreenBroadcast(
            @BroadcastTypeBroadcastType
                    String broadcastType,
            String region,
            String themeCode,
            @ClientScreenBroadcastSource
                    String source,
            @ClientScreenBroadcastType
                    String type) {
        Statistics.trackStats2("clientScreenBroadcast",
                "kg_region",
                region,
                "kg_theme_code",
                themeCode,
                "broadcastType",
                broadcastType,
                "type",
                type,
                "source",
                source);
    }

    /**
     * One pair, source.
     */
    public static void clientScreenStreaming(
            @ClientScreenStreamingSource
                    String source) {
        Statistics.trackStats2("clientScreenStreaming",
                "source",
                source);
    }

    /**
     * One unmarked pair, source.
     */
    public static void clientScreenStreamViewer(
            String source) {
        Statistics.trackStats2("clientScreenStreamViewer",
                "source",
                source);
    }

    /**
     * Six booleans are sent under mt-prefixed keys in declared order, each "true" or "false".
     * Because all six are booleans, transposing two arguments compiles and reports the wrong codec
     * flag.
     */
    public static void clientStreamsHardwareInfo(
            boolean decoderAAC,
            boolean decoderH264,
            boolean decoderH265,
            boolean encoderAAC,
            boolean encoderH264,
            boolean encoderH265) {
        Statistics.trackStats2("clientStreamsHardwareInfo",
                "mtDecoderAAC",
                String.valueOf(decoderAAC),
                "mtDecoderH264",
                String.valueOf(decoderH264),
                "mtDecoderH265",
                String.valueOf(decoderH265),
                "mtEncoderAAC",
                String.valueOf(encoderAAC),
                "mtEncoderH264",
                String.valueOf(encoderH264),
                "mtEncoderH265",
                String.valueOf(encoderH265));
    }

    /**
     * streamerId goes under kg_streamer_id, after source. Source is marked with the shared
     * VoteSourcesSource.
     */
    public static void clientStreamVote(
            String streamerId,
            @VoteSourcesSource
            String source) {
        Statistics.trackStats2("clientStreamVote",
                "source",
                source,
                "kg_streamer_id",
                streamerId);
    }

    /**
     * Same keys as clientStreamVote, but source is unmarked here.
     */
    public static void clientStreamVoteBought(
            String streamerId,
            String source) {
        Statistics.trackStats2("clientStreamVoteBought",
                "source",
                source,
                "kg_streamer_id",
                streamerId);
    }

    /**
     * Sends source then kg_streamer_id; source is marked with StreamSuperLikeSource.
     */
    public static void clientStreamSuperLike(
            String streamerId,
            @StreamSuperLikeSource
                    String source) {
        Statistics.trackStats2("clientStreamSuperLike",
                "source",
                source,
                "kg_streamer_id",
                streamerId);
    }

    /**
     * Same shape as clientStreamSuperLike.
     */
    public static void clientStreamSuperLikeBought(
            String streamerId,
            @StreamSuperLikeSource
                    String source) {
        Statistics.trackStats2("clientStreamSuperLikeBought",
                "source",
                source,
                "kg_streamer_id",
                streamerId);
    }

    /**
     * giftId is declared first but sent last as kg_gift_id, after source and kg_streamer_id.
     */
    public static void clientStreamGift(
            String giftId,
            String streamerId,
            @StreamGiftSource
                    String source) {
        Statistics.trackStats2("clientStreamGift",
                "source",
                source,
                "kg_streamer_id",
                streamerId,
                "kg_gift_id",
                giftId);
    }

    /**
     * Same shape and key order as clientStreamGift.
     */
    public static void clientStreamGiftBought(
            String giftId,
            String streamerId,
            @StreamGiftSource
                    String source) {
        Statistics.trackStats2("clientStreamGiftBought",
                "source",
                source,
                "kg_streamer_id",
                streamerId,
                "kg_gift_id",
                giftId);
    }

    /**
     * Sends source, type, kg_phone, kg_device_id. phone and deviceId are unmarked Strings declared
     * before the marked ones.
     */
    public static void clientInitVerification(
            String deviceId,
            String phone,
            @VerificationTargetSource
                    String source,
            @ClientInitVerificationType
                    String type) {
        Statistics.trackStats2("clientInitVerification",
                "source",
                source,
                "type",
                type,
                "kg_phone",
                phone,
                "kg_device_id",
                deviceId);
    }

    /**
     * Same keys as clientInitVerification with result inserted after type.
     */
    public static void clientInitVerificationResult(
            String deviceId,
            String phone,
            @ClientInitVerificationResultResult
                    String result,
            @VerificationTargetSource
                    String source,
            @ClientInitVerificationResultType
                    String type) {
        Statistics.trackStats2("clientInitVerificationResult",
                "source",
                source,
                "type",
                type,
                "result",
                result,
                "kg_phone",
                phone,
                "kg_device_id",
                deviceId);
    }

    /**
     * Same keys as clientInitVerification, under its own event name and type marker.
     */
    public static void clientCheckToken(
            String deviceId,
            String phone,
            @VerificationTargetSource
                    String source,
            @ClientCheckTokenType
                    String type) {
        Statistics.trackStats2("clientCheckToken",
                "source",
                source,
                "type",
                type,
                "kg_phone",
                phone,
                "kg_device_id",
                deviceId);
    }

    /**
     * Same keys as clientInitVerificationResult, with token-specific result and type markers.
     */
    public static void clientCheckTokenResult(
            String deviceId,
            String phone,
            @ClientCheckTokenResultResult
                    String result,
            @VerificationTargetSource
                    String source,
            @ClientCheckTokenResultType
                    String type) {
        Statistics.trackStats2("clientCheckTokenResult",
                "source",
                source,
                "type",
                type,
                "result",
                result,
                "kg_phone",
                phone,
                "kg_device_id",
                deviceId);
    }

    /**
     * Sends source, enabled (kgEnabled as "true" or "false"), kg_streamer_id.
     */
    public static void clientTapSubscribeOnStreamer(
            boolean kgEnabled,
            String kgStreamerId,
            @ClientTapSubscribeOnStreamerSource
                    String kgSource) {
        Statistics.trackStats2("clientTapSubscribeOnStreamer",
                "source",
                kgSource,
                "enabled",
                String.valueOf(kgEnabled),
                "kg_streamer_id",
                kgStreamerId);
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientScreenCurrencyExchange(
            @ClientScreenCurrencyExchangeSource
                    String kgSource) {
        Statistics.trackStats2("clientScreenCurrencyExchange",
                "source",
                kgSource);
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientTapCloseStream(
            @ClientTapCloseStreamSource
                    String kgSource) {
        Statistics.trackStats2("clientTapCloseStream",
                "source",
                kgSource);
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientTapMinimizeStream(
            @ClientTapMinimizeStreamSource
                    String kgSource) {
        Statistics.trackStats2("clientTapMinimizeStream",
                "source",
                kgSource);
    }

    /**
     * kgMode goes under mode and is sent before reason.
     */
    public static void clientStreamCloseReason(
            @StreamModeMode
                    String kgMode,
            @ClientStreamCloseReasonReason
                    String reason) {
        Statistics.trackStats2("clientStreamCloseReason",
                "mode",
                kgMode,
                "reason",
                reason);
    }

    /**
     * source is declared last but sent first. Then come kg_region, kg_theme_code, broadcastType,
     * isReply rendered by String.valueOf, and createSource.
     */
    public static void clientScreenCreateNotice(
            @BroadcastTypeBroadcastType
                    String broadcastType,
            @ClientScreenCreateNoticeCreateSource
                    String createSource,
            boolean isReply,
            String region,
            String themeCode,
            @Source
                    String source) {
        Statistics.trackStats2("clientScreenCreateNotice",
                "source",
                source,
                "kg_region",
                region,
                "kg_theme_code",
                themeCode,
                "broadcastType",
                broadcastType,
                "isReply",
                String.valueOf(isReply),
                "createSource",
                createSource);
    }

    /**
     * Sends source then type; only source is marked, with the shared Source marker.
     */
    public static void clientTapSocialLogin(
            @Source
            String source,
            String type) {
        Statistics.trackStats2("clientTapSocialLogin",
                "source",
                source,
                "type",
                type);
    }

    /**
     * No pairs.
     */
    public static void clientTapSaveAboutYourself(
    ) {
        Statistics.trackStats2("clientTapSaveAboutYourself");
    }

    public static void clientScreenOnbordingChoosePhoto(
    ) {
        Statistics.trackStats2("clientScreenOnbordingChoosePhoto");
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientTapOnbordingChoosePhoto(
            @ClientTapOnbordingChoosePhotoSource
                    String kgSource) {
        Statistics.trackStats2("clientTapOnbordingChoosePhoto",
                "source",
                kgSource);
    }

    public static void clientTapOnbordingSkipChoosePhoto(
    ) {
        Statistics.trackStats2("clientTapOnbordingSkipChoosePhoto");
    }

    public static void clientTapConfirmPhoto(
    ) {
        Statistics.trackStats2("clientTapConfirmPhoto");
    }

    /**
     * One pair: kgStep under step. The marker is shared with clientOnbordingStepFinished, so both
     * events draw from one step set.
     */
    public static void clientOnbordingStepStarted(
            @OnbordingStepStep
                    String kgStep) {
        Statistics.trackStats2("clientOnbordingStepStarted",
                "step",
                kgStep);
    }

    /**
     * Same step key and marker as clientOnbordingStepStarted.
     */
    public static void clientOnbordingStepFinished(
            @OnbordingStepStep
                    String kgStep) {
        Statistics.trackStats2("clientOnbordingStepFinished",
                "step",
                kgStep);
    }

    /**
     * Sends source then mode, the reverse of the declared order.
     */
    public static void clientScreenStreamShortProfile(
            @StreamModeMode
                    String kgMode,
            @ClientScreenStreamShortProfileSource
                    String kgSource) {
        Statistics.trackStats2("clientScreenStreamShortProfile",
                "source",
                kgSource,
                "mode",
                kgMode);
    }

    /**
     * One pair: kgType under type.
     */
    public static void clientScreenPreferences(
            @ClientScreenPreferencesType
                    String kgType) {
        Statistics.trackStats2("clientScreenPreferences",
                "type",
                kgType);
    }

    /**
     * One pair: kgPreference under preference.
     */
    public static void clientTapPreference(
            @ClientTapPreferencePreference
                    String kgPreference) {
        Statistics.trackStats2("clientTapPreference",
                "preference",
                kgPreference);
    }

    /**
     * confirmed is sent as "true" or "false".
     */
    public static void clientTapDeviceVerificationConfirmation(
            boolean confirmed) {
        Statistics.trackStats2("clientTapDeviceVerificationConfirmation",
                "confirmed",
                String.valueOf(confirmed));
    }

    /**
     * One pair: kgTrigger under trigger. The DeviceInfoTriggersTrigger marker is shared with
     * clientSendDeviceInfo.
     */
    public static void clientStartTrackDeviceInfo(
            @DeviceInfoTriggersTrigger
                    String kgTrigger) {
        Statistics.trackStats2("clientStartTrackDeviceInfo",
                "trigger",
                kgTrigger);
    }

    /**
     * Same trigger key and marker as clientStartTrackDeviceInfo.
     */
    public static void clientSendDeviceInfo(
            @DeviceInfoTriggersTrigger
                    String kgTrigger) {
        Statistics.trackStats2("clientSendDeviceInfo",
                "trigger",
                kgTrigger);
    }

    /**
     * Sends source, mode, destination, privacy; the parameters are declared as destination, mode,
     * privacy, source.
     */
    public static void clientShareStream(
            @ClientShareStreamDestination
                    String destination,
            @StreamModeMode
                    String mode,
            @StreamPrivacyModePrivacy
                    String privacy,
            @ShareStreamSourceSource
                    String source) {
        Statistics.trackStats2("clientShareStream",
                "source",
                source,
                "mode",
                mode,
                "destination",
                destination,
                "privacy",
                privacy);
    }

    /**
     * Sends paidServiceType then eventType, the reverse of the declared order.
     */
    public static void clientOpenChoosePurchaseTypeBottomSheet(
            @ClientOpenChoosePurchaseTypeBottomSheetEventType
                    String kgEventType,
            @ClientOpenChoosePurchaseTypeBottomSheetPaidServiceType
                    String kgPaidServiceType) {
        Statistics.trackStats2("clientOpenChoosePurchaseTypeBottomSheet",
                "paidServiceType",
                kgPaidServiceType,
                "eventType",
                kgEventType);
    }

    /**
     * Region, theme and broadcastType lead, then noticeType, source and finally isReply as "true"
     * or "false".
     */
    public static void clientBroadcastNoticeBought(
            @BroadcastTypeBroadcastType
                    String broadcastType,
            boolean isReply,
            String region,
            String themeCode,
            @NoticeTypeNoticeType
                    String noticeType,
            @ClientBroadcastNoticeBoughtSource
                    String source) {
        Statistics.trackStats2("clientBroadcastNoticeBought",
                "kg_region",
                region,
                "kg_theme_code",
                themeCode,
                "broadcastType",
                broadcastType,
                "noticeType",
                noticeType,
                "source",
                source,
                "isReply",
                String.valueOf(isReply));
    }

    /**
     * Sends source, mode, privacy; it is the tap counterpart of clientShareStream without the
     * destination.
     */
    public static void clientTapButtonShareStream(
            @StreamModeMode
                    String kgMode,
            @StreamPrivacyModePrivacy
                    String kgPrivacy,
            @ShareStreamSourceSource
                    String kgSource) {
        Statistics.trackStats2("clientTapButtonShareStream",
                "source",
                kgSource,
                "mode",
                kgMode,
                "privacy",
                kgPrivacy);
    }

    /**
     * Sends mode then privacy, with no source key.
     */
    public static void clientTapButtonShareStreamDeepLink(
            @StreamModeMode
                    String kgMode,
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientTapButtonShareStreamDeepLink",
                "mode",
                kgMode,
                "privacy",
                kgPrivacy);
    }

    /**
     * Sends content then enabled, rendered by String.valueOf.
     */
    public static void clientNotificationSessionSetting(
            @NotificationContentContent
                    String content,
            boolean enabled) {
        Statistics.trackStats2("clientNotificationSessionSetting",
                "content",
                content,
                "enabled",
                String.valueOf(enabled));
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientTapDeleteFriend(
            @DeleteFriendSourcesSource
                    String kgSource) {
        Statistics.trackStats2("clientTapDeleteFriend",
                "source",
                kgSource);
    }

    /**
     * One pair: kgType under type.
     */
    public static void clientScreenFanList(
            @FanListTypeType
                    String kgType) {
        Statistics.trackStats2("clientScreenFanList",
                "type",
                kgType);
    }

    /**
     * No pairs.
     */
    public static void clientScreenStreamStart(
    ) {
        Statistics.trackStats2("clientScreenStreamStart");
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientTapStreamCameraChange(
            @CameraChangeByStreamerSourcesSource
                    String kgSource) {
        Statistics.trackStats2("clientTapStreamCameraChange",
                "source",
                kgSource);
    }

    /**
     * One pair: kgPrivacy under privacy.
     */
    public static void clientTapStreamPrivacyChange(
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientTapStreamPrivacyChange",
                "privacy",
                kgPrivacy);
    }

    /**
     * Same privacy key and marker as clientTapStreamPrivacyChange.
     */
    public static void clientTapStartStream(
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientTapStartStream",
                "privacy",
                kgPrivacy);
    }

    /**
     * Sends type then result, the reverse of the declared order.
     */
    public static void clientStreamPermission(
            @PermissionResultResult
                    String kgResult,
            @StreamPermissionTypeType
                    String kgType) {
        Statistics.trackStats2("clientStreamPermission",
                "type",
                kgType,
                "result",
                kgResult);
    }

    /**
     * Sends google then huawei, each "true" or "false". Both are booleans, so a swap compiles.
     */
    public static void clientMobileServices(
            boolean google,
            boolean huawei) {
        Statistics.trackStats2("clientMobileServices",
                "google",
                String.valueOf(google),
                "huawei",
                String.valueOf(huawei));
    }

    /**
     * kgServiceProvider goes under the key service.
     */
    public static void clientPushMessageReceived(
            @PushServiceProviderService
                    String kgServiceProvider) {
        Statistics.trackStats2("clientPushMessageReceived",
                "service",
                kgServiceProvider);
    }

    /**
     * Sends service before result, the reverse of the declared order.
     */
    public static void clientPushTokenReceived(
            @ClientPushTokenReceivedResult
                    String kgResult,
            @PushServiceProviderService
                    String kgServiceProvider) {
        Statistics.trackStats2("clientPushTokenReceived",
                "service",
                kgServiceProvider,
                "result",
                kgResult);
    }

    /**
     * kgSlideId and kgStoryId go under the mixed-case keys kg_slideId and kg_storyId, after
     * action.
     */
    public static void clientStory(
            @ClientStoryAction
                    String kgAction,
            String kgSlideId,
            String kgStoryId) {
        Statistics.trackStats2("clientStory",
                "action",
                kgAction,
                "kg_slideId",
                kgSlideId,
                "kg_storyId",
                kgStoryId);
    }

    /**
     * Sends mode then privacy; clientTapTextToSpeech below has the identical shape.
     */
    public static void clientShowTts(
            @StreamModeMode
                    String kgMode,
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientShowTts",
                "mode",
                kgMode,
                "privacy",
                kgPrivacy);
    }

    /**
     * Same keys and markers as clientShowTts.
     */
    public static void clientTapTextToSpeech(
            @StreamModeMode
                    String kgMode,
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientTapTextToSpeech",
                "mode",
                kgMode,
                "privacy",
                kgPrivacy);
    }

    /**
     * One pair: kgPrivacy under privacy.
     */
    public static void clientTapStreamChat(
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientTapStreamChat",
                "privacy",
                kgPrivacy);
    }

    /**
     * kgActivated is sent as activated, "true" or "false", before privacy.
     */
    public static void clientTapTextToSpeechEnable(
            boolean kgActivated,
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientTapTextToSpeechEnable",
                "activated",
                String.valueOf(kgActivated),
                "privacy",
                kgPrivacy);
    }

    /**
     * Sends privacy then kg_amount; kgAmount is passed as the caller formats it.
     */
    public static void clientStreamTextToSpeechBought(
            String kgAmount,
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientStreamTextToSpeechBought",
                "privacy",
                kgPrivacy,
                "kg_amount",
                kgAmount);
    }

    /**
     * Both amount and kgAmount are sent, under amount and kg_amount respectively. They follow
     * privacy, and both Strings pass through unchanged.
     */
    public static void clientSentTextToSpeech(
            String amount,
            String kgAmount,
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientSentTextToSpeech",
                "privacy",
                kgPrivacy,
                "amount",
                amount,
                "kg_amount",
                kgAmount);
    }

    /**
     * No pairs.
     */
    public static void clientShowLowVolumeLevelNotice(
    ) {
        Statistics.trackStats2("clientShowLowVolumeLevelNotice");
    }

    /**
     * Sends level then kg_volume_level, the reverse of the declared order.
     */
    public static void clientVolumeLevelTextToSpeechShowing(
            String kgVolumeLevel,
            @ClientVolumeLevelTextToSpeechShowingLevel
            String level) {
        Statistics.trackStats2("clientVolumeLevelTextToSpeechShowing",
                "level",
                level,
                "kg_volume_level",
                kgVolumeLevel);
    }

    /**
     * Sends amount then kg_amount, both as the caller formats them.
     */
    public static void clientTapPresetDonat(
            @ClientTapPresetDonatAmount
                    String amount,
            String kgAmount) {
        Statistics.trackStats2("clientTapPresetDonat",
                "amount",
                amount,
                "kg_amount",
                kgAmount);
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientScreenBlacklist(
            @ClientScreenBlacklistSource
                    String kgSource) {
        Statistics.trackStats2("clientScreenBlacklist",
                "source",
                kgSource);
    }

    /**
     * kgUserId goes under kg_user_id, sent before source. The comment-blocking and removal events
     * below use the same shape.
     */
    public static void clientTapAddUserToBlacklist(
            String kgUserId,
            @ClientTapAddUserToBlacklistSource
                    String source) {
        Statistics.trackStats2("clientTapAddUserToBlacklist",
                "kg_user_id",
                kgUserId,
                "source",
                source);
    }

    /**
     * Same keys as clientTapAddUserToBlacklist.
     */
    public static void clientTapBlockComments(
            String kgUserId,
            @ClientTapBlockCommentsSource
                    String source) {
        Statistics.trackStats2("clientTapBlockComments",
                "kg_user_id",
                kgUserId,
                "source",
                source);
    }

    /**
     * Same keys as clientTapAddUserToBlacklist.
     */
    public static void clientTapRemoveUserFromBlacklist(
            String kgUserId,
            @ClientTapRemoveUserFromBlacklistSource
                    String source) {
        Statistics.trackStats2("clientTapRemoveUserFromBlacklist",
                "kg_user_id",
                kgUserId,
                "source",
                source);
    }

    /**
     * Sends kg_user_id, cid, error, with the user id first although it is declared last.
     */
    public static void clientRequestSendError(
            String cid,
            @ClientRequestSendErrorError
                    String error,
            String kgUserId) {
        Statistics.trackStats2("clientRequestSendError",
                "kg_user_id",
                kgUserId,
                "cid",
                cid,
                "error",
                error);
    }

    /**
     * One pair: kgTid under kg_tid.
     */
    public static void clientSKRetry(
            String kgTid) {
        Statistics.trackStats2("clientSKRetry",
                "kg_tid",
                kgTid);
    }

    /**
     * Sends kg_tid then state.
     */
    public static void clientSKInvalidState(
            String kgTid,
            String state) {
        Statistics.trackStats2("clientSKInvalidState",
                "kg_tid",
                kgTid,
                "state",
                state);
    }

    /**
     * Sends kg_tid then error, the reverse of the declared order.
     */
    public static void clientSKVerify(
            @ClientSKVerifyError
                    String error,
            String kgTid) {
        Statistics.trackStats2("clientSKVerify",
                "kg_tid",
                kgTid,
                "error",
                error);
    }

    /**
     * Sends source then reason.
     */
    public static void clientTapComplaintOnStreamer(
            @ClientTapComplaintOnStreamerReason
                    String reason,
            @ClientTapComplaintOnStreamerSource
                    String source) {
        Statistics.trackStats2("clientTapComplaintOnStreamer",
                "source",
                source,
                "reason",
                reason);
    }

    /**
     * hours is a marked String sent unchanged, after source.
     */
    public static void clientModerBlockUser(
            @ClientModerBlockUserHours
                    String hours,
            @ClientModerBlockUserSource
                    String source) {
        Statistics.trackStats2("clientModerBlockUser",
                "source",
                source,
                "hours",
                hours);
    }

    /**
     * One pair, source.
     */
    public static void clientStreamQueueTutorial(
            @StreamSourceSource
            String source) {
        Statistics.trackStats2("clientStreamQueueTutorial",
                "source",
                source);
    }

    /**
     * No pairs.
     */
    public static void clientScreenStreams(
    ) {
        Statistics.trackStats2("clientScreenStreams");
    }

    /**
     * Ten Strings go out in an order unrelated to the declared alphabetical one, from sms first to
     * ad_tracking last. readStorage and writeStorage become read_storage and write_storage, and
     * adTracking becomes ad_tracking. Since all ten are Strings, a positional slip compiles and
     * files a status under the wrong permission.
     */
    public static void clientCurrentPermissions(
                    String adTracking,
            String biometric,
            String camera,
            String contacts,
            String geo,
            String microphone,
            String phone,
            String readStorage,
            String sms,
            String writeStorage) {
        Statistics.trackStats2("clientCurrentPermissions",
                "sms",
                sms,
                "phone",
                phone,
                "contacts",
                contacts,
                "geo",
                geo,
                "camera",
                camera,
                "read_storage",
                readStorage,
                "write_storage",
                writeStorage,
                "microphone",
                microphone,
                "biometric",
                biometric,
                "ad_tracking",
                adTracking);
    }

    /**
     * Sends source then type.
     */
    public static void clientTapProfileFieldAnswerOption(
            @ClientTapProfileFieldAnswerOptionSource
                    String source,
            @ClientTapProfileFieldAnswerOptionType
                    String type) {
        Statistics.trackStats2("clientTapProfileFieldAnswerOption",
                "source",
                source,
                "type",
                type);
    }

    /**
     * One pair, source.
     */
    public static void clientScreenProfileFieldWizard(
            @ClientScreenProfileFieldWizardSource
                    String source) {
        Statistics.trackStats2("clientScreenProfileFieldWizard",
                "source",
                source);
    }

    /**
     * Sends banner, kg_gift_id, kg_streamer_id in declared order.
     */
    public static void clientStreamBanner(
                    String banner,
            String giftId,
            String streamerId) {
        Statistics.trackStats2("clientStreamBanner",
                "banner",
                banner,
                "kg_gift_id",
                giftId,
                "kg_streamer_id",
                streamerId);
    }

    /**
     * autologin is sent under autoLogin, with a capital L, as "true" or "false". The keys go out
     * as installType, autoLogin, authType.
     */
    public static void clientColdStarted(
            @AuthTypeType
            String authType,
            boolean autologin,
            @ClientColdStartedInstallType
                    String installType) {
        Statistics.trackStats2("clientColdStarted",
                "installType",
                installType,
                "autoLogin",
                String.valueOf(autologin),
                "authType",
                authType);
    }

    /**
     * Sends type then source, the reverse of the declared order.
     */
    public static void clientOpenSupport(
            @ClientOpenSupportSource
                    String kgSource,
            @ClientOpenSupportType
                    String type) {
        Statistics.trackStats2("clientOpenSupport",
                "type",
                type,
                "source",
                kgSource);
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientTapCompetitionBanner(
            @ClientTapCompetitionBannerSource
                    String kgSource) {
        Statistics.trackStats2("clientTapCompetitionBanner",
                "source",
                kgSource);
    }

    /**
     * One pair: kgSource under source.
     */
    public static void clientScreenCompetition(
            @ClientScreenCompetitionSource
                    String kgSource) {
        Statistics.trackStats2("clientScreenCompetition",
                "source",
                kgSource);
    }

    /**
     * No pairs.
     */
    public static void clientAnrError(
    ) {
        Statistics.trackStats2("clientAnrError");
    }

    /**
     * Sends kg_user_id then source.
     */
    public static void clientTapOpenUserNotificationsOptions(
            String kgUserId,
                    String source) {
        Statistics.trackStats2("clientTapOpenUserNotificationsOptions",
                "kg_user_id",
                kgUserId,
                "source",
                source);
    }

    /**
     * Sends kg_user_id, source, selectedNotificationsMutedState, notificationsCategory. Three of
     * the four Strings are marked, each with a different annotation.
     */
    public static void clientTapToggleUserNotifications(
            String kgUserId,
            @ClientTapToggleUserNotificationsNotificationsCategory
                    String notificationsCategory,
            @ClientTapToggleUserNotificationsSelectedNotificationsMutedState
                    String selectedNotificationsMutedState,
            @ToggleUserNotificationsSourcesSource
                    String source) {
        Statistics.trackStats2("clientTapToggleUserNotifications",
                "kg_user_id",
                kgUserId,
                "source",
                source,
                "selectedNotificationsMutedState",
                selectedNotificationsMutedState,
                "notificationsCategory",
                notificationsCategory);
    }

    /**
     * No pairs.
     */
    public static void clientScreenOfferwallInfo(
    ) {
        Statistics.trackStats2("clientScreenOfferwallInfo");
    }

    public static void clientScreenOfferwallOnExit(
    ) {
        Statistics.trackStats2("clientScreenOfferwallOnExit");
    }

    /**
     * One unmarked pair, action.
     */
    public static void clientOfferwallIronSource(
                    String action) {
        Statistics.trackStats2("clientOfferwallIronSource",
                "action",
                action);
    }

    /**
     * Declared as action, currentUserRole, source, targetUserRole but sent as action,
     * currentUserRole, targetUserRole, source. The two role strings sit next to each other and
     * must not be swapped.
     */
    public static void clientTapStreamModerationAction(
            @ClientTapStreamModerationActionAction
                    String action,
            @ClientTapStreamModerationActionCurrentUserRole
                    String currentUserRole,
            @ClientTapStreamModerationActionSource
                    String source,
            @ClientTapStreamModerationActionTargetUserRole
                    String targetUserRole) {
        Statistics.trackStats2("clientTapStreamModerationAction",
                "action",
                action,
                "currentUserRole",
                currentUserRole,
                "targetUserRole",
                targetUserRole,
                "source",
                source);
    }

    /**
     * One pair: kgStatus under status.
     */
    public static void clientStreamMicStatus(
            @ClientStreamMicStatusStatus
                    String kgStatus) {
        Statistics.trackStats2("clientStreamMicStatus",
                "status",
                kgStatus);
    }

    /**
     * Same three keys as clientSentTextToSpeech, privacy, amount and kg_amount, under its own
     * event name.
     */
    public static void clientAttemptTextToSpeech(
            String amount,
            String kgAmount,
            @StreamPrivacyModePrivacy
                    String kgPrivacy) {
        Statistics.trackStats2("clientAttemptTextToSpeech",
                "privacy",
                kgPrivacy,
                "amount",
                amount,
                "kg_amount",
                kgAmount);
    }

    /**
     * location is unmarked and sent as location, and kgMode goes under mode.
     */
    public static void clientScreenPurchasePhotoLine(
            String location,
            @ClientScreenPurchasePhotoLineMode
                    String kgMode) {
        Statistics.trackStats2("clientScreenPurchasePhotoLine",
                "location",
                location,
                "mode",
                kgMode);
    }

    /**
     * Sends source, user, kg_position, kg_promo. kgPosition is a String passed as given, while
     * kgPromo is a boolean rendered by String.valueOf.
     */
    public static void clientSearchResultOpened(
            String kgPosition,
            boolean kgPromo,
            String source,
            @ClientSearchResultOpenedUser
                    String user) {
        Statistics.trackStats2("clientSearchResultOpened",
                "source",
                source,
                "user",
                user,
                "kg_position",
                kgPosition,
                "kg_promo",
                String.valueOf(kgPromo));
    }

    /**
     * One pair, theme.
     */
    public static void clientChangeTheme(
            @ClientChangeThemeTheme
                    String theme) {
        Statistics.trackStats2("clientChangeTheme",
                "theme",
                theme);
    }

    /**
     * One pair, theme, with its own marker separate from clientChangeTheme.
     */
    public static void clientLoginTheme(
            @ClientLoginThemeTheme
                    String theme) {
        Statistics.trackStats2("clientLoginTheme",
                "theme",
                theme);
    }

    /**
     * No pairs.
     */
    public static void clientTapNewNoticeReply(
    ) {
        Statistics.trackStats2("clientTapNewNoticeReply");
    }

    /**
     * One pair, source.
     */
    public static void clientTapOpenModeration(
            @ClientTapOpenModerationSource
                    String source) {
        Statistics.trackStats2("clientTapOpenModeration",
                "source",
                source);
    }

    /**
     * One pair, source.
     */
    public static void clientScreenModerationRules(
            @ClientScreenModerationRulesSource
                    String source) {
        Statistics.trackStats2("clientScreenModerationRules",
                "source",
                source);
    }

    /**
     * One pair, action.
     */
    public static void clientTapModerationAction(
            @ClientTapModerationActionAction
                    String action) {
        Statistics.trackStats2("clientTapModerationAction",
                "action",
                action);
    }

    /**
     * One pair, content.
     */
    public static void clientShowModerationContent(
            @ClientShowModerationContentContent
                    String content) {
        Statistics.trackStats2("clientShowModerationContent",
                "content",
                content);
    }

    /**
     * available is sent as "true" or "false".
     */
    public static void clientMarketAvailableSessionInfo(
            boolean available) {
        Statistics.trackStats2("clientMarketAvailableSessionInfo",
                "available",
                String.valueOf(available));
    }

    /**
     * Sends enabled then preference, in declared order.
     */
    public static void clientPreferenceSessionInfo(
            boolean enabled,
            @ClientPreferenceSessionInfoPreference
                    String preference) {
        Statistics.trackStats2("clientPreferenceSessionInfo",
                "enabled",
                String.valueOf(enabled),
                "preference",
                preference);
    }

    /**
     * No pairs.
     */
    public static void clientTapSmsGoogleInstruction(
    ) {
        Statistics.trackStats2("clientTapSmsGoogleInstruction");
    }

    /**
     * One pair, source.
     */
    public static void clientScreenInterestsTagsSelection(
            @ClientScreenInterestsTagsSelectionSource
                    String source) {
        Statistics.trackStats2("clientScreenInterestsTagsSelection",
                "source",
                source);
    }

    /**
     * Sends tagId, source, selectedState, the reverse of the declared order; selectedState becomes
     * "true" or "false".
     */
    public static void clientTapInterestTagChip(
            boolean selectedState,
            @ClientTapInterestTagChipSource
                    String source,
            String tagId) {
        Statistics.trackStats2("clientTapInterestTagChip",
                "tagId",
                tagId,
                "source",
                source,
                "selectedState",
                String.valueOf(selectedState));
    }

    /**
     * Sends the from pair before the to pair: kg_region_from, kg_theme_from, kg_region_to,
     * kg_theme_to, then broadcastType and source. The parameters are declared as regionFrom,
     * regionTo, themeFrom, themeTo, so the four region and theme Strings must be passed by name.
     */
    public static void clientChangeBroadcastRegion(
            @BroadcastTypeBroadcastType
                    String broadcastType,
            String regionFrom,
            String regionTo,
            String themeFrom,
            String themeTo,
            @BroadcastSourceSource
                    String source) {
        Statistics.trackStats2("clientChangeBroadcastRegion",
                "kg_region_from",
                regionFrom,
                "kg_theme_from",
                themeFrom,
                "kg_region_to",
                regionTo,
                "kg_theme_to",
                themeTo,
                "broadcastType",
                broadcastType,
                "source",
                source);
    }

    /**
     * One pair: kgType under type.
     */
    public static void clientBroadcastOnboarding(
            @ClientBroadcastOnboardingType
                    String kgType) {
        Statistics.trackStats2("clientBroadcastOnboarding",
                "type",
                kgType);
    }

    /**
     * No pairs. The send, open and leave events below are also pairless.
     */
    public static void clientTapMessageToTop() {
        Statistics.trackStats2("clientTapMessageToTop");
    }

    public static void clientSendMessageToTop() {
        Statistics.trackStats2("clientSendMessageToTop");
    }

    public static void clientOpenMessageToTop() {
        Statistics.trackStats2("clientOpenMessageToTop");
    }

    public static void clientLeaveMessageToTop() {
        Statistics.trackStats2("clientLeaveMessageToTop");
    }

    /**
     * kgSum goes under amount and kgTierCode under tierCode. The keys go out as source,
     * selectedItem, currencyType, amount, tierCode, which matches neither the declared order nor
     * alphabetical order.
     */
    public static void clientWalletCharged(
            String kgSum,
            @CurrencyTypeCurrencyType
                    String kgCurrencyType,
            @PaidServiceSelectedItem
                    String kgSelectedItem,
            @Source
            String kgSource,
            String kgTierCode) {
        Statistics.trackStats2("clientWalletCharged",
                "source",
                kgSource,
                "selectedItem",
                kgSelectedItem,
                "currencyType",
                kgCurrencyType,
                "amount",
                kgSum,
                "tierCode",
                kgTierCode);
    }

    /**
     * chips is a long sent last as kg_chips, so 500L gives "500". gameId here is a String, unlike
     * the long gameId in the game banner events.
     */
    public static void clientStartCasino(
            String gameId,
            long chips,
            String source) {
        Statistics.trackStats2("clientStartCasino",
                "gameId",
                gameId,
                "source",
                source,
                "kg_chips",
                String.valueOf(chips));
    }

    /**
     * No pairs.
     */
    public static void clientTapCasinoQuestReward() {
        Statistics.trackStats2("clientTapCasinoQuestReward");
    }

    /**
     * No pairs.
     */
    public static void clientWalletQuestScreen() {
        Statistics.trackStats2("clientWalletQuestScreen");
    }

    /**
     * questId becomes kg_quest_id and progress becomes "true" or "false". For example, (9, true)
     * sends kg_quest_id="9" and progress="true".
     */
    public static void clientOpenCasinoQuest(long questId,
            boolean progress) {
        Statistics.trackStats2("clientOpenCasinoQuest",
                "kg_quest_id",
                String.valueOf(questId),
                "progress",
                String.valueOf(progress));
    }

    /**
     * opponentId goes under kg_opponent_id, sent first, then source and type.
     */
    public static void clientTapUserMenuAction(
            String opponentId,
            @ClientTapUserMenuActionSource
            String source,
            @ClientTapUserMenuActionType
            String type) {
        Statistics.trackStats2("clientTapUserMenuAction",
                "kg_opponent_id",
                opponentId,
                "source",
                source,
                "type",
                type);
    }

    /**
     * Sends screen, event, param1, param2. clientAuthorization takes the same parameters with the
     * same markers and differs only in the event name, so a call routed to the wrong one is
     * recorded as the other flow.
     */
    public static void clientRegistration(@ClientAuthEvent String event, @ClientAuthParam1 String param1, String param2,
            @ClientAuthScreen String screen) {
        Statistics.trackStats2("clientRegistration",
                "screen",
                screen,
                "event",
                event,
                "param1",
                param1,
                "param2",
                param2);
    }

    /**
     * Identical to clientRegistration apart from the event name.
     */
    public static void clientAuthorization(@ClientAuthEvent String event, @ClientAuthParam1 String param1, String param2,
            @ClientAuthScreen String screen) {
        Statistics.trackStats2("clientAuthorization",
                "screen",
                screen,
                "event",
                event,
                "param1",
                param1,
                "param2",
                param2);
    }

    /**
     * No pairs.
     */
    public static void clientStartApp() {
        Statistics.trackStats2("clientStartApp");
    }

    /**
     * Sends screen then type, both unmarked.
     */
    public static void clientSocialAuthorization(String screen, String type) {
        Statistics.trackStats2("clientSocialAuthorization",
                "screen",
                screen,
                "type",
                type);
    }

    public @interface ClientTapUserMenuActionType {}

    public @interface ClientTapUserMenuActionSource {}

    public @interface ClientBroadcastOnboardingType {}

    public @interface ClientTapInterestTagChipSource {}

    public @interface ClientScreenInterestsTagsSelectionSource {}

    public @interface ClientPreferenceSessionInfoPreference {}

    public @interface ClientShowModerationContentContent {}

    public @interface ClientTapModerationActionAction {}

    public @interface ClientScreenModerationRulesSource {}

    public @interface ClientTapOpenModerationSource {}

    public @interface ClientLoginThemeTheme {}

    public @interface ClientChangeThemeTheme {}

    public @interface ClientSearchResultOpenedUser {}

    public @interface ClientScreenPurchasePhotoLineMode {}

    public @interface ClientStreamMicStatusStatus {}

    public @interface ClientTapStreamModerationActionTargetUserRole {}

    public @interface ClientTapStreamModerationActionSource {}

    public @interface ClientTapStreamModerationActionCurrentUserRole {}

    public @interface ClientTapStreamModerationActionAction {}

    public @interface ClientOfferwallIronSourceAction {}

    public @interface ClientTapToggleUserNotificationsSelectedNotificationsMutedState {}

    public @interface ClientTapToggleUserNotificationsNotificationsCategory {}

    public @interface ClientScreenCompetitionSource {}

    public @interface ClientTapCompetitionBannerSource {}

    public @interface ClientOpenSupportType {}

    public @interface ClientOpenSupportSource {}

    public @interface ClientColdStartedInstallType {}

    public @interface ClientScreenProfileFieldWizardSource {}

    public @interface ClientTapProfileFieldAnswerOptionType {}

    public @interface ClientTapProfileFieldAnswerOptionSource {}

    public @interface ClientModerBlockUserSource {}

    public @interface ClientModerBlockUserHours {}

    public @interface ClientTapComplaintOnStreamerSource {}

    public @interface ClientTapComplaintOnStreamerReason {}

    public @interface ClientSKVerifyError {}

    public @interface ClientRequestSendErrorError {}

    public @interface ClientTapRemoveUserFromBlacklistSource {}

    public @interface ClientTapBlockCommentsSource {}

    public @interface ClientTapAddUserToBlacklistSource {}

    public @interface ClientScreenBlacklistSource {}

    public @interface ClientTapPresetDonatAmount {}

    public @interface ClientVolumeLevelTextToSpeechShowingLevel {}

    public @interface ClientStoryAction {}

    public @interface ClientPushTokenReceivedResult {}

    public @interface ClientBroadcastNoticeBoughtSource {}

    public @interface ClientOpenChoosePurchaseTypeBottomSheetPaidServiceType {}

    public @interface ClientOpenChoosePurchaseTypeBottomSheetEventType {}

    public @interface ClientShareStreamDestination {}

    public @interface ClientTapPreferencePreference {}

    public @interface ClientScreenPreferencesType {}

    public @interface ClientScreenStreamShortProfileSource {}

    public @interface ClientTapOnbordingChoosePhotoSource {}

    public @interface ClientScreenCreateNoticeCreateSource {}

    public @interface ClientStreamCloseReasonReason {}

    public @interface ClientTapMinimizeStreamSource {}

    public @interface ClientTapCloseStreamSource {}

    public @interface ClientScreenCurrencyExchangeSource {}

    public @interface ClientTapSubscribeOnStreamerSource {}

    public @interface ClientCheckTokenResultType {}

    public @interface ClientCheckTokenResultResult {}

    public @interface ClientCheckTokenType {}

    public @interface ClientInitVerificationResultType {}

    public @interface ClientInitVerificationResultResult {}

    public @interface ClientInitVerificationType {}

    public @interface ClientScreenStreamingSource {}

    public @interface ClientScreenBroadcastType {}

    public @interface ClientScreenBroadcastSource {}

    public @interface ClientTapBroadcastRulesSource {}

    public @interface ClientScreenMainMenuAction {}

    public @interface ClientGeoPermissionResult {}

    public @interface ClientRefreshGeoSearchListReason {}

    public @interface ClientScreenGeoSearchListSource {}

    public @interface ClientScreenSelectContactReason {}

    public @interface ClientGiftPreviewType {}

    public @interface ClientReviewRequestResult {}

    public @interface ClientReviewRequestEvent {}

    public @interface ClientTapButtonConfirmGeoPositionType {}

    public @interface ClientTapButtonConfirmGeoPositionButton {}

    public @interface ClientConfirmGeoPositionType {}

    public @interface ClientConfirmGeoPositionAction {}

    public @interface ClientBuyErrorPurchaseType {}

    public @interface ClientOfferwallShowSource {}

    public @interface ClientOfferwallShowProvider {}

    public @interface ClientTapButtonBuyVipType {}

    public @interface ClientWalletPurchaseVipShowType {}

    public @interface ClientWalletShowReason {}

    public @interface ClientCoinsSalePopupWatchedReason {}

    public @interface ClientNativeAdWatchedSource {}

    public @interface ClientNativeAdWatchedReason {}

    public @interface ClientMainBannerWatchedSource {}

    public @interface ClientMainBannerWatchedReason {}

    public @interface ClientStaticBannerWatchedReason {}

    public @interface ClientGameInviteNotificationAction {}

    public @interface ClientGameMiniatureAction {}

    public @interface ClientGamesDownloadingStatusStatus {}

    public @interface ClientGamesDownloadType {}

    public @interface ClientGamesDownloadInternetConnection {}

    public @interface ClientGameBannerAction {}

    public @interface ClientTapPaidRatingBottomSheetActionAction {}

    public @interface ClientTapIncreasePaidRatingType {}

    public @interface ClientScreenPaidRatingType {}

    public @interface ClientFakeButtonAudioAction {}

    public @interface ClientVoteBoughtType {}

    public @interface ClientTapVoteType {}

    public @interface ClientTapVoteCoins {}

    public @interface ClientTapBuyGiftCoins {}

    public @interface ClientTapBuyBadgeCoins {}

    public @interface ClientRequestPassFailReason {}

    public @interface ClientVipPurchasedType {}

    public @interface ClientVipPurchasedPeriod {}

    public @interface ClientPurchaseVipType {}

    public @interface ClientPurchaseVipPeriod {}

    public @interface ClientPurchaseVipInput {}

    public @interface ClientScreenPurchaseVipType {}

    public @interface ClientTapVipNoRepliesType {}

    public @interface ClientVipNoRepliesShownType {}

    public @interface ClientTapInviteContactBySmsName {}

    public @interface ClientPlayMessageUser {}

    public @interface ClientPlayMessageReceiverGender {}

    public @interface ClientPlayMessageContent {}

    public @interface ClientNewsPostLikeUser {}

    public @interface ClientNewsPostLikeType {}

    public @interface ClientNewsRepostType {}

    public @interface ClientNewsPostDeleteUser {}

    public @interface ClientNewsPostDeleteType {}

    public @interface ClientNotificationsType {}

    public @interface ClientNewsPostType {}

    public @interface ClientNewsPostPhotoSource {}

    public @interface ClientAdvertisingType {}

    public @interface ClientAdvertisingSdk {}

    public @interface ClientAdvertisingMethod {}

    public @interface ClientSearchFaceFilterSex {}

    public @interface ClientVoteType {}

    public @interface ClientPermissionType {}

    public @interface ClientGetVerifyOptionsResult {}

    public @interface ClientRecoverPassFailReason {}

    public @interface ClientRecoverPassResult {}

    public @interface ClientRegisterPhoneFailReason {}

    public @interface ClientLoginFailReason {}

    public @interface ClientLoginMethod {}

    public @interface ClientSignInMethod {}

    public @interface ClientGuestsScreenMethod {}

    public @interface ClientUserProfileUser {}

    public @interface ClientSelfProfileSource {}

    public @interface ClientSearchScreenType {}

    public @interface ClientSearchScreenMethod {}

    public @interface ClientSearchScreenGeo_access {}

    public @interface ClientSearchType {}

    public @interface ClientBroadcastScreenMethod {}

    public @interface ClientEventsScreenMethod {}

    public @interface ClientChatsScreenMethod {}

    public @interface ClientOpenChatUser {}

    public @interface ClientOpenChatMethod {}

    public @interface ClientSendMessageUser {}

    public @interface ClientSendMessageReceiverGender {}

    public @interface ClientSendMessageContent {}

    public @interface ClientDeleteMessageUser {}

    public @interface ClientDeleteMessageReceiverGender {}

    public @interface ClientDeleteMessageContent {}

    public @interface ClientCopyMessageUser {}

    public @interface ClientCopyMessageSource {}

    public @interface ClientCopyMessageReceiverGender {}

    public @interface ClientCopyMessageContent {}

    /**
     * Marks the type argument of clientAppOpened.
     */
    public @interface ClientAppOpenedType {}

    /**
     * ClientAuthParam1, ClientAuthScreen and ClientAuthEvent are shared by clientRegistration and
     * clientAuthorization.
     */
    public @interface ClientAuthParam1 {}

    public @interface ClientAuthScreen {}

    public @interface ClientAuthEvent {}

    public @interface StickerPackSourceSource {}

    public @interface TapChatType {}

    public @interface TapChatSource {}

    public @interface PhotoLineLocationLocation {}

    public @interface ToggleUserNotificationsSourcesSource {}

    public @interface SalePopupTypeType {}

    public @interface StreamSourceSource {}

    public @interface PushServiceProviderService {}

    public @interface PermissionResultResult {}

    public @interface StreamPermissionTypeType {}

    /**
     * Marks privacy strings across the stream share, TTS, chat and privacy-change events.
     */
    public @interface StreamPrivacyModePrivacy {}

    public @interface CameraChangeByStreamerSourcesSource {}

    public @interface FanListTypeType {}

    public @interface DeleteFriendSourcesSource {}

    public @interface NotificationContentContent {}

    public @interface ShareStreamSourceSource {}

    public @interface NoticeTypeNoticeType {}

    public @interface DeviceInfoTriggersTrigger {}

    /**
     * Marks the source argument of the four verification and token events.
     */
    public @interface VerificationTargetSource {}

    public @interface OnbordingStepStep {}

    public @interface AuthTypeType {}

    /**
     * Marks the stream mode in clientStreaming, clientStreamCloseReason, clientShareStream, the
     * share-button events and the TTS events, under the key mode in each.
     */
    public @interface StreamModeMode {}

    /**
     * Marks currency type in the wallet show, purchase-type, buy-coins and wallet-charged events,
     * always under the key currencyType.
     */
    public @interface CurrencyTypeCurrencyType {}

    public @interface StreamGiftSource {}

    public @interface StreamSuperLikeSource {}

    public @interface BroadcastSourceSource {}

    /**
     * Marks broadcastType wherever the region and theme lead is sent.
     */
    public @interface BroadcastTypeBroadcastType {}

    public @interface PaymentServiceSelectionSelectedItem {}

    public @interface PurchaseListStyleType {}

    /**
     * Marks the provider in clientMainBannerWatched and clientNativeAdWatched.
     */
    public @interface AdsMediationProvidersProvider {}

    /**
     * Marks source in the static banner and coins-sale popup events.
     */
    public @interface SaleStaticBannerPlacementsSource {}

    public @interface ShowWalletSourcesSource {}

    public @interface ShowVipSourcesSource {}

    public @interface PaidServiceSelectedItem {}

    public @interface PaymentServiceType {}

    public @interface AddFriendSourcesSource {}

    public @interface VoteSourcesSource {}

    public @interface GiftSourcesSource {}

    public @interface BadgeSourcesSource {}

    public @interface InviteSourcesSource {}

    public @interface StatusSourcesSource {}

    /**
     * Marks source in the VIP purchase, chat-closing, notice creation, social login and
     * wallet-charged events.
     */
    public @interface Source {}

}
