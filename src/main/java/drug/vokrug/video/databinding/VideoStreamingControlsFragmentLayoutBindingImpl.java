/*
 * Binds one inflated layout of streaming controls to an IVideoStreamingControlsViewModel. It finds
 * the views, reads the view model's LiveData and plain properties, and writes visibility, text,
 * animation and stream state onto those views, while click listeners send taps back to view-model
 * methods. The methods share mViewModel and the bit set mDirtyFlags: setters, invalidateAll and
 * the change handlers only set bits and request a rebind, and executeBindings later consumes the
 * bits and touches just the views whose inputs changed. Two included layouts, a score block and a
 * viewers block, are child bindings that are invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package drug.vokrug.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.video.BR;
import drug.vokrug.video.R;

public class VideoStreamingControlsFragmentLayoutBindingImpl extends VideoStreamingControlsFragmentLayoutBinding implements drug.vokrug.video.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts for mapBindings. It has 49 slots in total, the same count the
     * public constructor passes to mapBindings, so every slot index used below stays inside one
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views that mapBindings finds by id rather than by a
     * binding tag. These are slot 28 and slots 31 through 48.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 49 must stay equal to the slot count given to mapBindings. Included-layout slots
        // (29, 30) and id slots up to 48 are written into that same array, and a smaller size
        // would leave them out of range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The view at slot 24 contains two included layouts: stream_score_layout goes to slot 29
        // and stream_viewers_layout to slot 30. The constructor casts those slots to child
        // bindings (StreamScoreLayoutBinding and StreamViewersLayoutBinding) rather than to plain
        // views.
        sIncludes.setIncludes(24, 
            new String[] {"stream_score_layout", "stream_viewers_layout"},
            new int[] {29, 30},
            new int[] { R.layout.stream_score_layout,
                R.layout.stream_viewers_layout});
        // Each put pairs a resource id with the slot the found view is stored in. Reordering or
        // renumbering here without changing the constructor casts would put the wrong view in a
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 28 is not cast to a view. The constructor wraps it with
        // InnerNoticeLayoutBinding.bind when it was found, and stores null when the layout has no
        // such view.
        sViewsWithIds.put(R.id.low_volume_notice, 28);
        // Slots 31 to 33 are read in the constructor as Guideline objects, so these ids must name
        // guidelines in the layout.
        sViewsWithIds.put(R.id.right_guideline, 31);
        sViewsWithIds.put(R.id.bottom_guideline, 32);
        sViewsWithIds.put(R.id.top_guideline, 33);
        sViewsWithIds.put(R.id.bg_stream_header, 34);
        sViewsWithIds.put(R.id.bg_stream_chat, 35);
        sViewsWithIds.put(R.id.header_avatar, 36);
        sViewsWithIds.put(R.id.border, 37);
        sViewsWithIds.put(R.id.header_label, 38);
        sViewsWithIds.put(R.id.timer, 39);
        sViewsWithIds.put(R.id.countdown_timer_wrapper, 40);
        sViewsWithIds.put(R.id.countdown_timer_anim, 41);
        sViewsWithIds.put(R.id.back_wrapper, 42);
        sViewsWithIds.put(R.id.rules_wrapper, 43);
        sViewsWithIds.put(R.id.rules, 44);
        sViewsWithIds.put(R.id.chat_wrapper, 45);
        sViewsWithIds.put(R.id.tts_wrapper, 46);
        sViewsWithIds.put(R.id.tts, 47);
        sViewsWithIds.put(R.id.rating, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView27;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 above and the nine fields from here on each wrap this binding with a fixed source
     * id. In order: mCallback9 is id 9 (score block root), mCallback1 is id 1 (close), mCallback8
     * is id 8 (btnSwitchCamera) and so on. Each click comes back as that id in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 1. Attached to close, and the click routes to onCloseClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 8. Attached to btnSwitchCamera, and the click routes to onSwitchCameraClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 7. Attached to changePrivate, and the click routes to onPrivateClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 6. Attached to startPrivateStreaming, and the click routes to
     * onStartStreamClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 5. Attached to startPublicStreaming, and the click also routes to
     * onStartStreamClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 4. Attached to switchCamera, and the click routes to onSwitchCameraClicked, the
     * same method as id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 10. Attached to the root view of the included viewers binding, and the click
     * routes to onViewersClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Source id 3. Attached to back, and the click routes to onCloseClicked, the same method as
     * close.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. mapBindings walks the inflated root once and returns a 49-entry array
     * indexed by slot, holding views, included bindings, or null for slots it did not find. The
     * private constructor then picks the entries out by index.
     */
    public VideoStreamingControlsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below depends on the slot numbers agreeing with the layout. A slot holding a
     * different view type fails with ClassCastException here, at construction, not later.
     */
    private VideoStreamingControlsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 is the number of observable local fields this binding tracks. It matches
        // localFieldId 0 to 23 in onFieldChange: 22 of them come from LiveData registrations, and
        // ids 5 and 22 come from the two included bindings.
        super(bindingComponent, root, 24
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (drug.vokrug.uikit.l10n.LocalizedTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (bindings[28] != null) ? drug.vokrug.uikit.databinding.InnerNoticeLayoutBinding.bind((android.view.View) bindings[28]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (drug.vokrug.uikit.widget.GestureAwareFrameLayout) bindings[0]
            , (drug.vokrug.uikit.l10n.LocalizedTextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (drug.vokrug.video.databinding.StreamScoreLayoutBinding) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (drug.vokrug.video.presentation.views.StreamStatesView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (drug.vokrug.uikit.widget.timer.TimerView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.FrameLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (drug.vokrug.video.databinding.StreamViewersLayoutBinding) bindings[30]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to locate these views, so each bound view ends
        // with a null tag. The root gets its own tag from setRootTag further down.
        this.actionsWrapper.setTag(null);
        this.areaStartStreamUiWrapper.setTag(null);
        this.back.setTag(null);
        this.btnSwitchCamera.setTag(null);
        this.cancelStreamStart.setTag(null);
        this.changePrivate.setTag(null);
        this.chatFragment.setTag(null);
        this.close.setTag(null);
        this.diamondPaid.setTag(null);
        this.header.setTag(null);
        this.infoText.setTag(null);
        this.like.setTag(null);
        this.likesAnimation.setTag(null);
        // Slot 27 is kept in its own field. Within this class, its only use is having its tag
        // cleared on the next line.
        this.mboundView27 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.moderatorIndicator.setTag(null);
        this.paid.setTag(null);
        this.privateSreamIcon.setTag(null);
        this.ratingWrapper.setTag(null);
        this.rootGestureAware.setTag(null);
        // setContainedBinding links the included score binding to this one. Changes it reports
        // arrive in onFieldChange as localFieldId 22, which sets flag 0x400000.
        setContainedBinding(this.scoreContainer);
        this.scoreViewersWrapper.setTag(null);
        this.share.setTag(null);
        this.startPrivateStreaming.setTag(null);
        this.startPublicStreaming.setTag(null);
        this.streamStartsInLabel.setTag(null);
        this.streamingState.setTag(null);
        this.superLikes.setTag(null);
        this.switchCamera.setTag(null);
        // Same link for the included viewers binding, whose changes arrive as localFieldId 5 and
        // set flag 0x20.
        setContainedBinding(this.viewersContainer);
        this.voteUp.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new drug.vokrug.video.generated.callback.OnClickListener(this, 2);
        // The listeners are created once, and after this no code reassigns them. They are attached
        // to views only in an executeBindings pass that sees flag 0x2000000, which the
        // invalidateAll call below provides.
        mCallback9 = new drug.vokrug.video.generated.callback.OnClickListener(this, 9);
        mCallback1 = new drug.vokrug.video.generated.callback.OnClickListener(this, 1);
        mCallback8 = new drug.vokrug.video.generated.callback.OnClickListener(this, 8);
        mCallback7 = new drug.vokrug.video.generated.callback.OnClickListener(this, 7);
        mCallback6 = new drug.vokrug.video.generated.callback.OnClickListener(this, 6);
        mCallback5 = new drug.vokrug.video.generated.callback.OnClickListener(this, 5);
        mCallback4 = new drug.vokrug.video.generated.callback.OnClickListener(this, 4);
        mCallback10 = new drug.vokrug.video.generated.callback.OnClickListener(this, 10);
        mCallback3 = new drug.vokrug.video.generated.callback.OnClickListener(this, 3);
        // Must run last. It requests the first rebind, and that pass attaches the listeners
        // created just above and reads every view-model value.
        invalidateAll();
    }

    /**
     * Assigns flag 25 (0x2000000) outright instead of OR-ing it in. This replaces the all-ones
     * starting value of mDirtyFlags and any bits already pending, which is harmless because every
     * block in executeBindings tests a mask that contains 0x2000000, so the next pass recomputes
     * every view. Bits 0 to 23 stand for the observed fields, bit 24 for a new view model and bit
     * 25 for invalidateAll.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // The included bindings keep their own dirty flags, so each is invalidated separately
        // before requestRebind schedules a pass for this binding.
        scoreContainer.invalidateAll();
        viewersContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty flags. The
     * lock covers only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scoreContainer.hasPendingBindings()) {
            return true;
        }
        if (viewersContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. For any other id nothing is stored and false is returned,
        // telling the caller the variable does not belong to this layout. A value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks flag 24 (0x1000000), notifies observers of the viewModel
     * property and asks for a rebind. Old LiveData observers are not dropped here: the next
     * executeBindings moves each registration onto the new view model's LiveData, or removes it
     * when the new value is null.
     */
    public void setViewModel(@Nullable drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The included bindings hold their own LiveData registrations, so the same lifecycle owner is
     * handed down to both of them.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scoreContainer.setLifecycleOwner(lifecycleOwner);
        viewersContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field changes. localFieldId is the index given to
     * updateLiveDataRegistration or to an included binding, and each handler sets dirty bit 1 <<
     * localFieldId. For example, likesText is registered as 7, so its change lands in case 7 and
     * sets 0x80.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrivateButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSwitchCameraButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelChatVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 3 :
                return onChangeViewModelSuperLikesCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrivateStreamStartButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewersContainer((drug.vokrug.video.databinding.StreamViewersLayoutBinding) object, fieldId);
            case 6 :
                return onChangeViewModelActionsVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 7 :
                return onChangeViewModelLikesText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLikesAnimationVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelPublicStreamStartButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelAnimateLikes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelActiveModersCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPaidsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelDiamondPaidsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelStreamStatesViewStub((androidx.lifecycle.LiveData<drug.vokrug.video.presentation.views.StreamStatesView.StreamStates>) object, fieldId);
            case 15 :
                return onChangeViewModelPrivateStreamIconVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelActiveModersIndicatorVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelShareButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelHeaderVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 19 :
                return onChangeViewModelStartStreamAreaVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 20 :
                return onChangeViewModelScoreVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 21 :
                return onChangeViewModelVoteUpCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeScoreContainer((drug.vokrug.video.databinding.StreamScoreLayoutBinding) object, fieldId);
            case 23 :
                return onChangeViewModelPaidRatingVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
        }
        // Reached for any localFieldId outside 0 to 23. Nothing is marked dirty and no rebind
        // follows.
        return false;
    }
    /**
     * Pattern shared by every handler below. Only a BR._all report sets the bit and returns true,
     * and a true result is what lets the base class schedule a rebind. A report for any single
     * property id returns false and leaves the flags untouched. Flag 0x1 feeds changePrivate's
     * visibility.
     */
    private boolean onChangeViewModelPrivateButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPrivateButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 feeds btnSwitchCamera's visibility.
     */
    private boolean onChangeViewModelSwitchCameraButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSwitchCameraButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 feeds the applyAnimation call on chatFragment.
     */
    private boolean onChangeViewModelChatVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> ViewModelChatVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8 re-reads superLikesCountText and rewrites the superLikes text.
     */
    private boolean onChangeViewModelSuperLikesCountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSuperLikesCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 feeds startPrivateStreaming's visibility. Its text comes from a plain getter
     * instead.
     */
    private boolean onChangeViewModelPrivateStreamStartButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPrivateStreamStartButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * This one comes from the included viewers binding, not the view model. Flag 0x20 is left out
     * of the 0x3bfffdf mask and no block in executeBindings tests it, so a pass caused by it only
     * reaches executeBindingsOn(viewersContainer).
     */
    private boolean onChangeViewersContainer(drug.vokrug.video.databinding.StreamViewersLayoutBinding ViewersContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40 feeds the applyAnimation call on actionsWrapper.
     */
    private boolean onChangeViewModelActionsVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> ViewModelActionsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80 re-reads likesText and rewrites the like text.
     */
    private boolean onChangeViewModelLikesText(androidx.lifecycle.LiveData<java.lang.String> ViewModelLikesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100 feeds likesAnimation's visibility. The animation itself is driven by flag 0x400.
     */
    private boolean onChangeViewModelLikesAnimationVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLikesAnimationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x200 feeds startPublicStreaming's visibility.
     */
    private boolean onChangeViewModelPublicStreamStartButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPublicStreamStartButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x400 re-reads animateLikes and calls VideoStreamingControlsFragment.animateLikes on
     * likesAnimation.
     */
    private boolean onChangeViewModelAnimateLikes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAnimateLikes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800 rewrites moderatorIndicator's text. The same view's visibility depends on flag
     * 0x10000.
     */
    private boolean onChangeViewModelActiveModersCountText(androidx.lifecycle.LiveData<java.lang.String> ViewModelActiveModersCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x1000 feeds paid's visibility.
     */
    private boolean onChangeViewModelPaidsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPaidsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2000 feeds diamondPaid's visibility.
     */
    private boolean onChangeViewModelDiamondPaidsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDiamondPaidsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4000 re-reads the StreamStates value handed to streamingState.
     */
    private boolean onChangeViewModelStreamStatesViewStub(androidx.lifecycle.LiveData<drug.vokrug.video.presentation.views.StreamStatesView.StreamStates> ViewModelStreamStatesViewStub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x8000 feeds privateSreamIcon's visibility.
     */
    private boolean onChangeViewModelPrivateStreamIconVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPrivateStreamIconVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10000 feeds moderatorIndicator's visibility, independent of its text (flag 0x800).
     */
    private boolean onChangeViewModelActiveModersIndicatorVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelActiveModersIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20000 feeds share's visibility.
     */
    private boolean onChangeViewModelShareButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShareButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40000 feeds the applyAnimation call on header.
     */
    private boolean onChangeViewModelHeaderVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> ViewModelHeaderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80000 feeds the applyAnimation call on areaStartStreamUiWrapper.
     */
    private boolean onChangeViewModelStartStreamAreaVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> ViewModelStartStreamAreaVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100000 feeds the applyAnimation call on scoreViewersWrapper.
     */
    private boolean onChangeViewModelScoreVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> ViewModelScoreVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x200000 re-reads voteUpCountText and rewrites the voteUp text.
     */
    private boolean onChangeViewModelVoteUpCountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVoteUpCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same case as the viewers binding, for the included score binding. Flag 0x400000 is outside
     * the read mask and untested below, so only executeBindingsOn(scoreContainer) acts on it.
     */
    private boolean onChangeScoreContainer(drug.vokrug.video.databinding.StreamScoreLayoutBinding ScoreContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x800000 feeds the applyAnimation call on ratingWrapper. Slot 22 is skipped in the
     * numbering because the score binding holds it.
     */
    private boolean onChangeViewModelPaidRatingVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> ViewModelPaidRatingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads the values whose flags are dirty from the view model and
     * re-registers their LiveData. Then it writes those values to the views, and finally it lets
     * both included bindings run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A change that arrives while this pass is
        // running sets a fresh bit for the next pass instead of being wiped out by a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as 0 or null. A value stays at that default when its read block is skipped,
        // but the write that uses it tests the same mask, so a default is written only when the
        // view model or its LiveData is missing.
        int viewModelPrivateButtonVisibilityGetValue = 0;
        // mViewModel is read once, so the whole pass works against one view model even if
        // setViewModel runs concurrently.
        drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel viewModel = mViewModel;
        int viewModelSwitchCameraStartButtonVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPrivateButtonVisibility = null;
        java.lang.String viewModelPublicStreamingStartButtonText = null;
        java.lang.String viewModelStreamingRulesText = null;
        int viewModelSwitchCameraButtonVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSwitchCameraButtonVisibility = null;
        java.lang.String viewModelPrivateStreamingStartButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPrivateStreamStartButtonVisibility = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> viewModelChatVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSuperLikesCountText = null;
        java.lang.String viewModelSuperLikesCountTextGetValue = null;
        android.text.SpannableString viewModelStreamStartsInLabelText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLikesText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelActiveModersIndicatorVisibility = null;
        drug.vokrug.AnimationData viewModelHeaderVisibilityGetValue = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> viewModelHeaderVisibility = null;
        drug.vokrug.AnimationData chatVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelActiveModersCountText = null;
        int viewModelLikesAnimationVisibilityGetValue = 0;
        drug.vokrug.AnimationData viewModelScoreVisibilityGetValue = null;
        int viewModelPrivateStreamStartButtonVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<drug.vokrug.video.presentation.views.StreamStatesView.StreamStates> viewModelStreamStatesViewStub = null;
        drug.vokrug.AnimationData viewModelActionsVisibilityGetValue = null;
        java.lang.String viewModelVoteUpCountTextGetValue = null;
        int viewModelPublicStreamStartButtonVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> viewModelStartStreamAreaVisibility = null;
        java.lang.String viewModelLikesTextGetValue = null;
        drug.vokrug.video.presentation.views.StreamStatesView.StreamStates viewModelStreamStatesViewStubGetValue = null;
        int viewModelActiveModersIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShareButtonVisibility = null;
        int viewModelShareButtonVisibilityGetValue = 0;
        int viewModelAnimateLikesGetValue = 0;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> viewModelActionsVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAnimateLikes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVoteUpCountText = null;
        int viewModelPrivateStreamIconVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> viewModelScoreVisibility = null;
        java.lang.String viewModelActiveModersCountTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPublicStreamStartButtonVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPaidsVisibility = null;
        int viewModelPaidsVisibilityGetValue = 0;
        drug.vokrug.AnimationData viewModelStartStreamAreaVisibilityGetValue = null;
        drug.vokrug.AnimationData viewModelPaidRatingVisibilityGetValue = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> viewModelPaidRatingVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLikesAnimationVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDiamondPaidsVisibility = null;
        int viewModelDiamondPaidsVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPrivateStreamIconVisibility = null;
        java.lang.Integer viewModelPrivateButtonVisibilityGetValue_1 = null;
        java.lang.Integer viewModelSwitchCameraButtonVisibilityGetValue_1 = null;
        java.lang.Integer viewModelPrivateStreamStartButtonVisibilityGetValue_1 = null;
        java.lang.Integer viewModelLikesAnimationVisibilityGetValue_1 = null;
        java.lang.Integer viewModelPublicStreamStartButtonVisibilityGetValue_1 = null;
        java.lang.Integer viewModelAnimateLikesGetValue_1 = null;
        java.lang.Integer viewModelPaidsVisibilityGetValue_1 = null;
        java.lang.Integer viewModelDiamondPaidsVisibilityGetValue_1 = null;
        java.lang.Integer viewModelPrivateStreamIconVisibilityGetValue_1 = null;
        java.lang.Integer viewModelActiveModersIndicatorVisibilityGetValue_1 = null;
        java.lang.Integer viewModelShareButtonVisibilityGetValue_1 = null;

        // 0x3bfffdf covers bits 0 to 25 except 0x20 and 0x400000, meaning every view-model flag
        // plus flags 24 and 25. A pass triggered only by an included binding skips all reads; for
        // example, 0x400000 & 0x3bfffdf is 0.
        if ((dirtyFlags & 0x3bfffdfL) != 0) {


            // Each block below tests 0x3000000 combined with its own bit. It runs when the view
            // model was replaced (flag 24), after invalidateAll (flag 25), or when its own
            // LiveData reported a change. For example, with only 0x1 dirty, just this block and
            // its matching write run.
            if ((dirtyFlags & 0x3000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.privateButtonVisibility
                        viewModelPrivateButtonVisibility = viewModel.getPrivateButtonVisibility();
                    }
                    // Moves observation slot 0 onto the current LiveData. Passing null, when there
                    // is no view model or it returns no LiveData, removes the previous observer.
                    // The slot index must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelPrivateButtonVisibility);


                    // getValue can itself return null. safeUnbox then turns a null Integer into 0,
                    // which is View.VISIBLE, so a missing value leaves changePrivate shown.
                    if (viewModelPrivateButtonVisibility != null) {
                        // read viewModel.privateButtonVisibility.getValue()
                        viewModelPrivateButtonVisibilityGetValue_1 = viewModelPrivateButtonVisibility.getValue();
                    }
                // read ViewModel.privateButtonVisibility.getValue()
                viewModelPrivateButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivateButtonVisibilityGetValue_1);
            }
            // These five values come from plain getters, not LiveData, so nothing observes them.
            // They are re-read only when the view model is replaced or invalidateAll runs, never
            // when they change on their own.
            if ((dirtyFlags & 0x3000000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.switchCameraStartButtonVisibility
                        viewModelSwitchCameraStartButtonVisibility = viewModel.getSwitchCameraStartButtonVisibility();
                        // read viewModel.publicStreamingStartButtonText
                        viewModelPublicStreamingStartButtonText = viewModel.getPublicStreamingStartButtonText();
                        // read viewModel.streamingRulesText
                        viewModelStreamingRulesText = viewModel.getStreamingRulesText();
                        // read viewModel.privateStreamingStartButtonText
                        viewModelPrivateStreamingStartButtonText = viewModel.getPrivateStreamingStartButtonText();
                        // read viewModel.streamStartsInLabelText
                        viewModelStreamStartsInLabelText = viewModel.getStreamStartsInLabelText();
                    }
            }
            // Same read, register and unbox sequence as slot 0, for slot 1. The result goes to
            // btnSwitchCamera.
            if ((dirtyFlags & 0x3000002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.switchCameraButtonVisibility
                        viewModelSwitchCameraButtonVisibility = viewModel.getSwitchCameraButtonVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelSwitchCameraButtonVisibility);


                    if (viewModelSwitchCameraButtonVisibility != null) {
                        // read viewModel.switchCameraButtonVisibility.getValue()
                        viewModelSwitchCameraButtonVisibilityGetValue_1 = viewModelSwitchCameraButtonVisibility.getValue();
                    }
                // read ViewModel.switchCameraButtonVisibility.getValue()
                viewModelSwitchCameraButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchCameraButtonVisibilityGetValue_1);
            }
            // AnimationData values are kept as objects and can stay null. applyAnimation receives
            // whatever is read here, null included.
            if ((dirtyFlags & 0x3000004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.chatVisibility
                        viewModelChatVisibility = viewModel.getChatVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelChatVisibility);


                    if (viewModelChatVisibility != null) {
                        // read viewModel.chatVisibility.getValue()
                        chatVisibilityGetValue = viewModelChatVisibility.getValue();
                    }
            }
            // Text values need no unboxing, so a null String from the LiveData reaches setText as
            // null.
            if ((dirtyFlags & 0x3000008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.superLikesCountText
                        viewModelSuperLikesCountText = viewModel.getSuperLikesCountText();
                    }
                    updateLiveDataRegistration(3, viewModelSuperLikesCountText);


                    if (viewModelSuperLikesCountText != null) {
                        // read viewModel.superLikesCountText.getValue()
                        viewModelSuperLikesCountTextGetValue = viewModelSuperLikesCountText.getValue();
                    }
            }
            // Slot 4. A null Integer becomes 0 before it reaches
            // startPrivateStreaming.setVisibility.
            if ((dirtyFlags & 0x3000010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.privateStreamStartButtonVisibility
                        viewModelPrivateStreamStartButtonVisibility = viewModel.getPrivateStreamStartButtonVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelPrivateStreamStartButtonVisibility);


                    if (viewModelPrivateStreamStartButtonVisibility != null) {
                        // read viewModel.privateStreamStartButtonVisibility.getValue()
                        viewModelPrivateStreamStartButtonVisibilityGetValue_1 = viewModelPrivateStreamStartButtonVisibility.getValue();
                    }
                // read ViewModel.privateStreamStartButtonVisibility.getValue()
                viewModelPrivateStreamStartButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivateStreamStartButtonVisibilityGetValue_1);
            }
            // Slot 6. Slot 5 is skipped because the included viewers binding holds it.
            if ((dirtyFlags & 0x3000040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.actionsVisibility
                        viewModelActionsVisibility = viewModel.getActionsVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelActionsVisibility);


                    if (viewModelActionsVisibility != null) {
                        // read viewModel.actionsVisibility.getValue()
                        viewModelActionsVisibilityGetValue = viewModelActionsVisibility.getValue();
                    }
            }
            // Slot 7 supplies the like text.
            if ((dirtyFlags & 0x3000080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.likesText
                        viewModelLikesText = viewModel.getLikesText();
                    }
                    updateLiveDataRegistration(7, viewModelLikesText);


                    if (viewModelLikesText != null) {
                        // read viewModel.likesText.getValue()
                        viewModelLikesTextGetValue = viewModelLikesText.getValue();
                    }
            }
            // Slot 8 supplies likesAnimation's visibility, unboxed so that null becomes 0.
            if ((dirtyFlags & 0x3000100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.likesAnimationVisibility
                        viewModelLikesAnimationVisibility = viewModel.getLikesAnimationVisibility();
                    }
                    updateLiveDataRegistration(8, viewModelLikesAnimationVisibility);


                    if (viewModelLikesAnimationVisibility != null) {
                        // read viewModel.likesAnimationVisibility.getValue()
                        viewModelLikesAnimationVisibilityGetValue_1 = viewModelLikesAnimationVisibility.getValue();
                    }
                // read ViewModel.likesAnimationVisibility.getValue()
                viewModelLikesAnimationVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikesAnimationVisibilityGetValue_1);
            }
            // Slot 9 supplies startPublicStreaming's visibility, unboxed so that null becomes 0.
            if ((dirtyFlags & 0x3000200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.publicStreamStartButtonVisibility
                        viewModelPublicStreamStartButtonVisibility = viewModel.getPublicStreamStartButtonVisibility();
                    }
                    updateLiveDataRegistration(9, viewModelPublicStreamStartButtonVisibility);


                    if (viewModelPublicStreamStartButtonVisibility != null) {
                        // read viewModel.publicStreamStartButtonVisibility.getValue()
                        viewModelPublicStreamStartButtonVisibilityGetValue_1 = viewModelPublicStreamStartButtonVisibility.getValue();
                    }
                // read ViewModel.publicStreamStartButtonVisibility.getValue()
                viewModelPublicStreamStartButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPublicStreamStartButtonVisibilityGetValue_1);
            }
            // Slot 10. The Integer is unboxed, so animateLikes receives 0 when the LiveData is
            // absent or holds null.
            if ((dirtyFlags & 0x3000400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.animateLikes
                        viewModelAnimateLikes = viewModel.getAnimateLikes();
                    }
                    updateLiveDataRegistration(10, viewModelAnimateLikes);


                    if (viewModelAnimateLikes != null) {
                        // read viewModel.animateLikes.getValue()
                        viewModelAnimateLikesGetValue_1 = viewModelAnimateLikes.getValue();
                    }
                // read ViewModel.animateLikes.getValue()
                viewModelAnimateLikesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnimateLikesGetValue_1);
            }
            // Slot 11 supplies moderatorIndicator's text.
            if ((dirtyFlags & 0x3000800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.activeModersCountText
                        viewModelActiveModersCountText = viewModel.getActiveModersCountText();
                    }
                    updateLiveDataRegistration(11, viewModelActiveModersCountText);


                    if (viewModelActiveModersCountText != null) {
                        // read viewModel.activeModersCountText.getValue()
                        viewModelActiveModersCountTextGetValue = viewModelActiveModersCountText.getValue();
                    }
            }
            // Slot 12 supplies paid's visibility.
            if ((dirtyFlags & 0x3001000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.paidsVisibility
                        viewModelPaidsVisibility = viewModel.getPaidsVisibility();
                    }
                    updateLiveDataRegistration(12, viewModelPaidsVisibility);


                    if (viewModelPaidsVisibility != null) {
                        // read viewModel.paidsVisibility.getValue()
                        viewModelPaidsVisibilityGetValue_1 = viewModelPaidsVisibility.getValue();
                    }
                // read ViewModel.paidsVisibility.getValue()
                viewModelPaidsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaidsVisibilityGetValue_1);
            }
            // Slot 13 supplies diamondPaid's visibility.
            if ((dirtyFlags & 0x3002000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.diamondPaidsVisibility
                        viewModelDiamondPaidsVisibility = viewModel.getDiamondPaidsVisibility();
                    }
                    updateLiveDataRegistration(13, viewModelDiamondPaidsVisibility);


                    if (viewModelDiamondPaidsVisibility != null) {
                        // read viewModel.diamondPaidsVisibility.getValue()
                        viewModelDiamondPaidsVisibilityGetValue_1 = viewModelDiamondPaidsVisibility.getValue();
                    }
                // read ViewModel.diamondPaidsVisibility.getValue()
                viewModelDiamondPaidsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiamondPaidsVisibilityGetValue_1);
            }
            // Slot 14. The StreamStates value is passed on without conversion, so it can be null.
            if ((dirtyFlags & 0x3004000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.streamStatesViewStub
                        viewModelStreamStatesViewStub = viewModel.getStreamStatesViewStub();
                    }
                    updateLiveDataRegistration(14, viewModelStreamStatesViewStub);


                    if (viewModelStreamStatesViewStub != null) {
                        // read viewModel.streamStatesViewStub.getValue()
                        viewModelStreamStatesViewStubGetValue = viewModelStreamStatesViewStub.getValue();
                    }
            }
            // Slot 15 supplies privateSreamIcon's visibility.
            if ((dirtyFlags & 0x3008000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.privateStreamIconVisibility
                        viewModelPrivateStreamIconVisibility = viewModel.getPrivateStreamIconVisibility();
                    }
                    updateLiveDataRegistration(15, viewModelPrivateStreamIconVisibility);


                    if (viewModelPrivateStreamIconVisibility != null) {
                        // read viewModel.privateStreamIconVisibility.getValue()
                        viewModelPrivateStreamIconVisibilityGetValue_1 = viewModelPrivateStreamIconVisibility.getValue();
                    }
                // read ViewModel.privateStreamIconVisibility.getValue()
                viewModelPrivateStreamIconVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivateStreamIconVisibilityGetValue_1);
            }
            // Slot 16 supplies moderatorIndicator's visibility.
            if ((dirtyFlags & 0x3010000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.activeModersIndicatorVisibility
                        viewModelActiveModersIndicatorVisibility = viewModel.getActiveModersIndicatorVisibility();
                    }
                    updateLiveDataRegistration(16, viewModelActiveModersIndicatorVisibility);


                    if (viewModelActiveModersIndicatorVisibility != null) {
                        // read viewModel.activeModersIndicatorVisibility.getValue()
                        viewModelActiveModersIndicatorVisibilityGetValue_1 = viewModelActiveModersIndicatorVisibility.getValue();
                    }
                // read ViewModel.activeModersIndicatorVisibility.getValue()
                viewModelActiveModersIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActiveModersIndicatorVisibilityGetValue_1);
            }
            // Slot 17 supplies share's visibility.
            if ((dirtyFlags & 0x3020000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shareButtonVisibility
                        viewModelShareButtonVisibility = viewModel.getShareButtonVisibility();
                    }
                    updateLiveDataRegistration(17, viewModelShareButtonVisibility);


                    if (viewModelShareButtonVisibility != null) {
                        // read viewModel.shareButtonVisibility.getValue()
                        viewModelShareButtonVisibilityGetValue_1 = viewModelShareButtonVisibility.getValue();
                    }
                // read ViewModel.shareButtonVisibility.getValue()
                viewModelShareButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareButtonVisibilityGetValue_1);
            }
            // Slot 18 supplies the AnimationData for header.
            if ((dirtyFlags & 0x3040000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.headerVisibility
                        viewModelHeaderVisibility = viewModel.getHeaderVisibility();
                    }
                    updateLiveDataRegistration(18, viewModelHeaderVisibility);


                    if (viewModelHeaderVisibility != null) {
                        // read viewModel.headerVisibility.getValue()
                        viewModelHeaderVisibilityGetValue = viewModelHeaderVisibility.getValue();
                    }
            }
            // Slot 19 supplies the AnimationData for areaStartStreamUiWrapper.
            if ((dirtyFlags & 0x3080000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.startStreamAreaVisibility
                        viewModelStartStreamAreaVisibility = viewModel.getStartStreamAreaVisibility();
                    }
                    updateLiveDataRegistration(19, viewModelStartStreamAreaVisibility);


                    if (viewModelStartStreamAreaVisibility != null) {
                        // read viewModel.startStreamAreaVisibility.getValue()
                        viewModelStartStreamAreaVisibilityGetValue = viewModelStartStreamAreaVisibility.getValue();
                    }
            }
            // Slot 20 supplies the AnimationData for scoreViewersWrapper.
            if ((dirtyFlags & 0x3100000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scoreVisibility
                        viewModelScoreVisibility = viewModel.getScoreVisibility();
                    }
                    updateLiveDataRegistration(20, viewModelScoreVisibility);


                    if (viewModelScoreVisibility != null) {
                        // read viewModel.scoreVisibility.getValue()
                        viewModelScoreVisibilityGetValue = viewModelScoreVisibility.getValue();
                    }
            }
            // Slot 21 supplies the voteUp text.
            if ((dirtyFlags & 0x3200000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.voteUpCountText
                        viewModelVoteUpCountText = viewModel.getVoteUpCountText();
                    }
                    updateLiveDataRegistration(21, viewModelVoteUpCountText);


                    if (viewModelVoteUpCountText != null) {
                        // read viewModel.voteUpCountText.getValue()
                        viewModelVoteUpCountTextGetValue = viewModelVoteUpCountText.getValue();
                    }
            }
            // Slot 23 supplies the AnimationData for ratingWrapper. Slot 22 belongs to the
            // included score binding.
            if ((dirtyFlags & 0x3800000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.paidRatingVisibility
                        viewModelPaidRatingVisibility = viewModel.getPaidRatingVisibility();
                    }
                    updateLiveDataRegistration(23, viewModelPaidRatingVisibility);


                    if (viewModelPaidRatingVisibility != null) {
                        // read viewModel.paidRatingVisibility.getValue()
                        viewModelPaidRatingVisibilityGetValue = viewModelPaidRatingVisibility.getValue();
                    }
            }
        }
        // Write phase. Each view update repeats the mask of the read block that produced its
        // value, so a view is touched only when its input was recomputed in this pass.
        if ((dirtyFlags & 0x3000040L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.actionsWrapper, viewModelActionsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.areaStartStreamUiWrapper, viewModelStartStreamAreaVisibilityGetValue);
        }
        // Runs only when flag 25 is set, and in this class only invalidateAll sets it. A new view
        // model (flag 24) does not re-attach the listeners, because they read mViewModel at click
        // time.
        if ((dirtyFlags & 0x2000000L) != 0) {

            this.back.setOnClickListener(mCallback3);
            this.btnSwitchCamera.setOnClickListener(mCallback8);
            this.cancelStreamStart.setOnClickListener(mCallback2);
            this.changePrivate.setOnClickListener(mCallback7);
            this.close.setOnClickListener(mCallback1);
            // Passes a constant 1 into the included score binding, and setFixViewers does the same
            // for the viewers binding, each time the invalidate bit is set.
            this.scoreContainer.setFixScore(1);
            // Clicks on the score and viewers blocks are taken on the root views of the included
            // bindings.
            this.scoreContainer.getRoot().setOnClickListener(mCallback9);
            this.startPrivateStreaming.setOnClickListener(mCallback6);
            this.startPublicStreaming.setOnClickListener(mCallback5);
            this.switchCamera.setOnClickListener(mCallback4);
            this.viewersContainer.setFixViewers(1);
            this.viewersContainer.getRoot().setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {

            // Visibility integers go to setVisibility unchanged, so the LiveData must carry View
            // visibility constants. A null value already became 0 (VISIBLE) above.
            this.btnSwitchCamera.setVisibility(viewModelSwitchCameraButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {

            this.changePrivate.setVisibility(viewModelPrivateButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.chatFragment, chatVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {

            this.diamondPaid.setVisibility(viewModelDiamondPaidsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.header, viewModelHeaderVisibilityGetValue);
        }
        // Writes the values from the plain getters. Without a view model, the texts are set to
        // null and switchCamera gets visibility 0, leaving it visible.
        if ((dirtyFlags & 0x3000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelStreamingRulesText);
            // startPrivateStreaming and startPublicStreaming get their text here and their
            // visibility from slots 4 and 9 further down. Both writes can happen in one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startPrivateStreaming, viewModelPrivateStreamingStartButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startPublicStreaming, viewModelPublicStreamingStartButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streamStartsInLabel, viewModelStreamStartsInLabelText);
            this.switchCamera.setVisibility(viewModelSwitchCameraStartButtonVisibility);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.like, viewModelLikesTextGetValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {

            // Hands the likesAnimation view and the unboxed count to the static animateLikes. The
            // view's visibility is set separately, from slot 8, just after.
            drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment.animateLikes(this.likesAnimation, viewModelAnimateLikesGetValue);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {

            this.likesAnimation.setVisibility(viewModelLikesAnimationVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {

            // moderatorIndicator has two independent inputs. Its text is written here and its
            // visibility in the next block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moderatorIndicator, viewModelActiveModersCountTextGetValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {

            this.moderatorIndicator.setVisibility(viewModelActiveModersIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {

            this.paid.setVisibility(viewModelPaidsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {

            this.privateSreamIcon.setVisibility(viewModelPrivateStreamIconVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {

            // The AnimationData read from paidRatingVisibility is applied to ratingWrapper, not to
            // the rating view itself.
            drug.vokrug.AnimationKt.applyAnimation(this.ratingWrapper, viewModelPaidRatingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.scoreViewersWrapper, viewModelScoreVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {

            this.share.setVisibility(viewModelShareButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {

            this.startPrivateStreaming.setVisibility(viewModelPrivateStreamStartButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {

            this.startPublicStreaming.setVisibility(viewModelPublicStreamStartButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {

            // streamingState gets the StreamStates value through StreamStatesView.setStreamStates,
            // null included.
            drug.vokrug.video.presentation.views.StreamStatesView.setStreamStates(this.streamingState, viewModelStreamStatesViewStubGetValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superLikes, viewModelSuperLikesCountTextGetValue);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteUp, viewModelVoteUpCountTextGetValue);
        }
        // The included bindings run their own pending work last, after this layout's views have
        // been updated.
        executeBindingsOn(scoreContainer);
        executeBindingsOn(viewersContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel
        drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_4 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_5 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_6 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_7 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_8 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_9 = false;



        // sourceId is the id fixed in each listener at construction: 1 close, 2 cancelStreamStart,
        // 3 back, 4 switchCamera, 5 startPublicStreaming, 6 startPrivateStreaming, 7
        // changePrivate, 8 btnSwitchCamera, 9 score root, 10 viewers root. An unknown id matches
        // no case and does nothing. mViewModel is copied once above, so the null check and the
        // call use the same reference.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no view model is set is dropped without any call.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
            // Comes from cancelStreamStart and goes only to onCancelStreamStartClicked.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {




                    viewModel.onCancelStreamStartClicked();
                }
                break;
            }
            // Id 3 from back and id 1 from close both end in onCloseClicked, so the view model
            // cannot tell the two buttons apart.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {




                    viewModel.onCloseClicked();
                }
                break;
            }
            // Id 4 from switchCamera and id 8 from btnSwitchCamera both call
            // onSwitchCameraClicked.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull_3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_3) {




                    viewModel.onSwitchCameraClicked();
                }
                break;
            }
            // Ids 5 and 6 make the identical onStartStreamClicked call. The clicked view is not
            // forwarded, so nothing passed here distinguishes the public button from the private
            // one.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull_4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_4) {




                    viewModel.onStartStreamClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull_5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_5) {




                    viewModel.onStartStreamClicked();
                }
                break;
            }
            // Comes from changePrivate and goes to onPrivateClicked.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull_6 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_6) {




                    viewModel.onPrivateClicked();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull_7 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_7) {




                    viewModel.onSwitchCameraClicked();
                }
                break;
            }
            // Comes from the root of the included score binding and goes to
            // onStreamerScoreClicked.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull_8 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_8) {




                    viewModel.onStreamerScoreClicked();
                }
                break;
            }
            // Comes from the root of the included viewers binding and goes to onViewersClicked.
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull_9 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_9) {




                    viewModel.onViewersClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.privateButtonVisibility
        flag 1 (0x2L): viewModel.switchCameraButtonVisibility
        flag 2 (0x4L): viewModel.chatVisibility
        flag 3 (0x8L): viewModel.superLikesCountText
        flag 4 (0x10L): viewModel.privateStreamStartButtonVisibility
        flag 5 (0x20L): viewersContainer
        flag 6 (0x40L): viewModel.actionsVisibility
        flag 7 (0x80L): viewModel.likesText
        flag 8 (0x100L): viewModel.likesAnimationVisibility
        flag 9 (0x200L): viewModel.publicStreamStartButtonVisibility
        flag 10 (0x400L): viewModel.animateLikes
        flag 11 (0x800L): viewModel.activeModersCountText
        flag 12 (0x1000L): viewModel.paidsVisibility
        flag 13 (0x2000L): viewModel.diamondPaidsVisibility
        flag 14 (0x4000L): viewModel.streamStatesViewStub
        flag 15 (0x8000L): viewModel.privateStreamIconVisibility
        flag 16 (0x10000L): viewModel.activeModersIndicatorVisibility
        flag 17 (0x20000L): viewModel.shareButtonVisibility
        flag 18 (0x40000L): viewModel.headerVisibility
        flag 19 (0x80000L): viewModel.startStreamAreaVisibility
        flag 20 (0x100000L): viewModel.scoreVisibility
        flag 21 (0x200000L): viewModel.voteUpCountText
        flag 22 (0x400000L): scoreContainer
        flag 23 (0x800000L): viewModel.paidRatingVisibility
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): null
    flag mapping end*/
}
