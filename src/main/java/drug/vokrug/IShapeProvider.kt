package drug.vokrug

import android.graphics.Path
import android.graphics.Rect

/**
 * The shapes avatars are drawn in. The provider built last is the shared instance.
 */
interface IShapeProvider {

    val supportedShapes: List<IShape>

    val defaultListShape: IShape

    interface IShape {
        val name: String
        val original: Boolean

        fun createShape(rect: Rect): Path

        /**
         * Splits this shape into count pieces; a shape that cannot be split has none.
         */
        fun createSplit(count: Int): Array<ISubShape> = emptyArray()
    }

    interface ISubShape : IShape {
        /**
         * android.view.Gravity flags of the piece within its parent.
         */
        val gravity: Int

        fun getBounds(rect: Rect): Rect
    }

    companion object {
        @Volatile
        private var instance: IShapeProvider? = null

        @JvmStatic
        fun setInstance(provider: IShapeProvider) {
            instance = provider
        }

        @JvmStatic
        fun getInstance(): IShapeProvider? = instance
    }
}
