/*
 * Builds the "my" tab and routes taps on its entries. ENTRIES and SCREENS are parallel arrays:
 * onCreateView attaches this fragment as the listener for each entry id, and onClick finds the
 * tapped index and opens the screen at that index. Whether that screen opens, or a status or
 * profile screen opens instead, depends on two integers read from shared preferences under
 * ISSHENHE and ISTIJIAO.
 */
package com.belvabex.doctor.controller.home.fragment.my;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseFragment;
import com.belvabex.doctor.controller.docset.view.DocSetHomeController;
import com.belvabex.doctor.controller.hospitalmanagement.view.YiGuanGuanLiController;
import com.belvabex.doctor.controller.order.OrderController;
import com.belvabex.doctor.controller.pingjia.PingJiaController;
import com.belvabex.doctor.controller.shouyi.MyShouYiController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.controller.user.information.updata.view.UpdataController;

/**
 * The "my" tab: one entry for each of the doctor's own screens. Until the doctor is approved,
 * every entry but 设置 takes HomeFragment's gate: the review status or the profile editor.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The order of these ids must line up with SCREENS, so a new entry needs its screen added at
     * the same index.
     */
    private static final int[] ENTRIES = {R.id.fragment_my_updata, R.id.fragment_my_order, R.id.fragment_my_shouyi,
            R.id.fragment_my_pingjia, R.id.fragment_my_yiguan, R.id.fragment_my_set};
    private static final Class<?>[] SCREENS = {UpdataController.class, OrderController.class, MyShouYiController.class,
            PingJiaController.class, YiGuanGuanLiController.class, DocSetHomeController.class};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < ENTRIES.length; i++) {
            if (ENTRIES[i] == view.getId()) {
                // Both values are read on every tap rather than cached, so a status stored after
                // the view was built takes effect at once.
                int check = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISSHENHE");
                int submitted = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");
                // && binds tighter than ||, so DocSetHomeController always opens. Every other
                // screen opens only when check is 1 and submitted is 0 or 1. For example, check 1
                // with submitted 1 opens the screen, while check 0 with submitted 1 falls to the
                // else branch.
                if (SCREENS[i] == DocSetHomeController.class || check == 1 && (submitted == 0 || submitted == 1)) {
                    startActivity(SCREENS[i]);
                } else {
                    // The status screen is chosen when check is 0 with submitted 1, or check is -1
                    // with submitted 0 or 1. Any other combination, for example check 0 with
                    // submitted 0, goes to ComprehensiveController.
                    boolean pending = check == 0 && submitted == 1 || check == -1 && (submitted == 0 || submitted == 1);
                    Intent intent = new Intent(getActivity(), pending ? AuditStatusController.class : ComprehensiveController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
            }
        }
    }
}
