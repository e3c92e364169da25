/*
 * Models drug-body operation outcomes as a closed hierarchy, one sealed group per operation, each
 * with exactly one Success holding the new menu state and one Failure holding only an error
 * message.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import drug.vokrug.clean.base.presentation.mvi.MviResult

/**
 * Because the class is sealed, a when over these results can be exhaustive without else, so a new
 * subtype must be handled wherever such a when is used.
 */
sealed class DrawerBodyResult : MviResult {

    sealed class ChangeVisibilityResult : DrawerBodyResult() {

        data class Success(val menuItem: DrawerTag, val visible: Boolean) : ChangeVisibilityResult()

        data class Failure(val error: String) : ChangeVisibilityResult()

    }

    sealed class UpdateNotificationsResult : DrawerBodyResult() {

        /**
         * Friends and guests are reported as two separate counts, not one total.
         */
        data class Success(val friendsNotifications: Int, val guestsNotifications: Int) : UpdateNotificationsResult()

        data class Failure(val error: String) : UpdateNotificationsResult()

    }

    sealed class BigMenuResult : DrawerBodyResult() {

        data class Success(val menuTag: DrawerTag, val isBig: Boolean) : BigMenuResult()

        data class Failure(val error: String) : BigMenuResult()

    }

    sealed class HighlightMenuResult : DrawerBodyResult() {

        data class Success(val menuTag: DrawerTag, val highlight: Boolean) : HighlightMenuResult()

        data class Failure(val error: String) : HighlightMenuResult()

    }

    sealed class SetPromotextResult : DrawerBodyResult() {

        /**
         * The promo text belongs to the single menu item named by menuTag.
         */
        data class Success(val menuTag: DrawerTag, val promoText: String) : SetPromotextResult()

        data class Failure(val error: String) : SetPromotextResult()

    }
}
