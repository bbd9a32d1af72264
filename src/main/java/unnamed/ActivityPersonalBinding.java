package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_personal: the activity looks its views up by id. */
public class ActivityPersonalBinding extends ViewDataBinding {
    /**
     * Holds no view fields; building it only passes the inflated activity_personal root and the
     * binding component to ViewDataBinding.
     */
    public ActivityPersonalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
