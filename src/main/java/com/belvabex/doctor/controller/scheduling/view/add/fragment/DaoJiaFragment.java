/*
 * Collects a visit count and submits a type 2 arrangement for a fixed time window, without
 * choosing a hospital. initView restores time and the optional existing ListBean from the
 * arguments and prefills the count from it. The clear button empties the field, and submit checks
 * the count before posting arrangement/edit. A saved arrangement closes the host activity with
 * result code 1.
 */
package com.belvabex.doctor.controller.scheduling.view.add.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseFragment;
import com.belvabex.doctor.controller.scheduling.model.SchedulingDataBean;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class DaoJiaFragment extends BaseFragment {


    @Bind(R.id.controller_shangmen_num)
    EditText controllerShangmenNum;
    @Bind(R.id.controller_daodian_qk)
    TextView controllerDaodianQk;
    @Bind(R.id.controller_shangmen_ok)
    TextView controllerShangmenOk;
    /**
     * Sent as begin. It stays -1 when the no-arg constructor is used without arguments.
     */
    private long time = -1;
    /**
     * The entry being edited, or null when creating one; it only prefills the count.
     */
    private SchedulingDataBean.ListBean bean;


    /**
     * A fragment recreated by the system goes through the no-arg constructor, and initView takes
     * time and bean back from the arguments these constructors set.
     */
    @SuppressLint("ValidFragment")
    public DaoJiaFragment(long time) {
        // The arguments are stored so that initView, which reads them back, sees the same values
        // on this instance and on a recreated one.
        this.time = time;
        setArguments(new Bundle());
        getArguments().putLong("time", time);
    }
    public DaoJiaFragment() {
    }

    @SuppressLint("ValidFragment")
    public DaoJiaFragment(SchedulingDataBean.ListBean bean,long time) {
        this.time = time;
        this.bean = bean;
        setArguments(new Bundle());
        getArguments().putLong("time", time);
        getArguments().putSerializable("bean", bean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {


        View view = inflater.inflate(R.layout.fragment_shangmeng, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments, as with the no-arg constructor, time stays -1 and bean stays null.
        if (getArguments() != null) {
            time = getArguments().getLong("time");
            bean = (SchedulingDataBean.ListBean) getArguments().getSerializable("bean");
        }
        if (bean != null) {
            // The prefill runs here directly, since there is no list to wait for: a realCount of 4
            // shows "4".
            controllerShangmenNum.setText("" + bean.getRealCount());
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initEvent() {
        super.initEvent();//上门
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three fields bind set.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.controller_daodian_qk, R.id.controller_shangmen_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_daodian_qk:
                // Only empties the field; nothing is sent.
                controllerShangmenNum.setText("");
                break;
            case R.id.controller_shangmen_ok:
                String num = controllerShangmenNum.getText().toString().trim();
                if (num.equals("")) {
                    toast("请输入接诊量");
                    break;
                }
                // Accepts 1 to 10 inclusive: "10" is sent, while "0" or "11" shows the range
                // toast.
                if (Integer.parseInt(num) < 11 && Integer.parseInt(num) > 0) {
                    JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                    // The same window as the type 1 submit, with end equal to time plus 12600.0 as
                    // a double, but no mid is sent.
                    String raw = jsonObjectUtil
                            .put("begin", time)
                            .put("end", time + 12600.0)
                            .put("realCount", Integer.parseInt(num))
                            .put("type", 2)
                            .bunild(true);
                    RestClient.sBuilder()
                            .loader(getActivity())
                            .url("arrangement/edit")
                            .raw(raw)
                            .success(new ISuccess() {
                                @Override
                                public void onSuccess(ResponseVO data) {
                                    RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                    // A null reply or a code other than SUCCESS leaves the screen
                                    // open.
                                    if (requestBean != null) {
                                        if (requestBean.getCode() == ResultCode.SUCCESS) {
                                            toast("添加成功");
                                            // Result code 1 reaches the launching screen's
                                            // onActivityResult when finish closes the host.
                                            getActivity().setResult(1);
                                            getActivity().finish();
                                        }
                                    }
                                }
                            }).error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            toast("链接失败");
                        }
                    }).failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            toast("请求超时，请重新尝试！");
                        }
                    }).build()
                            .post();
                } else {
                    toast("到家接诊量为0-10");
                }
                break;
        }
    }
}
