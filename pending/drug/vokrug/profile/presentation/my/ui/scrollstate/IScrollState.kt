/*
 * Contract for a state that reshapes a ProfileView, optionally with animation.
 */
package drug.vokrug.profile.presentation.my.ui.scrollstate

import drug.vokrug.profile.presentation.my.ui.ProfileView

interface IScrollState {
    fun applyState(profileView: ProfileView, withAnimation: Boolean = true)
}
