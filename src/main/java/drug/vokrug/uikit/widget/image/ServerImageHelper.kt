/*
 * Extension functions on ImageView that fetch server images through IImageLoader and show them
 * over a placeholder. Each public entry point builds one or more Loader objects and hands them,
 * with the top-level drawable, to showServerImage(Array<Loader>, Drawable). A Loader holds an
 * ImageDesc, a Flowable network load, a synchronous fast-cache lookup and a callback that places
 * the bitmap. Placeholders are ShapeDrawables filled with a theme color and wrapped in a
 * CrossFadeDrawable. The callbacks cross-fade only the first bitmap that arrives without cache
 * over that placeholder; any later bitmap is swapped in at once.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import drug.vokrug.IShapeProvider
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.uikit.R
import io.reactivex.Flowable

fun ImageView.showMultipleUsers(users: Array<UserImageDesc>,
                                shape: IShapeProvider.IShape,
                                childShape: IShapeProvider.IShape,
                                scaleCrop: ImageScaleCrop)
{
    // An empty array is rejected up front, because first() below would fail and the cache key
    // would have no users.
    if (users.isEmpty()) throw IllegalArgumentException()
    val loaderDrawable = ShapeDrawable(shape, context.getAttrColor(R.attr.themeLightBackground_Saturate2))
    val fadeDrawable = CrossFadeDrawable(loaderDrawable, null)

    val loaders = mutableListOf<Loader>()
    val ud0 = users.first()
    // The combined image's desc key is the first user's type followed by the string form of at
    // most the first four users, joined by underscores, with id 0. For example, type "u" and users
    // A..E give "u_A_B_C_D".
    val loader = Loader(ImageDesc("${ud0.type}_${users.take(4).joinToString("_") { "$it" }}", 0, shape, false),
            {
                // The size is read when the loader runs rather than when this function is called,
                // so it reflects the layout at that moment.
                val (w, h) = getImageSize()
                IImageLoader.instance.getSplitImage(ud0.type, users.map { ud -> ud.id to ud.nick },  w, h, shape, childShape, scaleCrop).toFlowable()
            },
            {
                val (w, h) = getImageSize()
                IImageLoader.instance.getSplitImageFromFastCache(ud0.type, users.map { ud -> ud.id to ud.nick },  w, h, shape, childShape, scaleCrop)
            },
            { _, (image, fromCache) ->
                val drawable = BitmapDrawable(resources, image)
                // A cached bitmap, or one that replaces a bitmap already on screen, is swapped in
                // instantly. Only the first network arrival over the placeholder fades in.
                if (fromCache || fadeDrawable.hasContent()) {
                    fadeDrawable.fastSetIn(drawable)
                } else {
                    fadeDrawable.fadeIn(drawable)
                }
                // Re-sets the same CrossFadeDrawable instance through a null so the view picks up
                // the changed content.
                resetDrawable(fadeDrawable)
            }
    )
    loaders.add(loader)
    showServerImage(loaders.toTypedArray(), fadeDrawable)
}

private fun ImageView.resetDrawable(drawable: Drawable?) {
    // Clearing first makes ImageView re-apply the drawable even when it is the same instance
    setImageDrawable(null)
    setImageDrawable(drawable)
}

fun ImageView.showUser(userImageDesc: UserImageDesc,
                       shape: IShapeProvider.IShape,
                       scaleCrop: ImageScaleCrop,
                       forceScale: Boolean) {
    // Must run before showServerImage so that a cleared tag is not compared against the new desc.
    forgetNickLetter(userImageDesc)
    showServerImage(userImageDesc.type, userImageDesc.id, shape,
                      ShapeDrawable(shape, context.getAttrColor(R.attr.themeLightBackground_Saturate2)),
                      createDefaultLoadFun(scaleCrop, userImageDesc.nick, forceScale),
                      createDefaultFastLoadFun(scaleCrop, userImageDesc.nick),
                      false)
}

/**
 * A user without a photo (id 0) shows the first letter of the nick, which the view's last descs (type, id, shape)
 * don't hold: they are forgotten, so that a view that showed another such user (a list's recycled row) draws this
 * user's letter rather than keep the other's.
 */
private fun ImageView.forgetNickLetter(userImageDesc: UserImageDesc) {
    if (userImageDesc.id == 0L) setTag(R.id.imageview_content_tag, null)
}

