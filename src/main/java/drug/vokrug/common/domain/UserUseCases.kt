/*
 * UserUseCases serves user data to the rest of the app by wrapping UsersRepository and its cached
 * UserInfo objects. Reads hand back fields of the cached UserInfo. Setters change that object and
 * then call notifyUserChange so the user's stream can emit the new state. Familiar edits, online
 * requests and profile requests also send commands built here. getRelations combines the friends
 * repository, the current user's familiar sets and NotificationStorage. The extension functions at
 * the end convert between UserInfo and the shared User and ExtendedUser models, in both
 * directions.
 */
package drug.vokrug.common.domain

import com.lannetia.friends.domain.IFriendsRepository

import drug.vokrug.ICommonNavigator
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.annotations.UserScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.notifications.applifecycle.AppState
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.profile.domain.ProfileInterestTagsABTestConfig
import drug.vokrug.system.NotificationStorage
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.system.command.FamiliarEditCommand
import drug.vokrug.system.command.OnlineStatusCommand
import drug.vokrug.system.command.SimpleActionCommand
import drug.vokrug.system.command.UserProfileCommand
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.user.ComplaintOnPhoto
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.IUserProtocol
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

@UserScope
class UserUseCases @Inject constructor(
    private val usersRepository: UsersRepository,
    private val commonNavigator: ICommonNavigator,
    private val friendsRepository: IFriendsRepository,
    private val configUseCases: IConfigUseCases,
    private val appLifecycleObserver: IAppLifecycleObserver
) : IUserUseCases {

    fun getCurrentUser(): CurrentUserInfo = usersRepository.currentUser

    override fun saveUserProfileInfo(info: UserProfileInfo): Maybe<UserProfileInfoSaveResult> =
        usersRepository.saveUserProfileInfo(info)

    /**
     * A null city comes back as an empty string, so callers never get null.
     */
    override fun getUserCity(userId: Long): String = usersRepository.getUser(userId).city.orEmpty()

    /**
     * Reads the current user's raw questionnaire value for the field and passes it, with the
     * user's gender, to UserInfoResources to build the profile item.
     */
    override fun getCurrentUserAboutMyselfInfoItem(field: Field): UserProfileInfo {
        val userInfo = usersRepository.getUser(currentUserId)
        return UserInfoResources.getAboutInfoValue(
            field,
            userInfo.getValueOfQuestionnaireField(field),
            userInfo.isMale
        )
    }

    /**
     * Two gates apply in order: the INTEREST_TAGS_AVAILABLE test must be active for the current
     * user, and then the PROFILE_INTERESTS_AB_TEST JSON must parse with enabled set to true. A
     * missing or unparsable config gives null, which compares unequal to true and so yields false.
     */
    override fun getInterestTagsEnabled(): Boolean {
        val enableByAbTests = getCurrentUserActiveAbTest()
            .contains(AbTest.Active.INTEREST_TAGS_AVAILABLE)
        return if (enableByAbTests) {
            configUseCases.getJson(
                Config.PROFILE_INTERESTS_AB_TEST,
                ProfileInterestTagsABTestConfig::class.java
            )?.enabled == true
        } else {
            // Поле интересов не выключается полностью, только в случае, если есть какой то AB-тест
            enableByAbTests
        }
    }

    /**
     * When interest tags are off, INTEREST_TAGS is filtered out, so that field is never reported
     * as blank. All other blank fields pass through in their original order.
     */
    override fun getBlankFields(): List<Field> {
        return if (getInterestTagsEnabled()) {
            usersRepository.blankFields
        } else {
            usersRepository.blankFields.filter { it != Field.INTEREST_TAGS }
        }
    }

    override fun getUserInterestTagsFlow(userId: Long): Flowable<List<InterestTag>> {
        return getUserObserver(userId).map { it.interestTags }
    }

    override fun getCurrentUserInterestTags(): List<InterestTag> {
        return getCurrentUser().interestTags
    }

    override fun setCurrentUserInterestTagState(tag: InterestTag, state: Boolean) =
        usersRepository.setCurrentUserInterestTagState(tag, state)

    override fun setMaxSizeCacheIfNeed(maxSizeCache: Int) = usersRepository.setMaxSizeCacheIfNeed(maxSizeCache)

    /**
     * A null server time is reported as -1, so callers can tell "unknown" from a real timestamp.
     */
    override fun getLastTimeOnline(userId: Long): Long = getUser(userId).serverLastTimeOnline ?: -1

    /**
     * The cached UserInfo is changed in place, and notifyUserChange then pushes it to observers of
     * that user. The other setters below that call notifyUserChange follow the same pattern.
     */
    override fun setLastTimeOnlineForUser(userId: Long, serverTime: Long) {
        val userInfo = getUser(userId)
        userInfo.setServerLastTimeOnline(serverTime)
        usersRepository.notifyUserChange(userInfo)
    }

    override fun getFreshFamiliars() = getCurrentUser().freshFamiliars

    override fun getFreshFamiliarsFlow(): Flowable<Set<Long>> = getCurrentUser().getFreshFamiliarsFlow()

    /**
     * Ids that are not fresh familiars are ignored. Otherwise the id is removed locally first and
     * then a delete command goes to the server.
     */
    override fun removeFreshFamiliar(userId: Long) {
        if (!getFreshFamiliars().contains(userId)) return

        getCurrentUser().removeFromFreshFamiliars(userId)
        FamiliarEditCommand(arrayOf(userId), FamiliarEditCommand.ActivityType.delete).send()
    }

    /**
     * Sends a SimpleActionCommand with a fixed action code and the user id. This is a separate
     * path from unignor, which goes through the repository.
     */
    override fun unignoreUser(userId: Long) {
        SimpleActionCommand(97, userId).send()
    }

    /**
     * Only acts on ids that are already fresh familiars: the id moves from the fresh set to the
     * familiar set locally, and the server is told to clear the fresh mark. Ids that are not fresh
     * are left unchanged.
     */
    override fun addFreshFamiliar(userId: Long) {
        if (!getFreshFamiliars().contains(userId)) return

        getCurrentUser().removeFromFreshFamiliars(userId)
        getCurrentUser().addFamiliar(userId)

        FamiliarEditCommand(arrayOf(userId), FamiliarEditCommand.ActivityType.clearFresh).send()
    }

    override fun getCurrentUserActiveAbTest(): Set<AbTest.Active> {
        return usersRepository.currentUser.activeAbTests
    }

    override fun currentUserHasCasinoAccount(): Boolean =
        usersRepository.currentUser.hasCasinoAccount

    override fun systemUserId(): Long = usersRepository.getSystemUserId()

    override fun systemUserIdFlow(): Flowable<Long> = usersRepository.getSystemUserIdFlowable()

    /**
     * This getter also backs the currentUserId property used in getCurrentUserAboutMyselfInfoItem
     * and isCurrentUser.
     */
    override fun getCurrentUserId(): Long =
        usersRepository.getAnyCurrentUserId()

    override fun getCurrentUserCountryCode(): String =
        getCurrentUser().country

    /**
     * The nick wins whenever it is non-null; the name is used only when the nick is null.
     */
    override fun getNickOrName(userId: Long): String {
        val userInfo = getUser(userId)
        return userInfo.nick ?: userInfo.name
    }

    override fun requestUserProfile(userId: Long, quietly: Boolean) = UserProfileCommand(userId, quietly).send()

    override fun getUserProtocol(): IUserProtocol =
        UserInfoFactory.getInstance()

    override fun updateCurrentUserBadge(badgeId: Long) {
        getCurrentUser().setBadgeId(badgeId)
    }

    /**
     * The complaint is handed to the repository, and then a toast is shown using the
     * photos_complaint_sent resource key.
     */
    override fun reportPhoto(complaint: ComplaintOnPhoto) {
        usersRepository.reportPhoto(complaint)
        commonNavigator.showToast("photos_complaint_sent")
    }

    fun getUser(userId: Long): UserInfo = usersRepository.getUser(userId)

    fun getUserObserver(userId: Long): Flowable<UserInfo> = usersRepository.getUserObserver(userId)

    override fun isUserOnline(userId: Long): Boolean = getUser(userId).isOnline

    override fun isUserDeleted(userId: Long): Boolean = getUser(userId).isDeleted

    /**
     * A null id is answered with false without asking the repository.
     */
    fun isUsualUser(userId: Long?) =
        userId != null && usersRepository.isUsualUser(userId)

    override fun setSubscribeState(userId: Long, subscribed: Boolean, fromServer: Boolean) {
        val userInfo = usersRepository.getUser(userId)
        userInfo.setSubscribeState(subscribed, fromServer)
        usersRepository.notifyUserChange(userInfo)
    }

    /**
     * True only for the SUBSCRIBED state; every other subscription state gives false.
     */
    override fun getSubscribed(userId: Long): Boolean =
        usersRepository.getUser(userId).subscribeState == UserInfo.SubscriptionType.SUBSCRIBED

    override fun setFollowersCount(userId: Long, followersCount: Long) =
        usersRepository.getUser(userId).setSubscribersCount(followersCount)

    override fun getSubscribersCount(userId: Long): Long =
        usersRepository.getUser(userId).subscribersCount

    override fun getVotesForCount(userId: Long): Long =
        usersRepository.getUser(userId).voteFor.toLong()

    override fun setCurrentUserVIPStatus(status: Long) =
        getCurrentUser().setVip(status)

    override fun getCurrentUserLoginCount(): Long =
        getCurrentUser().loginCount

    /**
     * Emissions are dropped until birthday, name, surname, city and regionId are all non-null, so
     * the conversion never sees these fields missing. For example, a user whose city is still null
     * is skipped until a later emission fills it in.
     */
    override fun getExtendedUserFlow(userId: Long): Flowable<ExtendedUser> =
        usersRepository.getLoadedUserObserver(userId)
            .filter { userInfo ->
                with(userInfo) {
                    arrayOf(birthday, name, surname, city, regionId).all { it != null }
                }
            }
            .map { it.toSharedExtendedUser() }

    override fun getCurrentUserHomeRegion(): String =
        getCurrentUser().regionId

    override fun isSystemUser(userId: Long?): Boolean = usersRepository.isSystemUser(userId)

    override fun isUsualUser(userId: Long): Boolean = usersRepository.isUsualUser(userId)

    override fun getSharedUser(userId: Long): User {
        return getUser(userId).toSharedUser()
    }

    override fun unignor(userId: Long) {
        usersRepository.unignor(userId)
    }

    override fun setSharedUser(user: User) {
        // Builds a new UserInfo from the shared model, tied to the repository's dataChangeLock,
        // and passes it to store.
        usersRepository.store(user.toUserInfo(usersRepository))
    }

    /**
     * Same as the User overload, but the extended fields are also copied into the new UserInfo.
     */
    override fun setSharedUser(user: ExtendedUser) {
        usersRepository.store(user.toUserInfo(usersRepository))
    }

    override fun getExtendedUser(userId: Long): ExtendedUser {
        return getUser(userId).toSharedExtendedUser()
    }

    override fun isFamiliar(userId: Long): Boolean = usersRepository.isFamiliar(userId)

    override fun setSharedUsersFromExtendedUsers(users: List<ExtendedUser>) {
        users.forEach { setSharedUser(it) }
    }

    override fun setSharedUsersFromUsers(users: List<User>) {
        users.forEach { setSharedUser(it) }
    }

    override fun getSharedUserObserver(userId: Long): Flowable<User> =
        getUserObserver(userId).map { it.toSharedUser() }

    override fun getLoadedSharedUserObserver(userId: Long): Flowable<User> =
        usersRepository.getLoadedUserObserver(userId).map { it.toSharedUser() }

    override fun hasUser(userId: Long): Boolean = usersRepository.hasUser(userId)

    override fun getUserDiamondsRate(userId: Long) =
        getUser(userId).diamondsRate

    /**
     * Compares against currentUserId, which comes from usersRepository.getAnyCurrentUserId.
     */
    override fun isCurrentUser(userId: Long) =
        userId == currentUserId

    // region about myself
    override fun requestOnlineForUser(userId: Long) {
        OnlineStatusCommand(userId).send()
    }

    override fun setUserOnline(userId: Long, isOnline: Boolean) {
        val userInfo = getUser(userId)
        userInfo.isOnline = isOnline
        usersRepository.notifyUserChange(userInfo)
    }

    override fun setOptionsBitmask(userId: Long, bitmask: Long) {
        val userInfo = getUser(userId)
        userInfo.setOptionsBitmask(bitmask)
        usersRepository.notifyUserChange(userInfo)
    }

    /**
     * Branches are checked top to bottom, and the first match wins. For example, a friend who is
     * also a fresh familiar gets FRIEND_ONLINE or FRIEND_OFFLINE, never FRESH_FAMILIAR. A user who
     * matches none of the earlier branches but has any stored notification is treated as
     * INCOME_REQUEST; with no such notification the result is DEFAULT.
     */
    override fun getRelations(userId: Long): IUserUseCases.Relations =
        when {
            isCurrentUser(userId) -> IUserUseCases.Relations.SELF
            friendsRepository.isFriend(userId) -> if (isUserOnline(userId)) IUserUseCases.Relations.FRIEND_ONLINE else IUserUseCases.Relations.FRIEND_OFFLINE
            getCurrentUser().freshFamiliars.contains(userId) -> IUserUseCases.Relations.FRESH_FAMILIAR
            getCurrentUser().familiars.contains(userId) -> IUserUseCases.Relations.FAMILIAR
            NotificationStorage.getInstance().notifications.find { it.userId == userId } == null -> IUserUseCases.Relations.DEFAULT
            else -> IUserUseCases.Relations.INCOME_REQUEST
        }

    /**
     * take(1) completes after the first list, so callers get a single snapshot instead of live
     * updates. The two question queries below do the same.
     */
    override fun getUserAboutMyselfInfoTakeOne(userId: Long): Flowable<List<UserProfileInfo>> {
        return usersRepository.getUserAboutMyselfInfo(userId).take(1)
    }

    override fun getUserAboutMyselfRemainingQuestions(): Flowable<List<QuestionAboutMyself>> {
        return usersRepository.getRemainingQuestionsUserAboutMyself().take(1)
    }

    override fun getUnansweredQuestionsAboutMyself(): Flowable<List<QuestionAboutMyself>> {
        return usersRepository.getUnansweredQuestionsAboutMyself().take(1)
    }

    /**
     * True only when the new push logic test is active and the app lifecycle state is BACKGROUND.
     */
    override fun needShowCommandPush(): Boolean {
        return hasCurrentUserNewPushLogic() && appLifecycleObserver.getState() == AppState.BACKGROUND
    }

    override fun hasCurrentUserNewPushLogic(): Boolean =
        usersRepository.currentUser.activeAbTests.contains(AbTest.Active.NEW_PUSH_LOGIC_AVAILABLE)

//endregion
}

