/*
 * RecyclerView holder base that exposes its root view to subclasses as a protected property.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class ViewHolder(protected val root: View) : RecyclerView.ViewHolder(root)
