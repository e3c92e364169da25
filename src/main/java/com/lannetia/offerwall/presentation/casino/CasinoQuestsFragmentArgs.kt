/*
 * Carries the single required kamaToken navigation argument, writing it to a Bundle and reading it
 * back with checks that reject a missing key or a null value.
 */
package com.lannetia.offerwall.presentation.casino

import android.os.Bundle

import androidx.navigation.NavArgs

data class CasinoQuestsFragmentArgs(
    val kamaToken: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("kamaToken", this.kamaToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CasinoQuestsFragmentArgs {
            // Sets the class loader so that any Parcelable values in the bundle can be unpacked.
            bundle.classLoader = CasinoQuestsFragmentArgs::class.java.classLoader
            val __kamaToken : String?
            if (bundle.containsKey("kamaToken")) {
                __kamaToken = bundle.getString("kamaToken")
                // containsKey alone is not enough, because putString with a null value leaves the
                // key present but mapped to null.
                if (__kamaToken == null) {
                    throw IllegalArgumentException("Argument \"kamaToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"kamaToken\" is missing and does not have an android:defaultValue")
            }
            return CasinoQuestsFragmentArgs(__kamaToken)
        }
    }
}
