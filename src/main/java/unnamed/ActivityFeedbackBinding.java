/*
 * Wraps an inflated activity_feedback root without fields of its own; the constructor only passes
 * the root and the binding component on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_feedback: the activity looks its views up by id. */
public class ActivityFeedbackBinding extends ViewDataBinding {
    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
