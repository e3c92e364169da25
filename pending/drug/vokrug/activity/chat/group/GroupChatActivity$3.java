/*
 * Click listener that opens the chat settings screen when the action bar's text area is tapped.
 */
package drug.vokrug.activity.chat.group;

import android.view.View;

class GroupChatActivity$3 implements View.OnClickListener {

	final GroupChatActivity activity;

	GroupChatActivity$3(GroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openSettings();
	}
}
