/*
 * Holds what is known about one nearby Bluetooth device and the user who owns it: signal strength,
 * pairing state, connection count, notes, alias, chat and seen and sync times. It serves as an
 * OrangeMenu.Identifiable item, giving its own counter-based id as the id and the owner's id as
 * the user id.
 */
package drug.vokrug.objects.business;

import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.OrangeMenu;

import java.util.ArrayList;

public class BTDeviceInfo implements OrangeMenu.Identifiable {

    // counter for IDs:
    private static long idCounter;

    /**
     * Each instance takes the next value of the static counter when it is created, starting from
     * 0, so ids are unique only within one process run.
     */
    private final Long id = idCounter++;

    private String name;
    private String deviceName;

    private int rssi = 0;
    private int pairingState = 0;
    private int connectionCount = 0;

    /**
     * The list itself is final. getNotes hands out this same list, so callers add or remove notes
     * on it directly.
     */
    private final ArrayList<BTDeviceNote> notes = new ArrayList<BTDeviceNote>();
    /** The device's note count, which may exceed the notes held here. */
    private int noteCount;

    private Long ownerId;
    private String alias;
    private Long chatId;

    private boolean trusted = false;
    private long lastSeen;
    private long lastSync;

    public Long getChatId() {
        return chatId;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prefers a non-empty device name. For null or "" it falls back to Utils.getDeviceName with
     * this object.
     */
    public String getDisplayName() {
        String deviceName = this.deviceName;
        if (deviceName != null && !deviceName.equals("")) {
            return deviceName;
        } else {
            return Utils.getDeviceName(this);
        }
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getPairingState() {
        return pairingState;
    }

    public void setPairingState(int pairingState) {
        this.pairingState = pairingState;
    }

    public int getConnectionCount() {
        return connectionCount;
    }

    public void setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public ArrayList<BTDeviceNote> getNotes() {
        return notes;
    }

    /**
     * Null, zero and negative owner ids all count as no owner.
     */
    public boolean hasOwner() {
        return ownerId != null && ownerId > 0;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTrusted(boolean flag) {
        this.trusted = flag;
    }

    public boolean getTrusted() {
        return trusted;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public long getLastSync() {
        return lastSync;
    }

    public void setLastSync(long lastSync) {
        this.lastSync = lastSync;
    }

    @Override
    public Long getId() {
        return id;
    }

    /**
     * The menu's user id is the owner's id, which may be null.
     */
    @Override
    public Long getUserId() {
        return ownerId;
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return null;
    }

    /**
     * Shows the owner as looked up in UserInfoStorage, rather than the raw id.
     */
    @Override
    public String toString() {
        return "BTDeviceInfo{" +
                "deviceName='" + deviceName + '\'' +
                ", ownerId=" + UserInfoStorage.getUser(ownerId) +
                '}';
    }
}
