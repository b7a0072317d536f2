// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by any
// registry): the component a binding hands to its binding adapters. The app declares no adapter
// that needs one, so it holds nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
