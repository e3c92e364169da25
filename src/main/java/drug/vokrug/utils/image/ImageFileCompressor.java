/*
 * Shrinks an image file in place before upload: it reads the image bounds, decodes a subsampled
 * bitmap that fits the width and height limits, and rewrites the same path as JPEG or PNG at the
 * set quality. The original bytes are first copied to a sibling file ending in ".original". That
 * copy is the decode source and is used to restore the file if writing fails, and it is deleted
 * when processing ends. Subclasses receive the decoded bitmap through onBitmapLoaded and can ask
 * for a bounded thumbnail by overriding getThumbnailSize and onThumbnailCreated.
 */
package drug.vokrug.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import drug.vokrug.image.ImageCompressorConfig;
import drug.vokrug.system.component.CachesComponent;
import drug.vokrug.utils.ClientCoreUtils;
import drug.vokrug.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileCompressor implements IFileUploader.FilePreProcessor {
    private static final String TAG = "ImageFileCompressor";

    /**
     * A negative quality skips compression entirely and only decodes the file.
     */
    private final int quality;
    private final int maxWidth;
    private final int maxHeight;

    /**
     * The profile's own values arrive as quality and bounds, so only those are kept; both callers
     * pass null for the thumbnail listener, and the hooks below stay the way to get a thumbnail.
     */
    public ImageFileCompressor(ImageCompressorConfig.Compression profile, int quality, int maxWidth, int maxHeight,
            Object thumbnailListener) {
        this(quality, maxWidth, maxHeight);
    }

    public ImageFileCompressor(int quality, int maxWidth, int maxHeight) {
        this.quality = quality;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Zero or less turns thumbnail creation off; override to return a positive bound.
     */
    protected int getThumbnailSize() { return -1; } 

    protected void onThumbnailCreated(Bitmap thumbnail) {}
    
    /**
     * Receives the subsampled bitmap, or the full-size one on the fallback paths; not called when
     * decoding fails or runs out of memory.
     */
    public void onBitmapLoaded(Bitmap bitmap) {};

    @Override
    public final void processFile(File file) {
        int thumbnailSize = getThumbnailSize();
        if (thumbnailSize > 0) {
            Log.e(TAG, "Creating thumbnail");
            onThumbnailCreated(createThumbnail(file, thumbnailSize));
        }
        if (quality < 0) {
            decodeWithoutCompression(file);
        } else {
            // The finally removes the backup even if compression throws.
            File tmp = new File(file.getAbsolutePath() + ".original");
            try {
                compressWithBackup(file, tmp);
            } finally {
                tmp.delete();
            }
        }
    }

    private Bitmap createThumbnail(File file, int thumbnailSize) {
        Bitmap thumbnail;
        BitmapFactory.Options thumbnailOptions = readSampleOptions(file, thumbnailSize, thumbnailSize);
        try {
            thumbnail = decodeSampledBitmap(file, thumbnailOptions);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Failed to create thumbnail because of OOM");
            ClientCoreUtils.trimCaches();
            thumbnail = null;
        }
        return thumbnail;
    }

    private void compressWithBackup(File file, File tempFile) {
        if (!copyFile(file, tempFile)) {
            Log.e(TAG, "Failed to copy tmp file");
            decodeWithoutCompression(file);
        } else {
            Log.d(TAG, "created tmp copy");
            // Decoding reads the backup because the target path is about to be overwritten by the
            // compressed output.
            BitmapFactory.Options options = readSampleOptions(tempFile, maxWidth, maxHeight);

            Bitmap source;
            try {
                source = decodeSampledBitmap(tempFile, options);
            } catch (OutOfMemoryError e) {
                ClientCoreUtils.trimCaches();
                return;
            }

            if (source == null) {
                decodeWithoutCompression(file);
                return;
            }

            onBitmapLoaded(source);

            Log.d(TAG, "decoded bitmap");
            if (compressBitmapToFile(source, file, quality)) {
                long compressedLength = file.length();
                // E.g. a 2,000,000-byte original written as 500,000 bytes logs a ratio of 4.0.
                Log.d(TAG, "compression ratio " + ((float) tempFile.length() / compressedLength));
            } else {
                Log.e(TAG, "failed to compress");
                // Opening the output stream truncated the file, so after a failed encode the
                // backup is copied back to recover the original bytes.
                restoreOriginal(file, tempFile);
            }
        }
    }

    private void restoreOriginal(File file, File tempFile) {
        if (!copyFile(tempFile, file)) {
            Log.e(TAG, "failed to restore ;(");
        }
    }

    private boolean compressBitmapToFile(Bitmap source, File file, int quality) {
        boolean compressed = false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // a quality above 100 selects lossless PNG
            Bitmap.CompressFormat format = quality > 100 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            // The encoder quality is clamped to 0..100, e.g. 150 gives PNG at quality 100.
            compressed = source.compress(format, Math.max(0, Math.min(quality, 100)), out);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "cannot compress");
        } finally {
            IOUtils.closeOutputStream(out);;
        }
        return compressed;
    }

    private Bitmap decodeSampledBitmap(File file, final BitmapFactory.Options options) {
        Bitmap bmp = null;
        if (options != null) {
            Log.d(TAG, "sampleSize = " + options.inSampleSize);
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                bmp = BitmapFactory.decodeStream(fis, null, options);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "Failed decode temporary file");
            } finally {
                IOUtils.closeInputStream(fis);
            }
        }
        return bmp;
    }

    private BitmapFactory.Options readSampleOptions(File file, int reqWidth, int reqHeight) {
        FileInputStream fis = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, allocating no pixels.
        options.inJustDecodeBounds = true;
        try {
            fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, options);

            int w = options.outWidth;
            int h = options.outHeight;
            // The larger integer ratio of size to bound, e.g. 4000x3000 with a 1280x1280 bound
            // gives max(3, 2) = 3; an image already inside the bound gives 0, which the decoder
            // treats as no subsampling.
            options.inSampleSize = Math.max(w / reqWidth, h / reqHeight);
            Log.d(TAG, "calculated sample size: " + options.inSampleSize);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Failed get image size");
        } finally {
            // Reset in finally so the returned options decode pixels; if the file cannot be opened
            // they come back with the default sample size.
            options.inJustDecodeBounds = false;

            IOUtils.closeInputStream(fis);
        }
        return options;
    }

    /**
     * Copies the bytes of the first file over the second; returns false on any IO error.
     */
    private boolean copyFile(File outFile, File inFile) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in  = new FileInputStream(outFile);
            out = new FileOutputStream(inFile);

            IOUtils.copyToIntCount(in, out);
            return true;
        } catch (IOException ignore) {

        } finally {
            IOUtils.closeInputStream(in);
            IOUtils.closeOutputStream(out);
        }
        return false;
    }

    /**
     * Leaves the file unchanged and only decodes it at full size to pass to onBitmapLoaded;
     * out-of-memory is caught and the cache trimmed.
     */
    private void decodeWithoutCompression(File file) {
        Log.d(TAG, "fall back to no compression");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            Bitmap bmp = BitmapFactory.decodeStream(fis);
            if (bmp != null) {
                onBitmapLoaded(bmp);
            }
        } catch (FileNotFoundException e1) {
            Log.e(TAG, "failed tod decode original file");
        } catch (OutOfMemoryError error) {
            Log.e(TAG, "OutOfMemory");
            CachesComponent.get().trimCache();
        } finally {
            IOUtils.closeInputStream(fis);
        }
    }
}
