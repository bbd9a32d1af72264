/*
 * Binds the "my" page that MineFragment drives: nickname, gold and money, sign days with the sign
 * and double-sign buttons, the double-gold countdown and its button, and the entries to withdraw,
 * profile, settings and feedback.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jallenia.recharge.R;

/** Binding of layout/fragment_my.xml. */
public class FragmentMyBinding extends ViewDataBinding {
    public final TextView tvNickname;
    public final TextView tvGold;
    public final TextView tvMoney;
    public final TextView tvSignDays;
    public final TextView tvSign;
    public final TextView tvDoubleSign;
    public final TextView tvDoubleTime;
    public final TextView tvDouble;
    public final TextView tvWithdraw;
    public final TextView tvProfile;
    public final TextView tvSetting;
    public final TextView tvFeedback;

    public FragmentMyBinding(DataBindingComponent bindingComponent, View root) {
        // Views are resolved once from the inflated root, and a missing id leaves its field null.
        super(bindingComponent, root);
        tvNickname = root.findViewById(R.id.tv_nickname);
        tvGold = root.findViewById(R.id.tv_gold);
        tvMoney = root.findViewById(R.id.tv_money);
        tvSignDays = root.findViewById(R.id.tv_sign_days);
        tvSign = root.findViewById(R.id.tv_sign);
        tvDoubleSign = root.findViewById(R.id.tv_double_sign);
        tvDoubleTime = root.findViewById(R.id.tv_double_time);
        tvDouble = root.findViewById(R.id.tv_double);
        tvWithdraw = root.findViewById(R.id.tv_withdraw);
        tvProfile = root.findViewById(R.id.tv_profile);
        tvSetting = root.findViewById(R.id.tv_setting);
        tvFeedback = root.findViewById(R.id.tv_feedback);
    }
}
