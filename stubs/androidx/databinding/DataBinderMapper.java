// Stand-in for the data-binding runtime's DataBinderMapper (no registry serves it); see README.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id and its inflated root view to the binding class of that layout.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The mappers of the libraries this one was built against.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
