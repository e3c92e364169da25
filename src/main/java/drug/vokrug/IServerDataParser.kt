/*
 * Declares conversions from the values of a server answer into domain types. The plural methods
 * take an untyped array and return a list, and the singular ones take one ICollection record.
 * parseNotices returns a NoticesParsingResult, and parseBalance reads a Balance from an array of
 * Longs.
 */
package drug.vokrug

import com.ralvilin.util.ICollection

import drug.vokrug.billing.Balance
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.NoticesParsingResult
import drug.vokrug.content.IContent
import drug.vokrug.content.PostComment
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.User

/**
 * Turns the collections of a server answer into domain objects.
 */
interface IServerDataParser {

    fun parseContents(data: Array<Any?>): List<IContent>

    fun parsePostComments(data: Array<Any?>): List<PostComment>

    fun parseUsers(data: Array<Any?>): List<User>

    fun parseUser(data: ICollection): User

    fun parseExtendedUsers(data: Array<Any?>): List<ExtendedUser>

    fun parseExtendedUser(data: ICollection): ExtendedUser

    fun parseBroadcast(data: ICollection): Broadcast

    fun parseBroadcasts(data: Array<Any?>): List<Broadcast>

    fun parseNotices(data: Array<Any?>): NoticesParsingResult

    fun parseBalance(data: Array<Long>): Balance
}
