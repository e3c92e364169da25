/*
 * Writes a bitmap as a full-quality JPEG to a content URI, and deletes a file and asks the media
 * scanner to rescan its path; save failures are reported to CrashCollector instead of being
 * thrown.
 */
package com.lannetia.camera.camerax

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri

import androidx.lifecycle.ViewModel

import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.IResourcesProvider

import java.io.File

import javax.inject.Inject

class PhotoConfirmViewModelImpl @Inject constructor(
    private val resourcesProvider: IResourcesProvider
) : ViewModel(), IPhotoConfirmViewModel
{

    override fun saveImage(uri: Uri, sourceBitmap: Bitmap) {
        try {

            // A null stream from openOutputStream skips the write without any report; use closes
            // the stream even if compress throws.
            resourcesProvider
                .context
                .contentResolver
                .openOutputStream(uri)
                ?.use {
                    if (!sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                        CrashCollector.logException(Throwable("Failed to save bitmap."))
                    }
                }
        } catch (e: Exception) {
            CrashCollector.logException(
                Exception(
                    "attempt save image to uri: $uri  ---   ${e.message}",
                    e.cause
                )
            )
        }
    }

    override fun deleteOriginalImage(uri: Uri) {
        uri.path?.let {
            File(it).apply { delete() }
            // The path is rescanned even if delete returned false, and the null callback means no
            // completion is reported.
            MediaScannerConnection.scanFile(resourcesProvider.context,
                                            arrayOf(it),
                                            arrayOfNulls(1),
                                            null)
        }
    }
}
