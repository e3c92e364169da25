/*
 * Requests the profile dictionary from the server and decodes it into ProfileField objects. The
 * response's first element is an array of entries, each an array holding an id, a field type id
 * and optionally a content id. Type and content ids are matched against the FieldType and
 * FieldContent ids.
 */
package drug.vokrug.account.data

import drug.vokrug.account.domain.FieldContent
import drug.vokrug.account.domain.FieldType
import drug.vokrug.account.domain.ProfileField
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.system.command.SystemCommand
import io.reactivex.Flowable
import javax.inject.Inject

class AccountServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) {
    fun requestProfileDictionary(): Flowable<List<ProfileField>> {
        // Request errors complete the stream without emitting, so subscribers get no list rather
        // than an error.
        val request: Flowable<List<ProfileField>> = serverDataSource.request(0, SystemCommand.Subtype.PROFILE_DICTIONARY.id)
                .onErrorComplete()
                .toFlowable()
                .map {
                    response ->
                    val typesArray: Array<*> = response[0] as Array<*>

                    val dict: MutableList<ProfileField> = ArrayList()
                    typesArray.forEach {
                        val type: Array<*> = it as Array<*>
                        val id = type[0]
                        val fieldType = FieldType.values().find { it.id == type[1] }
                        // a third element, when present, names the field's content
                        val mutability = if (type.size > 2) FieldContent.values().find { it.id == type[2] } else null

                        // Entries whose type id matches no FieldType are skipped, while an
                        // unmatched or absent content id just leaves the content null.
                        if (fieldType != null) {
                            val profileField = ProfileField(id as Long, fieldType, mutability)
                            dict.add(profileField)
                        }
                    }
                    dict
                }
        return request
    }
}
