/*
 * Screen that lists hospitals and switches between the list and an empty-state layout. initView
 * inflates the layout, binds the views, and creates the presenter. initData must therefore run
 * after it, because it uses that presenter to start the first load. Results come back through
 * loadHospitalListResult. On success, the screen shows either the empty layout or a freshly built
 * adapter; on a network problem, it shows a toast. The add button opens AddHospitalController for
 * a result, and a returned result code of 1 triggers a reload.
 */
package com.belvabex.doctor.controller.hospitalmanagement.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;
import com.belvabex.doctor.controller.addhospital.view.AddHospitalController;
import com.belvabex.doctor.controller.hospitalmanagement.presenter.HospitalManagementPresenterCompl;
import com.belvabex.doctor.controller.hospitalmanagement.presenter.IHospitalManagementPresenter;
import com.belvabex.doctor.encrypion.ResultCode;

public class YiGuanGuanLiController extends BaseActivity implements IHospitalManagementView{

    @Bind(R.id.controller_yiguanguanli_back)
    ImageButton controllerYiguanguanliBack;
    @Bind(R.id.controller_yiguanguanli_add)
    TextView controllerYiguanguanliAdd;
    @Bind(R.id.controller_yiguanguanli_list)
    ListView controllerYiguanguanliList;
    @Bind(R.id.controller_yiguanguanli_kong)
    LinearLayout controllerYiguanguanliKong;
    /**
     * 医院列表适配
     */
    private YiGuanGuanLiAdapter yiGuanGuanLiAdapter ;

    /**
     * 医院管理 表示器
     */
    private IHospitalManagementPresenter hospitalManagementPresenter;



    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_yiguanguanli);
        // Binding must follow setContentView, so the bound ids exist in the inflated hierarchy.
        ButterKnife.bind(this);

        // The activity serves as both the view callback and the loader context for requests.
        hospitalManagementPresenter =  new HospitalManagementPresenterCompl(this,this);

    }

    @Override
    public void initData() {
        super.initData();

        //加载 医院列表

        hospitalManagementPresenter.loadHospitalList();

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    @OnClick({R.id.controller_yiguanguanli_back, R.id.controller_yiguanguanli_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_yiguanguanli_back:
                // Back closes this screen without returning a result.
                getActivity().finish();
                break;
            case R.id.controller_yiguanguanli_add:
                Intent intent = new Intent(getActivity(),AddHospitalController.class);
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1 from the add screen reloads the list; any other result,
        // including cancel, leaves the current list as is.
        switch (resultCode){
            case 1:
                //重新加载 医院列表
                hospitalManagementPresenter.loadHospitalList();
                break;
        }
    }

    /**
     * 获取医院列表 回调
     *
     * @param code
     * @param hospitalMassageBean
     */
    @Override
    public void loadHospitalListResult(int code, HospitalMassageBean hospitalMassageBean) {
        switch (code){
            case ResultCode.SUCCESS:
                    // An empty list hides the ListView and shows the empty-state layout.
                    if(hospitalMassageBean.getList().size()==0){
                        controllerYiguanguanliList.setVisibility(View.GONE);
                        controllerYiguanguanliKong.setVisibility(View.VISIBLE);
                    }else{
                        controllerYiguanguanliList.setVisibility(View.VISIBLE);
                        controllerYiguanguanliKong.setVisibility(View.GONE);
                        //填充 适配
                        yiGuanGuanLiAdapter = new YiGuanGuanLiAdapter(getActivity(),hospitalMassageBean.getList());
                        controllerYiguanguanliList.setAdapter(yiGuanGuanLiAdapter);
                    }
                break;
            case ResultCode.ERROR: //链接 失败
                // ERROR comes from the request's error callback.
                toast("链接失败!");
                break;
            case ResultCode.FAILURE: //链接超时
                // FAILURE comes from the request's failure callback; in both cases the list is
                // left unchanged.
                toast("请求超时,请检查网络!");
                break;

        }
    }
}
