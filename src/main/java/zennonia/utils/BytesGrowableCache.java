/*
 * Reuses one array that grows to the largest requested length, so callers must rely on their own
 * length rather than the array's length.
 */
package zennonia.utils;

public class BytesGrowableCache {

    private byte[] data;
    private int smallAllocsThreshold;
    private int smallAllocs;

    public BytesGrowableCache(int smallAllocsThreshold) {
        this.smallAllocsThreshold = smallAllocsThreshold;
    }

    public byte[] getBytes(int length) {
        if(data == null || data.length < length) {
            data = new byte[length];
        }
        // Requests smaller than the array are counted. With threshold 3 and a 100-byte array,
        // three 50-byte requests get the 100-byte array, and the fourth reallocates to 50 bytes
        // and resets the count.
        if(data.length > length) {
            smallAllocs++;
            if(smallAllocs > smallAllocsThreshold) {
                data = new byte[length];
                smallAllocs = 0;
            }
        }
        return data;
    }

    public byte[] getLastBuffer() {
        return data;
    }
}