/**
 * A null userId becomes 0, and a null nick or status becomes an empty string. Age comes from
 * getAge(false) and is widened to Long.
 */
fun UserInfo.toSharedUser() = User(
        userId = this.userId ?: 0L,
        photoId = this.photoId,
        age = getAge(false).toLong(),
        badgeId = this.badgeId,
        nick = this.nick ?: "",
        status = this.status ?: "",
        sex = isMale,
        deleted = isDeleted,
        vip = this.vip,
        role = this.role
)

/**
 * The nested user is built with toSharedUser. The nullable profile fields are copied as they are,
 * which is why getExtendedUserFlow filters out nulls first.
 */
fun UserInfo.toSharedExtendedUser() = ExtendedUser(
        birthDay = this.birthday,
        name = this.name,
        surname = this.surname,
        city = this.city,
        regionCode = this.regionId,
        user = this.toSharedUser()
)

/**
 * Creates a fresh UserInfo that shares the repository's dataChangeLock, then copies the base
 * fields into it. The age is narrowed from Long to Int.
 */
fun User.toUserInfo(usersRepository: UsersRepository): UserInfo {
    val user = UserInfo(
            userId,
            usersRepository.dataChangeLock
    )
    user.photoId = photoId
    user.setAge(age.toInt())
    user.badgeId = badgeId
    user.nick = nick
    user.status = status
    // The boolean sex flag is written as a string: true becomes "m" and false becomes "f".
    user.sex = if (sex) "m" else "f"
    user.isDeleted = deleted
    user.vip = vip
    user.role = role
    return user
}

/**
 * The base fields come from the nested User conversion; the region, birthday, name, surname and
 * city are then copied on top.
 */
fun ExtendedUser.toUserInfo(usersRepository: UsersRepository): UserInfo {
    val user = this.user.toUserInfo(usersRepository)

    user.regionId = this.regionCode
    // The birthday is stored as its millisecond value via setBirthdayMillis.
    user.setBirthdayMillis(this.birthDay.timeInMillis)
    user.name = this.name
    user.surname = this.surname
    user.city = this.city

    return user
}
