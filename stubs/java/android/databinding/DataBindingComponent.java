// Stands in for the data binding library's DataBindingComponent (not served by any registry).
package android.databinding;

/**
 * Holds the binding adapter instances of a layout. This app's adapters are all static, so the
 * component carries nothing and may be null.
 */
public interface DataBindingComponent {
}
