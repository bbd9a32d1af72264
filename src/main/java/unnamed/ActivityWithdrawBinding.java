/*
 * Exposes the withdraw button of activity_withdraw, which is looked up once from the inflated root
 * when the binding is built.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.recharge.R;

/** Binding of activity_withdraw. */
public class ActivityWithdrawBinding extends ViewDataBinding {
    public final TextView tvWithdrawButton;

    public ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById yields null if the id is missing from the inflated layout.
        tvWithdrawButton = root.findViewById(R.id.tv_withdraw_button);
    }
}
