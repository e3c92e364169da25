package drug.vokrug.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.command.ListCommand;
import drug.vokrug.system.command.NotesListCommand;
import drug.vokrug.views.MessagePanel;

/**
 * Notes left on one Bluetooth device. The device is identified by the address passed in
 * btAddressExtra.
 */
public class DeviceNotesActivity extends ListActivityWithLocalStorage {

    String deviceAddress;

    /**
     * Also fires after this screen sends a note, because the sender posts a GodEvent.
     */
    @Subscribe
    public void handleGodEvent(GodEvent e) {
        updateVisibility();
    }

    public static String btAddressExtra = "btAddress";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so deviceAddress is already set if base setup calls
        // createCommand or the title and image getters.
        deviceAddress = getIntent().getStringExtra(btAddressExtra);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindLayout(ViewGroup ll, int index) {
        super.onBindLayout(ll, index);

        final MessagePanel messagePanel = new MessagePanel(this);

        messagePanel.setOnSendListener(new DeviceNotesActivity$1(this));
        messagePanel.setHintL10nKey("message_panel_note_hint");
        // A note must be 1 to 140 characters long.
        messagePanel.setLengthLimits(1, 140);
        messagePanel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        messagePanel.setHideKeyboardOnSend(true);
        ll.addView(messagePanel);
    }

    @Override
    protected CharSequence getTopPanelTitle() {
        // Assumes getDevice returns a device for this address; a null result throws here.
        return BluetoothService.getDevice(deviceAddress).getDisplayName();
    }

    @Override
    protected Bitmap getTopPanelImage() {
        return MeetingsOfDeviceActivity.loadDeviceIcon(this, BluetoothService.getDevice(deviceAddress));
    }

    @Override
    protected ListCommand createCommand(int offset, int count) {
        return new NotesListCommand(offset, count, deviceAddress);
    }

    @Override
    protected String setupLayout() {
        return L10n.translate("empty_list_notes");
    }

}
