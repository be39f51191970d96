package androidx.databinding;

/**
 * The binding component interface the data-binding build generates for the app. The project's
 * binding adapters are all static, so it declares no getters; the mapper passes it through to the
 * binding constructors that take one.
 */
public interface DataBindingComponent {
}
