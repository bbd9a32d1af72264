/*
 * Binds the home page that MainFragment drives: the gold and money totals, sign days, the
 * double-gold countdown and its button, the storm count, the four grid cells that become its cells
 * list at positions 0–3, and the step count with its exchange button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jallenia.recharge.R;

/** Binding of layout/fragment_main.xml. */
public class FragmentMainBinding extends ViewDataBinding {
    public final TextView tvGold;
    public final TextView tvMoney;
    public final TextView tvSignDays;
    public final TextView tvDoubleTime;
    public final TextView tvDouble;
    public final TextView tvStorm;
    public final TextView tvRandom1;
    public final TextView tvRandom2;
    public final TextView tvRandom3;
    public final TextView tvRandom4;
    public final TextView tvStep;
    public final TextView tvStepExchange;

    public FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        // Each view is looked up once from the inflated root; an id missing from the layout gives
        // a null field.
        super(bindingComponent, root);
        tvGold = root.findViewById(R.id.tv_gold);
        tvMoney = root.findViewById(R.id.tv_money);
        tvSignDays = root.findViewById(R.id.tv_sign_days);
        tvDoubleTime = root.findViewById(R.id.tv_double_time);
        tvDouble = root.findViewById(R.id.tv_double);
        tvStorm = root.findViewById(R.id.tv_storm);
        tvRandom1 = root.findViewById(R.id.tv_random_1);
        tvRandom2 = root.findViewById(R.id.tv_random_2);
        tvRandom3 = root.findViewById(R.id.tv_random_3);
        tvRandom4 = root.findViewById(R.id.tv_random_4);
        tvStep = root.findViewById(R.id.tv_step);
        tvStepExchange = root.findViewById(R.id.tv_step_exchange);
    }
}
