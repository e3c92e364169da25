/*
 * A link string tagged with its Type, made Parcelable through @Parcelize.
 */
package com.lannetia.auth.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PersonalDataLink(
    val type: Type,
    val link: String
) : Parcelable
