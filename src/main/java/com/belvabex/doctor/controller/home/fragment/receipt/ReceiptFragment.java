package com.belvabex.doctor.controller.home.fragment.receipt;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseFragment;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.DaoDianFragment;
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.DaoJiaFragment;

/**
 * The receipt tab: the in-clinic list (DaoDianFragment) and the home-visit list (DaoJiaFragment)
 * with a switch between them. The argument "data" names the list shown: "0" in-clinic, "1" home
 * visit; switching writes it back, so a later initView keeps the choice.
 */
public class ReceiptFragment extends BaseFragment {

    private TextView daoDianTv;
    private TextView daoJiaTv;
    private DaoDianFragment daoDianFragment;
    private DaoJiaFragment daoJiaFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_receipt, container, false);
        daoDianTv = (TextView) view.findViewById(R.id.fragment_receipt_daodian);
        daoJiaTv = (TextView) view.findViewById(R.id.fragment_receipt_daojia);
        daoDianTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select("0");
            }
        });
        daoJiaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select("1");
            }
        });
        return view;
    }

    /**
     * Adds both lists on the first call; every call shows the chosen one and reloads it (a push
     * in the foreground calls this again).
     */
    @Override
    public void initView() {
        super.initView();
        if (daoDianFragment == null) {
            daoDianFragment = new DaoDianFragment();
            daoJiaFragment = new DaoJiaFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_receipt_frame, daoDianFragment)
                    .add(R.id.fragment_receipt_frame, daoJiaFragment)
                    .commit();
        }
        select(getArguments().getString("data"));
    }

    /**
     * Shows the home-visit list; before the view exists it only records the choice.
     */
    public void goDaoJia() {
        select("1");
    }

    private void select(String data) {
        getArguments().putString("data", data);
        if (daoDianFragment == null) {
            return;
        }
        boolean daoJia = "1".equals(data);
        getChildFragmentManager().beginTransaction()
                .hide(daoJia ? daoDianFragment : daoJiaFragment)
                .show(daoJia ? daoJiaFragment : daoDianFragment)
                .commit();
        daoDianTv.setTextColor(ContextCompat.getColor(getActivity(), daoJia ? R.color.subTitleTextColor : R.color.buttonBackgroundBlue));
        daoJiaTv.setTextColor(ContextCompat.getColor(getActivity(), daoJia ? R.color.buttonBackgroundBlue : R.color.subTitleTextColor));
        // A list whose view is not made yet loads itself when it is.
        if (daoJia && daoJiaFragment.getView() != null) {
            daoJiaFragment.getData();
        } else if (!daoJia && daoDianFragment.getView() != null) {
            daoDianFragment.getData();
        }
    }
}
