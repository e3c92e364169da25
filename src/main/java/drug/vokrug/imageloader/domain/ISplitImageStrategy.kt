package drug.vokrug.imageloader.domain

import android.graphics.Bitmap

/**Describes a way to combine images into one single image*/
interface ISplitImageStrategy {
    /**String that identifies the strategy*/
    val description: String
    /**Gets an image by building it from [childImagesState]*/
    fun getSplitImage(childImagesState: List<Bitmap?>, transformation: Transformation): Bitmap
}
