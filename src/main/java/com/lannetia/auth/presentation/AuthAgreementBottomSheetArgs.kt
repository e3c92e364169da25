/*
 * Carries the auth type and statistics source passed to the agreement bottom sheet, and converts
 * them to and from a Bundle under the keys "type" and "source". toBundle chooses putParcelable or
 * putSerializable by what AuthType implements. fromBundle reads both back and throws if either key
 * is missing or holds null, so both values are required.
 */
package com.lannetia.auth.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import drug.vokrug.auth.domain.AuthType
import java.io.Serializable

data class AuthAgreementBottomSheetArgs(
        val type: AuthType,
        val source: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checks the class, not the value, so every call takes the same branch, and an AuthType
        // that implements neither interface fails here.
        if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(AuthType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("source", this.source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthAgreementBottomSheetArgs {
            // Sets the bundle's class loader before any read so the stored type can be
            // unmarshalled with this module's classes.
            bundle.classLoader = AuthAgreementBottomSheetArgs::class.java.classLoader
            val __type : AuthType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(AuthType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
                    // Casts the stored Parcelable or Serializable back to AuthType, and a stored
                    // null passes the cast and is rejected just below.
                    __type = bundle.get("type") as AuthType?
                } else {
                    throw UnsupportedOperationException(AuthType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("""Argument "type" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __source : String?
            if (bundle.containsKey("source")) {
                // getString returns null both for a stored null and for a value of another type,
                // and either case throws below.
                __source = bundle.getString("source")
                if (__source == null) {
                    throw IllegalArgumentException("""Argument "source" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return AuthAgreementBottomSheetArgs(__type, __source)
        }
    }
}
