/*
 * Holds the full rendering state of the rewarded-action loading screen. Every field has a default,
 * so a state can be built by naming only the fields that differ.
 */
package com.lannetia.ads.presentation

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class RewardedActionFragmentViewState(
    val loaderVisibility: Int = View.GONE,
    val errorLayoutVisibility: Int = View.GONE,
    val closeButtonVisibility: Int = View.GONE,
    val repeatOrCancelButtonsVisibility: Int = View.GONE,
    val cancelButtonText: String = "",
    val closeButtonText: String = "",
    val repeatButtonText: String = "",
    val title: String = "",
    val description: String = "",
    @ColorInt val colorBg: Int = Color.WHITE,
    @DrawableRes val imageRes: Int = -1,
    val needClose: Boolean = false
)
