/*
 * Wraps the inflated fragment_race_main root and exposes no views; construction only hands it to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_race_main.xml. */
public class FragmentRaceMainBinding extends ViewDataBinding {
    public FragmentRaceMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
