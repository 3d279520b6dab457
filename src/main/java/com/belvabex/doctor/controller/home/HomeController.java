/*
 * Hosts a four-entry bottom tab bar over a FrameLayout and switches what is shown when a tab is
 * tapped. The home, receipt and "my" entries swap fragments by showing one and hiding the others
 * in a single transaction. The drugs entry instead opens another activity, chosen from two stored
 * integers. Three boolean flags record the current tab, and setState reads them to repaint the tab
 * bar and status bar. So each switch sets the flags first and then calls setState. The first tab
 * depends on whether the launching intent carries extras. Fragments call sentNotification, and
 * outside code uses the static homeController reference, to jump to the receipt tab.
 */
package com.belvabex.doctor.controller.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.home.fragment.home.HomeFragment;
import com.belvabex.doctor.controller.home.fragment.my.MyFragment;
import com.belvabex.doctor.controller.home.fragment.receipt.ReceiptFragment;
import com.belvabex.doctor.controller.kaifang.usermassage.KaiFangUserMassageController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.tencent.bugly.Bugly;

import io.rong.imkit.RongIM;

/**
 * The HomeFragment.notification interface is what lets the home fragment ask this activity to
 * switch tabs through sentNotification.
 */
public class HomeController extends BaseActivity implements HomeFragment.notification {
    /**
     * The bound fields are null until ButterKnife.bind runs in initView, so setState must not be
     * called before then.
     */
    @Bind(R.id.home_controller_home_img)
    ImageView homeControllerHomeImg;
    @Bind(R.id.home_controller_home_tv)
    TextView homeControllerHomeTv;
    @Bind(R.id.home_controller_home_lin)
    LinearLayout homeControllerHomeLin;
    @Bind(R.id.home_controller_receipt_img)
    ImageView homeControllerReceiptImg;
    @Bind(R.id.home_controller_receipt_tv)
    TextView homeControllerReceiptTv;
    @Bind(R.id.home_controller_receipt_lin)
    LinearLayout homeControllerReceiptLin;
    @Bind(R.id.home_controller_drugs_img)
    ImageView homeControllerDrugsImg;
    @Bind(R.id.home_controller_drugs_tv)
    TextView homeControllerDrugsTv;
    @Bind(R.id.home_controller_drugs_lin)
    LinearLayout homeControllerDrugsLin;
    @Bind(R.id.home_controller_my_img)
    ImageView homeControllerMyImg;
    @Bind(R.id.home_controller_my_tv)
    TextView homeControllerMyTv;
    @Bind(R.id.home_controller_my_lin)
    LinearLayout homeControllerMyLin;
    @Bind(R.id.home_framelayout)
    FrameLayout homeFramelayout;
    /**
     * The three fragments are created lazily, the first time their tab is selected, and then
     * reused by showing and hiding them. So null means "never added yet".
     */
    private HomeFragment mHomeFragment;
    private ReceiptFragment mReceiptFragment;
    private MyFragment myFragment;
    /**
     * After every tab switch exactly one of these flags is true. setState checks them in the order
     * home, receipt, my, and home starts out as the selected tab.
     */
    private boolean receiptBoolean = false;
    private boolean homeBoolean = true;
    private boolean myBoolean = false;

    /**
     * Assigned in initView to the most recently created instance, so that other classes can call
     * go or openReciptFragment on it.
     */
    public static HomeController homeController;

