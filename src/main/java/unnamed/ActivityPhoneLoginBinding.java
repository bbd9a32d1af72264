package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_phone_login: the activity looks its views up by id. */
public class ActivityPhoneLoginBinding extends ViewDataBinding {
    /**
     * Holds no view fields; building it only passes the inflated activity_phone_login root and the
     * binding component to ViewDataBinding.
     */
    public ActivityPhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
