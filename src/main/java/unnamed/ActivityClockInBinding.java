/*
 * Holds the views of the clock-in layout for the screen code to fill. The constructor gives the
 * root to ViewDataBinding, then looks up each view by id once and stores it in a public final
 * field. The lookups are independent of one another, so their order does not matter. Nothing is
 * looked up again later, so a view swapped into the tree afterwards is not reflected in these
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.recharge.R;

/** Binding of activity_clock_in. */
public class ActivityClockInBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RelativeLayout rlButton;
    public final LinearLayout llClockIn;
    public final TextView tvClockInTitle;
    public final TextView tvClockInTime;
    public final ImageView ivClockInImage;
    public final ImageView ivMoon;
    public final ImageView ivSun;
    public final TextView tvSlogan;
    public final LinearLayout layoutCenter;
    public final ImageView ivGreeting;
    public final TextView tvDay;
    public final TextView tvYearMonth;
    public final TextView tvNickname;
    public final ImageView ivDoublePoint;
    public final LinearLayout llPoint;
    public final TextView tvPoint;

    public ActivityClockInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById searches the root and all of its descendants and returns null when no view
        // carries the id, so any of these fields can be null if the inflated layout lacks that
        // view.
        ivBack = root.findViewById(R.id.iv_back);
        rlButton = root.findViewById(R.id.rl_button);
        llClockIn = root.findViewById(R.id.ll_clock_in);
        tvClockInTitle = root.findViewById(R.id.tv_clock_in_title);
        tvClockInTime = root.findViewById(R.id.tv_clock_in_time);
        ivClockInImage = root.findViewById(R.id.iv_clock_in_image);
        ivMoon = root.findViewById(R.id.iv_moon);
        ivSun = root.findViewById(R.id.iv_sun);
        tvSlogan = root.findViewById(R.id.tv_slogan);
        layoutCenter = root.findViewById(R.id.layout_center);
        ivGreeting = root.findViewById(R.id.iv_greeting);
        tvDay = root.findViewById(R.id.tv_day);
        tvYearMonth = root.findViewById(R.id.tv_year_month);
        tvNickname = root.findViewById(R.id.tv_nickname);
        ivDoublePoint = root.findViewById(R.id.iv_double_point);
        llPoint = root.findViewById(R.id.ll_point);
        tvPoint = root.findViewById(R.id.tv_point);
    }
}
