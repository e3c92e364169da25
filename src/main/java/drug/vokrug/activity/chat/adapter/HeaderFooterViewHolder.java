/*
 * Base for header and footer rows; ChatAdapter calls refresh() on each bind to redraw them.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
  public HeaderFooterViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void refresh();
}
