package androidx.databinding;

/**
 * The component interface the data-binding build generates for an app. The app declares no
 * binding adapters, so it has no methods; bindings receive null as their component.
 */
public interface DataBindingComponent {
}
