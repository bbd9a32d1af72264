/*
 * Wraps the inflated fragment_temp_layout root and exposes no views; construction only hands it to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_temp_layout.xml. */
public class FragmentTempLayoutBinding extends ViewDataBinding {
    public FragmentTempLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
