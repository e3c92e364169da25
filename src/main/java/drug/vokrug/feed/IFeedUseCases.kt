/*
 * Declares feed data operations for posts, comments and replies, plus marking, reporting, hiding
 * and removal. Lists are exposed as Flowables of IDs, and each item is read separately by ID
 * through getPost, getComment or their flows. The request... methods return nothing, so their
 * outcome can only be observed through the matching list and has-more flows. Because it extends
 * IDestroyable, implementations are expected to release their resources when destroyed.
 */
package drug.vokrug.feed

import android.net.Uri

import drug.vokrug.content.ContentPost
import drug.vokrug.content.PostComment
import drug.vokrug.dagger.IDestroyable

import io.reactivex.Flowable

interface IFeedUseCases : IDestroyable {

    companion object {
        const val LIMIT_POST_COMMENTS_PREVIEW = 3
    }

    fun getPost(postId: Long): ContentPost
    fun getPostFlow(postId: Long): Flowable<ContentPost>

    fun getPostsFlow(feedType: FeedType): Flowable<List<Long>>
    fun getPostsHasMoreFlow(feedType: FeedType, newer: Boolean): Flowable<Boolean>
    fun requestPosts(feedType: FeedType, newer: Boolean)
    fun reemitPosts(feedType: FeedType)

    fun getCommentFlow(commentId: Long): Flowable<PostComment>

    fun getCommentsFlow(postId: Long): Flowable<List<Long>>
    fun getCommentsHasMoreFlow(postId: Long): Flowable<Boolean>
    fun requestComments(postId: Long)

    fun getRepliesFlow(rootCommentId: Long): Flowable<List<Long>>
    fun getRepliesHasMoreFlow(rootCommentId: Long): Flowable<Boolean>
    /**
     * Unlike the other reply methods, this one needs the post ID as well as the root comment.
     */
    fun requestReplies(postId: Long, rootCommentId: Long)

    /**
     * These per-root-comment calls are synchronous reads and writes, not flows.
     */
    fun getRepliesNeedShow(rootCommentId: Long): Boolean
    fun setRepliesNeedShow(rootCommentId: Long, needShow: Boolean)
    fun getRepliesHasMore(rootCommentId: Long): Boolean

    fun getComment(commentId: Long): PostComment

    fun createComment(postId: Long, parentCommentId: Long, text: String)
    fun createPost(contents: List<Uri>, text: String, toRecommended: Boolean, featured: Boolean)
    fun markComment(commentId: Long, mark: Long)
    fun clearComments(postId: Long)
    fun markPost(postId: Long, mark: Long)
    fun reportComment(commentId: Long, reason: Long)
    fun reportPost(postId: Long, reason: Long)
    fun removeComment(commentId: Long)
    fun hidePost(feedType: FeedType, postId: Long)
    fun removePost(feedType: FeedType, postId: Long)
}