    @Override
    public void initView() {
        // hideBottomUIMenu runs before setContentView, and ButterKnife.bind must come after it
        // because the views have to exist before they can be looked up.
        super.initView();
        hideBottomUIMenu();
        setContentView(R.layout.controller_home);
        ButterKnife.bind(this);
        homeController = this;
        /**
         * 参数2：表示APPID
         * 参数3：表示的是是否为debug模式
         */
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    @Override
    public void initData() {
        super.initData();
        // The request body carries platform set to 1, and bunild(true) turns it into the raw
        // string that is posted.
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil
                .put("platform", 1)
                .bunild(true);
        // Posts to manager/malias with a loader tied to this activity. The success, error and
        // failure callbacks are all empty, so the response does not affect this screen.
        RestClient.sBuilder()
                .url("manager/malias")
                .raw(raw)
                .loader(getActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();

        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lay the content out behind the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);

        // jpush() ends in setState(), which sets the status-bar flags of the first tab.
        jpush();
    }

    /**
     * Chooses the first tab. Without intent extras it adds the home fragment; with any extras at
     * all it adds the receipt fragment with data "0" and calls its initData right after commit.
     * Both paths set the flags and then call setState.
     */
    public void jpush() {
        if (getIntent().getExtras() == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            mHomeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.home_framelayout, mHomeFragment);
            fragmentTransaction.commit();
            homeBoolean = true;
            receiptBoolean = false;
            myBoolean = false;
            setState();
        } else {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            mReceiptFragment = new ReceiptFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", "0");
            mReceiptFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.home_framelayout, mReceiptFragment);
            fragmentTransaction.commit();
            homeBoolean = false;
            receiptBoolean = true;
            myBoolean = false;
            setState();
            mReceiptFragment.initData();
        }
    }

    /**
     * If the receipt tab is already current, this only re-runs the fragment's initView. Otherwise
     * it switches to receipt the same way a tab tap does. commitAllowingStateLoss lets that switch
     * run even after the activity's state has been saved.
     */
    public void openReciptFragment() {
        if (receiptBoolean) {
            mReceiptFragment.initView();
        } else {
            /**
             * FragmentTransaction,Fragment事务,通过FragmentTransaction,可以执行这个事务的添加或移除或替换某一个Fragment
             */
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

            if (mReceiptFragment == null) {
                mReceiptFragment = new ReceiptFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data", "0");
                mReceiptFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.home_framelayout, mReceiptFragment);
            } else {
                fragmentTransaction.show(mReceiptFragment);
            }

            if (mHomeFragment != null) {
                fragmentTransaction.hide(mHomeFragment);
            }
            if (myFragment != null) {
                fragmentTransaction.hide(myFragment);
            }
            homeBoolean = false;
            receiptBoolean = true;
            myBoolean = false;
            fragmentTransaction.commitAllowingStateLoss();
            setState();
        }
    }

    /**
     * On API 19 and 20 this adds the translucent-status flag. On 21 and up it lays content under a
     * transparent status bar.
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // setSystemUiVisibility replaces the whole flag set. So on API 23 the FULLSCREEN|STABLE
        // value set just above becomes FULLSCREEN|LIGHT_STATUS_BAR, which drops STABLE and
        // switches to dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    /**
     * Highlights the current tab by giving its label the buttonBackgroundBlue color and its icon
     * the _lan variant, while the other three use subTitleTextColor and plain icons. No flag
     * exists for the drugs tab, so it is never highlighted, and if all three flags are false
     * nothing changes.
     */
    private void setState() {
        if (homeBoolean) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Leaving out LIGHT_STATUS_BAR here returns the status bar to light icons while the
            // home tab is shown.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
            homeControllerHomeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.buttonBackgroundBlue));
            homeControllerDrugsTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerReceiptTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerMyTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerHomeImg.setImageResource(R.drawable.in_shouye_lan);
            homeControllerReceiptImg.setImageResource(R.drawable.in_jiezhen);
            homeControllerDrugsImg.setImageResource(R.drawable.in_kaifang);
            homeControllerMyImg.setImageResource(R.drawable.in_wode);
        } else if (receiptBoolean) {
            // Receipt and "my" both ask for dark status-bar icons, but only on API 23 and up,
            // where that flag exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏使用深色图标
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            homeControllerHomeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerReceiptTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.buttonBackgroundBlue));
            homeControllerDrugsTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerMyTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerHomeImg.setImageResource(R.drawable.in_shouye);
            homeControllerReceiptImg.setImageResource(R.drawable.in_jiezhen_lan);
            homeControllerDrugsImg.setImageResource(R.drawable.in_kaifang);
            homeControllerMyImg.setImageResource(R.drawable.in_wode);
        } else if (myBoolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏使用深色图标
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            homeControllerHomeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerReceiptTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerDrugsTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.subTitleTextColor));
            homeControllerMyTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.buttonBackgroundBlue));
            homeControllerHomeImg.setImageResource(R.drawable.in_shouye);
            homeControllerReceiptImg.setImageResource(R.drawable.in_jiezhen);
            homeControllerDrugsImg.setImageResource(R.drawable.in_kaifang);
            homeControllerMyImg.setImageResource(R.drawable.in_wode_lan);
        }
    }

    /**
     * All four tab containers share this handler. It builds one transaction and commits it after
     * the switch, so in the drugs case an empty transaction is committed.
     */
    @OnClick({R.id.home_controller_home_lin,
            R.id.home_controller_receipt_lin,
            R.id.home_controller_drugs_lin,
            R.id.home_controller_my_lin})
    public void onViewClicked(View view) {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        // Each fragment case adds or shows its own fragment, then hides whichever other fragments
        // already exist.
        switch (view.getId()) {
            case R.id.home_controller_home_lin:
                // The first tap adds the fragment to the container, and later taps only show it
                // again, which keeps its state.
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.home_framelayout, mHomeFragment);
                } else {
                    fragmentTransaction.show(mHomeFragment);
                }

                // The null checks are needed because a fragment whose tab was never opened was
                // never added and cannot be hidden.
                if (mReceiptFragment != null) {
                    fragmentTransaction.hide(mReceiptFragment);
                }
                if (myFragment != null) {
                    fragmentTransaction.hide(myFragment);
                }
                homeBoolean = true;
                receiptBoolean = false;
                myBoolean = false;
                setState();
                break;

            // A receipt fragment created here gets data "0", the same value jpush and
            // openReciptFragment use.
            case R.id.home_controller_receipt_lin:
                if (mReceiptFragment == null) {
                    mReceiptFragment = new ReceiptFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", "0");
                    mReceiptFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.home_framelayout, mReceiptFragment);
                } else {
                    fragmentTransaction.show(mReceiptFragment);
                }

                if (mHomeFragment != null) {
                    fragmentTransaction.hide(mHomeFragment);
                }
                if (myFragment != null) {
                    fragmentTransaction.hide(myFragment);
                }
                homeBoolean = false;
                receiptBoolean = true;
                myBoolean = false;
                setState();
                break;
            case R.id.home_controller_drugs_lin:
                // au holds the ISTIJIAO value and check holds ISSHENHE. If check is 1, xiaDan runs
                // when au is 0 or 1. AuditStatusController opens for check -1 with au 0 or 1, and
                // for check 0 with au 1. Every other pair, such as check 0 with au 0, opens
                // ComprehensiveController. The flags and setState are left alone, so the current
                // tab stays highlighted.
                int au = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");
                int check = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISSHENHE");
                if (check == 1 && au == 0) {
                    xiaDan();
                } else if (check == 1 && au == 1) {
                    xiaDan();
                } else if (check == -1 && au == 1) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                } else if (check == -1 && au == 0) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                } else if (check == 0 && au == 1) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ComprehensiveController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
                break;
            case R.id.home_controller_my_lin:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    fragmentTransaction.add(R.id.home_framelayout, myFragment);
                } else {
                    fragmentTransaction.show(myFragment);
                }

                if (mHomeFragment != null) {
                    fragmentTransaction.hide(mHomeFragment);
                }
                if (mReceiptFragment != null) {
                    fragmentTransaction.hide(mReceiptFragment);
                }
                homeBoolean = false;
                receiptBoolean = false;
                myBoolean = true;
                setState();
                break;
        }

        fragmentTransaction.commit();
    }

    /**
     * Opens KaiFangUserMassageController with type "2". Only the drugs tab calls this, and only
     * when check is 1.
     */
    private void xiaDan() {
        Intent intent = new Intent(getActivity(), KaiFangUserMassageController.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * Switches to the receipt tab from a fragment callback. A new receipt fragment gets data "1"
     * instead of "0". An existing one gets goDaoJia before it is shown again.
     */
    public void go() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        if (mReceiptFragment == null) {
            mReceiptFragment = new ReceiptFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", "1");
            mReceiptFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.home_framelayout, mReceiptFragment);
        } else {
            mReceiptFragment.goDaoJia();
            fragmentTransaction.show(mReceiptFragment);
        }

        if (mHomeFragment != null) {
            fragmentTransaction.hide(mHomeFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
        homeBoolean = false;
        receiptBoolean = true;
        myBoolean = false;
        setState();
        fragmentTransaction.commit();
    }


    /**
     * Disconnects the RongIM client when this activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().disconnect();
    }

    /**
     * firstTime is when the last "press again" toast was shown. Its starting value of 0 makes the
     * first back press always exceed the 2000 ms window.
     */
    private long firstTime = 0;

    /**
     * Implements press-back-twice-to-exit. For example, with firstTime 0, a press at t=10000 gives
     * 10000 > 2000, so it toasts, stores 10000 and consumes the key. A second press at 11500 gives
     * 1500, so it calls finish and then still passes the event to super. A press at 12500 instead
     * would give 2500 and toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                toast("再按一次退出程序");
                firstTime = secondTime;
                return true;

            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The toast text is ignored; any notification from the home fragment simply switches to the
     * receipt tab through go.
     */
    @Override
    public void sentNotification(String toastStr) {
        go();
    }
}
