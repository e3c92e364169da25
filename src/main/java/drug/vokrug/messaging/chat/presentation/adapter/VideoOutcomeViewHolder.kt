/*
 * Outgoing video holder that uses VideoViewHolder's binding unchanged.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View

import drug.vokrug.messaging.chat.presentation.IContract

class VideoOutcomeViewHolder(root: View, presenter: IContract.IChatPresenter) : VideoViewHolder(root, presenter)
