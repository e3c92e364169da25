/*
 * Outgoing photo row that keeps PhotoViewHolder's binding unchanged and adds nothing of its own.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract

class PhotoOutcomeViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : PhotoViewHolder(root, presenter)
