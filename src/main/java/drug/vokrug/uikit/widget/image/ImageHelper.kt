/*
 * Extension functions that choose a server image reference for a user's avatar, badge or any other
 * image and pass it on to shared rendering helpers, plus helpers for tinting, pinch-zoom
 * registration and clearing. Each single-user avatar entry point first runs the photo id through
 * checkDeleted. That call also sets a saturation filter on the view, so it must run before the
 * image is requested. Badge-capable calls go through showUserAva, which decides whether a badge is
 * drawn. The big-avatar calls skip it and never draw a badge.
 */
package drug.vokrug.uikit.widget.image

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.ablanco.zoomy.Zoomy
import drug.vokrug.IShapeProvider
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.shape.Shape
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

/**
 * Default badgeScale passed on to the badge overlay when a caller gives none.
 */
private const val BADGE_DEFAULT_SCALE = 0.4f
/**
 * Photo id shown in place of a deleted user's own photo; see checkDeleted.
 */
private const val SYS_USER_PHOTO_ID = 128L

@JvmOverloads
fun ImageView.showSmallUserAva(user: User, shape: IShapeProvider.IShape,
                         showBadge: Boolean = true, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO,
                         badgeScale: Float = BADGE_DEFAULT_SCALE) {
    // Besides swapping the id, this resets the view's colour filter, so a view that last showed a
    // deleted user gets full colour back.
    val avaPhotoId = checkDeleted(user.photoId, user.deleted)
    // If showBadge is false, badgeRef is null and showUserAva takes its plain-avatar branch with
    // forceScale true.
    showUserAva(avaRef = ImageType.AVATAR.getListRef(id = avaPhotoId),
            badgeRef = if (showBadge) ImageType.BADGE.getSmallStrokeRef(user.badgeId) else null,
            user = user, shape = shape, scaleCrop = scaleCrop, badgeScale = badgeScale, forceScale = true)
}

@JvmOverloads
fun ImageView.showSmallUserAva(photoId: Long, userNick: String, shape: IShapeProvider.IShape,
                         scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO, badgeScale: Float = BADGE_DEFAULT_SCALE, isDeleted: Boolean = false) {
    val avaPhotoId = checkDeleted(photoId, isDeleted)
    // With badgeRef always null, this always ends in the plain-avatar branch, keyed by userNick.
    showUserAva(avaRef = ImageType.AVATAR.getListRef(id = avaPhotoId), badgeRef = null,
            userNick = userNick, shape = shape, scaleCrop = scaleCrop, badgeScale = badgeScale, forceScale = true)
}

@JvmOverloads
fun ImageView.showMiddleUserAva(user: User, shape: IShapeProvider.IShape,
                                showBadge: Boolean = true,
                                scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO,
                                badgeScale: Float = BADGE_DEFAULT_SCALE) {
    val avaPhotoId = checkDeleted(user.photoId, user.deleted)
    // forceScale only has an effect when no badge is drawn. For example, showBadge=true with
    // badgeId=0 gives the plain branch with forceScale true, while showBadge=false gives
    // forceScale false.
    showUserAva(avaRef = ImageType.AVATAR.getMiddleSizeRef(id = avaPhotoId),
            badgeRef = if (showBadge) ImageType.BADGE.getBigRef(user.badgeId) else null,
            user = user, shape = shape, scaleCrop = scaleCrop, badgeScale = badgeScale, forceScale = showBadge)
}

@JvmOverloads
fun ImageView.showBigUserAva(user: User, shape: IShapeProvider.IShape,
                             scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO) {
    val avaPhotoId = checkDeleted(user.photoId, user.deleted)
    // The reference destructures as id then type, while UserImageDesc takes type first.
    val (id, type) = ImageType.AVATAR.getBigSizeRef(id = avaPhotoId)
    showUser(userImageDesc = UserImageDesc(type, id, user.nick), shape = shape, scaleCrop = scaleCrop, forceScale = false)
}

@JvmOverloads
fun ImageView.showBigUserAva(photoId: Long, isDeleted: Boolean = false, userNick: String, shape: IShapeProvider.IShape,
                             scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO) {
    val avaPhotoId = checkDeleted(photoId, isDeleted)
    val (id, type) = ImageType.AVATAR.getBigSizeRef(id = avaPhotoId)
    showUser(userImageDesc = UserImageDesc(type, id, userNick), shape = shape, scaleCrop = scaleCrop, forceScale = false)
}

