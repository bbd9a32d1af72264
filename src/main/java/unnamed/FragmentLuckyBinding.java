/*
 * Binds fragment_lucky: a rule entry, eight prize cells numbered 1 to 8, a start button and a
 * result line, each looked up once from the inflated root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jallenia.recharge.R;

/** Binding of layout/fragment_lucky.xml. */
public class FragmentLuckyBinding extends ViewDataBinding {
    public final TextView tvRule;
    public final TextView tvPrize1;
    public final TextView tvPrize2;
    public final TextView tvPrize3;
    public final TextView tvPrize4;
    public final TextView tvPrize5;
    public final TextView tvPrize6;
    public final TextView tvPrize7;
    public final TextView tvPrize8;
    public final TextView tvStart;
    public final TextView tvResult;

    public FragmentLuckyBinding(DataBindingComponent bindingComponent, View root) {
        // findViewById gives null for any id the inflated layout lacks, so a field can be null and
        // not fail here.
        super(bindingComponent, root);
        tvRule = root.findViewById(R.id.tv_rule);
        tvPrize1 = root.findViewById(R.id.tv_prize_1);
        tvPrize2 = root.findViewById(R.id.tv_prize_2);
        tvPrize3 = root.findViewById(R.id.tv_prize_3);
        tvPrize4 = root.findViewById(R.id.tv_prize_4);
        tvPrize5 = root.findViewById(R.id.tv_prize_5);
        tvPrize6 = root.findViewById(R.id.tv_prize_6);
        tvPrize7 = root.findViewById(R.id.tv_prize_7);
        tvPrize8 = root.findViewById(R.id.tv_prize_8);
        tvStart = root.findViewById(R.id.tv_start);
        tvResult = root.findViewById(R.id.tv_result);
    }
}
