package drug.vokrug.image

/**
 * Frees the image caches when memory runs low.
 */
interface IMemoryManager {
    fun trimCaches()
}
