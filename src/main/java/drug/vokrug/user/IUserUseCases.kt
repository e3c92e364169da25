/*
 * Central contract for user data. It stores shared User and ExtendedUser records and answers
 * per-id questions: relation, online state and last-online time, city, counts, deletion, and
 * system or usual status. It also edits the current user's profile info, interest tags and badge.
 * Changes are exposed as RxJava Flowable streams, and profile saves return a one-shot Maybe
 * result. getExtendedCurrentUser is the only member here with a body.
 */
package drug.vokrug.user

import drug.vokrug.account.domain.Field
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult

import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Extends IUserUseCasesGetters, so implementations must also supply that interface's members.
 */
interface IUserUseCases : IUserUseCasesGetters {

    /**
     * Category that getRelations returns for a user id. Declaration order fixes each constant's
     * ordinal, so reordering changes ordinal and compareTo results.
     */
    enum class Relations { DEFAULT, SELF, FRIEND_ONLINE, FRIEND_OFFLINE, INCOME_REQUEST, FRESH_FAMILIAR, FAMILIAR }

    fun setOptionsBitmask(userId: Long, bitmask: Long)
    fun isCurrentUser(userId: Long): Boolean
    fun setSharedUsersFromExtendedUsers(users: List<ExtendedUser>)
    fun setSharedUsersFromUsers(users: List<User>)
    fun setSharedUser(user: User)
    fun setSharedUser(user: ExtendedUser)
    fun getCurrentUserInterestTags(): List<InterestTag>
    fun getBlankFields(): List<Field>
    fun getCurrentUserAboutMyselfInfoItem(field: Field): UserProfileInfo
    fun setCurrentUserInterestTagState(tag: InterestTag, state: Boolean)
    fun updateCurrentUserBadge(badgeId: Long)
    fun getUnansweredQuestionsAboutMyself(): Flowable<List<QuestionAboutMyself>>
    fun getRelations(userId: Long): Relations
    fun requestOnlineForUser(userId: Long)
    fun getUserAboutMyselfInfoTakeOne(userId: Long): Flowable<List<UserProfileInfo>>
    fun getNickOrName(userId: Long): String
    fun getCurrentUserHomeRegion(): String
    fun saveUserProfileInfo(info: UserProfileInfo): Maybe<UserProfileInfoSaveResult>
    fun currentUserHasCasinoAccount(): Boolean
    fun getUserAboutMyselfRemainingQuestions(): Flowable<List<QuestionAboutMyself>>
    /**
     * Takes a nullable id, unlike the other per-user queries in this interface.
     */
    fun isSystemUser(userId: Long?): Boolean
    fun hasUser(userId: Long): Boolean
    fun systemUserId(): Long
    fun systemUserIdFlow(): Flowable<Long>
    fun getInterestTagsEnabled(): Boolean
    fun getUserDiamondsRate(userId: Long): Long
    fun getUserCity(userId: Long): String
    fun isUserOnline(userId: Long): Boolean
    fun getLastTimeOnline(userId: Long): Long
    fun getLoadedSharedUserObserver(userId: Long): Flowable<User>
    fun getUserInterestTagsFlow(userId: Long): Flowable<List<InterestTag>>
    fun getExtendedUserFlow(userId: Long): Flowable<ExtendedUser>
    fun getSharedUserObserver(userId: Long): Flowable<User>
    /**
     * quietly defaults to false, so Kotlin callers may pass only the id.
     */
    fun requestUserProfile(userId: Long, quietly: Boolean = false)
    fun addFreshFamiliar(userId: Long)
    fun removeFreshFamiliar(userId: Long)
    fun unignoreUser(userId: Long)
    fun getVotesForCount(userId: Long): Long
    fun isFamiliar(userId: Long): Boolean
    fun getSubscribersCount(userId: Long): Long
    fun getSubscribed(userId: Long): Boolean
    fun setUserOnline(userId: Long, isOnline: Boolean)
    fun setSubscribeState(userId: Long, subscribed: Boolean, fromServer: Boolean)
    fun setFollowersCount(userId: Long, followersCount: Long)
    fun setCurrentUserVIPStatus(status: Long)
    fun isUserDeleted(userId: Long): Boolean
    fun reportPhoto(complaint: ComplaintOnPhoto)
    fun needShowCommandPush(): Boolean
    fun unignor(userId: Long)
    fun setLastTimeOnlineForUser(userId: Long, serverTime: Long)
    fun isUsualUser(userId: Long): Boolean
    fun hasCurrentUserNewPushLogic(): Boolean
    fun getExtendedUser(userId: Long): ExtendedUser
    fun setMaxSizeCacheIfNeed(maxSizeCache: Int)
    /**
     * Computed on every read with no caching, so it follows any change to
     * currentUserId.
     */
    fun getExtendedCurrentUser(): ExtendedUser =
        getExtendedUser(currentUserId)
    /**
     * Snapshot of the fresh-familiar ids; getFreshFamiliarsFlow offers the same data as a stream.
     */
    fun getFreshFamiliars(): Set<Long>
    fun getFreshFamiliarsFlow(): Flowable<Set<Long>>

}
