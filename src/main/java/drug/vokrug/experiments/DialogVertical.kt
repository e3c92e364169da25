/*
 * Declares an empty class with no members, state or behaviour.
 */
package drug.vokrug.experiments

class DialogVertical
