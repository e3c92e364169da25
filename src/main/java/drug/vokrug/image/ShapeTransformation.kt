/*
 * Clips a bitmap to the outline from IShapeProvider.IShape, using the lowercased shape name as its
 * description. A shape marked original returns the input as is. Otherwise the path is drawn in
 * black on a new ARGB_8888 bitmap, and the source is painted over it.
 */
package drug.vokrug.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import drug.vokrug.IShapeProvider
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.Transformation

data class ShapeTransformation(
   private val shape: IShapeProvider.IShape
) : Transformation {

   override val description: String
      get() = shape.name.toLowerCase()

   override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
      if (shape.original) return original to true

      return try {
         val path = shape.createShape(Rect(0, 0, original.width, original.height))
         val output = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
         val canvas = Canvas(output)
         val paint = Paint(Paint.ANTI_ALIAS_FLAG)
         paint.color = Color.BLACK
         canvas.drawPath(path, paint)
         // SRC_IN keeps source pixels only where the path was drawn and leaves the rest
         // transparent.
         paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
         canvas.drawBitmap(original, 0f, 0f, paint)
         output to true
      } catch (e: OutOfMemoryError) {
         CrashCollector.logException(e)
         original to false
      }
   }
}
