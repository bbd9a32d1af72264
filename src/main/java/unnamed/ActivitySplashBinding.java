package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_splash. */
public class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Wraps the inflated activity_splash root and exposes no views, so any view there has to be
     * found through the root.
     */
    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
