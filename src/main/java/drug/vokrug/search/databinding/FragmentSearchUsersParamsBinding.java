package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.search.R;

/**
 * Typed view references for R.layout.fragment_search_users_params. Every field is set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentSearchUsersParamsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAnswerTitle;

  @NonNull
  public final RecyclerView paramList;

  @NonNull
  public final TextView paramsTitle;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final AppCompatButton resetButton;

  /**
   * The view arguments arrive already resolved from the layout. Their order here must match the
   * subclass that supplies them.
   */
  protected FragmentSearchUsersParamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addAnswerTitle, RecyclerView paramList, TextView paramsTitle,
      RecyclerView questionList, AppCompatButton resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnswerTitle = addAnswerTitle;
    this.paramList = paramList;
    this.paramsTitle = paramsTitle;
    this.questionList = questionList;
    this.resetButton = resetButton;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static FragmentSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bundling the interface in Application's dex
   * file. When the Application's dex file does not have the interface in its file,
   * the user of the data binding library is able to use different versions of the
   * library in the application module and a library module.
   *
   * If feature modules use a different data binding library version from the
   * application, using DataBindingComponent (vs Object) may result in an Exception
   * thrown due to failure to locate the bindings class
   * (due to a different package name most likely).
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchUsersParamsBinding>inflateInternal(inflater, R.layout.fragment_search_users_params, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added.
   */
  @NonNull
  public static FragmentSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bundling the interface in Application's dex
   * file. When the Application's dex file does not have the interface in its file,
   * the user of the data binding library is able to use different versions of the
   * library in the application module and a library module.
   *
   * If feature modules use a different data binding library version from the
   * application, using DataBindingComponent (vs Object) may result in an Exception
   * thrown due to failure to locate the bindings class
   * (due to a different package name most likely).
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSearchUsersParamsBinding>inflateInternal(inflater, R.layout.fragment_search_users_params, null, false, component);
  }

  /**
   * The view must come from fragment_search_users_params; the result is cast to this type.
   */
  @NonNull
  public static FragmentSearchUsersParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bundling the interface in Application's dex
   * file. When the Application's dex file does not have the interface in its file,
   * the user of the data binding library is able to use different versions of the
   * library in the application module and a library module.
   *
   * If feature modules use a different data binding library version from the
   * application, using DataBindingComponent (vs Object) may result in an Exception
   * thrown due to failure to locate the bindings class
   * (due to a different package name most likely).
   *
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentSearchUsersParamsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lookup is by this layout's resource id, and the cast assumes the binding found belongs to
    // it.
    return (FragmentSearchUsersParamsBinding)bind(component, view, R.layout.fragment_search_users_params);
  }
}
