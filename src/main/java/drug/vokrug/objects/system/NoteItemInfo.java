/*
 * Wraps a note as a list item: the note's timestamp goes to the parent, and its title, with smiles
 * built in, is the main text.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.utils.MessageBuilder;

public class NoteItemInfo extends ListItemInfo  {
	private BTDeviceNote note;
	
	public NoteItemInfo(BTDeviceNote note) {
		super(note.getTimestamp());
		this.note = note;
	}

	@Override
	public CharSequence buildMainText(Context context) {
		return MessageBuilder.build(context, note.getTitle(), MessageBuilder.BuildType.SMILES); 
	}

	@Override
	public CharSequence buildAfterNickText(Context context) {
		// A note is its text alone.
		return "";
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only when the parent comparison holds and both items wrap equal notes.
		return super.equals(obj) && ((NoteItemInfo)obj).note.equals(note);
	}
}
