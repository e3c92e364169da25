/*
 * Keeps the latest show-ad event for each place in a map. After a store, a place reads
 * NeedShowInterstitial with its block id, and after a clean it reads Idle. A place never stored
 * reads Idle with the repository's default block id. Writes and the map lookup are synchronized on
 * the instance.
 */
package com.lannetia.ads.data.interstitial

import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialProvider
import com.lannetia.ads.domain.interstitial.InterstitialState

import javax.inject.Inject

class InterstitialAdsInMemoryDataSource @Inject constructor(): IInterstitialAdsLocalDataSource {

    private data class StateWithBlockId(
        val state: InterstitialState,
        val blockId: String = InterstitialAdsRepositoryImpl.DEFAULT_BLOCK_ID
    )

    private val streamInterstitialState: MutableMap<InterstitialPlace, StateWithBlockId> = mutableMapOf()

    override fun getInterstitialState(place: InterstitialPlace): InterstitialState {
        return getStateWithBlockId(place).state
    }

    override fun getBlockId(place: InterstitialPlace): String {
        return getStateWithBlockId(place).blockId
    }

    @Synchronized
    override fun storeShowAdEvent(provider: InterstitialProvider, place: InterstitialPlace, blockId: String) {
        streamInterstitialState[place] = StateWithBlockId(InterstitialState.NeedShowInterstitial(provider), blockId)
    }

    @Synchronized
    override fun cleanShowAdEvent(place: InterstitialPlace) {
        // A clean keeps the stored block id and resets only the state. A place never stored stays
        // absent, because the elvis returns before anything is assigned.
        streamInterstitialState[place] = streamInterstitialState[place]?.copy(state = InterstitialState.Idle) ?: return
    }

    @Synchronized
    private fun getStateWithBlockId(place: InterstitialPlace): StateWithBlockId {
        // The default is built only on a miss and is never put into the map.
        val defaultStateDelegate = { StateWithBlockId(state = getDefaultState(place)) }
        return streamInterstitialState[place] ?: defaultStateDelegate()
    }

    private fun getDefaultState(place: InterstitialPlace): InterstitialState.Idle {
        return when(place) {
            InterstitialPlace.UNDEFINED -> InterstitialState.Idle
            InterstitialPlace.ON_START_STREAM -> InterstitialState.Idle
        }
    }
}
