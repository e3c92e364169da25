/*
 * Base vote renderer. It copies the user's counts, flags which of them differ from the holder's
 * remembered counts, and stores the new counts so subclasses animate only real changes.
 */
package drug.vokrug.activity.profile.votes

import drug.vokrug.objects.business.UserInfo

abstract class VotesBehaviour {
    var voteFor = 0
    var voteAgainst = 0
    var voteForChanged = false
    var voteAgainstChanged = false

    open fun updateVotes(holder: VoteViewsHolder, user: UserInfo) {
        voteFor = user.voteFor
        voteAgainst = user.voteAgainst
        voteForChanged = holder.voteForCount != voteFor
        // For example, if the holder remembered 3 and the user now has 4, voteForChanged is true
        // and 4 is stored; a repeat call then gives false.
        voteAgainstChanged = holder.voteAgainstCount != voteAgainst
        // Remember the shown counts on first setup or when they changed
        if (voteAgainstChanged || voteForChanged || holder.initSetup) {
            holder.initSetup = false
            holder.voteForCount = voteFor
            holder.voteAgainstCount = voteAgainst
        }
    }

    abstract fun hasOneOption(): Boolean
}
