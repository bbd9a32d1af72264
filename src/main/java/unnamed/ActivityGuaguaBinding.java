/*
 * Carries no view fields; construction only hands the inflated activity_guagua root and the
 * binding component to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_guagua: the activity looks its views up by id. */
public class ActivityGuaguaBinding extends ViewDataBinding {
    public ActivityGuaguaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
