/*
 * A note on a Bluetooth device: a title with its timestamp, exposed only through getters.
 */
package drug.vokrug.objects.business;

public class BTDeviceNote {
    String title;
    long timestamp;

    public BTDeviceNote(String title, long timestamp) {
        this.title = title;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
