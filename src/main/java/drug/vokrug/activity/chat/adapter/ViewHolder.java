/*
 * A RecyclerView holder that keeps its own protected reference to the item view for subclasses.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {

    protected final View itemView;

    public ViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

}
