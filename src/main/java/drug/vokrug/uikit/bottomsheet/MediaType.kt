/*
 * Kinds a Media item can be; Media parcels them by constant name.
 */
package drug.vokrug.uikit.bottomsheet

enum class MediaType {
    UNKNOWN, IMAGE, VIDEO
}
