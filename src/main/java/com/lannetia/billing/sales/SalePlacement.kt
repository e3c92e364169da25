/*
 * Lists sale placements, each with a lowercase name; isSaleEnabledForPlacement takes one.
 */
package com.lannetia.billing.sales

enum class SalePlacement(val placementName : String) {
    BADGES("badges"),
    WALLET("wallet"),
    GIFTS ("gifts"),
    EVENTS("events"),
    WALL("wall"),
    MENU("menu"),
    POPUP("popup")
}
