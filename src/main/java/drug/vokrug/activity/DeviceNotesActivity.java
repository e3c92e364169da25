/*
 * Shows and adds notes attached to one Bluetooth device, picked by the address in the btAddress
 * extra. The list base class pages the notes through NotesListCommand, and the title and icon come
 * from the device record in BluetoothService. A message panel below the list writes a new note:
 * NoteSendListener sends it to the server, at once updates the local device record and the list,
 * then posts GodEvent and refreshes.
 */
package drug.vokrug.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.bus.EventBus;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.objects.system.NoteItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.command.ListCommand;
import drug.vokrug.system.command.NotesListCommand;
import drug.vokrug.system.command.WriteNoteCommand;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.views.MessagePanel;

public class DeviceNotesActivity extends ListActivityWithLocalStorage {

    String deviceAddress;

    @Subscribe
    public void handleGodEvent(GodEvent e) {
        updateVisibility();
    }

    public static String btAddressExtra = "btAddress";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because the title, the icon and the list command all look the
        // device up by this address.
        deviceAddress = getIntent().getStringExtra(btAddressExtra);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindLayout(ViewGroup ll, int index) {
        super.onBindLayout(ll, index);

        final MessagePanel messagePanel = new MessagePanel(this);

        messagePanel.setOnSendListener(new NoteSendListener(this));
        messagePanel.setHintL10nKey("message_panel_note_hint");
        // A note must be 1 to 140 characters long.
        messagePanel.setLengthLimits(1, 140);
        messagePanel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        messagePanel.setHideKeyboardOnSend(true);
        ll.addView(messagePanel);
    }

    @Override
    protected CharSequence getTopPanelTitle() {
        return BluetoothService.getDevice(deviceAddress).getDisplayName();
    }

    @Override
    protected Bitmap getTopPanelImage() {
        return MeetingsOfDeviceActivity.loadDeviceIcon(this, BluetoothService.getDevice(deviceAddress));
    }

    @Override
    protected ListCommand createCommand(int offset, int count) {
        // Each page requests count notes starting at offset, for this device only.
        return new NotesListCommand(offset, count, deviceAddress);
    }

    @Override
    protected String setupLayout() {
        return L10n.translate("empty_list_notes");
    }

    static class NoteSendListener implements OnSendText {
        final DeviceNotesActivity activity;

        NoteSendListener(final DeviceNotesActivity localActivity) {
            this.activity = localActivity;
        }

        @Override
        public boolean onSend(String text) {
            WriteNoteCommand cmd = new WriteNoteCommand(text, activity.deviceAddress);
            cmd.send();

            // The note is added locally without waiting for the server. The device's count goes up
            // by one, the note is appended to its list, and the note is inserted at position 0,
            // the top of the shown list.
            BTDeviceNote note = new BTDeviceNote(text, UserInfoStorage
                    .getCurrentUser().getId());
            BluetoothService.getDevice(this.activity.deviceAddress)
                    .setNoteCount(
                            BluetoothService
                                    .getDevice(this.activity.deviceAddress)
                                    .getNoteCount() + 1);
            BluetoothService.getDevice(this.activity.deviceAddress)
                    .getNotes().add(note);
            this.activity.getStorage().addItem(
                    new NoteItemInfo(note), 0);
            // GodEvent is the event that handleGodEvent subscribes to; its subscribers update
            // their visibility.
            EventBus.instance.post(new GodEvent());
            this.activity.refresh();
            return true;
        }
    }
}
