/*
 * Stores photo-message images either in a public Pictures subfolder named after the app or in a
 * private cache folder. On reads and existence checks the gallery copy takes priority and the
 * cache is the fallback. Writes go to one place, chosen by a user preference, and storeToGallery
 * saves app-made pictures under timestamp names and reports the resulting uri through callbacks.
 * Gallery changes are passed to the media scanner so other apps see them.
 */
package drug.vokrug.utils.cache;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.util.Consumer;

import drug.vokrug.utils.IOUtils;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;

import fr.im.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class GalleryStorage implements IBitmapStorage {

	/**
	 * Base of the private "photo_message_cache" folder used when the gallery is not.
	 */
	private final File cacheDir;
	private final Context context;
	/**
	 * The app's display name, used as the gallery subfolder name.
	 */
	private final String appName;

	public GalleryStorage(Context context) {
		this.context = context;
		cacheDir = context.getCacheDir();
		appName = context.getString(R.string.app_name);
	}

	@Override
	public InputStream read(ResourceRef key) {
		FileInputStream stream = null;
		try {
			// Only the number names the file; folder and variant are ignored, so equal numbers
			// from different folders collide.
			String fileName = String.valueOf(key.number);

			String galleryFile = getGalleryFile(fileName);
			if (new File(galleryFile).exists()) { // если файл есть в галерее, то возвращаем его
				stream = new FileInputStream(galleryFile);
			} else {
				String cacheFile = getCacheFile(fileName);	// иначе ищем в кэше
				// When neither copy exists, this throws FileNotFoundException, which is logged,
				// and read returns null.
				stream = new FileInputStream(cacheFile);
			}
		} catch (FileNotFoundException e) {
			CrashCollector.logThrowable(e);
		}

		return stream;
	}

	@Override
	public boolean write(InputStream input, ResourceRef key, long lastEditedTime) {
		String fileName = String.valueOf(key.number);

		//сохранять ли в галерею
		boolean saveToGallery = StaticContext.getInstance().getPreferences().getBoolean("savePhotoMessageToGallery", true);

		// For number 42 this is either Pictures/<appName>/42.jpg or cache/photo_message_cache/42
		// with no extension.
		String path = saveToGallery ? getGalleryFile(fileName) : getCacheFile(fileName);

		Log.d("GalleryStorage", "creating file " + path);
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(path);
			IOUtils.copyToIntCount(input, output);
			output.flush();
			output.close();

			if (saveToGallery) {
				// The scan makes the new file appear in gallery apps; cache files are private and
				// are not scanned.
				MediaScannerConnection.scanFile(context, new String[]{path}, new String[1], null);
			}

			Log.d("GalleryStorage", "success!");
			return true;
		} catch (Exception e) {
			Log.d("GalleryStorage", "failed :(");
			CrashCollector.logThrowable(e);
			return false;
		} finally {
			IOUtils.closeOutputStream(output);
		}
	}

	@Override
	public boolean exists2(ResourceRef resourceRef) {
		String fileName = String.valueOf(resourceRef.number);

		String file = getGalleryFile(fileName);
		if (new File(file).exists()) {
			return true;
		}

		file = getCacheFile(fileName);
		return new File(file).exists();
	}

	@Override
	public boolean remove(ResourceRef resourceRef) {
		String fileName = String.valueOf(resourceRef.number);

		String file = getGalleryFile(fileName);
		// The gallery copy is deleted first and then rescanned, so the media index drops it.
		boolean deleted = new File(file).delete();
		if (deleted) {
			MediaScannerConnection.scanFile(context, new String[]{file}, new String[1], null);
		}

		file = getCacheFile(fileName);
		// Both copies are attempted, and the result is true if either one was deleted.
		deleted |= new File(file).delete();

		return deleted;
	}

	/**
	 * Writes a picture made in the app (a photo with masks) to the gallery, or to the cache when
	 * store is not set, and hands on its uri; a write that fails (no room) calls onFailed instead.
	 */
	public void storeToGallery(Context context, InputStream input, boolean store, Consumer<Uri> onStored, Runnable onFailed) {
		// The millisecond timestamp gives each call a fresh name; two calls in the same
		// millisecond would share a file.
		String fileName = String.valueOf(System.currentTimeMillis());
		String path = store ? getGalleryFile(fileName) : getCacheFile(fileName);
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(path);
			IOUtils.copyToIntCount(input, output);
			output.flush();
		} catch (Exception e) {
			CrashCollector.logThrowable(e);
			onFailed.run();
			return;
		} finally {
			IOUtils.closeOutputStream(output);
		}
		// The scan and the callback run only after the finally block has closed the stream.
		if (store) {
			MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
		}
		onStored.accept(Uri.fromFile(new File(path)));
	}

	private String getCacheFile(String fileName) {
		File cacheDir = new File(this.cacheDir, "photo_message_cache");
		// The folder is recreated on every lookup if it is missing, and the result is not checked.
		cacheDir.mkdirs();

		File cacheFile = new File(cacheDir, fileName);
		return cacheFile.getAbsolutePath();
	}

	private String getGalleryFile(String fileName) {
		File publicDirectory = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES
		);
		// Gallery files live in a subfolder named after the app inside the public Pictures
		// directory.
		String publicDirPath = publicDirectory.getAbsolutePath() + '/' + appName + '/';

		File publicDir = new File(publicDirPath);
		publicDir.mkdirs();

		return publicDirPath + fileName + ".jpg";
	}
}
