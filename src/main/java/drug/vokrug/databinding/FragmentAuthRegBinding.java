/*
 * Declares the public view fields of the registration auth layout, plus static factories that
 * produce a binding. The inflate overloads inflate R.layout.fragment_auth_reg and the bind
 * overloads wrap a view that already exists; both end in ViewDataBinding helpers, which create the
 * concrete subclass. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated ones that take one, so either path gives the same binding for the same
 * input. Fields are final and set once, in the constructor.
 */
package drug.vokrug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public abstract class FragmentAuthRegBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View authAlternativesLabel;
    @NonNull
    public final drug.vokrug.databinding.FragmentAuthPhoneInputPartBinding phoneInputPart;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton registrationButton;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView socialAuthContainer;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;

    /**
     * _localFieldCount is the number of observable fields a subclass watches;
     * FragmentAuthRegBindingImpl passes 0. The views arrive already found and cast by the
     * subclass.
     */
    protected FragmentAuthRegBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View authAlternativesLabel
        , drug.vokrug.databinding.FragmentAuthPhoneInputPartBinding phoneInputPart
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton registrationButton
        , androidx.fragment.app.FragmentContainerView socialAuthContainer
        , android.widget.TextView subtitle
        , android.widget.TextView title
    ) {
        // The base class must be set up before the view fields, since it keeps the root and
        // component the bindings work against.
        super(_bindingComponent, _root, _localFieldCount);
        this.authAlternativesLabel = authAlternativesLabel;
        this.phoneInputPart = phoneInputPart;
        this.registrationButton = registrationButton;
        this.socialAuthContainer = socialAuthContainer;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static FragmentAuthRegBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. root may be null; attachToRoot decides whether the
        // new view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthRegBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding the library creates
        // for it, typed as this class.
        return androidx.databinding.ViewDataBinding.<FragmentAuthRegBinding>inflateInternal(inflater, R.layout.fragment_auth_reg, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthRegBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthRegBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the attached form, with root fixed to null and attachToRoot to false.
        return androidx.databinding.ViewDataBinding.<FragmentAuthRegBinding>inflateInternal(inflater, R.layout.fragment_auth_reg, null, false, component);
    }
    @NonNull
    public static FragmentAuthRegBinding bind(@NonNull android.view.View view) {
        // Wraps a view that has already been inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthRegBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes this layout's id so the library makes the binding that belongs to it, then
        // narrows the result to this type.
        return (FragmentAuthRegBinding)bind(component, view, R.layout.fragment_auth_reg);
    }
}
