/*
 * Screen for editing the introduction. It creates its presenter in initView and answers each
 * ResultCode with a toast. On success it also stores a flag, sets result 1 and finishes.
 */
package com.belvabex.doctor.controller.user.information.introduce.view;

import butterknife.ButterKnife;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.user.information.introduce.presenter.IIntroducePresenter;
import com.belvabex.doctor.controller.user.information.introduce.presenter.IntroducePresenterCompl;
import com.belvabex.doctor.encrypion.ResultCode;

public class IntroduceController extends BaseActivity implements IIntroduceView {

    private IIntroducePresenter presenter;


    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        // The activity serves as both the view callback and the Android context the presenter uses
        // for loaders and decryption.
        presenter = new IntroducePresenterCompl(this,this);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void updataResult(int code) {

        switch (code){

            case ResultCode.SUCCESS:
                toast("保存成功");
                // Stores "0" under DOC_USER_MASSAGE_UPDATA before finishing, and setResult(1) lets
                // the calling screen see that the save completed.
                SharedPreferencesUtils.getInstance(getActivity()).saveString("DOC_USER_MASSAGE_UPDATA", "0");
                setResult(1);
                getActivity().finish();
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            case ResultCode.NOTDATE:
                toast("请填写正确信息！");
                break;
        }
    }


}
