/*
 * Keeps an LRU cache of UserInfo objects keyed by id and answers the current user separately, so
 * that user never enters the cache. A cache miss in getUser stores an empty placeholder at once
 * and asks the server for the user, while currentRequests stops a second request for an id already
 * in flight. Changes reach observers only through notifyUserChange, which pushes into rxUsers, and
 * each observer filters that stream by id. The questionnaire helpers read the current user's
 * fields, limited to those enabled in the profile config, and saveUserProfileInfo sends one field
 * to the server. Construction registers the current user in AppStateComponent, and destroy clears
 * that registration and completes both processors.
 */
package drug.vokrug.system.component

import androidx.collection.LruCache
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.ProfileConfig
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.server.data.Command
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.system.command.PhotoComplaintCommand
import drug.vokrug.system.command.SimpleActionCommand
import drug.vokrug.system.command.UserSmallInfoCommand
import drug.vokrug.user.ComplaintOnPhoto
import drug.vokrug.user.UserRole
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.ReadWriteLock
import javax.inject.Inject

@UserScope
class UsersRepository @Inject constructor(
        val currentUser: CurrentUserInfo,
        val dataChangeLock: ReadWriteLock,
        internal val state: AppStateComponent,
        val prefs: IPrefsUseCases,
        private val serverDataSource: IServerDataSource
) : IDestroyable {

    /**
     * Its capacity comes from Config through newCache, and setMaxSizeCacheIfNeed can only make it
     * larger.
     */
    private val users: LruCache<Long, UserInfo> = newCache()
    /**
     * Every callback path removes the id again (timeout, server error, parse finished), so the
     * same id can be requested again once a reply or failure arrives.
     */
    private val currentRequests: ConcurrentLinkedQueue<Long> = ConcurrentLinkedQueue()
    /**
     * Starts at 1, so isSystemUser and getSystemUserId have a value before setSystemUserId is ever
     * called.
     */
    private val systemUserId: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(1L)

    /**
     * A publish processor gives late subscribers no past items, so getUserObserver has to prepend
     * the current snapshot with startWith.
     */
    private val rxUsers: PublishProcessor<UserInfo> = PublishProcessor.create()

    private val compositeDisposable = CompositeDisposable()

    init {
        state.setUser(currentUser.id, currentUser.regionId, currentUser)
        state.serverTimeShift = Components.getIDateTimeUseCases().timeShift
    }

    fun getAnyCurrentUserId(): Long = currentUser.id

    /**
     * The state is reset with id -1, an empty region and no user, which is the reverse of the
     * registration done in init.
     */
    override fun destroy() {
        state.setUser(-1, "", null)
        rxUsers.onComplete()
        compositeDisposable.clear()
        systemUserId.onComplete()
    }

    /**
     * Unlike getOrCreateUser, a miss here also starts a server request. The placeholder is stored
     * before the request, so repeated calls return the same object while it loads.
     */
    fun getUser(userId: Long): UserInfo {
        if (isCurrentUser(userId)) return currentUser
        users.get(userId)?.let { return it }
        return UserInfo(userId, dataChangeLock).also {
            store(it)
            sendRequest(userId)
        }
    }

    private fun sendRequest(uid: Long) {
        // Negative ids are never requested. For example, two getLoadedUserObserver(5) calls before
        // a reply send only one command, because 5 is already queued.
        if (uid in currentRequests || uid < 0) return
        currentRequests.add(uid)
        UserSmallInfoCommand(uid).send(object : Command.OnParseFinished {
            override fun timeout() {
                removeFromRequests()
            }

            override fun serverError(errorCode: Long) {
                removeFromRequests()
            }

            override fun onParseFinished(cid: Long, data: Array<Any>) {
                removeFromRequests()
            }

            private fun removeFromRequests() {
                currentRequests.remove(uid)
            }
        })
    }

    /**
     * A miss creates and caches a placeholder without contacting the server.
     */
    fun getOrCreateUser(userId: Long): UserInfo {
        if (isCurrentUser(userId)) return currentUser
        return users.get(userId)
                ?: newUserForCache(userId).also { users.put(userId, it) }
    }

    fun newUserForCache(userId: Long): UserInfo {
        return UserInfo(userId, dataChangeLock)
    }

    /**
     * Keeps any entry already cached, whereas store overwrites it.
     */
    fun cache(adaptee: UserInfo) {
        val longValue = adaptee.id
        if (users.get(longValue) == null) {
            users.put(longValue, adaptee)
        }
    }

    private fun newCache(): LruCache<Long, UserInfo> {
        val i = Config.getInt(Config.USER_STORAGE_SIZE_KEY)
        return UserCache(i)
    }

    fun isCurrentUser(userId: Long): Boolean {
        // Returns false when the current user's id is null.
        return currentUser.id?.equals(userId)?: false
    }

    fun isCurrentUser(user: UserInfo): Boolean {
        return isCurrentUser(user.id)
    }

    fun hasUser(userId: Long?): Boolean {
        // A null id throws here because of the non-null assertion. Only the cache is checked, so
        // the current user's id gives false.
        return users.get(userId!!) != null
    }

    fun isSystemUser(userId: Long?): Boolean {
        return systemUserId.value == userId
    }

    fun setSystemUserId(userId: Long) {
        systemUserId.onNext(userId)
    }

    /**
     * Returns false for ids not in the cache, because the role is then null.
     */
    fun isUsualUser(userId: Long): Boolean = users.get(userId)?.role == UserRole.USUAL

    fun getSystemUserId(): Long {
        // Falls back to 1 when the processor has no value, which is the case after destroy
        // completes it.
        return systemUserId.value?: 1
    }

    fun getSystemUserIdFlowable(): Flowable<Long> = systemUserId

    fun store(userInfo: UserInfo) {
        users.put(userInfo.id, userInfo)
    }

    fun setStateLong(value: Long) {
        if (state.hasSavedUser()) {
            state.setLong("PAYER_TYPE", value)
        }
    }

    fun notifyUserChange(user: UserInfo) {
        rxUsers.onNext(user)
    }

    /**
     * A null id gives an empty stream. Otherwise getUser may create a placeholder and start a
     * request, and onBackpressureLatest keeps only the newest update for slow consumers.
     */
    fun getUserObserver(userId: Long?): Flowable<UserInfo> {
        return if (userId != null) {
            rxUsers
                    .filter { it.id == userId }
                    .startWith(getUser(userId))
                    .onBackpressureLatest()
        } else Flowable.empty()
    }

    /**
     * When the id is not cached there is no initial item, so the stream stays silent until
     * notifyUserChange emits that user.
     */
    fun getLoadedUserObserver(userId: Long): Flowable<UserInfo> {
        if (! hasUser(userId)) {
            sendRequest(userId)
            return (rxUsers
                    .filter { it.id == userId }.onBackpressureLatest())
        }
        return (getUserObserver(userId))
    }

    fun isFamiliar(userId: Long): Boolean {
        return currentUser.familiars.contains(userId)
    }

    /**
     * Only MARITAL_STATE gets the user's sex passed in, and entries that resolve to NO_VALUE are
     * dropped. The list is emitted once and never updates.
     */
    fun getUserAboutMyselfInfo(userId: Long): Flowable<List<UserProfileInfo>> {
        val user = getUser(userId)
        return (Flowable.just(UserInfoResources.getQuestionnaireFields()
                .filter { questionnaireFieldEnabled(it) }
                .map {
                    when (it) {
                        Field.MARITAL_STATE -> UserInfoResources.getAboutInfoValue(it, user.getValueOfQuestionnaireField(it), user.isMale)
                        else -> UserInfoResources.getAboutInfoValue(it, user.getValueOfQuestionnaireField(it))
                    }
                }
                .filter { it.type != UserProfileInfoType.NO_VALUE }))
    }

    /**
     * Picks enabled fields whose stored value is 20.
     */
    fun getRemainingQuestionsUserAboutMyself(): Flowable<List<QuestionAboutMyself>> {
        return (Flowable.just(UserInfoResources.getQuestionnaireFields()
                .filter { currentUser.getValueOfQuestionnaireField(it) == 20 && questionnaireFieldEnabled(it) }
                .map {
                    UserInfoResources.getQuestion(it, currentUser.isMale)
                }
        ))
    }

    /**
     * Picks enabled fields whose stored value is 0, leaving out INTEREST_TAGS.
     */
    fun getUnansweredQuestionsAboutMyself(): Flowable<List<QuestionAboutMyself>> {
        return (Flowable.just(UserInfoResources.getQuestionnaireFields()
                .filter { currentUser.getValueOfQuestionnaireField(it) == 0 && questionnaireFieldEnabled(it) }
                .filterNot { it == Field.INTEREST_TAGS }
                .map {
                    UserInfoResources.getQuestion(it, currentUser.isMale)
                }
        ))
    }

    fun saveUserProfileInfo(info: UserProfileInfo): Maybe<UserProfileInfoSaveResult> {
        // the wire format packs whole numbers as Long only
        val o = convertProfileInfoForServer(info).let { if (it is Int) it.toLong() else it }
        // The local value is written before the request is made, so the current user holds the new
        // value whatever the server answers.
        currentUser.setValueToQuestionnaireField(info.field, o)
        return (serverDataSource
                .request(32, info.field.id, o)
                .map { response ->
                    listOf(*response)
                    // An empty response counts as success.
                    if (response.isNotEmpty()) {
                        // response is a sequence of triples: field id, result code, value
                        val iterator = response.iterator()
                        var field: Field = Field.NOTHING
                        var code = -1L
                        var value: Any? = null
                        // Each pass consumes three elements, and only the code from the last
                        // triple decides the result.
                        while (iterator.hasNext()) {
                            val fieldId = iterator.next() as Long
                            field = Field.values().find { it.id == fieldId } ?: Field.NOTHING
                            code = iterator.next() as Long
                            value = iterator.next()
                        }
                        when (code) {
                            0L -> UserProfileInfoSaveResult.Success
                            else -> UserProfileInfoSaveResult.Fail
                        }
                    } else UserProfileInfoSaveResult.Success
                })
    }

    /**
     * Recomputed on every read. It joins the 0 and 20 conditions of the two question methods but
     * does not leave out INTEREST_TAGS.
     */
    val blankFields: List<Field>
        get() = UserInfoResources.getQuestionnaireFields()
                .filter { questionnaireFieldEnabled(it) }
                .filter { listOf(0, 20).contains(currentUser.getValueOfQuestionnaireField(it)) }

    /**
     * Fire-and-forget: no callback is passed, so failures are not reported here.
     */
    fun unignor(userId: Long) {
        SimpleActionCommand(97, userId)
                .send()
    }


    fun reportPhoto(complaint: ComplaintOnPhoto) {
        PhotoComplaintCommand(complaint.userId, complaint.photoId, complaint.reason)
                .send()
    }

    /**
     * Edits a copy and then assigns the whole list back, so the interestTags setter runs. Adding a
     * present tag or removing an absent one leaves the contents unchanged.
     */
    fun setCurrentUserInterestTagState(tag: InterestTag, state: Boolean) {
        val list = mutableListOf<InterestTag>().also { it.addAll(currentUser.interestTags) }
        if (state) {
            if (! list.contains(tag)) {
                list.add(tag)
            }
        } else {
            if (list.contains(tag)) {
                list.remove(tag)
            }
        }
        currentUser.interestTags = list
    }

    private fun convertProfileInfoForServer(info: UserProfileInfo): Any {
        return when(info.field) {
            // For example, "180 cm" splits into "180" and "cm", and "180" parses, giving 180. When
            // no token parses, 20 is used.
            Field.HEIGHT -> info.value.split(' ')
                    .firstOrNull { it.toIntOrNull() != null }?.toInt()?: 20
            Field.EMAIL -> info.value
            else -> UserInfoResources.getUserProfileInfoForServer(info, currentUser.isMale)
        }
    }

    private fun questionnaireFieldEnabled(field: Field): Boolean {
        // The config is parsed again on every call, so each filter step reparses it.
        return ProfileConfig.parseFromConfig().questionnaireFields.contains(field.id)
    }

    fun setMaxSizeCacheIfNeed(maxSizeCache: Int) {
        if (users.maxSize() < maxSizeCache) {
            users.resize(maxSizeCache)
        }
    }

    /**
     * LruCache's default sizeOf counts entries, so the size is a number of users.
     */
    private class UserCache(size: Int) : LruCache<Long, UserInfo>(size)
}
