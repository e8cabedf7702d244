// Stand-in for the Android data-binding runtime (androidx/android.databinding library, not served here).
package android.databinding;

/** Holds binding adapters; this app declares none. */
public interface DataBindingComponent {
}
