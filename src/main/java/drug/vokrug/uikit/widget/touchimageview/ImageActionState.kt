package drug.vokrug.uikit.widget.touchimageview

/**
 * States that image can be in
 */
public enum class ImageActionState {NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM}
