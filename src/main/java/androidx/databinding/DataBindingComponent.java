package androidx.databinding;

/**
 * What the data-binding compiler generates for an app with no binding adapters that take a
 * component: an empty interface, passed to every binding's constructor.
 */
public interface DataBindingComponent {
}
