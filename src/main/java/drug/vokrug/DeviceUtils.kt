package drug.vokrug

import android.content.Context
import android.os.Build
import android.os.StatFs
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * True when the internal storage has at least bytes free.
 */
@JvmName("hasFreeMemorySpaceOf")
fun Context.hasFreeMemorySpace(bytes: Long): Boolean = StatFs(filesDir.absolutePath).availableBytes >= bytes

fun hasFreeMemorySpace(context: Context, bytes: Long): Boolean = context.hasFreeMemorySpace(bytes)

/**
 * One vibration of durationMs milliseconds at the default strength.
 */
fun Context.simpleVibrate(durationMs: Long) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(durationMs)
    }
}
