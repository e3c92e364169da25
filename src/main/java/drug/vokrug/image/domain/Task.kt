/*
 * Describes one image-load request as a value that works as a cache key. A reference, a
 * transformation, a fast-cache flag and a multiple-image reference together decide equality and
 * the hash.
 */
package drug.vokrug.image.domain

import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.MultipleImagesReference
import drug.vokrug.imageloader.domain.Transformation

/**
 * Each field has a default, so a split-image task can leave ref at its default and differ only by
 * multipleImagesReference.
 */
data class Task(val ref: ImageReference = ImageReference(0, ""),
                val transformation: Transformation = Transformation.NONE,
                val needFastCache: Boolean = true,
                val multipleImagesReference: MultipleImagesReference = MultipleImagesReference(emptyList(), "")) {

    // multipleImagesReference keeps split images (default ref) apart in the caches
    override fun equals(other: Any?): Boolean {
        if (other !is Task) return false
        return ref == other.ref && transformation == other.transformation && needFastCache == other.needFastCache &&
                multipleImagesReference == other.multipleImagesReference
    }

    /**
     * Combines the same four fields that equals compares, each step multiplied by 31, so equal
     * tasks always hash alike.
     */
    override fun hashCode(): Int {
        var result = ref.hashCode()
        result = 31 * result + transformation.hashCode()
        result = 31 * result + needFastCache.hashCode()
        result = 31 * result + multipleImagesReference.hashCode()
        return result
    }
}
