/*
 * Binds the idiom page used by GuessIdiomFragment: today's correct count, the extra-reward entry,
 * the two idiom lines, four option buttons that line up with the question's options by index 0–3,
 * and the submit button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jallenia.recharge.R;

/** Binding of layout/fragment_idiom.xml. */
public class FragmentIdiomBinding extends ViewDataBinding {
    public final TextView tvCorrectNum;
    public final TextView tvExtraReward;
    public final TextView tvIdiomOne;
    public final TextView tvIdiomTwo;
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final TextView tvOption3;
    public final TextView tvOption4;
    public final TextView tvSubmit;

    public FragmentIdiomBinding(DataBindingComponent bindingComponent, View root) {
        // Views are looked up once from the inflated root, and an absent id leaves its field null.
        super(bindingComponent, root);
        tvCorrectNum = root.findViewById(R.id.tv_correct_num);
        tvExtraReward = root.findViewById(R.id.tv_extra_reward);
        tvIdiomOne = root.findViewById(R.id.tv_idiom_one);
        tvIdiomTwo = root.findViewById(R.id.tv_idiom_two);
        tvOption1 = root.findViewById(R.id.tv_option_1);
        tvOption2 = root.findViewById(R.id.tv_option_2);
        tvOption3 = root.findViewById(R.id.tv_option_3);
        tvOption4 = root.findViewById(R.id.tv_option_4);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
