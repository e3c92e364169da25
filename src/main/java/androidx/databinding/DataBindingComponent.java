package androidx.databinding;

/**
 * The app's binding component: no binding adapter needs an instance, so it is an empty interface
 * that the binding classes pass along.
 */
public interface DataBindingComponent {
}
