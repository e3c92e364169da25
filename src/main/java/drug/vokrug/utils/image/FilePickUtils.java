/*
 * Opens an InputStream on a picked image: a Uri with an http or https scheme is downloaded over
 * HttpURLConnection, and any other Uri is opened through the ContentResolver.
 */
package drug.vokrug.utils.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FilePickUtils {
	
	public static InputStream openStreamFromUri(Uri uri, Context context) throws FileNotFoundException {
		return context.getContentResolver().openInputStream(uri);
	}
	
	public static InputStream openStreamFromIntent(Intent intent, Context context) throws IOException {
		Uri uri = intent.getData();
		String scheme = uri.getScheme();
		// A null scheme also takes the ContentResolver path.
		if (!"http".equals(scheme) && !"https".equals(scheme)) {
			return context.getContentResolver().openInputStream(uri);
		} else {
			URL url = new URL(uri.toString());
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try {
				return connection.getInputStream();
			} catch (IOException e) {
				// On failure the connection is closed before rethrowing; on success the caller
				// owns the returned stream.
				connection.disconnect();
				throw e;
			}
		}
	}
	
	
}
