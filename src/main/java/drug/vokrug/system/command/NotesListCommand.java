/*
 * Fetches one page of notes for a Bluetooth device (command 76 with offset, chunk size and
 * address) and turns each note into a NoteItemInfo. Colons are stripped from the address once, and
 * that form is both sent and used to find the device. Each answer item holds the author, resolved
 * through getUserInfo, followed by the note text.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.BTDeviceNote;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.NoteItemInfo;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.Utils;

public class NotesListCommand
    extends ListCommand
{
    private final String deviceAddress;

    public NotesListCommand(int offset, int chunkSize, String deviceAddress)
    {
        super(76, offset, chunkSize);
        this.deviceAddress = Utils.stripColons(deviceAddress);
        addString(this.deviceAddress);
    }

    @Override
    protected IListItemInfo createItemInfo(ICollection data)
    {
        Iterator i = data.iterator();
        UserInfo userInfo = getUserInfo(i.next());
        BTDeviceNote note = new BTDeviceNote((String) i.next(), userInfo.getId());

        // As a side effect, every parsed note is also appended to that device's notes.
        BluetoothService.getDevice(deviceAddress).getNotes().add(note);

        return new NoteItemInfo(note);
    }
}
