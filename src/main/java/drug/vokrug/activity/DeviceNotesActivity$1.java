package drug.vokrug.activity;

import drug.vokrug.bus.GodEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.objects.system.NoteItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.command.WriteNoteCommand;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.UserInfoStorage;

/**
 * Sends a note, then updates local state at once without waiting for any server reply.
 */
class DeviceNotesActivity$1 implements OnSendText {
	final DeviceNotesActivity activity;

	DeviceNotesActivity$1(final DeviceNotesActivity localActivity) {
		this.activity = localActivity;
	}

	@Override
	public boolean onSend(String text) {
		WriteNoteCommand cmd = new WriteNoteCommand(text, activity.deviceAddress);
		cmd.send();

		BTDeviceNote note = new BTDeviceNote(text, UserInfoStorage
				.getCurrentUser().getId());
		// The device's note count and note list are bumped by hand to match the note just sent.
		BluetoothService.getDevice(this.activity.deviceAddress)
				.setNoteCount(
						BluetoothService
								.getDevice(this.activity.deviceAddress)
								.getNoteCount() + 1);
		BluetoothService.getDevice(this.activity.deviceAddress)
				.getNotes().add(note);
		// Inserted at index 0 so the newest note is at the top.
		this.activity.getStorage().addItem(
				new NoteItemInfo(note), 0);
		EventBus.instance.post(new GodEvent());
		this.activity.refresh();
		return true;
	}
}
