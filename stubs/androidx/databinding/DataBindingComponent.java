// Stand-in for androidx.databinding (databinding-runtime is not served by any registry): the
// component handed to bindings. A build's data-binding compiler gives it getters for binding
// adapters; this app's bindings use none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
