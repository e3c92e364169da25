/*
 * Finds the user after a given one, from one of two sources chosen by a flag. Regular search asks
 * the live SearchPresenter, looked up by id in the application's presenter manager. Geo search
 * walks the cached geo search list, requests more when few entries remain, and preloads upcoming
 * avatars. Each path yields a Maybe that completes empty when no next user exists.
 */
package drug.vokrug.activity.material.main.search.domain

import android.content.Context

import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases
import drug.vokrug.activity.material.main.search.SearchPresenter
import drug.vokrug.app.DVApplication
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.shape.ShapeProvider

import io.reactivex.Maybe

import javax.inject.Inject

class SearchIteratorUseCasesImpl @Inject constructor(
    private val context: Context,
    private val geoSearchUseCases: IGeoSearchUseCases,
    private val userUseCases: UserUseCases
) : ISearchIteratorUseCases {

    override fun getNextUser(userId: Long, presenterId: Long, fromGeoSearch: Boolean): Maybe<Long> {
        // The flag picks the source; presenterId is used only on the non-geo path.
        return if (fromGeoSearch) getNextGeoUser(userId) else getNextUser(userId, presenterId)
    }

    private fun getNextUser(userId: Long, presenterId: Long): Maybe<Long> {
        // If no presenter is registered under presenterId, the chain falls back to an empty Maybe.
        return (DVApplication.from(context).getPresenterManager().getPresenterById(presenterId) as SearchPresenter?)
            ?.subscribeOnNextUser(userId) ?: Maybe.empty()
    }

    // Takes the users following the given one in the geo search list, requests more
    // when the rest is short and preloads the avatars of the next few.
    private fun getNextGeoUser(userId: Long): Maybe<Long> {
        // take(1) uses only the list's current state, so the Maybe finishes instead of following
        // later updates. skipWhile plus skip(1) drops everything up to and including the given
        // user. An absent userId gives an empty remainder. For example, with 30 entries and the
        // user at index 10, 19 remain; since 19 is below LIMIT, more are requested, avatars for
        // indices 11 to 13 are preloaded, and the id at index 11 is emitted.
        return geoSearchUseCases.getSearchList()
            .take(1)
            .map { result -> result.first.list.map { userWithDistance -> userUseCases.getUser(userWithDistance.userId) } }
            .flatMapIterable { it }
            .skipWhile { user -> user.userId != userId }
            .skip(1)
            .toList()
            .doAfterSuccess { list -> if (list.size < LIMIT) geoSearchUseCases.requestList(false) }
            .toFlowable()
            .flatMapIterable { it }
            .take(3)
            .doOnNext { user ->
                val (id, type) = ImageType.AVATAR.getListRef(user.photoId)
                IImageLoader.instance.preLoadImage(type, id, ShapeProvider.ORIGINAL)
            }
            .toList()
            .flatMapMaybe {
                // An empty remainder becomes Maybe.empty() rather than an error.
                it.take(1)
                    .takeIf { list -> list.isNotEmpty() }
                    ?.let { list -> Maybe.just(list.first().userId) }
                    ?: Maybe.empty()
            }
    }

    companion object {
        /**
         * Threshold of remaining users below which another page of the geo list is requested.
         */
        private const val LIMIT = 25
    }
}
