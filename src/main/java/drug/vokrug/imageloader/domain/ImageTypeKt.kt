/*
 * Supplies one-day and thirty-day durations in milliseconds for ttls, plus a converter from a pair
 * to TypeWithAlternatives.
 */
@file:JvmName("ImageTypeKt")

package drug.vokrug.imageloader.domain

import java.util.concurrent.TimeUnit

internal val day = TimeUnit.DAYS.toMillis(1)

internal val month = TimeUnit.DAYS.toMillis(30)

fun Pair<String, List<String>>.toTypeWithAlternatives(): TypeWithAlternatives =
        TypeWithAlternatives(first, second)
