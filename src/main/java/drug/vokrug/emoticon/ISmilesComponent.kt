/*
 * Contract for finding smile codes in text and looking smiles up, choosing file names by screen
 * density, and tracking recent and rated smiles.
 */
package drug.vokrug.emoticon

interface ISmilesComponent {

    fun parseSmiles(text: String): CharSequence

    fun getSmileByCode(code: String): Smile?

    fun getSmilesPositions(input: String, userSmiles: Boolean, systemSmiles: Boolean): List<SmilePosition>

    fun getTextFileName(densityDpi: Int): String?

    fun getChoiceFileName(densityDpi: Int): String?

    fun getUniqueSmiles(): List<Smile>

    fun getRecentSmiles(): List<Smile>

    fun increaseRating(smile: Smile)
}
