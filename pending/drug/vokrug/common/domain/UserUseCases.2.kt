package drug.vokrug.common.domain

import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.User

/**
 * Null userId maps to 0 and null nick/status map to empty strings, because User takes non-null
 * values.
 */
fun UserInfo.toSharedUser() = User(
        userId = this.userId ?: 0L,
        photoId = this.photoId,
        age = getAge(false),
        badgeId = this.badgeId,
        nick = this.nick ?: "",
        status = this.status ?: "",
        sex = isMale,
        deleted = isDeleted,
        vip = this.vip,
        role = this.role
)

fun UserInfo.toSharedExtendedUser() = ExtendedUser(
        birthDay = this.birthday,
        name = this.name,
        surname = this.surname,
        city = this.city,
        regionCode = this.regionId,
        user = this.toSharedUser()
)

/**
 * Reverses toSharedUser: sex true becomes "m" and false becomes "f". The age is narrowed with
 * toInt().
 */
fun User.toUserInfo(usersRepository: UsersRepository): UserInfo {
    val user = UserInfo(
            userId,
            usersRepository.dataChangeLock
    )
    user.photoId = photoId
    user.age = age.toInt()
    user.badgeId = badgeId
    user.nick = nick
    user.status = status
    user.sex = if (sex) "m" else "f"
    user.isDeleted = deleted
    user.vip = vip
    user.role = role
    return user
}

/**
 * Fills the base fields through User.toUserInfo first, then adds the extended ones. The birthday
 * is stored as epoch milliseconds.
 */
fun ExtendedUser.toUserInfo(usersRepository: UsersRepository): UserInfo {
    val user = this.user.toUserInfo(usersRepository)

    user.regionId = this.regionCode
    user.birthday = this.birthDay.timeInMillis
    user.name = this.name
    user.surname = this.surname
    user.city = this.city

    return user
}
