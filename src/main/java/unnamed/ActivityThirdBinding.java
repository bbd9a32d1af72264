package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_third. */
public class ActivityThirdBinding extends ViewDataBinding {
    /**
     * Wraps the inflated activity_third root and exposes no views, so any view there has to be
     * found through the root.
     */
    public ActivityThirdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
