// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

/**
 * Holder of binding-adapter instances. The app declares no instance binding adapters, so it has no
 * members; it only types the component handed through inflate and bind.
 */
public interface DataBindingComponent {
}
