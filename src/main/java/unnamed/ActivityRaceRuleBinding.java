package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_race_rule: the activity looks its views up by id. */
public class ActivityRaceRuleBinding extends ViewDataBinding {
    /**
     * Holds no view fields; building it only passes the inflated activity_race_rule root and the
     * binding component to ViewDataBinding.
     */
    public ActivityRaceRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
