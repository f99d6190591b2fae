package androidx.databinding;

/**
 * The binding component of the app. The app declares no binding adapters that need an instance, so
 * it has no members; bindings are built with a null component.
 */
public interface DataBindingComponent {
}
