/*
 * Download progress as a percentage, paired with the file's path.
 */
package drug.vokrug.server.data.loading

data class FileInfo(val downloadedPercent: Int, val filePath: String)