fun ImageView.showUser(userImageDesc: UserImageDesc,
                       shape: IShapeProvider.IShape,
                       badgeType: String,
                       badgeId: Long,
                       badgeShape: IShapeProvider.IShape,
                       badgeScale: Float,
                       scaleCrop: ImageScaleCrop)
{
    forgetNickLetter(userImageDesc)
    val loaders = mutableListOf<Loader>()
    // The main layer starts with the shape placeholder. The badge layer starts empty on both
    // sides, so nothing shows until the badge bitmap arrives.
    val mainImage = CrossFadeDrawable(ShapeDrawable(shape, context.getAttrColor(R.attr.themeLightBackground_Saturate2)), null)
    val badgeImage = CrossFadeDrawable(null, null)
    // Both layers live in one AvaDrawable, and this is the drawable given to the view.
    val content = AvaDrawable(mainImage, badgeImage)
    loaders.add(Loader(ImageDesc(userImageDesc.type, userImageDesc.id, shape, false),
                       createDefaultLoadFun(scaleCrop, userImageDesc.nick, true),
                       createDefaultFastLoadFun(scaleCrop, userImageDesc.nick),
                       { _, (image, fromCache) ->
                           val drawable = BitmapDrawable(resources, image)
                           if (fromCache || mainImage.hasContent()) {
                               mainImage.fastSetIn(drawable)
                           } else {
                               mainImage.fadeIn(drawable)
                           }
                           // Only the main callback re-sets the view's drawable. The badge
                           // callback below changes badgeImage inside the same content without
                           // doing so.
                           resetDrawable(content)
                       }))
    // The badge has no fast-cache path ({ null }), so it always comes through the Flowable.
    loaders.add(Loader(ImageDesc(badgeType, badgeId, badgeShape, false),
                       {
                           if (isWrapContent()) {
                               IImageLoader.instance.getImage(it.type, it.id, it.shape)
                           } else {
                               val (w, h) = getImageSize()
                               // The badge size is the inner view size scaled and then truncated.
                               // For example, 100x100 with badgeScale 0.3 requests 30x30. Unlike
                               // the default load functions, this branch does not check for a
                               // positive size.
                               IImageLoader.instance.getImage(it.type, it.id, (w * badgeScale).toInt(), (h * badgeScale).toInt(), it.shape, forceScale = true)
                           }
                        },
                       { null },
                       { _, (image, fromCache) ->
                           val drawable = BitmapDrawable(resources, image)
                           // Pins the bitmap to the bottom-end corner of the bounds it is drawn
                           // in, rather than stretching it over the avatar.
                           drawable.gravity = Gravity.BOTTOM or Gravity.END
                           if (fromCache || badgeImage.hasContent()) {
                               badgeImage.fastSetIn(drawable)
                           } else {
                               badgeImage.fadeIn(drawable)
                           }
                       }))
    showServerImage(loaders.toTypedArray(), content)
}

/**
 * Convenience overload that uses the default loader pair, without nick or forceScale, and no blur.
 */
fun ImageView.showServerImage(type: String, id: Long, shape: IShapeProvider.IShape, loaderDrawable:Drawable, scaleCrop: ImageScaleCrop) {
    showServerImage(type, id, shape, loaderDrawable, createDefaultLoadFun(scaleCrop), createDefaultFastLoadFun(scaleCrop), false)
}

fun ImageView.showServerImage(type: String, id: Long, shape: IShapeProvider.IShape, loaderColor:Int, scaleCrop: ImageScaleCrop) {
    showServerImage(type, id, shape, ShapeDrawable(shape, loaderColor), scaleCrop)
}

fun ImageView.showBlurServerImage(type: String, id: Long, radius: Int, shape: IShapeProvider.IShape, loaderColor:Int, scaleCrop: ImageScaleCrop) {
    showBlurServerImage(type, id, radius, shape, ShapeDrawable(shape, loaderColor), scaleCrop)
}

/**
 * Disposes the view's current load subscription.
 */
fun ImageView.internalClear() { disposeLoadSubscription() }

fun ImageView.showBlurServerImage(type: String, id: Long, radius: Int, shape: IShapeProvider.IShape, loaderDrawable: Drawable, scaleCrop: ImageScaleCrop) {
    // Blurred images have no fast-cache lookup, and the desc is marked blur = true.
    showServerImage(type, id, shape, loaderDrawable, createBlurLoadFun(radius, scaleCrop), {null}, true)
}

