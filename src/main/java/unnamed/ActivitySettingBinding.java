package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_setting: the activity looks its views up by id. */
public class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Holds no view fields; building it only passes the inflated activity_setting root and the
     * binding component to ViewDataBinding.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
