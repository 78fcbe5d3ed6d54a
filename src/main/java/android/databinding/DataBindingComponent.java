package android.databinding;

/** Shaped like the generated component: no binding adapter of the app needs an instance. */
public interface DataBindingComponent {
}
