/*
 * Rebuilds the native content view inside a container row only when the bound item's id or locale
 * changes, and records both after each bind, so rebinding the same content keeps the existing
 * view.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.View
import android.view.ViewGroup

import drug.vokrug.contentlist.domain.entity.NativeInnerContentViewModel
import drug.vokrug.uikit.nativecontent.NativeContentViewCreator
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NativeInnerContentViewHolder(view: View) : DelegateViewHolder(view) {

    /**
     * Starts at -1 with a null locale, so the first bind rebuilds unless the item has id -1 and a
     * null locale.
     */
    private var previousContentId: Long = -1
    private var previousLocale: String? = null

    fun onBind(item: NativeInnerContentViewModel) {
        if (item.id == previousContentId && item.locale == previousLocale) return

        val view = itemView
        // If the item view is not a ViewGroup, nothing is added, yet the id and locale are still
        // recorded and later binds of that item are skipped.
        if (view is ViewGroup) {
            view.run {
                removeAllViews()
                addView(NativeContentViewCreator.createNativeContentView(context,
                        item.locale,
                        item.contentViewModel) { item.deeplinkHandler(it) })
            }
        }

        previousContentId = item.id
        previousLocale = item.locale
    }
}
