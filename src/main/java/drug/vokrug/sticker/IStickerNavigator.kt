/*
 * Declares one navigation action: buying a sticker pack, tagged with a source.
 */
package drug.vokrug.sticker

import androidx.fragment.app.FragmentActivity

interface IStickerNavigator {

    fun purchaseStickerPack(activity: FragmentActivity?, packId: Long, source: String)

}
