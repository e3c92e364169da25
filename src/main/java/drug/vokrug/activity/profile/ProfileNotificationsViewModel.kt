/*
 * Holds the notification switch state for one user. An id pushed through updateUser(Long) goes
 * into userIdFlow, and switchMap turns it into the user's observer. Each UserInfo it emits is
 * stored, and the posts and streams flags read from the use cases are pushed into two behavior
 * processors. The view state merges those processors. The setters call the use cases on the stored
 * user and then push the chosen value straight into the processor.
 */
package drug.vokrug.activity.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases
import drug.vokrug.usernotifications.domain.UserStreamsNotificationsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class ProfileNotificationsViewModel @Inject constructor(
    private val postsNotificationsUseCases: UserPostsNotificationsUseCases,
    private val streamsNotificationsUseCases: UserStreamsNotificationsUseCases,
    val userUseCases: UserUseCases,
    val streamUseCases: IVideoStreamUseCases
) : ViewModel(), IProfileNotificationsViewModel {

    /**
     * Set only by the private updateUser; the setters read it, so calling them before the first
     * user arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var user: UserInfo

    private val postsNotificationsEnabledFlow = BehaviorProcessor.create<Boolean>()
    private val streamsNotificationsEnabledFlow = BehaviorProcessor.create<Boolean>()
    private val composite = CompositeDisposable()

    private val userIdFlow = BehaviorProcessor.create<Long>()

    /**
     * switchMap drops the observer of the previous id when a new id arrives; an error is reported
     * and ends this subscription, after which no further ids are handled.
     */
    init {
        val disposable = userIdFlow
            .switchMap { userUseCases.getUserObserver(it) }
            .subscribe(
                { updateUser(it) },
                { handleThrowable(it) }
            )
        composite.add(disposable)
    }

    /**
     * Private overload taking UserInfo, separate from the interface's updateUser(Long); it
     * re-derives both flags on every user update.
     */
    private fun updateUser(user: UserInfo) {
        this.user = user
        val isPostsEnabled = postsNotificationsUseCases.getNotificationsEnabled(user)
        val isStreamsEnabled = streamsNotificationsUseCases.getNotificationsEnabled(user)
        this.postsNotificationsEnabledFlow.onNext(isPostsEnabled)
        this.streamsNotificationsEnabledFlow.onNext(isStreamsEnabled)

    }

    /**
     * Builds a new combineLatest on each access; it emits only after both processors hold a value,
     * so subscribers wait until the user has loaded.
     */
    override val streamNotificationsViewState: Flowable<NotificationToggleViewState> get() {
        return Flowable.combineLatest(
            postsNotificationsEnabledFlow,
            streamsNotificationsEnabledFlow,
            ::NotificationToggleViewState
        )
    }

    override fun updateUser(userId: Long) {
        userIdFlow.onNext(userId)
    }

    /**
     * Pushes the value right after the use case call, so the view state shows the choice without
     * waiting for the user observer to emit again.
     */
    override fun setPostsNotificationsEnabled(enabled: Boolean, context: Context) {
        if (enabled) {
            postsNotificationsUseCases.toggleNotificationsOn(user, "", context)
        } else if (!enabled) {
            postsNotificationsUseCases.toggleNotificationsOff(user, "")
        }
        postsNotificationsEnabledFlow.onNext(enabled)
    }

    override fun setStreamsNotificationsEnabled(enabled: Boolean, context: Context) {
        if (enabled) {
            streamsNotificationsUseCases.toggleNotificationsOn(user, "", context)
        } else if (!enabled) {
            streamsNotificationsUseCases.toggleNotificationsOff(user, "")
        }
        streamsNotificationsEnabledFlow.onNext(enabled)
    }

    /**
     * Disposes the user subscription when the owning activity's ViewModelStore clears this view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        composite.dispose()
    }
}
