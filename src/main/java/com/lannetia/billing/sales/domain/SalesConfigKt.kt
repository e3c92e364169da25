/*
 * Shared sales constants: NONE marks a placement as disabled, and DEFAULT keys the fallback
 * entries in config maps.
 */
@file:JvmName("SalesConfigKt")

package com.lannetia.billing.sales.domain

const val NONE = "none"
const val DEFAULT = "default"
const val TOTAL_SALE = "all"

const val SPECIAL_OFFER_ICON_ID = -1L
const val SALE_ICON_ID = -2

const val COLOR_PREFIX = "#"
