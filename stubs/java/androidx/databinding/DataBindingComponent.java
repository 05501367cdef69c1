// Stand-in for the androidx data-binding runtime (not served): the component type the compiler
// generates; the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
