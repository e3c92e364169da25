/*
 * Collects a resource that arrives in chunks into one byte array and passes it to the subclass as
 * a stream once the last chunk arrives. Timeouts and errors are logged and routed to onFailed,
 * which does nothing unless overridden.
 */
package drug.vokrug.system;

import android.util.Log;

import com.ralvilin.net.client.IResourceListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public abstract class ByteResourceListener implements IResourceListener {

	private byte[] allBytes;

	@Override
	public void chunkReceived(long total, long offset, Object data) {
		byte[] rawBytes = (byte[]) data;
		if (allBytes == null) {
			allBytes = new byte[0];
		}
		// Each chunk copies the whole buffer so far into a larger array.
		byte[] newBuffer = new byte[allBytes.length + rawBytes.length];
		System.arraycopy(allBytes, 0, newBuffer, 0, allBytes.length);
		System.arraycopy(rawBytes, 0, newBuffer, allBytes.length, rawBytes.length);
		allBytes = newBuffer;
		// Completion is detected only when the reported offset equals the total.
		if (total == offset) {
			onStreamReceived(new ByteArrayInputStream(allBytes));
		}
	}

	@Override
	public void timeout() {
		Log.d("ByteResourceListener", "timeout!");
		onFailed();
	}

	@Override
	public void error(long error) {
		Log.d("ByteResourceListener", "error! " + error);
		onFailed();
	}
	
	public abstract void onStreamReceived(InputStream inputStream);
	
	public void onFailed() {}
}
