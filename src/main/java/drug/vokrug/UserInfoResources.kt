/*
 * Holds localized answer tables for the profile questionnaire, each mapping a numeric server code
 * to a UserProfileInfo, and translates between those codes and display values. updateValues builds
 * every table from L10n texts; the init block runs it once, and calling it again clears and
 * rebuilds the tables with the current texts. getQuestion and getAnswerOptions turn a table into a
 * question with its choices, getAboutInfoValue maps a received code to a display value, and
 * getUserProfileInfoForServer maps a chosen value back to its code. Marital status keeps separate
 * male and female tables with partly different codes, and newMaritalStatus moves a code between
 * them.
 */
package drug.vokrug

import drug.vokrug.StringUtils.capitalize
import drug.vokrug.account.domain.Field
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoType
import java.util.concurrent.ConcurrentHashMap

object UserInfoResources {

    /**
     * No table has an entry for 0, so a lookup of it misses and callers get the no-value fallback
     * or an empty string; only the height branch of getAboutInfoValue names it.
     */
    const val UNSELECTED_STATUS_CODE = 0
    /**
     * Code 20 is the one key present in every code table, always holding a NO_VALUE entry; answer
     * lists strip it and put a fresh no-value entry at the head, and the reverse lookup falls back
     * to it.
     */
    const val NOT_SPECIFY_STATUS_CODE = 20

    /**
     * Keys of GENDER, read back by getGender and gendersArray.
     */
    private const val MALE = "m"
    private const val FEMALE = "f"
    private const val ANY_SEX = "a"

    /**
     * Male and female tables share codes 4, 5 and 20 but use 1, 2, 3, 9 for the male texts and 6,
     * 7, 8, 10 for the female ones.
     */
    private val FEMALE_MARITAL_STATE: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()
    private val MALE_MARITAL_STATE: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()
    private val GENDER: MutableMap<String, String> = HashMap()
    private val HEIGHT: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()
    private val SMOKING: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()
    private val ALCOHOL: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()
    private val EDUCATION: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()
    private val RELIGION: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()
    private val CHILDREN: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()
    private val COVID_19: MutableMap<Int, UserProfileInfo> = ConcurrentHashMap()

    // filled on first use, as drug.vokrug.utils.UserInfoResources loads its texts; a language change refills them
    init { updateValues() }

