package com.lannetia.auth.data

/**
 * Which personal-data document a PersonalDataLink opens: the user agreement or the privacy policy.
 * The text representation is the localization key of the document's title.
 */
enum class Type(val textRepresentation: String) {
    UA("personal_data_ua_title"),
    PP("personal_data_pp_title")
}
