/*
 * Base for rows with a selected flag, which the adapter turns into a selection payload.
 */
package drug.vokrug.sharing.presentation.adapter

abstract class SelectableItem(type: ShareBsListItemBase.Type): ShareBsListItemBase(type) {
    abstract val selected: Boolean
}