fun ImageView.showServerImage(type: String, id: Long, shape: IShapeProvider.IShape, loaderDrawable: Drawable,
                              loadFunc: (ImageDesc) -> Flowable<Pair<Bitmap, Boolean>>,
                              fastLoadFunc: (ImageDesc) -> Bitmap?, blur: Boolean)
{
    val mainDrawable = CrossFadeDrawable(loaderDrawable, null)
    showServerImage(arrayOf(Loader(ImageDesc(type, id, shape, blur), loadFunc, fastLoadFunc,
                                 { _, (image, fromCache) ->
                                     val drawable = BitmapDrawable(resources, image)
                                     if (fromCache || mainDrawable.hasContent()) {
                                         mainDrawable.fastSetIn(drawable)
                                     } else {
                                         mainDrawable.fadeIn(drawable)
                                     }
                                     resetDrawable(mainDrawable)
                                     // A bitmap of a new size can change a wrap-content view's
                                     // measured size, so a layout pass is requested.
                                     requestLayout()
                                 })), mainDrawable)
}

/**
 * An empty nick selects the getImage overload without a nick. forceScale is passed through only on
 * the sized path.
 */
private fun ImageView.createDefaultLoadFun(scaleCrop: ImageScaleCrop, nick: String = "", forceScale: Boolean = false): (ImageDesc) -> Flowable<Pair<Bitmap, Boolean>> = {
    if (isWrapContent()) {
        IImageLoader.instance.getImage(it.type, it.id, it.shape)
    } else {
        val (w, h) = getImageSize()
        // A size of zero or less falls back to the unsized request. This happens before measuring,
        // or when padding eats the whole size.
        if (w > 0 && h > 0) {
            if (nick.isNotEmpty()) {
                IImageLoader.instance.getImage(it.type, it.id, nick, w, h, it.shape, scaleCrop, forceScale)
            } else {
                IImageLoader.instance.getImage(it.type, it.id, w, h, it.shape, scaleCrop, forceScale)
            }
        } else {
            IImageLoader.instance.getImage(it.type, it.id, it.shape)
        }
    }
}

/**
 * Mirrors createDefaultLoadFun branch for branch, but reads only the fast cache and returns null
 * on a miss.
 */
private fun ImageView.createDefaultFastLoadFun(scaleCrop: ImageScaleCrop, nick: String = ""): (ImageDesc) -> Bitmap? = {
    if (isWrapContent()) {
        IImageLoader.instance.getImageFromFastCache(it.type, it.id, it.shape)
    } else {
        val (w, h) = getImageSize()
        if (w > 0 && h > 0) {
            if (nick.isNotEmpty()) {
                IImageLoader.instance.getImageFromFastCache(it.type, it.id, nick, w, h, it.shape, scaleCrop)
            } else {
                IImageLoader.instance.getImageFromFastCache(it.type, it.id, w, h, it.shape, scaleCrop)
            }
        } else {
            IImageLoader.instance.getImageFromFastCache(it.type, it.id, it.shape)
        }
    }
}

/**
 * Follows the same size rules as createDefaultLoadFun, using the blur requests with the given
 * radius.
 */
private fun ImageView.createBlurLoadFun(radius: Int, scaleCrop: ImageScaleCrop) : (ImageDesc) -> Flowable<Pair<Bitmap, Boolean>> = {
    if (isWrapContent()) {
        IImageLoader.instance.getBlurImage(it.type, it.id, radius, it.shape)
    } else {
        val (w, h)= getImageSize()
        if (w > 0 && h > 0) {
            IImageLoader.instance.getBlurImage(it.type, it.id, w, h, radius, it.shape, scaleCrop)
        } else {
            IImageLoader.instance.getBlurImage(it.type, it.id, radius, it.shape)
        }
    }
}

private fun ImageView.getImageSize() : Pair<Int, Int> {
    // Uses the laid-out size once both sides are positive, and otherwise the measured size. For
    // example, a width of 120 with 8 px of padding on each side yields 104.
    val (vw, vh) = if (width > 0 && height > 0) {
        width to height
    } else {
            measuredWidth to measuredHeight
    }
    return vw - (paddingLeft + paddingRight) to vh - (paddingTop + paddingBottom)
}
