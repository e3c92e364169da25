/*
 * Disk cache of images kept under the app cache folder "BitmapStorage", with every file mirrored
 * by a row in ResourceCacheDB. Reads record a hit time, writes register the file together with its
 * edit time, and expiry and full clearing are driven through the database. A file whose database
 * step fails is deleted, so files and rows stay paired.
 */
package drug.vokrug.utils.cache;

import android.content.Context;
import android.util.Log;

import drug.vokrug.system.db.ResourceCacheDB;
import drug.vokrug.utils.FileUtils;
import drug.vokrug.utils.IOUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapStorage implements IBitmapStorage {

	/**
	 * Root folder for all cached images, resolved once through CacheUtils and created there if
	 * missing.
	 */
	private final File storageDir;

	public BitmapStorage(Context context) {
		storageDir = getStorageDir(context);
	}

	private static File getStorageDir(Context context) {
		return CacheUtils.getSubCacheDir(context, "BitmapStorage");
	}

	@Override
	public InputStream read(ResourceRef key) {
		File file = fileFor(key);
		InputStream input = null;
		if (file.exists()) {
			try {
				input = new BufferedInputStream(new FileInputStream(file));
				// Recording the hit time on each read is what keeps often-used entries from
				// counting as old in deleteOldEntries.
				ResourceCacheDB.updateLastHitTime(key, TimeUtils.getServerTime());
			} catch (IOException ex) {
				// A file that exists but cannot be opened is handed to deleteEntry together with
				// its key, and the caller gets null as on a miss.
				ResourceCacheDB.deleteEntry(file, key);
			}
		} else {
			Log.d("BitmapStorage", "cache miss");
		}

		return input;
	}

	@Override
	public boolean write(InputStream input, ResourceRef key, long lastEditedTime) {
		File file = fileFor(key);
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(file);
			IOUtils.copyToIntCount(input, output);
			// The stream is closed before registering, so the database entry only ever points at a
			// fully written file.
			output.close();

			// If the row cannot be stored, the just-written file is removed so no untracked file
			// is left behind.
			if (!ResourceCacheDB.putEntry(file, key, TimeUtils.getServerTime(), lastEditedTime)) {
				if (!file.delete()) {
					CrashCollector.logMessage(
							"can't delete file"
					);
				}
				return false;
			}

			return true;
		} catch (IOException e) {
			// The stream is closed before deleting, so the partial file is no longer held open
			// when it is removed.
			IOUtils.closeOutputStream(output);
			if (!file.delete()) {
				CrashCollector.logMessage(
						"can't delete file"
				);
			}
			return false;
		} finally {
			IOUtils.closeOutputStream(output);
		}
	}

	@Override
	public boolean exists2(ResourceRef resourceRef) {
		// Passing false means a plain existence check never creates folders.
		return buildFile(resourceRef, false).exists();
	}

	@Override
	public boolean remove(ResourceRef resourceRef) {
		// The file path and key are both passed to deleteEntry, which handles the removal; false
		// only means nothing was on disk.
		File file = buildFile(resourceRef, false);
		if (!file.exists()) return false;
		ResourceCacheDB.deleteEntry(file, resourceRef);
		return true;
	}

	private File fileFor(ResourceRef key) {
		return buildFile(key, true);
	}

	private File buildFile(ResourceRef key, boolean createDir) {
		// The path comes from folder and number only, e.g. folder "avatars" and number 42 give
		// storageDir/avatars/42.jpeg, so refs differing only in variant share a file.
		File file = new File(storageDir, String.format("%s/%s.jpeg", key.folder, key.number));
		File dir = file.getParentFile();
		if (createDir && !dir.exists()) {
			if (!dir.mkdirs()) {
				CrashCollector.logMessage(
						"can't create cache dir"
				);
			}
		}

		return file;
	}

	public void deleteOldEntries() {
		// The current server time is the cutoff handed to deleteExpired.
		long oldestTime = TimeUtils.getServerTime();

		int deletedCount = ResourceCacheDB.deleteExpired(oldestTime);
		Log.d("BitmapStorage", deletedCount + " old entries deleted");
	}


	public static void clearCache(Context context) {
		File storageDir = getStorageDir(context);

		// The database is cleared before the files; a missing folder surfaces as an unchecked
		// exception.
		ResourceCacheDB.clearCache();
		try {
			FileUtils.deleteRecursively(storageDir);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
