package drug.vokrug.uikit.widget

/**
 * Параметры для отображения тени у элементов дизайна.
 */
data class ShadowParams(
    val leftPadding: Int,
    val topPadding: Int,
    val rightPadding: Int,
    val bottomPadding: Int,
    val shadowRadius: Float,
    val shadowDx: Float,
    val shadowDy: Float,
    val shadowColorAlpha: Int
)
