/*
 * Wraps the inflated activity_front_splash root and exposes no views, so any view there has to be
 * found through the root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_front_splash. */
public class ActivityFrontSplashBinding extends ViewDataBinding {
    public ActivityFrontSplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
