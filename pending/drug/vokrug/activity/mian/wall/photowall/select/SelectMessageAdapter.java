/*
 * Shows a list of preset messages, each row with its text and an icon, and reports taps through
 * the onSelected callback. A tap records the row as selectedPosition, rebinds the old and new
 * rows, then runs the callback, so the caller can read getSelectedMsg from inside it. In
 * selectable mode the chosen row gets a gray background and a selected icon; otherwise rows always
 * show their own icon.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.im.R;

import java.util.List;

public class SelectMessageAdapter extends RecyclerView.Adapter<SelectMessageAdapter.VH> {

    @Override
    public SelectMessageAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_select_message, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(SelectMessageAdapter.VH holder, final int position) {
        HardcodedMessages.Msg msg = messages.get(position);
        holder.messageText.setText(msg.text);
        // Only selectable mode resets the background, because only that mode ever sets one.
        if (selectable) {
            if (selectedPosition == position) {
                holder.itemView.setBackgroundColor(0xffe1e2e1);
                holder.iconView.setImageResource(R.drawable.photofeed_ic_selected);
            } else {
                holder.iconView.setImageResource(msg.iconRes);
                holder.itemView.setBackgroundDrawable(null);
            }
        } else {
            holder.iconView.setImageResource(msg.iconRes);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: row 2 is selected and row 5 is tapped, so rows 2 and 5 are both
                // rebound; 2 loses the highlight and 5 gains it. Before the first tap in
                // non-selectable mode the old index is -1, and the check skips it.
                int oldSelection = selectedPosition;
                selectedPosition = position;
                if (oldSelection >= 0) {
                    notifyItemChanged(oldSelection);
                }
                notifyItemChanged(position);
                onSelected.run();
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView messageText;
        final ImageView iconView;
        final View itemView;

        public VH(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.msg);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            this.itemView = itemView;
        }
    }

    final Context context;
    private final List<HardcodedMessages.Msg> messages;
    private final LayoutInflater inflater;
    final Runnable onSelected;
    /**
     * Starts at 0 in selectable mode, so the first row is preselected; it is -1 in non-selectable
     * mode until a tap.
     */
    int selectedPosition;
    final boolean selectable;

    public SelectMessageAdapter(Context context, List<HardcodedMessages.Msg> messages, boolean selectable, Runnable onSelected) {
        this.context = context;
        this.messages = messages;
        this.selectable = selectable;
        inflater = LayoutInflater.from(context);
        this.onSelected = onSelected;
        if (!selectable) {
            selectedPosition = -1;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public HardcodedMessages.Msg getSelectedMsg() {
        return messages.get(getSelectedPosition());
    }
}
