/*
 * Pairs an image description with callbacks that load it asynchronously or synchronously and apply
 * the result.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import io.reactivex.Flowable

class Loader(val desc: ImageDesc,
             val load: (ImageDesc) -> Flowable<Pair<Bitmap, Boolean>>,
             val fastLoad: (ImageDesc) -> Bitmap?,
             val setImage: (ImageDesc, Pair<Bitmap, Boolean>) -> Unit)
