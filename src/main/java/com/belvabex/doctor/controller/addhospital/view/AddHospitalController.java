/*
 * Lets the user find hospitals near the current location and add one. On start it shows a loading
 * indicator and asks the presenter for the location. The location result starts a search at those
 * coordinates and a fetch of the area list, and results come back through the IAddHospitalView
 * callbacks. Refresh, the keyboard search key and picking an area from the drop-down popup each
 * clear the search text and restart the location step; an area pick also passes that area's code.
 * Tapping a listed hospital commits it by position, and on success the screen returns result 1 and
 * closes.
 */
package com.belvabex.doctor.controller.addhospital.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.core.ui.YunTongLoader;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.addhospital.model.AddressCodeBean;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;
import com.belvabex.doctor.controller.addhospital.presenter.AddHospitalPresenterCompl;
import com.belvabex.doctor.controller.addhospital.presenter.IAddHospitalPresenter;
import com.belvabex.doctor.controller.addhospital.view.adapter.AddHospitalAdapter;
import com.belvabex.doctor.controller.addhospital.view.adapter.AddressCodeAdapter;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.AnimationUtil;

import java.util.List;

/**
 * 添加医馆
 */

public class AddHospitalController extends BaseActivity implements AdapterView.OnItemClickListener ,
        TextView.OnEditorActionListener,IAddHospitalView{

    @Bind(R.id.controller_addyiguan_back)
    ImageButton controllerAddyiguanBack;
    @Bind(R.id.controller_addyiguan_refresh)
    ImageView controllerAddyiguanRefresh;
    @Bind(R.id.controller_addyiguan_address)
    TextView controllerAddyiguanAddress;
    @Bind(R.id.controller_addyiguan_edit)
    EditText controllerAddyiguanEdit;
    @Bind(R.id.controller_addyiguan_name)
    TextView controllerAddyiguanName;
    @Bind(R.id.controller_addyiguan_img)
    ImageView controllerAddyiguanImg;
    @Bind(R.id.controller_addyiguan_lin)
    LinearLayout controllerAddyiguanLin;
    @Bind(R.id.controller_addyiguan_list)
    ListView controllerAddyiguanList;

    @Bind(R.id.controller_add_yiguan_view)
    View controllerAddYiguanView;

    /**
     * Replaced by a new adapter on each successful search result.
     */
    private AddHospitalAdapter adapter;
    private AddressCodeAdapter codeAdapter;
    private IAddHospitalPresenter presenter;
    /**
     * Area entries from the last successful area-list result. It stays null until then, so the
     * area popup opens with no adapter before that result arrives. Each entry's flag marks the
     * chosen area.
     */
    private List<AddressCodeBean.ListBean> list;

    @Override
    public void initView() {
        super.initView();

        // The layout must be set before ButterKnife.bind so the bound ids can be found in it.
        setContentView(R.layout.controller_add_yiguan);
        ButterKnife.bind(this);

        presenter = new AddHospitalPresenterCompl(this,this);
    }

    @Override
    public void initData() {
        super.initData();

        // Starts with an empty area code, the same value used when the user picks no area.
        YunTongLoader.showLoading(getActivity());
        presenter.getLocation("");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // These fields are filled by bind in initView, so this needs initView to have run first.
        controllerAddyiguanList.setOnItemClickListener(this);
        controllerAddyiguanEdit.setOnEditorActionListener(this);
    }

    @OnClick({R.id.controller_addyiguan_back, R.id.controller_addyiguan_refresh, R.id.controller_addyiguan_lin})
    public void onViewClicked(View view) {
        // Each case matches one id in @OnClick. Back closes the screen, refresh reloads from the
        // current location with no area, and the area row opens the popup.
        switch (view.getId()) {
            case R.id.controller_addyiguan_back:
                getActivity().finish();
                break;
            case R.id.controller_addyiguan_refresh:
                // The location callback reads this text as the search keyword, so it is cleared
                // first to keep an old query from filtering the refreshed results.
                controllerAddyiguanEdit.setText("");
                presenter.getLocation("");
                break;
            case R.id.controller_addyiguan_lin://区域
                showAreaChoice();
                break;
        }
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showAreaChoice() {
        // A new popup is built on every open. The overlay view is passed in so the popup can hide
        // it again when it closes.
        final AddressCodePopWindow areaPop = new AddressCodePopWindow(this, controllerAddYiguanView);
        // While list is still null no adapter is set, so the popup shows no rows.
        if (list != null) {
            codeAdapter = new AddressCodeAdapter(list);
            areaPop.getListView().setAdapter(codeAdapter);
        }
        areaPop.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public String areaCode;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 resets to no area, with an empty code and the default area label. Any
                // other position is read as an index into list; for example, tapping row 3 sends
                // list.get(3).getCode() and shows that entry's name.
                if (position==0){
                    areaCode ="";
                    controllerAddyiguanName.setText("区域");
                }else {
                    areaCode = list.get(position).getCode();
                    controllerAddyiguanName.setText(list.get(position).getName());
                }
                // Sets the flag on the tapped entry and clears it on every other one. For example,
                // tapping row 2 of 5 leaves the flags false, false, true, false, false.
                for (int i = 0; i < list.size(); i++) {
                    if (i==position){
                        list.get(i).setFlag(true);
                    }else {
                        list.get(i).setFlag(false);
                    }
                    log(list.get(i).isFlag());
                }
                // The keyword is cleared so the chosen area is searched without an old query.
                controllerAddyiguanEdit.setText("");
                presenter.getLocation(areaCode);
                areaPop.dismiss();
            }
        });
        // 显示窗口
        areaPop.showAsDropDown(controllerAddyiguanLin, 0, 10, Gravity.FILL_HORIZONTAL);
        // The overlay fades in 200 ms after the popup is shown. The popup's dismiss handling hides
        // it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                controllerAddYiguanView.startAnimation(AnimationUtil.showAnimation());
                controllerAddYiguanView.setVisibility(View.VISIBLE);
            }
        }, 200);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only the row position is passed, and the presenter turns it into the hospital to add.
        presenter.commitHospital(position);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId){
            // On the keyboard's search action the soft keyboard is hidden and the location step
            // restarts with an empty area code; its result then runs the search with the edit text
            // as the keyword. Returning true consumes the action, and every other action returns
            // false so the default handling runs.
            case EditorInfo.IME_ACTION_SEARCH:
                ((InputMethodManager) controllerAddyiguanEdit.getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                presenter.getLocation("");
                return true;
        }
        return false;
    }

    @Override
    public void loadDataResutl(int errorcode, HospitalMassageBean hospitalMassageBean) {
        switch (errorcode){
            case ResultCode.SUCCESS:
                // A new adapter is built from each successful result's list; the old one is not
                // updated.
                adapter = new AddHospitalAdapter(getActivity(),hospitalMassageBean.getList());
                controllerAddyiguanList.setAdapter(adapter);

                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            // Codes 1 and 3 only reset the area label to its default, and code 2 only clears the
            // search field.
            case 1:
                controllerAddyiguanName.setText("区域");
                break;
            case 2://清除
                controllerAddyiguanEdit.setText("");
                break;
            case 3:
                controllerAddyiguanName.setText("区域");
                break;
        }
    }

    @Override
    public void getLocationResutl(int errorcode, String Latitude, String Longitude, String adCode, String street) {
        switch (errorcode){
            case ResultCode.SUCCESS:
                // On success the street is shown, then the search runs with the current edit text
                // as the keyword. loadData takes longitude before latitude, the reverse of this
                // callback's order. The area list is then requested for adCode.
                controllerAddyiguanAddress.setText("当前位置："+street);
                presenter.loadData(getText(controllerAddyiguanEdit),Longitude,Latitude);
                presenter.getCityCode(adCode);
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            case 1:
                // no fix will come to end the loader shown in initData
                YunTongLoader.stopLoading();
                toast("请打开定位权限！");
                break;
        }
    }

    @Override
    public void getCityCodeResutl(int errorcode, List<AddressCodeBean.ListBean> codeList) {
        switch (errorcode){
            case ResultCode.SUCCESS:
                // This is the list the area popup reads. It is replaced on each successful fetch
                // and kept as it was on any error.
                list = codeList;
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            case 1:
                toast("请打开定位权限！");
                break;
        }
    }

    @Override
    public void commitHospitalResutl(int errorcode) {
        switch (errorcode){
            case ResultCode.SUCCESS:
                toast("添加成功！");
                // Result code 1 tells the calling screen that a hospital was added. Error codes
                // show a toast and leave the screen open.
                setResult(1);
                getActivity().finish();
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
        }
    }
}
