/*
 * Declares a marker interface with no members, so implementations need no methods.
 */
package drug.vokrug.uikit.modalactions.model

interface ModalAction
