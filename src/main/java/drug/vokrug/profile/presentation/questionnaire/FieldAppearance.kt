/*
 * Two placement values, RIGHT and LEFT, carried by GoToFieldFragment.
 */
package drug.vokrug.profile.presentation.questionnaire

enum class FieldAppearance {
    RIGHT,
    LEFT
}
