/*
 * Wraps the inflated activity_wx root and exposes no views, so callers find views through the
 * root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_wx. */
public class ActivityWxBinding extends ViewDataBinding {
    public ActivityWxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
