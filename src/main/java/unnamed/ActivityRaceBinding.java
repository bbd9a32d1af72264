package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_race: the activity looks its views up by id. */
public class ActivityRaceBinding extends ViewDataBinding {
    /**
     * Carries no view fields; construction only hands the inflated activity_race root and the
     * binding component to ViewDataBinding.
     */
    public ActivityRaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
