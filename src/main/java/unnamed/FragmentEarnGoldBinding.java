/*
 * Binds the earn page that EarnCoinsFragment drives: the gold total, the count of sign days, the
 * row that renderSignList fills with day cells, the sign and double-sign buttons, the two task
 * buttons and the entries to clock-in, scratch card and race.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jallenia.recharge.R;

/** Binding of layout/fragment_earn_gold.xml. */
public class FragmentEarnGoldBinding extends ViewDataBinding {
    public final TextView tvGold;
    public final TextView tvSignDays;
    public final LinearLayout llSignList;
    public final TextView tvSign;
    public final TextView tvDoubleSign;
    public final TextView tvTaskVideo;
    public final TextView tvTaskSport;
    public final TextView tvClockIn;
    public final TextView tvGuagua;
    public final TextView tvRace;

    public FragmentEarnGoldBinding(DataBindingComponent bindingComponent, View root) {
        // Every view is looked up once from the inflated root; an id missing from the layout
        // leaves its field null.
        super(bindingComponent, root);
        tvGold = root.findViewById(R.id.tv_gold);
        tvSignDays = root.findViewById(R.id.tv_sign_days);
        llSignList = root.findViewById(R.id.ll_sign_list);
        tvSign = root.findViewById(R.id.tv_sign);
        tvDoubleSign = root.findViewById(R.id.tv_double_sign);
        tvTaskVideo = root.findViewById(R.id.tv_task_video);
        tvTaskSport = root.findViewById(R.id.tv_task_sport);
        tvClockIn = root.findViewById(R.id.tv_clock_in);
        tvGuagua = root.findViewById(R.id.tv_guagua);
        tvRace = root.findViewById(R.id.tv_race);
    }
}
