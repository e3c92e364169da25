/*
 * Lists ways to fit an image: keep aspect ratio, or crop.
 */
package drug.vokrug.imageloader.domain

enum class ImageScaleCrop {
    KEEP_ASPECT_RATIO, CROP_CENTER, CROP_TOP, CROP_BOTTOM
}
