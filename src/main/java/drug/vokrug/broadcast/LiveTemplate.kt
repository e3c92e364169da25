/*
 * Serializable notice template holding an id, a numeric type and a Param payload, which is either
 * text or a sticker id. Each Param subclass reports its own type constant, while the outer type is
 * a separate Long field. Equality and hashing look only at the id, so two templates with the same
 * id but different payloads count as equal, for example in sets or as map keys.
 */
package drug.vokrug.broadcast

import java.io.Serializable

class LiveTemplate(val id: Long, val type: Long, val param: Param) : Serializable {

    abstract class Param : Serializable {
        abstract val type: Int
    }

    class Text(val text: String) : Param() {

        override val type: Int
            get() = TYPE_TEMPLATE

        override fun toString(): String {
            return "Text{" +
                    "text='" + text + '\''.toString() +
                    '}'.toString()
        }
    }

    class Sticker(val stickerId: Long) : Param() {

        override val type: Int
            get() = TYPE_STICKER

        override fun toString(): String {
            return "Sticker{" +
                    "stickerId=" + stickerId +
                    '}'.toString()
        }
    }

    override fun toString(): String {
        return "LiveTemplate{" +
                "id=" + id +
                ", type=" + type +
                ", param=" + param +
                '}'.toString()
    }

    /**
     * Hash uses only the id, matching equals, so equal templates land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val that = other as LiveTemplate?
        return that != null && this.id == that.id
    }

    companion object {

        /**
         * Param subclasses here return only TYPE_TEMPLATE (Text) and TYPE_STICKER (Sticker).
         */
        const val TYPE_USER_INPUT = 0

        const val TYPE_TEMPLATE = 1

        const val TYPE_STICKER = 2
    }


}
