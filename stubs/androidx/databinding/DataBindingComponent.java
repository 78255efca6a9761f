// Stand-in for androidx.databinding.DataBindingComponent (generated per app by the data binding
// compiler). The app's bindings call only static adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
