/*
 * Makes a list row act as an "add participants" button: a tap casts the row's context to
 * ChatSettingsActivity and opens the participant chooser there.
 */
package drug.vokrug.activity.chat.group;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class AddParticipantsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	public AddParticipantsViewHolder(View itemView) {
		super(itemView);
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		((ChatSettingsActivity)view.getContext()).addParticipants();
	}
}
