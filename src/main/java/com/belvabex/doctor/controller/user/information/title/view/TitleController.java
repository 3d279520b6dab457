/*
 * Activity screen that lists selectable titles and hands the chosen id to its presenter. initView
 * inflates the layout, binds the views and creates the presenter. initData asks the presenter to
 * load, and loadDataResult builds the adapter on success. Row taps reach the presenter as
 * positions, and adapterClickResult receives the id to highlight. The next button commits the
 * selected id, and commitResult closes the screen with result 1 on success.
 */
package com.belvabex.doctor.controller.user.information.title.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.user.information.title.model.TitleBean;
import com.belvabex.doctor.controller.user.information.title.presenter.ITitlePresenter;
import com.belvabex.doctor.controller.user.information.title.presenter.TitlePresenterCompl;
import com.belvabex.doctor.encrypion.ResultCode;

public class TitleController extends BaseActivity implements ITitleView, AdapterView.OnItemClickListener {


    @Bind(R.id.controller_title_back_lin)
    ImageButton  controllerTitleBackLin;
    @Bind(R.id.controller_title_list)
    ListView     controllerTitleList;
    @Bind(R.id.controller_title_next)
    TextView     controllerTitleNext;
    private TitleAdapter titleAdapter;

    private ITitlePresenter presenter;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_title);
        ButterKnife.bind(this);
        // initData uses this presenter and initEvent uses the list bound just above, so initView
        // has to run before both.
        presenter = new TitlePresenterCompl(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadData();

    }

    @Override
    public void initEvent() {
        super.initEvent();
        controllerTitleList.setOnItemClickListener(this);
    }

    @OnClick({R.id.controller_title_back_lin, R.id.controller_title_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_title_back_lin:
                getActivity().finish();
                break;
            case R.id.controller_title_next:
                // titleAdapter is only assigned in loadDataResult with code 1000; before a
                // successful load the tap is ignored.
                if (titleAdapter != null)
                    presenter.commit(titleAdapter.getSelectId());
                break;
        }
    }

    @Override
    public void loadDataResult(int code, TitleBean titleBean) {
        switch (code) {
            case ResultCode.SUCCESS:
                titleAdapter = new TitleAdapter(titleBean);
                controllerTitleList.setAdapter(titleAdapter);
                // The preselected id comes from the launching intent's "position" extra and
                // defaults to -1. It is set after setAdapter, so notifyDataSetChanged is needed to
                // repaint.
                titleAdapter.setSelectId(getIntent().getIntExtra("position", -1));
                titleAdapter.notifyDataSetChanged();
                break;
            case ResultCode.ERROR:
                toast("链接失败");
                break;
            case ResultCode.FAILURE:
                toast("请求超时，请重新尝试！");
                break;
        }

    }

    @Override
    public void adapterClickResult(int id) {
        // The value is compared with entry ids in TitleAdapter.getView, so it must be an entry id,
        // not a list position.
        titleAdapter.setSelectId(id);
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitResult(int code) {
        switch (code) {
            case ResultCode.SUCCESS:
                toast("保存成功！");
                // setResult must come before finish for the caller to receive code 1 in
                // onActivityResult.
                this.setResult(1);
                getActivity().finish();
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            case ResultCode.NOTDATE:
                toast("请选择职称！");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the row position is passed; turning it into the id to highlight is left to the
        // presenter.
        presenter.adapterClick(position);
    }
}