    @JvmStatic
    fun updateValues() {
        // Each table is cleared before refilling, so entries from an earlier call never linger;
        // the female texts come from localizeSex with false, the male ones with true.
        synchronized(FEMALE_MARITAL_STATE) {
            FEMALE_MARITAL_STATE.clear()
            FEMALE_MARITAL_STATE[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.MARITAL_STATE)
            FEMALE_MARITAL_STATE[4] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("in_active_search", false)))
            FEMALE_MARITAL_STATE[5] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("all_complicated", false)))
            FEMALE_MARITAL_STATE[6] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("not_married", false)))
            FEMALE_MARITAL_STATE[7] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("has_friend", false)))
            FEMALE_MARITAL_STATE[8] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("married", false)))
            FEMALE_MARITAL_STATE[10] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("divorced", false)))
        }
        synchronized(MALE_MARITAL_STATE) {
            MALE_MARITAL_STATE.clear()
            MALE_MARITAL_STATE[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.MARITAL_STATE)
            MALE_MARITAL_STATE[4] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("in_active_search", true)))
            MALE_MARITAL_STATE[5] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("all_complicated", true)))
            MALE_MARITAL_STATE[1] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("not_married", true)))
            MALE_MARITAL_STATE[2] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("has_friend", true)))
            MALE_MARITAL_STATE[3] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("married", true)))
            MALE_MARITAL_STATE[9] = UserProfileInfo(Field.MARITAL_STATE, capitalize(L10n.localizeSex("divorced", true)))
        }
        synchronized(GENDER) {
            GENDER.clear()
            GENDER[MALE] = L10n.localize("sex_male")
            GENDER[FEMALE] = L10n.localize("sex_female")
            GENDER[ANY_SEX] = L10n.localize("sex_any")
        }
        HEIGHT.clear()
        HEIGHT[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.HEIGHT)
        // Height has only one fixed choice, a NEED_INPUT entry under code 1 that asks for a
        // number; actual heights are built from the code itself in getAboutInfoValue.
        HEIGHT[1] = UserProfileInfo(Field.HEIGHT, L10n.localize("action_select"), UserProfileInfoType.NEED_INPUT)
        SMOKING.clear()
        SMOKING[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.SMOKING)
        SMOKING[1] = UserProfileInfo(Field.SMOKING, capitalize(L10n.localize("yes")))
        SMOKING[2] = UserProfileInfo(Field.SMOKING, capitalize(L10n.localize("no")))
        SMOKING[3] = UserProfileInfo(Field.SMOKING, capitalize(L10n.localize("sometimes")))
        ALCOHOL.clear()
        ALCOHOL[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.ALCOHOL)
        ALCOHOL[1] = UserProfileInfo(Field.ALCOHOL, capitalize(L10n.localize("yes")))
        ALCOHOL[2] = UserProfileInfo(Field.ALCOHOL, capitalize(L10n.localize("no")))
        ALCOHOL[3] = UserProfileInfo(Field.ALCOHOL, capitalize(L10n.localize("sometimes")))

        EDUCATION.clear()
        EDUCATION[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.EDUCATION)
        EDUCATION[1] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_secondary")))
        EDUCATION[2] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_secondary_special")))
        EDUCATION[3] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_incomplete_higher")))
        EDUCATION[4] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_getting_higher")))
        EDUCATION[5] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_higher")))
        EDUCATION[6] = UserProfileInfo(Field.EDUCATION, capitalize(L10n.localize("education_two_or_more_higher")))

        RELIGION.clear()
        RELIGION[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.RELIGION)
        RELIGION[1] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("christianity")))
        RELIGION[2] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("islam")))
        RELIGION[3] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("buddhism")))
        RELIGION[4] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("atheism")))
        RELIGION[5] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("agnosticism")))
        RELIGION[6] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("judaism")))
        RELIGION[7] = UserProfileInfo(Field.RELIGION, capitalize(L10n.localize("preference_other")))

        CHILDREN.clear()
        CHILDREN[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.CHILDREN)
        CHILDREN[1] = UserProfileInfo(Field.CHILDREN, capitalize(L10n.localize("have_children")))
        CHILDREN[2] = UserProfileInfo(Field.CHILDREN, capitalize(L10n.localize("no_children")))
        CHILDREN[3] = UserProfileInfo(Field.CHILDREN, capitalize(L10n.localize("want_have_children")))
        CHILDREN[4] = UserProfileInfo(Field.CHILDREN, capitalize(L10n.localize("dont_want_have_children")))

        COVID_19.clear()
        // The code-20 entry here carries its own prefer-not-to-answer text, left uncapitalized,
        // instead of the generic not_specify text.
        COVID_19[NOT_SPECIFY_STATUS_CODE] = getNoValueUserInfo(Field.COVID_19_STATUS, L10n.localize("covid_status_prefer_not_answer"))
        COVID_19[1] = UserProfileInfo(Field.COVID_19_STATUS, capitalize(L10n.localize("covid_status_vaccinated")))
        COVID_19[2] = UserProfileInfo(Field.COVID_19_STATUS, capitalize(L10n.localize("covid_status_has_antibodies")))
    }

    /**
     * For a field outside the listed cases the question text falls back to the religion question,
     * while getAnswerOptions falls back to the education choices.
     */
    fun getQuestion(field: Field, isMale: Boolean): QuestionAboutMyself {
        val questionText = when (field) {
            Field.MARITAL_STATE -> L10n.localize("question_marital_state")
            Field.HEIGHT -> L10n.localize("question_height")
            Field.SMOKING -> L10n.localize("question_smoking")
            Field.ALCOHOL -> L10n.localize("question_alcohol")
            Field.EDUCATION -> L10n.localize("question_education")
            Field.RELIGION -> L10n.localize("question_religion")
            Field.CHILDREN -> L10n.localize("question_children")
            Field.COVID_19_STATUS -> L10n.localize("question_covid_19")
            else -> L10n.localize("question_religion")
        }
        return QuestionAboutMyself(field, questionText, getAnswerOptions(field, isMale))
    }

    /**
     * Returns a fresh no-value entry first, then every table entry except code 20. filter keeps
     * the source map's iteration order, and ConcurrentHashMap promises no insertion order, so the
     * order of the remaining choices follows the map rather than the order in updateValues.
     * Example: SMOKING gives not specified, then the entries for codes 1, 2 and 3.
     */
    private fun getAnswerOptions(type: Field, isMale: Boolean = false): List<UserProfileInfo> {
        val noValueUserInfo = when (type) {
            Field.COVID_19_STATUS -> getNoValueUserInfo(type, L10n.localize("covid_status_prefer_not_answer"))
            else -> getNoValueUserInfo(type)

        }
        val answerOptions = mutableListOf(noValueUserInfo)
        val fields: ArrayList<UserProfileInfo> = when (type) {
            Field.MARITAL_STATE -> {
                ArrayList(if (isMale) MALE_MARITAL_STATE.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values else FEMALE_MARITAL_STATE.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
            Field.HEIGHT -> {
                ArrayList(HEIGHT.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
            Field.SMOKING -> {
                ArrayList(SMOKING.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
            Field.ALCOHOL -> {
                ArrayList(ALCOHOL.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
            Field.EDUCATION -> {
                ArrayList(EDUCATION.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
            Field.RELIGION -> {
                ArrayList(RELIGION.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
            Field.CHILDREN -> {
                ArrayList(CHILDREN.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
            Field.COVID_19_STATUS -> {
                ArrayList(COVID_19.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
            else -> {
                ArrayList(EDUCATION.filter { it.key != NOT_SPECIFY_STATUS_CODE }.values)
            }
        }
        answerOptions.addAll(fields)
        return answerOptions
    }

    /**
     * Reverse lookup: scans the chosen table for an entry equal to info and returns its key, or 20
     * when nothing matches. isMale decides which marital table is searched, so for a male user a
     * value equal to the male entry under 3 gives 3, never a female code.
     */
    fun getUserProfileInfoForServer(info: UserProfileInfo, isMale: Boolean = false): Int {
        val map = when (info.field) {
            Field.MARITAL_STATE -> if (isMale) MALE_MARITAL_STATE else FEMALE_MARITAL_STATE
            Field.HEIGHT -> HEIGHT
            Field.SMOKING -> SMOKING
            Field.ALCOHOL -> ALCOHOL
            Field.EDUCATION -> EDUCATION
            Field.RELIGION -> RELIGION
            Field.CHILDREN -> CHILDREN
            Field.COVID_19_STATUS -> COVID_19
            else -> EDUCATION
        }
        return map.filter { it.value == info }.keys.firstOrNull() ?: NOT_SPECIFY_STATUS_CODE
    }

    /**
     * Forward lookup from a server code. A code missing from the table, including
     * UNSELECTED_STATUS_CODE, yields a fresh entry with the generic not_specify text, for
     * COVID_19_STATUS too. For height, any code other than 0 and 20 is shown as the number itself:
     * code 175 gives the value 175 as text.
     */
    fun getAboutInfoValue(field: Field, code: Int, isMale: Boolean = false): UserProfileInfo {
        val profileInfo = when (field) {
            Field.MARITAL_STATE -> if (isMale) MALE_MARITAL_STATE[code] else FEMALE_MARITAL_STATE[code]
            Field.HEIGHT -> if (code == UNSELECTED_STATUS_CODE || code == NOT_SPECIFY_STATUS_CODE) HEIGHT[code] else UserProfileInfo(field, code.toString())
            Field.SMOKING -> SMOKING[code]
            Field.ALCOHOL -> ALCOHOL[code]
            Field.EDUCATION -> EDUCATION[code]
            Field.RELIGION -> RELIGION[code]
            Field.CHILDREN -> CHILDREN[code]
            Field.COVID_19_STATUS -> COVID_19[code]
            else -> EDUCATION[code]
        }
        return profileInfo ?: getNoValueUserInfo(field)
    }

    @JvmStatic
    fun getGender(genderKey: String): String {
        // An unknown key gives an empty string rather than null.
        return GENDER[genderKey] ?: ""
    }

    /**
     * Female text first, male second; the any-sex entry is left out, and a missing entry becomes
     * an empty string.
     */
    @JvmStatic
    val gendersArray: Array<String>
        get() = arrayOf(
                GENDER[FEMALE] ?: "",
                GENDER[MALE] ?: ""
        )

    @JvmStatic
    fun getMaritalStatus(maritalStatusCode: Int, male: Boolean): String {
        if (male) {
            return MALE_MARITAL_STATE[maritalStatusCode]?.value ?: return ""
        } else {
            return FEMALE_MARITAL_STATE[maritalStatusCode]?.value ?: return ""
        }
    }

    @JvmStatic
    fun getMaritalStatusMap(male: Boolean): Map<Int, String> {
        // Unlike the answer lists, the result keeps code 20 with its not-specified text; it is a
        // new map built from the table's current entries.
        return if (male) MALE_MARITAL_STATE.map { it.key to it.value.value }.toMap()
        else FEMALE_MARITAL_STATE.map { it.key to it.value.value }.toMap()
    }

    @Deprecated("Merge with current user info hasField() method")
    fun getQuestionnaireFields(): List<Field> {
        return listOf(Field.MARITAL_STATE,
                Field.ALCOHOL,
                Field.SMOKING,
                Field.HEIGHT,
                Field.EDUCATION,
                Field.RELIGION,
                Field.COVID_19_STATUS,
                Field.CHILDREN,
                Field.INTEREST_TAGS
        )
    }

    /**
     * Generic no-value entry, typed NO_VALUE so it can be told apart from a real answer.
     */
    private fun getNoValueUserInfo(field: Field) = getNoValueUserInfo(field, capitalize(L10n.localize("not_specify")))

    private fun getNoValueUserInfo(field: Field, defaultAnswer: String) = UserProfileInfo(field, defaultAnswer, UserProfileInfoType.NO_VALUE)

    // Converts a marital status code between the male and female code sets
    @JvmStatic
    fun newMaritalStatus(oldCode: Int) = when(oldCode) {
        // Example: male 2 becomes female 7, female 8 becomes male 3, divorced swaps 9 and 10, and
        // the shared codes 4, 5 and 20 pass through unchanged.
        1,2,3 -> oldCode + 5
        6,7,8 -> oldCode - 5
        9 -> 10
        10 -> 9
        else -> oldCode
    }
}
