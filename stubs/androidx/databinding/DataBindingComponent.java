// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): the component type.
package androidx.databinding;

/**
 * Marker for the component that supplies instance binding adapters. The app declares no instance adapters,
 * so the component is always {@code null} in practice.
 */
public interface DataBindingComponent {
}
