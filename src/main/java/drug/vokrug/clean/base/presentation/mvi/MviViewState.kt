package drug.vokrug.clean.base.presentation.mvi

/**
 * Marker of the viewstate type of an MVI screen.
 */
interface MviViewState
