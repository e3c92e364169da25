package drug.vokrug.image

/**
 * Frees what the image caches hold when the system runs low on memory.
 */
interface IMemoryManager {
    fun trimCaches()
}
