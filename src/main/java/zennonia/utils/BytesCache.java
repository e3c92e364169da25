/*
 * Hands back one reused array while the requested length stays the same and allocates a new one
 * only when it changes; old contents are not cleared.
 */
package zennonia.utils;

public class BytesCache {
    private byte[] data;

    public byte[] getBytes(int length) {
        if(data == null || data.length != length) {
            data = new byte[length];
        }
        return data;
    }
}
