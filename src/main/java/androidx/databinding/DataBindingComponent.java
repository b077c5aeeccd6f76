package androidx.databinding;

/**
 * The app's binding component type, which the data-binding compiler writes for each app. The app
 * declares no binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
