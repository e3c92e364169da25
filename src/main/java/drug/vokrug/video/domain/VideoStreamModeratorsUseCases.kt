/*
 * Builds reactive streams about a video stream's moderators: the moderator list, whether a user is
 * a moderator or active, whether the limit is reached, the maximum count, and whether moderation
 * is enabled in config. Each stream first works out once whether the current user owns the stream.
 * It then queries the server on subscription and again on each update batch that mentions a
 * moderator change. Owners are served by the streaming request and viewers by the viewing request,
 * while the management calls go straight to the repository.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.RxListExtensions
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.server.ManageStreamViewingAnswerModeratorsList
import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingAnswerGetModerators
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.video.data.server.ModeratorsListChanged
import drug.vokrug.video.data.server.StreamUpdatesAnswer
import drug.vokrug.video.data.server.UserModeratedStreamUpdateAnswer
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.StreamUserModer
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class VideoStreamModeratorsUseCases @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val repository: IVideoStreamRepository,
    private val configUseCases: IConfigUseCases
) : IVideoStreamModeratorsUseCases {

    /**
     * Reads the flag from the VIDEO_STREAM JSON config and emits again on each new config value.
     */
    override fun getUserModerationEnabledFlow(): Flowable<Boolean> {
        return configUseCases.getJsonFlow(Config.VIDEO_STREAM, StreamingConfig::class.java)
            .map(StreamingConfig::moderationEnabled)
    }

    /**
     * Batches without a moderator-related update are dropped, so unrelated updates send no
     * request, and the leading empty list makes the first query fire as soon as the stream is
     * subscribed.
     */
    private fun getModeratorsUpdates(streamId: Long): Flowable<List<StreamUpdatesAnswer>> {
        return repository.listenStreamUpdates(streamId)
            .filter { updates -> updates.any { update -> update is ModeratorsListChanged || update is UserModeratedStreamUpdateAnswer } }
            .startWith(listOf<StreamUpdatesAnswer>())
    }

    /**
     * A non-success result, or an answer of another type, completes empty instead of failing, so
     * that trigger emits nothing downstream and the last value stays in place.
     */
    private fun getModeratorsByStreamer(streamId: Long): Maybe<ManageStreamingAnswerGetModerators> {
            return repository.manageStreamingGetModerators(streamId)
                    .filter { result -> result.requestResult == RequestResult.SUCCESS }
                    .map(ManageStreamingRequestResult::manageStreamingAnswer)
                    .ofType(ManageStreamingAnswerGetModerators::class.java)
        }

    /**
     * Viewers can only ask for active moderators, so this list may be shorter than the owner's
     * full list.
     */
    private fun getModeratorsByViewer(streamId: Long): Maybe<List<StreamUserModer>> {
         return repository.manageStreamViewingMaybe(streamId, ManageStreamViewingAction.GET_ACTIVE_MODERATORS)
            .filter { result -> result.requestResult == RequestResult.SUCCESS }
            .map(ManageStreamViewingRequestResult::manageStreamViewingAnswer)
            .ofType(ManageStreamViewingAnswerModeratorsList::class.java)
            .map(ManageStreamViewingAnswerModeratorsList::moderators)
    }

    /**
     * The owner check is resolved once, and switchMapMaybe drops a pending request when a newer
     * update arrives; if the owner check completes empty, this flow completes without emitting.
     */
    override fun getModeratorsListFlow(streamId: Long): Flowable<List<StreamUserModer>> =
        getIsStreamerMaybe(streamId)
            .flatMapPublisher { isStreamer ->
                getModeratorsUpdates(streamId).switchMapMaybe {
                    if (isStreamer) {
                        getModeratorsByStreamer(streamId).map { it.moderators }
                    } else {
                        getModeratorsByViewer(streamId)
                    }
                }
            }

    /**
     * A user missing from the list counts as active, and a listed one uses its watcher flag: with
     * [{userId 5, watcher false}], userId 5 gives false and userId 7 gives true.
     */
    override fun getModeratorIsActiveFlow(streamId: Long, userId: Long): Flowable<Boolean> =
        getModeratorsListFlow(streamId).map { moders ->
            moders.find { it.user.userId == userId }?.watcher ?: true
        }

    /**
     * Each list is reduced to user ids, and the result tells whether any of them equals userId.
     */
    override fun getIsModeratorFlow(streamId: Long, userId: Long): Flowable<Boolean> =
        with(RxListExtensions) {
            getModeratorsListFlow(streamId)
                .mapList { streamUserModer ->
                    streamUserModer.user
                }
                .mapList { user ->
                    user.userId
                }
                .anyMapList { it == userId }
        }

    override fun getModeratorsLimitReachedFlow(streamId: Long): Flowable<Boolean> =
        getIsStreamerMaybe(streamId)
            .flatMapPublisher { isStreamer ->
                getModeratorsUpdates(streamId).switchMapMaybe {
                    if (isStreamer) {
                        getModeratorsByStreamer(streamId).map {
                            // For example, 3 moderators with moderatorsMaxCount 3 gives true.
                            it.moderators.size >= it.moderatorsMaxCount
                        }
                    } else {
                        // Viewers never see the limit as reached.
                        Maybe.just(false)
                    }
                }
            }

    override fun getModeratorsMaxCountFlow(streamId: Long): Flowable<Long> =
        getIsStreamerMaybe(streamId)
            .flatMapPublisher { isStreamer ->
                getModeratorsUpdates(streamId).switchMapMaybe {
                    if (isStreamer) {
                        getModeratorsByStreamer(streamId).map { it.moderatorsMaxCount }
                    } else {
                        // Viewers get 0 because the viewing answer carries no maximum.
                        Maybe.just(0L)
                    }
                }
            }

    override fun manageStreamingSetModeratorStatus(streamId: Long, moderId: Long, status: Boolean): Maybe<ManageStreamingRequestResult> {
        return repository.manageStreamingSetModeratorStatus(streamId, moderId, status)
    }

    /**
     * The arguments are passed on reordered as streamId, userId, status.
     */
    override fun manageStreamingCommentsAllowedStatus(userId: Long, status: Boolean, streamId: Long): Maybe<ManageStreamViewingRequestResult> {
        return repository.manageStreamingModeratorBanCommentsMaybe(streamId, userId, status)
    }

    override fun manageStreamingKickViewer(userId: Long, streamId: Long): Maybe<ManageStreamViewingRequestResult> {
        return repository.manageStreamingModeratorKickViewerMaybe(streamId, userId)
    }

    /**
     * The current user id is read when this method is called, and firstElement checks ownership
     * against the first stream info only, so later changes in ownership are not seen.
     */
    private fun getIsStreamerMaybe(streamId: Long): Maybe<Boolean> =
        userUseCases.getCurrentUserId().let { currentUserId ->

            streamUseCases.getStreamInfoFlow(streamId)
                .map { streamUseCases.isUserStreamOwner(it, currentUserId) }
                .firstElement()
        }
}
