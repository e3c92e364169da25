/*
 * Wraps an ordered list of element view models as one value.
 */
package drug.vokrug.content

data class ContentViewModel(val elements: List<ContentElementViewModel>)
