/*
 * A function object that saves each region it receives as the current region choice in the
 * AuthRepository given at construction, so it can be passed wherever a (RegionInfo) -> Unit
 * callback is expected.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.AuthRepository

import drug.vokrug.regions.data.RegionInfo

internal class StoreRegionChoiceFunction(private val repository: AuthRepository) : (RegionInfo) -> Unit {

    override fun invoke(regionInfo: RegionInfo) {
        repository.storeCurrentRegionChoice(regionInfo)
    }
}
