package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates; this app binds no
 * adapters of its own, so it declares none.
 */
public interface DataBindingComponent {
}
