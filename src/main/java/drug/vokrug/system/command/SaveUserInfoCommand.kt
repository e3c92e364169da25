/*
 * Sends a batch of profile field updates and reports accepted values through
 * infoDataPublishSubject. For each field, the constructor writes its id followed by a typed value.
 * The answer is read back as triples of field id, result code and value. Successful triples are
 * emitted through setFieldValues, which subclasses may override, and the subject completes once
 * every triple has been read.
 */
package drug.vokrug.system.command

import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.server.data.Command
import drug.vokrug.utils.DialogBuilder

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.util.Calendar

import kotlin.jvm.JvmStatic

open class SaveUserInfoCommand(infoDataList: List<UserInfoData>) :
        Command(32, Components.getCommandQueueComponent()) {

    companion object {
        private const val CODE_SUCCESS = 0
        private const val CODE_INVALID = 1
        private const val CODE_LIMIT_EXCEED = 2
        private const val CODE_UNKNOWN_CHAR = 3
        private const val CODE_DUPLICATE = 4
        private const val CODE_RETURN_DEFAULT_VALUE = 5
        private const val CODE_SYSTEM_ERROR = 6
        private const val FIELD_BLOCKED_ERROR = 8

        @JvmStatic
        val onRegionChangeDefaultAction: Consumer<UserInfoData> = Consumer<UserInfoData> {
            Components.getCurrentUser()?.run {
                when (it.field) {
                    Field.CITY -> {
                        setCity(it.value as String)
                    }
                    Field.REGION -> {
                        setRegionId(it.value as String)
                        Components.getPreferencesComponent()?.userRegionChanged()
                    }
                    else -> {
                    }
                }
            }
        }

        @JvmStatic
        fun getBirthday(user: UserInfo): Array<Long>? {
            user.birthday?.let {
                val year: Long = it.get(Calendar.YEAR).toLong()
                val month: Long = it.get(Calendar.MONTH).toLong()
                val day: Long = it.get(Calendar.DAY_OF_MONTH).toLong()
                return arrayOf(year, month, day)
            }
            return null
        }
    }

    val infoDataPublishSubject = PublishSubject.create<UserInfoData>()

    init {
        infoDataList.forEach { data ->
            addParam(data.field.id)
            // Birth date is sent as an array of longs and gender as a boolean, while the listed
            // numeric fields are sent as longs; every other field goes as a nullable string.
            when (data.field) {
                Field.DATE_BIRTH -> addParam(data.value as Array<Long>)
                Field.GENDER -> addParam(data.value as Boolean)
                Field.MARITAL_STATE -> addParam(data.value as Long)
                Field.ALCOHOL -> addParam(data.value as Long)
                Field.SMOKING -> addParam(data.value as Long)
                Field.HEIGHT -> addParam(data.value as Long)
                Field.RELIGION -> addParam(data.value as Long)
                Field.EDUCATION -> addParam(data.value as Long)
                Field.CHILDREN -> addParam(data.value as Long)
                Field.COVID_19_STATUS -> addParam(data.value as Long)
                else -> addParam(data.value as String?)
            }
        }
    }

    override fun parseAnswer(cid: Long, data: Array<Any?>) {
        data.toList().listIterator().let {
            while (it.hasNext()) {
                // The answer is read strictly in threes, so a data array whose length is not a
                // multiple of three makes next() throw.
                val fieldId = it.next() as Long
                // An unknown field id gives null, which both setFieldValues and codeDuplicateError
                // skip.
                val field: Field? = Field.values().find { it.id == fieldId }
                val code = it.next() as Long
                val value: Any? = it.next()
                if (code.toInt() == CODE_SUCCESS) {
                    // A success code requires a non-null value; a null value makes the !! throw.
                    setFieldValues(field, value!!)
                } else if (code.toInt() == FIELD_BLOCKED_ERROR) {
                    // Result codes other than success and 8 are ignored.
                    codeDuplicateError(field)
                }
            }
        }
        infoDataPublishSubject.onComplete()
    }

    /**
     * Only CITY shows a toast; every other field, including null, does nothing.
     */
    private fun codeDuplicateError(field: Field?) {
        when (field) {
            null -> {
            }
            Field.CITY -> DialogBuilder.showToastLong("geo_change_region_error")
            else -> {
            }
        }
    }

    open fun setFieldValues(field: Field?, value: Any) {
        if (field != null) {
            infoDataPublishSubject.onNext(UserInfoData(field, value))
        }
    }

    /**
     * value can be reassigned only from code inside the same module.
     */
    class UserInfoData(val field: Field, value: Any) {
        var value: Any = value
            internal set
    }
}
