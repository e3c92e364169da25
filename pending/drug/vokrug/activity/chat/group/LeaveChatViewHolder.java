/*
 * Fixed list row for leaving the chat: it hides the row image, shows the leave label in the
 * down-vote color with no divider, and on tap asks the hosting ChatSettingsActivity to confirm
 * leaving.
 */
package drug.vokrug.activity.chat.group;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.widget.ListItemView;

import fr.im.R;

public class LeaveChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public LeaveChatViewHolder(View itemView) {
		super(itemView);
		// INVISIBLE keeps the image's space in the layout, unlike GONE.
		itemView.findViewById(R.id.image).setVisibility(View.INVISIBLE);
		LocalizedTextView view = (LocalizedTextView) itemView.findViewById(R.id.text);
		view.setTextColor(itemView.getContext().getResources().getColor(R.color.vote_down));
		view.setText("menu_chat_leave");
		itemView.setOnClickListener(this);
		((ListItemView)itemView).setDrawDivider(false);
	}

	@Override
	public void onClick(View v) {
		((ChatSettingsActivity)v.getContext()).showLeaveConfirmDialog();
	}
}
