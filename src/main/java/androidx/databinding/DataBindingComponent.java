package androidx.databinding;

/**
 * The app's binding component: the data binding compiler generates this interface, empty when no
 * binding adapter is an instance method.
 */
public interface DataBindingComponent {
}
