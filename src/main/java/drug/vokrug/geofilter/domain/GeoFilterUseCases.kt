/*
 * Fetches geo record lists from the repository and republishes them through one shared stream,
 * either by request parameters or by device location. Both request methods subscribe at once, pass
 * errors to handleThrowable and complete, so a failed fetch emits nothing downstream. Their
 * subscriptions are gathered in one composite disposable. findGeoRecord instead returns the
 * repository result directly and picks one record of a given type.
 */
package drug.vokrug.geofilter.domain

import android.location.Location

import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class GeoFilterUseCases @Inject constructor(private val repository: IGeoFilterRepository) : IGeoFilterUseCases {
    /**
     * A PublishProcessor keeps no past items, so a getRecords subscriber sees only results emitted
     * after it subscribed.
     */
    private val geoRecords: PublishProcessor<GeoRecordInfoListWithRequest> = PublishProcessor.create()
    private val compositeSubscriptions = CompositeDisposable()

    override fun request(requestParams: GeoRecordInfoRequestParams) {
        repository.getGeoRecords(requestParams)
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { geoRecords.onNext(it) }
            .storeToComposite(compositeSubscriptions)
    }


    /**
     * Location results carry empty request params and fromLocation = true, which lets consumers
     * tell them apart from parameter requests.
     */
    override fun request(location: Location) {
        repository.getGeoRecords(location)
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { geoRecords.onNext(GeoRecordInfoListWithRequest(requestParams = GeoRecordInfoRequestParams(""), fromLocation = true, result = it)) }
            .storeToComposite(compositeSubscriptions)
    }

    override fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>> =
            repository.getGeoRecords(location)

    override fun findGeoRecord(location: Location, type: GeoRecordType): Maybe<GeoRecordInfo> {
        return getGeoRecords(location)
                .flatMap {
                    // Takes the first record whose type matches; if none matches, the Maybe
                    // completes empty.
                    val city = it.find { it.type == type }
                    city?.let {
                        // The record's refShortName becomes the code, and autoDetected is set
                        // because the match came from a location.
                        Maybe.just(GeoRecordInfo(name = city.name, code = city.refShortName, autoDetected = true))
                    } ?: Maybe.empty<GeoRecordInfo>()
                }
    }

    override fun getRecords(): Flowable<GeoRecordInfoListWithRequest> = geoRecords
}

/**
 * Prefers the summary string; when it is empty, joins parent names, so parents A and B give "A,
 * B".
 */
fun ExtendedGeoRecordInfo.getParentsNames() =
        if (parentsSummaryString.isEmpty()) {
            parents.asSequence().map { it.name }.joinToString(", ")
        } else parentsSummaryString
