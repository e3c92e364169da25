/*
 * Runnable that attaches each given URI, in list order, to the activity's chat fragment as a
 * photo.
 */
package drug.vokrug.activity.chat.group;

import android.net.Uri;

import java.util.List;

class GroupChatActivity$1 implements Runnable {

	final GroupChatActivity activity;
	final List uris;

	GroupChatActivity$1(GroupChatActivity activity, List uris) {
		this.activity = activity;
		this.uris = uris;
	}

	@Override
	public void run()
	{
		for (Uri uri : (List<Uri>) uris) {
			activity.chatFragment.attachPhoto(uri);
		}
	}
}
