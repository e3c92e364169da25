/*
 * Click listener that sends a tap on the action bar's back view to the activity's back handling.
 */
package drug.vokrug.activity.chat.group;

import android.view.View;

class GroupChatActivity$2 implements View.OnClickListener {

	final GroupChatActivity activity;

	GroupChatActivity$2(GroupChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
