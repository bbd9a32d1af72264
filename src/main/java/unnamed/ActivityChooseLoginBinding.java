/*
 * Holds the views of the choose-login layout. The constructor hands the root to ViewDataBinding,
 * then looks up each view by id once and keeps it in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.recharge.R;

/** Binding of activity_choose_login. */
public class ActivityChooseLoginBinding extends ViewDataBinding {
    public final LinearLayout llAdHint;
    public final ImageView ivAgreement;
    public final TextView tvAgreement;

    public ActivityChooseLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null for an id absent from this root, so a field may be null.
        llAdHint = root.findViewById(R.id.ll_ad_hint);
        ivAgreement = root.findViewById(R.id.iv_agreement);
        tvAgreement = root.findViewById(R.id.tv_agreement);
    }
}
