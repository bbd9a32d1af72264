/*
 * Binds the splash loading include but keeps no views; the constructor only passes its arguments
 * on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of include_splash_layout_loading. */
public class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
    public IncludeSplashLayoutLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
