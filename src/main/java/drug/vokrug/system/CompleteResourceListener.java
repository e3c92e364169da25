/*
 * Collects a resource that arrives in chunks into one byte array and hands it to the subclass as a
 * stream once complete. Timeouts and errors are logged and routed to fail(), which does nothing
 * unless a subclass overrides it.
 */
package drug.vokrug.system;

import android.util.Log;

import com.ralvilin.net.client.IResourceListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public abstract class CompleteResourceListener implements IResourceListener {

    protected byte[] receivedData;


    @Override
    public void chunkReceived(final long received, long options, Object data) {
        byte[] receivedChunk = (byte[]) data;
        if (receivedData == null) {
            receivedData = new byte[0];
        }
        // Each chunk copies the whole buffer into a new array. For example, 100 bytes already held
        // plus a 50-byte chunk gives a 150-byte array.
        byte[] newAllData = new byte[receivedData.length + receivedChunk.length];
        System.arraycopy(receivedData, 0, newAllData, 0, receivedData.length);
        System.arraycopy(receivedChunk, 0, newAllData, receivedData.length, receivedChunk.length);
        receivedData = newAllData;
        // dataReceived fires only when the options argument equals received. Otherwise the bytes
        // stay buffered.
        if (options == received) {
            dataReceived(new ByteArrayInputStream(receivedData));
        }
    }

    public abstract void dataReceived(InputStream stream);

    public void fail() {

    }

    @Override
    public void timeout() {
        Log.d("ByteResourceListener", "timeout!");
        fail();
    }

    @Override
    public void error(long code) {
        Log.d("ByteResourceListener", "error! " + code);
        fail();
    }

}
