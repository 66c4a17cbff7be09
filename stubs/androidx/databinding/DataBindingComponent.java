// Stand-in for the data-binding compiler's androidx DataBindingComponent (not served): the app binds through static adapters only, so it holds none.
package androidx.databinding;

public interface DataBindingComponent {
}
