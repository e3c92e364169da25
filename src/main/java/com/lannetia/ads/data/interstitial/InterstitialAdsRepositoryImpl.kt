/*
 * Connects the server command channel to local interstitial state. On construction it subscribes,
 * on the io scheduler, to pushes with command code 362 and parses each into a provider, place and
 * block id. Each parsed push is stored as a pending show. Reads delegate to the local source.
 * Reporting a shown ad clears the place locally and sends the same command code with the place id,
 * and destroy disposes the subscription.
 */
package com.lannetia.ads.data.interstitial

import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialProvider
import com.lannetia.ads.domain.interstitial.InterstitialState

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.reflect.safeCast

class InterstitialAdsRepositoryImpl @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val localDataSource: IInterstitialAdsLocalDataSource
) : IInterstitialAdsRepository, IDestroyable {

    private data class ShowAdEventCommandResponse(
        val provider: InterstitialProvider,
        val place: InterstitialPlace,
        val blockId: String
    )

    companion object {
        const val SHOW_INTERSTITIAL_COMMAND_CODE = 362
        const val DEFAULT_BLOCK_ID = "YOUR_AD_BLOCK_ID"
    }

    private val composite = CompositeDisposable()

    init {
        composite.add(
            getSaveShowAdEventFlow()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        handleShowAdEventResponse(response)
                    },
                    {
                        // Errors go to the shared handler. An error terminates the Flowable, so no
                        // further pushes are stored after it.
                        handleThrowable(it)
                    }
                )
        )
    }

    override fun getInterstitialState(place: InterstitialPlace): InterstitialState {
        return localDataSource.getInterstitialState(place)
    }

    override fun getBlockId(place: InterstitialPlace): String {
        return localDataSource.getBlockId(place)
    }

    override fun handleAdShownEvent(place: InterstitialPlace) {
        // The local clear happens first and does not wait on the server reply.
        localDataSource.cleanShowAdEvent(place)
        serverDataSource.requestWithIgnoreResult(
            SHOW_INTERSTITIAL_COMMAND_CODE,
            listOf(InterstitialPlaceConverter.fromPLace(place)).toTypedArray()
        )
    }

    private fun getSaveShowAdEventFlow(): Flowable<ShowAdEventCommandResponse> {
        return serverDataSource.listen(SHOW_INTERSTITIAL_COMMAND_CODE)
            .map(::parseShowAdEvent)
    }

    private fun parseShowAdEvent(data: Array<out Any?>): ShowAdEventCommandResponse {
        // Expects data[0] to be a Long array holding the provider id and then the place id, and
        // data[1] to be a String array holding the block id. A missing or wrongly typed slot
        // becomes an empty array. For example, [[1, 1], []] parses to YANDEX, ON_START_STREAM and
        // DEFAULT_BLOCK_ID.
        val arrayInfo = Array<Long>::class.safeCast(data.getOrNull(0)) ?: emptyArray()
        val arrayBlockId = Array<String>::class.safeCast(data.getOrNull(1)) ?: emptyArray()
        return ShowAdEventCommandResponse(
            provider = InterstitialProviderConverter.toProvider(arrayInfo.getOrNull(0)),
            place = InterstitialPlaceConverter.toPlace(arrayInfo.getOrNull(1)),
            blockId = arrayBlockId.getOrNull(0) ?: DEFAULT_BLOCK_ID
        )
    }

    private fun handleShowAdEventResponse(response: ShowAdEventCommandResponse) {
        localDataSource.storeShowAdEvent(response.provider, response.place, response.blockId)
    }

    override fun destroy() {
        composite.dispose()
    }

}
