package drug.vokrug.imageloader.domain

/**A policy contains alternative image types to download, if target type is unreachable for some reason*/
interface AlternativeImagesPolicy {
    /**Gets alternative references for image*/
    fun getAlternative(ref: ImageReference): List<ImageReference>

    /**
     * Gets alternative references for image for server request.
     */
    fun getServerAlternative(ref: ImageReference): List<ImageReference>
}
