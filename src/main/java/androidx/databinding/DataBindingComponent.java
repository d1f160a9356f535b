package androidx.databinding;

/**
 * What the data-binding compiler generates in each app: the bindings here use no instance
 * binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
