/*
 * Binds one post row of a content list, drawn either as a grid cell or as a full linear card.
 * onBind combines the presenter's representation stream with the post's view-model stream, where
 * each view model is paired with the previous one. The first emission after onBind, or any change
 * of representation, redraws everything through setup. Later emissions compare the old and new
 * post and call only the setup methods whose fields changed. currentRepresentation and the onBind
 * flag carry that decision between emissions, and two nested adapters render the post's images in
 * a pager and its comment previews in a list.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import drug.vokrug.contentlist.R
import drug.vokrug.UIScheduler
import drug.vokrug.content.IContentViewModel
import drug.vokrug.content.IPostData
import drug.vokrug.content.PostCommentReduced
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.contentlist.domain.entity.PostViewModel
import drug.vokrug.contentlist.presentation.IContentListPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.feed.FeedType
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.hacks.SquareViewPager
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.expandabletextview.ExpandableTextView
import drug.vokrug.uikit.widget.image.disableZoom
import drug.vokrug.uikit.widget.image.enableZoom
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Every collaborator is nullable and every use goes through a safe call, so a missing collaborator
 * makes its part of the row do nothing instead of failing.
 */
class PostViewHolder(
        view: View,
        private val activity: FragmentActivity?,
        private val contentListPresenter: IContentListPresenter?,
        private val dateTimeUseCases: IDateTimeUseCases?,
        private val userUseCases: IUserUseCases?,
        private val contentListUseCases: IContentListUseCases?
) : DelegateViewHolder(view) {
    companion object {
        /**
         * Passed as the blur radius to showBlurServerImage when drawing the post-info background.
         */
        private const val BLUR_RADIUS = 90
    }

    private val areaPic: View? = view.findViewById(R.id.area_pic)
    private val pager: SquareViewPager? = view.findViewById(R.id.pager)
    private val iconMultiplePics: View? = view.findViewById(R.id.icon_multiple_pics)
    /**
     * The comments list gets its layout manager and adapter once, here; setupComments only submits
     * new lists to that adapter through a safe cast.
     */
    private val listComments: RecyclerView? = view.findViewById<RecyclerView>(R.id.list_comments)?.also {
        it.layoutManager = LinearLayoutManager(view.context)
        it.adapter = UserPostCommentsAdapter(view.context, userUseCases)
    }
    private val areaPostInfo: View? = view.findViewById(R.id.area_post_info)
    private val areaPostBackground: AppCompatImageView? = view.findViewById(R.id.area_post_background)

    private val pagerTabs: TabLayout? = view.findViewById(R.id.pager_tabs)

    private val areaLike: View? = view.findViewById(R.id.area_like)
    private val iconLike: AppCompatImageView? = view.findViewById(R.id.icon_like)
    private val textLikeCount: AppCompatTextView? = view.findViewById(R.id.text_like_count)

    private val areaComment: View? = view.findViewById(R.id.area_comment)
    private val iconComment: AppCompatImageView? = view.findViewById(R.id.icon_comment)
    private val textCommentCount: AppCompatTextView? = view.findViewById(R.id.text_comment_count)

    private val areaShare: View? = view.findViewById(R.id.area_share)

    private val areaMore: View? = view.findViewById(R.id.area_more)

    private val userPic: AppCompatImageView? = view.findViewById(R.id.user_pic)
    private val text: ExpandableTextView? = view.findViewById(R.id.text)

    private val date: AppCompatTextView? = view.findViewById(R.id.date)
    private val geo: AppCompatTextView? = view.findViewById(R.id.geo)

    private val areaNewComment: View? = view.findViewById(R.id.area_new_comment)
    private val newCommentUserPic: AppCompatImageView? = view.findViewById(R.id.new_comment_user_pic)
    private val newCommentCap: AppCompatTextView? = view.findViewById(R.id.new_comment_cap)

    /**
     * Representation handled by the previous emission; onBind compares against it to spot a switch
     * between grid and linear layouts.
     */
    private var currentRepresentation: ContentListRepresentation? = null
    /**
     * Set by each onBind call and cleared by the first emission handled afterwards, forcing a full
     * redraw even when the representation has not changed.
     */
    private var onBind = false

    /**
     * Subscribes only when both the presenter's representation flow and the use cases' item flow
     * exist; the subscription is stored in subscriptions with the holder's other disposables.
     */
    fun onBind(postId: Long) {
        onBind = true
        contentListPresenter?.representationFlow?.let { representationFlow ->
            // Pairs each emitted view model with the previous one
            val itemViewModelFlow = contentListUseCases?.getItemViewModelFlow(postId)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(UIScheduler.uiThread())
                    ?.scan(null as IContentViewModel? to null as IContentViewModel?) { t1, t2 -> t1.second to t2 }
            // Because scan has a seed, the first pair is (null, null), then (null, vm1), then
            // (vm1, vm2) and so on.
            itemViewModelFlow?.let {
                // combineLatest emits once both sources have emitted and again whenever either
                // changes, so a representation change re-emits the last view-model pair.
                val disposable = Flowable.combineLatest(representationFlow, itemViewModelFlow, ::Pair)
                        .subscribeOn(Schedulers.io())
                        .observeOn(UIScheduler.uiThread())
                        .subscribe({ pair ->
                            val representation = pair.first
                            val (oldVM, newVM) = pair.second
                            // The casts require the item stream to emit PostViewModel or null.
                            val oldPost = (oldVM as PostViewModel?)?.post
                            val newPost = (newVM as PostViewModel?)?.post

                            // Full redraw. Example: the seed pair arrives right after onBind with
                            // both posts null, so nothing is drawn but the flag clears; the next
                            // pair (null, vm1) reaches the branch that calls setup for newPost.
                            if (onBind || currentRepresentation != representation) {
                                onBind = false
                                // Prefers the newest post and falls back to the previous one when
                                // the new view model has no post.
                                if (newPost != null) {
                                    setup(representation, newVM as PostViewModel)
                                } else if (oldPost != null) {
                                    setup(representation, oldVM as PostViewModel)
                                }
                            } else if (newPost != null && oldPost != null) {
                                if (!contentsTheSame(oldPost.data, newPost.data)) {
                                    setupContents(itemView.context, representation, newPost.data)
                                }
                                if (oldPost.commentCount != newPost.commentCount || !commentsTheSame(oldPost.lastComments, newPost.lastComments)) {
                                    setupComments(representation, newVM!!.feedType, newPost.id, newPost.lastComments, newPost.commentCount)
                                }
                                if (oldPost.mark != newPost.mark || oldPost.markCount != newPost.markCount) {
                                    setupMark(newPost.mark, newPost.markCount, newPost.id)
                                }
                                if (oldPost.userId != newPost.userId || oldPost.text != newPost.text) {
                                    setupText(newPost.userId, newPost.text)
                                }
                                // The new-comment area depends on mark, so it is redrawn whenever
                                // mark changes.
                                if (oldPost.mark != newPost.mark) {
                                    setupNewComment(newPost.mark, newPost.id)
                                }
                                if (oldPost.date != newPost.date) {
                                    setupDate(newPost.date)
                                }
                            } else if (newPost != null) {
                                setup(representation, newVM as PostViewModel)
                            } else if (oldPost != null) {
                                setup(representation, oldVM as PostViewModel)
                            }

                            // Recorded after handling so the next emission can tell whether the
                            // layout mode switched.
                            currentRepresentation = representation
                        }, {
                            handleThrowable(it)
                        })
                disposable.storeToComposite(subscriptions)
            }
        }
    }

    /**
     * Resets the views that setupContents and setupComments toggle, so a reused row does not keep
     * the previous post's pager, background or comments.
     */
    override fun onRecycled() {
        super.onRecycled()
        pager?.visibility = View.GONE
        pager?.adapter = null
        pager?.clearOnPageChangeListeners()
        areaPostInfo?.visibility = View.GONE
        areaPostBackground?.setImageDrawable(null)
        listComments?.visibility = View.GONE
        iconMultiplePics?.visibility = View.GONE
    }

    /**
     * Draws every part of the row. This is the only path that installs the "more" menu listener.
     */
    private fun setup(representation: ContentListRepresentation, postVM: PostViewModel) {
        val post = postVM.post
        setupContents(itemView.context, representation, post.data)
        setupComments(representation, postVM.feedType, post.id, post.lastComments, post.commentCount)
        setupMark(post.mark, post.markCount, post.id)
        setupMenu(postVM.feedType, post.id, post.userId)
        setupText(post.userId, post.text)
        setupDate(post.date)
        setupNewComment(post.mark, post.id)
    }

    /**
     * Grid modes show only the first item in a square pager with no tabs. Linear mode shows every
     * item, with one dot tab per page. Example: in linear mode one item with ratio 0.75 sets the
     * ratio to 0.75 and hides the tabs; three items use ratio 1 and show three dots.
     */
    private fun setupContents(context: Context, representation: ContentListRepresentation, data: List<IPostData?>) {
        when (representation) {
            ContentListRepresentation.GRID,
            ContentListRepresentation.GRID_FEATURED -> {
                iconMultiplePics?.setVisibility(data.size > 1)
                areaPostInfo?.setVisibility(false)
                pager?.setVisibility(data.isNotEmpty())
                // An empty list leaves the pager hidden and its previous adapter in place.
                if (!data.isEmpty()) {
                    pager?.setRatio(1f)
                    pager?.adapter = UserPostDataAdapter(activity, listOf(data[0]))
                }
                pagerTabs?.setVisibility(false)
            }
            ContentListRepresentation.LINEAR -> {
                iconMultiplePics?.visibility = View.GONE
                areaPostInfo?.visibility = View.VISIBLE
                pager?.setVisibility(data.isNotEmpty())
                pagerTabs?.setVisibility(data.size > 1)

                if (data.size == 1) {
                    pager?.setRatio(data[0]?.ratio ?: 1f)
                } else {
                    pager?.setRatio(1f)
                }

                // The info background starts from the first item and is later updated by the page
                // listener.
                setupPostInfoBackground(data.firstOrNull())
                // Clearing first keeps listeners from earlier binds from piling up, since each
                // would redraw the background.
                pager?.clearOnPageChangeListeners()
                pager?.adapter = UserPostDataAdapter(activity, data)
                // setupWithViewPager creates one tab per adapter page, so it must run after the
                // adapter is set; each tab then gets the dot layout as its custom view.
                pagerTabs?.apply {
                    setupWithViewPager(pager)
                    val count = tabCount
                    (0 until count)
                            .forEach {
                                getTabAt(it)?.customView = LayoutInflater.from(context)
                                        .inflate(R.layout.view_tab_layout_item_point, null)
                            }
                }
                pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Looks up the selected page's data in the current adapter and redraws the
                        // blurred background for it.
                        pager?.adapter?.let { UserPostDataAdapter::class.java.cast(it) }?.getData(position)?.let {
                            setupPostInfoBackground(it)
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }
    }

    /**
     * Grid modes only hide the list. Linear mode shows the comment previews, wires the tap that
     * opens the full comments and shows the total count.
     */
    private fun setupComments(representation: ContentListRepresentation, feedType: FeedType, postId: Long, comments: List<PostCommentReduced>, commentsCount: Long) {
        when (representation) {
            ContentListRepresentation.GRID, ContentListRepresentation.GRID_FEATURED -> {
                listComments?.visibility = View.GONE
            }
            ContentListRepresentation.LINEAR -> {
                listComments?.visibility = View.VISIBLE
                (listComments?.adapter as? UserPostCommentsAdapter)?.submitList(comments)
                areaComment?.setOnClickListener {
                    contentListPresenter?.onClickToShowPostComments(feedType, postId)
                }
                textCommentCount?.text = commentsCount.toString()
            }
        }
    }

    /**
     * A mark of exactly 1 shows the filled like icon; any other value shows the outline. postId is
     * accepted but not read.
     */
    private fun setupMark(mark: Long, marksCount: Long, @Suppress("UNUSED_PARAMETER") postId: Long) {
        iconLike?.setImageResource(
                if (mark == 1L) {
                    R.drawable.ic_like_white_fill
                } else {
                    R.drawable.ic_like_stroke
                }
        )
        textLikeCount?.text = marksCount.toString()
    }

    private fun setupMenu(feedType: FeedType, postId: Long, userId: Long) {
        areaMore?.setOnClickListener {
            contentListPresenter?.onClickToShowPostMenu(feedType, postId, userId)
        }
    }

    /**
     * The author is looked up synchronously. When no user is found, the avatar uses reference -1
     * and the nick is empty.
     */
    private fun setupText(userId: Long, text: String?) {
        val user = userUseCases?.getSharedUser(userId)
        val pictureRef = ImageType.AVATAR.getListRef(user?.photoId ?: -1L)
        userPic?.showServerImage(pictureRef, ShapeProvider.TV, R.color.black_dilute0)

        // Example: nick "ann" and text "hi" give "ann hi", with the bold span over indices 0 to 3;
        // without a nick the span has zero length.
        val td = "${user?.nick ?: ""} $text"
        val spannableString = SpannableString(td)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(boldSpan, 0, (user?.nick ?: "").length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        this.text?.text = spannableString
        // Tapping the text switches the expandable view between collapsed and expanded.
        this.text?.setOnClickListener {
            this.text?.toggle()
        }
    }

    private fun setupDate(date: Long) {
        // Relative "since" text for the post timestamp; shows nothing if the date use cases are
        // absent.
        this.date?.text = dateTimeUseCases?.getSinceText(date, true)
    }

    /**
     * The new-comment area is hidden when mark is 0. Otherwise it is shown with the current user's
     * avatar, and a tap asks the presenter to create a comment on this post.
     */
    private fun setupNewComment(mark: Long, postId: Long) {
        if (mark == 0L) {
            areaNewComment?.visibility = View.GONE
        } else {
            areaNewComment?.visibility = View.VISIBLE
            areaNewComment?.setOnClickListener {
                contentListPresenter?.onClickToCreatePostComment(postId)
            }
            userUseCases?.getSharedCurrentUser()?.let { user ->
                val pictureRef = ImageType.AVATAR.getListRef(user.photoId)
                newCommentUserPic?.showServerImage(pictureRef, ShapeProvider.TV, R.color.black_dilute0)
            }
            newCommentCap?.text = "!Написать комментарий"
        }
    }

    /**
     * Only IMAGE data draws a background. Null or other types leave the current drawable, which
     * onRecycled clears.
     */
    private fun setupPostInfoBackground(fData: IPostData?) {
        if (fData != null) {
            when (fData.type) {
                IPostData.Type.IMAGE -> {
                    areaPostBackground?.showBlurServerImage(ImageType.PHOTO_NEWS.getRef(fData.id), ShapeProvider.ORIGINAL, BLUR_RADIUS, R.color.black, ImageScaleCrop.CROP_BOTTOM)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Compares item by item, by id and type, so order matters: [A, B] against [B, A] returns false
     * and the pager is rebuilt.
     */
    private fun contentsTheSame(oldData: List<IPostData?>, newData: List<IPostData?>): Boolean {
        if (oldData.size != newData.size) {
            return false
        }
        for (i in 0 until oldData.size) {
            if (oldData[i]?.id != newData[i]?.id || oldData[i]?.type != newData[i]?.type) {
                return false
            }
        }
        return true
    }

    /**
     * Same positional check for comments, by author and text, so a reordered list counts as
     * changed.
     */
    private fun commentsTheSame(oldComments: List<PostCommentReduced>, newComments: List<PostCommentReduced>): Boolean {
        if (oldComments.size != newComments.size) {
            return false
        }
        for (i in 0 until oldComments.size) {
            if (oldComments[i].userId != newComments[i].userId || oldComments[i].text != newComments[i].text) {
                return false
            }
        }
        return true
    }

    /**
     * Each page object is its inflated view, which is why isViewFromObject compares by identity.
     */
    private class UserPostDataAdapter(
            private val activity: FragmentActivity?,
            private val dataList: List<IPostData?>
    ) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return dataList.size
        }

        /**
         * A null entry or a non-IMAGE type throws here. Image pages load the photo and enable zoom
         * with the holder's activity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val data = dataList[position]
            val data_ = data ?: throw Exception("Post data is null")
            return when (data_.type) {
                IPostData.Type.IMAGE -> {
                    val view = LayoutInflater.from(container.context)
                            .inflate(R.layout.view_post_data_photo, container, false).apply {
                                val pic = findViewById<AppCompatImageView>(R.id.pic)
                                pic.showServerImage(ImageType.PHOTO_NEWS.getRef(data_.id), ShapeProvider.ORIGINAL, R.color.black_dilute0)
                                pic.enableZoom(activity, false)
                            }
                    container.addView(view)
                    view
                }
                else -> throw Exception("Unknown type of user post data")
            }
        }

        /**
         * Zoom is disabled before the view is removed, pairing with enableZoom in instantiateItem.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (obj as View).findViewById<ImageView>(R.id.pic).disableZoom()
            container.removeView(obj as View)
        }

        fun getData(position: Int): IPostData? {
            return dataList[position]
        }
    }

    /**
     * commentsCount is fixed when the holder is created and is used only as the divisor of the
     * fade in bind.
     */
    private class UserPostCommentItemHolder(
            private val root: View,
            private val commentsCount: Int,
            private val userUseCases: IUserUseCases?
    ) : RecyclerView.ViewHolder(root) {
        val subscriptions = CompositeDisposable()
        fun bind(item: PostCommentReduced, position: Int) {
            val areaContent: View? = root.findViewById(R.id.area_content)
            val userPic: AppCompatImageView? = root.findViewById(R.id.user_pic)
            val commentText: AppCompatTextView? = root.findViewById(R.id.comment_text)

            // Fades older previews. With 3 comments, positions 0, 1 and 2 get alpha 0.33, 0.67 and
            // 1.0, so the last row is fully opaque.
            areaContent?.alpha = (1f / commentsCount) * (position + 1)
            val pictureRef = ImageType.AVATAR.getListRef(userUseCases?.getSharedUser(item.userId)?.photoId ?: -1L)
            userPic?.showServerImage(pictureRef, ShapeProvider.TV, R.color.black_dilute0)
            commentText?.text = item.text
        }

        /**
         * Called from onViewRecycled; bind itself adds nothing to these subscriptions.
         */
        fun onStopUsing() {
            subscriptions.clear()
        }
    }

    /**
     * Items match by author and text. Because areContentsTheSame always returns true, a matched
     * item is never rebound.
     */
    private class UserPostCommentListDiffUtilsCallback : DiffUtil.ItemCallback<PostCommentReduced>() {
        override fun areItemsTheSame(oldItem: PostCommentReduced, newItem: PostCommentReduced): Boolean {
            return oldItem.userId == newItem.userId && oldItem.text == newItem.text
        }

        override fun areContentsTheSame(oldItem: PostCommentReduced, newItem: PostCommentReduced): Boolean {
            return true
        }
    }

    private class UserPostCommentsAdapter(
            private val context: Context?,
            private val userUseCases: IUserUseCases?
    ) : ListAdapter<PostCommentReduced, UserPostCommentItemHolder>(UserPostCommentListDiffUtilsCallback()) {
        /**
         * Passes the adapter's item count at creation time as the holder's fade divisor.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserPostCommentItemHolder {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_post_comment_preview, parent, false)
            return UserPostCommentItemHolder(view, itemCount, userUseCases)
        }

        override fun onBindViewHolder(holder: UserPostCommentItemHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item, position)
        }

        /**
         * Clears the holder's subscriptions whenever the list recycles it.
         */
        override fun onViewRecycled(holder: UserPostCommentItemHolder) {
            super.onViewRecycled(holder)
            holder.onStopUsing()
        }
    }
}
