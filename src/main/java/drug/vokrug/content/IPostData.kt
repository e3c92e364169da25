/*
 * Attachment contract with an id, a Type and a Float ratio; IMAGE, with id 2, is the only Type.
 */
package drug.vokrug.content

interface IPostData {
    val id: Long
    val type: IPostData.Type
    val ratio: Float

    enum class Type(val id: Long) {
        IMAGE(2)
    }
}
