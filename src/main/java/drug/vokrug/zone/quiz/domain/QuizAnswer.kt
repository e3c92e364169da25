/*
 * Pairs a question id with a chosen answer value and makes the pair Parcelable. writeToParcel and
 * createFromParcel must agree on the order of the two longs.
 */
package drug.vokrug.zone.quiz.domain

import android.os.Parcel
import android.os.Parcelable

data class QuizAnswer(
        val questionId : Long,
        val answer : Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(questionId)
        out.writeLong(answer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizAnswer> = object : Parcelable.Creator<QuizAnswer> {
            // Reads back in write order: questionId first, then answer.
            override fun createFromParcel(parcel: Parcel): QuizAnswer = QuizAnswer(
                    parcel.readLong(),
                    parcel.readLong()
            )

            override fun newArray(size: Int): Array<QuizAnswer?> = arrayOfNulls(size)
        }
    }
}
