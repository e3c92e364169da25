package androidx.databinding;

/**
 * The app's binding component, in the form the data-binding generator writes it when no binding
 * adapter needs an instance: an empty interface that the binding classes pass along.
 */
public interface DataBindingComponent {
}
