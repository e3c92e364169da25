/*
 * Holds a question's id, text and image id, and makes it Parcelable. Fields are written as long,
 * string, long, and createFromParcel reads them in that same order.
 */
package drug.vokrug.zone.quiz.domain

import android.os.Parcel
import android.os.Parcelable

data class QuizQuestion(
        val questionId : Long,
        val questionText : String,
        val imageId : Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(questionId)
        out.writeString(questionText)
        out.writeLong(imageId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizQuestion> = object : Parcelable.Creator<QuizQuestion> {
            override fun createFromParcel(parcel: Parcel): QuizQuestion = QuizQuestion(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong()
            )

            override fun newArray(size: Int): Array<QuizQuestion?> = arrayOfNulls(size)
        }
    }
}
