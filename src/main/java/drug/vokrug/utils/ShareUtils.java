/*
 * Builds share intents for plain text or a PNG image and wraps them in a system chooser. When the
 * APP_BAR_SHARE_FILTER config lists package fragments, the chooser is narrowed to installed share
 * targets whose package names contain one of them.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import drug.vokrug.L10n;
import drug.vokrug.system.Config;
import drug.vokrug.utils.crash.CrashCollector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
	
	public static Intent createTextIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}

	public static Intent createImageIntent(Context context, Bitmap image) {
		Intent intent = null;
		if(image != null) {
			// The image always goes to the same file in the app's external files directory, so
			// each call overwrites the previous share image. The quality value of 100 has no
			// effect for lossless PNG.
			String fileName = "sharingAva.png";
			File savedir = context.getExternalFilesDir(null);
			FileOutputStream fileStream = null;
			try {
				File ava = new File(savedir, fileName);
				fileStream = new FileOutputStream(ava);
				image.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
				Uri photoUri = Uri.fromFile(ava);
				// The intent is created only after the file has been opened. A null image, or a
				// file that cannot be opened, therefore gives null, and the error is logged.
				intent  = new Intent(Intent.ACTION_SEND);
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_STREAM, photoUri);
			} catch (FileNotFoundException e) {
				CrashCollector.logThrowable(e);
			} finally {
				if (fileStream != null) {
					try {
						fileStream.close();
					} catch (IOException e) {
						CrashCollector.logThrowable(e);
					}
				}
			}
		}
		return intent;
	}
	
	public static Intent createChooserIntent(Context context, Intent intent) {
		String title = L10n.localize("share");
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> shareActivities = packageManager.queryIntentActivities(intent, 0);
		List<String> packageFilter = Config.APP_BAR_SHARE_FILTER.asStringList();
		
		Intent chooserIntent = Intent.createChooser(intent, title);
		// An empty filter keeps the plain chooser over every target that handles the intent.
		if (!packageFilter.isEmpty()) {
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			for (ResolveInfo resInfo : shareActivities) {
				String packageName = resInfo.activityInfo.packageName;
				for (String notExcludedPackage : packageFilter) {
					if(packageName.contains(notExcludedPackage)) {
						Intent targetedShareIntent = (Intent) intent.clone();
						targetedShareIntent.setPackage(packageName);
						targetedShareIntent.setClassName(packageName, resInfo.activityInfo.name);
						intentList.add(new LabeledIntent(targetedShareIntent, packageName, resInfo.loadLabel(packageManager), resInfo.icon));
					}
				}
			}
			
			if(!intentList.isEmpty()) {
				// The first targeted intent becomes the chooser's main target, and the rest are
				// offered as extra initial intents. If no installed package matches, the
				// unfiltered chooser built above is returned.
				Intent initialIntent = intentList.remove(0);
				chooserIntent = Intent.createChooser(initialIntent, title);
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
			}
		}
		return chooserIntent;
	}

}