private fun ImageView.showUserAva(avaRef: ImageReference,
                                  badgeRef: ImageReference? = null, user: User? = null, userNick: String? = null,
                                  shape: IShapeProvider.IShape, scaleCrop: ImageScaleCrop,
                                  badgeScale: Float = BADGE_DEFAULT_SCALE, forceScale: Boolean) {
    // A badge needs both a reference and a positive id; a badge id of 0 or below falls back to the
    // plain avatar.
    if (badgeRef != null && badgeRef.id > 0) {
        // This when has no else, so if both user and userNick are null nothing is shown and the
        // view keeps its old image.
        when {
            // When both are given, user takes precedence and its nick is used.
            user != null -> showUser(
                    userImageDesc = UserImageDesc(avaRef.type, avaRef.id, user.nick), shape = shape, badgeType = badgeRef.type,
                    badgeId = badgeRef.id, badgeShape = ShapeProvider.ORIGINAL, badgeScale = badgeScale, scaleCrop = scaleCrop)
            userNick != null -> showUser(
                    userImageDesc = UserImageDesc(avaRef.type, avaRef.id, userNick), shape = shape, badgeType = badgeRef.type,
                    badgeId = badgeRef.id, badgeShape = ShapeProvider.ORIGINAL, badgeScale = badgeScale, scaleCrop = scaleCrop)
        }
    } else {
        when {
            user != null -> showUser(
                    userImageDesc = UserImageDesc(avaRef.type, avaRef.id, user.nick), shape = shape, scaleCrop = scaleCrop, forceScale = forceScale)
            userNick != null -> showUser(
                    userImageDesc = UserImageDesc(avaRef.type, avaRef.id, userNick), shape = shape, scaleCrop = scaleCrop, forceScale = forceScale)
        }
    }
}

fun ImageView.showSmallMultiplyUsersAva(users: List<User>, shape: IShapeProvider.IShape,
                                        childShape: IShapeProvider.IShape, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO) {
    // These ids skip checkDeleted, so deleted users keep their own photo id and the view's colour
    // filter is left unchanged.
    showMultipleUsers(users.map {
        val (id, type) = ImageType.AVATAR.getListRef(id = it.photoId)
        UserImageDesc(type, id, it.nick)
    }.toTypedArray(), shape, childShape, scaleCrop)
}

@JvmOverloads
fun ImageView.showServerImage(ref: ImageReference, shape: Shape, @ColorInt loaderColor: Int = 0, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO) {
    showServerImage(ref.type, ref.id, shape, loaderColor, scaleCrop)
}

@JvmOverloads
fun ImageView.showServerImage(ref: ImageReference, shape: Shape, loaderDrawable: Drawable, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO) {
    showServerImage(ref.type, ref.id, shape, loaderDrawable, scaleCrop)
}

@JvmOverloads
fun ImageView.showBlurServerImage(ref: ImageReference, shape: Shape, radius: Int, @ColorInt loaderColor: Int = 0, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO) {
    showBlurServerImage(ref.type, ref.id, radius, shape, loaderColor, scaleCrop)
}

@JvmOverloads
fun ImageView.showBlurServerImage(ref: ImageReference, shape: Shape, radius: Int, loaderDrawable: Drawable, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO) {
    showBlurServerImage(ref.type, ref.id, radius, shape, loaderDrawable, scaleCrop)
}

fun AppCompatImageView.showTintDrawable(drawableResId: Int, color: Int) {
    // The tint list stays on the view and also applies to any image set on it later, not only this
    // resource.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    setImageResource(drawableResId)
}

/**
 * Gives Java callers a static method taking the view as its first argument, under a distinct name.
 */
@JvmName("showTintDrawableOn")
fun showTintDrawable(view: AppCompatImageView, drawableResId: Int, color: Int) = view.showTintDrawable(drawableResId, color)

fun ImageView.enableZoom(activity: Activity?, immersiveMode: Boolean) {
    // With a null activity no zoom is registered and nothing signals it.
    activity?.let { Zoomy.Builder(it).enableImmersiveMode(immersiveMode).target(this).register() }
}

fun ImageView.disableZoom() {
    Zoomy.unregister(this)
}

fun ImageView.clear() {
    internalClear()
}

// Desaturates the view for deleted users and substitutes the system user photo
private fun ImageView.checkDeleted(photoId: Long, isDeleted: Boolean): Long {
    // A saturation of 0 renders grayscale, while 1 leaves colours unchanged.
    val matrix = ColorMatrix()
    matrix.setSaturation(if (isDeleted) 0f else 1f)
    val colorFilter = ColorMatrixColorFilter(matrix)
    // Assigned on every call, which replaces any filter set on the view before.
    this.colorFilter = colorFilter
    return if (isDeleted) SYS_USER_PHOTO_ID else photoId
}
