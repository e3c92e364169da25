/*
 * Gives typed access to the views of the bottomsheet_choose_images layout through Android data
 * binding. The static inflate overloads build a new view tree from that layout, and bind attaches
 * a binding to a view tree that already exists. Each overload without a component argument
 * forwards to the matching overload that takes one, passing DataBindingUtil's default component. A
 * concrete subclass finds the views and passes them up through the protected constructor, which
 * only stores them in the public final fields.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.uikit.R;

public abstract class BottomsheetChooseImagesBinding extends ViewDataBinding {

    public final TextView btnChooseFromGallery;

    public final TextView btnTakePhoto;

    public final TextView labelHeader;

    public final TextView labelSubHeader;

    public final LinearLayout panel;

    public final RecyclerView recentImages;

    /**
     * Receives views the subclass has already located, and passes _localFieldCount through
     * unchanged to ViewDataBinding.
     */
    protected BottomsheetChooseImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnChooseFromGallery, TextView btnTakePhoto, TextView labelHeader, TextView labelSubHeader, LinearLayout panel, RecyclerView recentImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChooseFromGallery = btnChooseFromGallery;
        this.btnTakePhoto = btnTakePhoto;
        this.labelHeader = labelHeader;
        this.labelSubHeader = labelSubHeader;
        this.panel = panel;
        this.recentImages = recentImages;
    }

    public static BottomsheetChooseImagesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() is null unless the app has installed a default
        // component, so this path normally binds with no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetChooseImagesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it; with true, it is added to root.
        return ViewDataBinding.<BottomsheetChooseImagesBinding>inflateInternal(inflater, R.layout.bottomsheet_choose_images, root, attachToRoot, component);
    }

    public static BottomsheetChooseImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetChooseImagesBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container
        // until a caller adds it to one.
        return ViewDataBinding.<BottomsheetChooseImagesBinding>inflateInternal(inflater, R.layout.bottomsheet_choose_images, null, false, component);
    }

    public static BottomsheetChooseImagesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetChooseImagesBinding bind(View view, Object component) {
        // The cast holds only if view was inflated from bottomsheet_choose_images, since the
        // layout id selects which binding class is created.
        return (BottomsheetChooseImagesBinding)bind(component, view, R.layout.bottomsheet_choose_images);
    }
}
