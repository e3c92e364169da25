/*
 * Holds a user row: the user, a preformatted distance string and a styled nick that is empty by
 * default.
 */
package drug.vokrug.activity.material.main.geosearch.presentation

import android.text.SpannableString

import drug.vokrug.user.User

data class GeoSearchUserViewItem(
        override val type: Type,
        val user: User,
        val distance: String,
        val nick: SpannableString = SpannableString("")
) : GeoSearchViewItemBase(type)
