/*
 * Wraps another inner ads source and swaps every list it emits for one fixed debug ad. The wrapped
 * source still controls when values arrive, and whether the stream completes or errors.
 */
package com.lannetia.ads.data.innerads

import drug.vokrug.ad.InnerAdvertising
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class InnerAdsDeeplinkDebugDataSourceDecorator @Inject constructor(
    private val target: IInnerAdsServerDataSource
) : IInnerAdsServerDataSource {

    override fun request(): Maybe<List<InnerAdvertising>> {
        // map runs only on success, so an empty Maybe stays empty instead of producing the debug
        // list.
        return target.request().map {
            getDebugAdsList()
        }
    }

    override fun listenFlow(): Flowable<List<InnerAdvertising>> {
        return target.listenFlow().map {
            getDebugAdsList()
        }
    }

    private fun getDebugAdsList() = listOf(
        InnerAdvertising(
            "Debug Title",
            "Debug Text",
            "",
            false,
            0L,
            "dgvg://friends",
            1L,
            1L,
            0L,
            emptyList(),
            ""
        )
    )
}
