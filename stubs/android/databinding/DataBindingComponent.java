// Stand-in for the data-binding compiler's android.databinding DataBindingComponent (not served): the app binds through static adapters only, so it holds none.
package android.databinding;

public interface DataBindingComponent {
}
