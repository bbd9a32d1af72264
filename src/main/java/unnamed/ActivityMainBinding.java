/*
 * Gives the main activity its tab bar and its ViewPager2 of tab pages. Both are looked up once,
 * when the binding is built from the inflated root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenia.recharge.R;

/** Binding of activity_main: the tab bar and the pager of the tab pages. */
public class ActivityMainBinding extends ViewDataBinding {
    public final LinearLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when an id is absent from the inflated layout, so a field can
        // be null instead of failing here.
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
