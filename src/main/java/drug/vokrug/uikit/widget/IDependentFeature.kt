/*
 * Base for features that read the outline or bounds of other features; each link is optional and
 * null until set.
 */
package drug.vokrug.uikit.widget

abstract class IDependentFeature {

    protected var shapeFeature: IContentShapeFeature? = null

    protected var sizeFeature: IContentSizeFeature? = null

    fun dependsOnShape(shapeFeature: IContentShapeFeature) {
        this.shapeFeature = shapeFeature
    }

    fun dependsOnSize(sizeFeature: IContentSizeFeature) {
        this.sizeFeature = sizeFeature
    }

}
