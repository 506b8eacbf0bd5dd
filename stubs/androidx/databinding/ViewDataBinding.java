// Stand-in for the data-binding runtime's ViewDataBinding (no registry serves it); see README.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the hand-written binding classes: holds the layout's root view and the lifecycle owner
 * the activity hands over. The layouts carry no binding expressions, so there is nothing to
 * re-evaluate when the owner changes.
 */
public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }
}
