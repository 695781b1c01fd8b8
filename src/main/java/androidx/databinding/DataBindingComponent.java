// The DataBindingComponent interface that the data binding compiler generates into the app (this
// build runs no annotation processor; the runtime library refers to it). The app's layouts use no
// instance binding adapters, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
