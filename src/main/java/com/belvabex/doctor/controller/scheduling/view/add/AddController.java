/*
 * An activity that hosts DaoDianFragment and DaoJiaFragment in one frame and switches between them
 * with two tab labels. initView reads the SchedulingBean from the extra "data" and a selector from
 * the extra "type". With "1" it uses getBean() and the start time; with "2" it uses getXbean() and
 * the end time. The type of that ListBean decides which fragment opens first and which one
 * receives the ListBean; the other fragment gets only the time. After that, daojiadaodiantype
 * tracks the visible tab, and onViewClicked changes fragments and label colours only when the
 * tapped tab differs from it.
 */
package com.belvabex.doctor.controller.scheduling.view.add;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.scheduling.model.SchedulingBean;
import com.belvabex.doctor.controller.scheduling.view.add.fragment.DaoDianFragment;
import com.belvabex.doctor.controller.scheduling.view.add.fragment.DaoJiaFragment;

public class AddController extends BaseActivity {


    @Bind(R.id.controller_add_back)
    ImageButton controllerAddBack;
    @Bind(R.id.controller_add_daodian_tv)
    TextView controllerAddDaodianTv;
    @Bind(R.id.controller_add_daojia_tv)
    TextView controllerAddDaojiaTv;
    @Bind(R.id.controller_add_frame)
    FrameLayout controllerAddFrame;
    /**
     * Set in initView from the extra "data". It is dereferenced there without a null check, so the
     * extra is required.
     */
    private SchedulingBean bean = null;
    private DaoDianFragment daoDianFragment;
    private DaoJiaFragment daoJiaFragment;
    /**
     * 1 means DaoDianFragment is showing; onViewClicked treats any other value as DaoJiaFragment
     * showing.
     */
    private int daojiadaodiantype = 1;
    /**
     * Must be non-null by the time initView compares it, because equals is called on it.
     */
    private String type = "";

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, or the required views cannot be found.
        setContentView(R.layout.controller_add);
        ButterKnife.bind(this);
        // One transaction serves whichever branch runs, and that branch commits it after adding
        // both fragments.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        bean = (SchedulingBean) getIntent().getExtras().getSerializable("data");
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            if (bean.getBean() != null) {
                // Copies the ListBean's type so the tab state matches the fragment about to be
                // shown. For example, type 2 sets it to 2, and a later tap on the daodian label
                // then switches to DaoDianFragment.
                daojiadaodiantype = bean.getBean().getType();
                /*如果第一次打开的时候有数据则默认显示有数据的Fragment*/
                if (bean.getBean().getType() == 1) {
                    // Only the fragment that matches the ListBean's type receives the ListBean;
                    // the other is built with just the slot's start time.
                    daoDianFragment = new DaoDianFragment(bean.getBean(), bean.getTimeLongStart());
                    daoJiaFragment = new DaoJiaFragment( bean.getTimeLongStart());
                    // Both fragments go into the same frame and are toggled with hide and show
                    // rather than replaced, so each keeps its state while the user switches tabs.
                    fragmentTransaction.add(R.id.controller_add_frame, daoDianFragment);
                    fragmentTransaction.add(R.id.controller_add_frame, daoJiaFragment);
                    fragmentTransaction.hide(daoJiaFragment);
                    fragmentTransaction.show(daoDianFragment);
                    fragmentTransaction.commit();
                    // buttonBackgroundBlue marks the selected daodian label and linehui marks the
                    // unselected one; onViewClicked uses the same pair.
                    controllerAddDaodianTv.setTextColor(getResources().getColor(R.color.buttonBackgroundBlue));
                    controllerAddDaojiaTv.setTextColor(getResources().getColor(R.color.linehui));
                } else if (bean.getBean().getType() == 2) {
                    daoJiaFragment = new DaoJiaFragment(bean.getBean(), bean.getTimeLongStart());
                    daoDianFragment = new DaoDianFragment( bean.getTimeLongStart());
                    fragmentTransaction.add(R.id.controller_add_frame, daoDianFragment);
                    fragmentTransaction.add(R.id.controller_add_frame, daoJiaFragment);
                    fragmentTransaction.hide(daoDianFragment);
                    fragmentTransaction.show(daoJiaFragment);
                    fragmentTransaction.commit();
                    controllerAddDaodianTv.setTextColor(getResources().getColor(R.color.linehui));
                    // The selected daojia label uses hintToastTextColor, the same colour
                    // onViewClicked applies, so both paths look alike.
                    controllerAddDaojiaTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                }
            } else {
                /*如果第一次打开的时候没数据则默认显示到店*/
                daoDianFragment = new DaoDianFragment( bean.getTimeLongStart());
                daoJiaFragment = new DaoJiaFragment( bean.getTimeLongStart());
                fragmentTransaction.add(R.id.controller_add_frame, daoDianFragment);
                fragmentTransaction.add(R.id.controller_add_frame, daoJiaFragment);
                // No label colours are set in this branch, so they stay as the layout defines them
                // while daojiadaodiantype keeps its starting value of 1.
                fragmentTransaction.hide(daoJiaFragment);
                fragmentTransaction.show(daoDianFragment);
                fragmentTransaction.commit();
            }
        } else if (type.equals("2")) {
            // Mirrors the "1" branch but reads Xbean and the end time. For example, an Xbean of
            // type 1 gives DaoDianFragment(Xbean, timelongEnd) and DaoJiaFragment(timelongEnd).
            if (bean.getXbean() != null) {
                daojiadaodiantype = bean.getXbean().getType();
                /*如果第一次打开的时候有数据则默认显示有数据的Fragment*/
                if (bean.getXbean().getType() == 1) {
                    daoDianFragment = new DaoDianFragment(bean.getXbean(), bean.getTimelongEnd());
                    daoJiaFragment = new DaoJiaFragment(bean.getTimelongEnd());
                    fragmentTransaction.add(R.id.controller_add_frame, daoDianFragment);
                    fragmentTransaction.add(R.id.controller_add_frame, daoJiaFragment);
                    fragmentTransaction.hide(daoJiaFragment);
                    fragmentTransaction.show(daoDianFragment);
                    fragmentTransaction.commit();
                    controllerAddDaodianTv.setTextColor(getResources().getColor(R.color.buttonBackgroundBlue));
                    controllerAddDaojiaTv.setTextColor(getResources().getColor(R.color.linehui));
                } else if (bean.getXbean().getType() == 2) {
                    daoJiaFragment = new DaoJiaFragment(bean.getXbean(), bean.getTimelongEnd());
                    daoDianFragment = new DaoDianFragment( bean.getTimelongEnd());
                    fragmentTransaction.add(R.id.controller_add_frame, daoDianFragment);
                    fragmentTransaction.add(R.id.controller_add_frame, daoJiaFragment);
                    fragmentTransaction.hide(daoDianFragment);
                    fragmentTransaction.show(daoJiaFragment);
                    fragmentTransaction.commit();
                    controllerAddDaodianTv.setTextColor(getResources().getColor(R.color.linehui));
                    controllerAddDaojiaTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                }
            } else {
                /*如果第一次打开的时候没数据则默认显示到店*/
                daoDianFragment = new DaoDianFragment( bean.getTimelongEnd());
                daoJiaFragment = new DaoJiaFragment(bean.getTimelongEnd());
                fragmentTransaction.add(R.id.controller_add_frame, daoDianFragment);
                fragmentTransaction.add(R.id.controller_add_frame, daoJiaFragment);
                fragmentTransaction.hide(daoJiaFragment);
                fragmentTransaction.show(daoDianFragment);
                fragmentTransaction.commit();
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    @OnClick({R.id.controller_add_back, R.id.controller_add_daodian_tv, R.id.controller_add_daojia_tv})
    public void onViewClicked(View view) {
        // A new transaction starts on every click and is committed at the end even when nothing
        // was queued, as for back or for a tap on the tab already selected.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.controller_add_back:
                getActivity().finish();
                break;
            case R.id.controller_add_daodian_tv:
                // Acts only when DaoJiaFragment is showing, so tapping the selected daodian tab
                // does nothing.
                if (daojiadaodiantype != 1) {
                    daojiadaodiantype = 1;
                    controllerAddDaodianTv.setTextColor(getResources().getColor(R.color.buttonBackgroundBlue));
                    controllerAddDaojiaTv.setTextColor(getResources().getColor(R.color.linehui));
                    fragmentTransaction.hide(daoJiaFragment);
                    fragmentTransaction.show(daoDianFragment);
                }
                break;
            case R.id.controller_add_daojia_tv:
                // Tests == 1 rather than != 2, so any value other than 1 counts as DaoJiaFragment
                // already showing.
                if (daojiadaodiantype == 1) {
                    daojiadaodiantype = 2;
                    controllerAddDaodianTv.setTextColor(getResources().getColor(R.color.linehui));
                    controllerAddDaojiaTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                    fragmentTransaction.hide(daoDianFragment);
                    fragmentTransaction.show(daoJiaFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }
}
