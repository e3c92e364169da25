/*
 * View binding for the casino quests fragment layout. bind() requires four children: a
 * ConstraintLayout Group, an animated loader, a fragment container for a promo banner and the
 * quests RecyclerView. inflate() inflates the layout, attaches it only if asked, and delegates to
 * bind(). bind() throws a NullPointerException naming the first child it cannot find.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.offerwall.R;

public final class FragmentCasinoQuestsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, which applies its visibility to every view it references in the
     * layout.
     */
    @NonNull
    public final Group groupQuestsAvailable;

    @NonNull
    public final LottieAnimationView loader;

    /**
     * A container that hosts a fragment, so the layout must declare a FragmentContainerView for
     * this id.
     */
    @NonNull
    public final FragmentContainerView promoBanner;

    @NonNull
    public final RecyclerView questsList;

    private FragmentCasinoQuestsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupQuestsAvailable, @NonNull LottieAnimationView loader,
            @NonNull FragmentContainerView promoBanner, @NonNull RecyclerView questsList) {
        this.rootView = rootView;
        this.groupQuestsAvailable = groupQuestsAvailable;
        this.loader = loader;
        this.promoBanner = promoBanner;
        this.questsList = questsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCasinoQuestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCasinoQuestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the fragment's parent can supply layout params
        // without receiving the view. The manual addView below requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_casino_quests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCasinoQuestsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookups run in the order group, loader, promo_banner, quests_list and stop at the
        // first miss. If the loader and quests_list are both absent, the loader's name is
        // reported.
        missingId: {
            id = R.id.group_quests_available;
            Group groupQuestsAvailable = ViewBindings.findChildViewById(rootView, id);
            if (groupQuestsAvailable == null) {
                break missingId;
            }

            id = R.id.loader;
            LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.promo_banner;
            FragmentContainerView promoBanner = ViewBindings.findChildViewById(rootView, id);
            if (promoBanner == null) {
                break missingId;
            }

            id = R.id.quests_list;
            RecyclerView questsList = ViewBindings.findChildViewById(rootView, id);
            if (questsList == null) {
                break missingId;
            }

            // The root of the fragment layout must be a ConstraintLayout, otherwise this cast
            // throws ClassCastException.
            return new FragmentCasinoQuestsBinding((ConstraintLayout) rootView,
                    groupQuestsAvailable, loader, promoBanner, questsList);
        }
        // The integer id is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
