/*
 * Declares styled-text builders in six overloads. A single string with one BuildType gives a
 * SpannableString, and arrays of strings with BuildTypes give a CharSequence. Each form comes with
 * a Context, with a nullable padding or with neither, and the single string may be null.
 */
package drug.vokrug

import android.content.Context
import android.text.SpannableString

/**
 * Builds styled text (smiles, system smiles, html tags) from plain strings.
 */
interface IRichTextInteractor {

    enum class BuildType {
        ALL,
        NOTHING,
        TAGS_AND_SYS_SMILES,
        TAGS_AND_SMILES,
        SYS_SMILES,
        TAGS,
        SMILES,
        SMILES_AND_SYS_SMILES,
        SMILES_FOR_STREAM,
        SMILES_AND_PERMITTED_URLS
    }

    fun build(context: Context, strings: Array<String>, types: Array<out BuildType>): CharSequence

    fun build(padding: Int?, strings: Array<String>, types: Array<out BuildType>): CharSequence

    fun build(context: Context, s: String?, type: BuildType): SpannableString

    fun build(padding: Int?, s: String?, type: BuildType): SpannableString

    fun build(strings: Array<String>, types: Array<out BuildType>): CharSequence

    fun build(s: String?, type: BuildType): SpannableString
}
