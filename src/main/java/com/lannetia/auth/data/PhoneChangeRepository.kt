/*
 * Keeps the phone-change flow's state in BehaviorProcessors and forwards server requests to
 * PhoneChangeServerDataSource. Each store method pushes a value with onNext, and the matching
 * getter exposes that same processor as a Flowable. A subscriber therefore receives the latest
 * stored value at once and every later one, or nothing until the first store. No stored value is
 * cleared, and changePhone and applyPhoneChange never write to these processors, so callers must
 * store results themselves.
 */
package com.lannetia.auth.data

import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.auth.domain.PhoneAuthData
import drug.vokrug.regions.data.RegionInfo

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class PhoneChangeRepository @Inject constructor(
    private val serverDataSource: PhoneChangeServerDataSource
) {
    private val codeProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()
    private val changePhoneStateProcessor: BehaviorProcessor<ChangePhoneState> = BehaviorProcessor.create()
    private val applyChangeStateProcessor: BehaviorProcessor<ApplyPhoneChangeState> = BehaviorProcessor.create()
    /**
     * Region and number travel together as one Pair, so a subscriber never sees the region from
     * one call with the number from another.
     */
    private val newPhoneProcessor: BehaviorProcessor<Pair<RegionInfo, String>> = BehaviorProcessor.create()
    private val successAuthData: BehaviorProcessor<PhoneAuthData> = BehaviorProcessor.create()

    fun storeChangePhoneState(state: ChangePhoneState) {
        changePhoneStateProcessor.onNext(state)
    }
    fun getChangePhoneStateFlow(): Flowable<ChangePhoneState> = changePhoneStateProcessor

    fun storeCode(code: String) {
        codeProcessor.onNext(code)
    }
    fun getCodeFlow(): Flowable<String> = codeProcessor
    /**
     * Returns null until storeCode has been called at least once, and the most recently stored
     * code after that.
     */
    fun getCode(): String? = codeProcessor.getValue()

    fun storeApplyChangeState(state: ApplyPhoneChangeState) {
        applyChangeStateProcessor.onNext(state)
    }

    fun getApplyChangeStateFlow(): Flowable<ApplyPhoneChangeState> = applyChangeStateProcessor

    fun changePhone(currentFullCell: String, newFullCell: String, regionCode: String): Maybe<PhoneChangeAnswer> {
        return serverDataSource.changePhone(currentFullCell, newFullCell, regionCode)
    }

    fun applyPhoneChange(code: String): Maybe<ApplyPhoneChangeAnswer> {
        return serverDataSource.applyPhoneChange(code)
    }

    fun storeNewPhone(region: RegionInfo, phone: String) {
        newPhoneProcessor.onNext(region to phone)
    }

    fun storeAuthData(authData: PhoneAuthData) {
        successAuthData.onNext(authData)
    }

    fun getAuthData(): Flowable<PhoneAuthData> = successAuthData

    fun getNewPhoneFlow(): Flowable<Pair<RegionInfo, String>> = newPhoneProcessor
}
