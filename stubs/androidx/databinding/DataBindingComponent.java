// Stand-in for the data-binding runtime's DataBindingComponent (no registry serves it); see README.
package androidx.databinding;

public interface DataBindingComponent {
}
