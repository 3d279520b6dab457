/*
 * Lets the user pick a hospital from a list loaded from the server and enter a visit count, then
 * submits a type 1 arrangement for a fixed time window. initView restores time and the optional
 * existing ListBean from the arguments. initData loads the list through RestClient, and the reply
 * fills the ListView through DaoDianAdapter, pre-flagging the hospital the ListBean names. Tapping
 * a row leaves one item flagged, and submit reads that flag and the count and posts
 * arrangement/edit. Coming back from AddHospitalController with result code 1 reloads the list.
 */
package com.belvabex.doctor.controller.scheduling.view.add.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseFragment;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;
import com.belvabex.doctor.controller.addhospital.view.AddHospitalController;
import com.belvabex.doctor.controller.scheduling.model.SchedulingDataBean;
import com.belvabex.doctor.controller.scheduling.view.adapter.DaoDianAdapter;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class DaoDianFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @Bind(R.id.controller_daodian_num)
    EditText controllerDaodianNum;
    @Bind(R.id.controller_daodian_qk)
    TextView controllerDaodianQk;
    @Bind(R.id.controller_daodian_add)
    TextView controllerDaodianAdd;
    @Bind(R.id.controller_daodian_list)
    ListView controllerDaodianList;
    @Bind(R.id.controller_daodian_lin)
    LinearLayout controllerDaodianLin;
    @Bind(R.id.controller_daodian_ok)
    TextView controllerDaodianOk;
    /**
     * Holds the last loaded list. Its items' flag fields are the selection state: the load
     * callback and onItemClick write them and submit reads them. It is null until the first load
     * succeeds.
     */
    private HospitalMassageBean bean;
    /**
     * A new adapter is made on each non-empty load over bean's list, so flags changed in place on
     * those items show after notifyDataSetChanged.
     */
    private DaoDianAdapter adapter;
    /**
     * Sent as begin. It stays -1 when the no-arg constructor is used without arguments.
     */
    private long time = -1;
    /**
     * The existing entry being edited, or null when creating one. It is used only after a load, to
     * prefill the count and pre-flag its hospital.
     */
    private SchedulingDataBean.ListBean listBean;


    /**
     * A fragment recreated by the system goes through the no-arg constructor, and initView takes
     * time and listBean back from the arguments these constructors set.
     */
    @SuppressLint("ValidFragment")
    public DaoDianFragment(long time) {
        this.time = time;
        // The arguments are stored even on this first instance, and initView reads them back into
        // the same fields.
        setArguments(new Bundle());
        getArguments().putLong("time", time);
    }
    public DaoDianFragment() { }

    @SuppressLint("ValidFragment")
    public DaoDianFragment(SchedulingDataBean.ListBean bean,long time) {
        this.listBean = bean;
        this.time = time;
        setArguments(new Bundle());
        getArguments().putLong("time", time);
        getArguments().putSerializable("bean", bean);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_daodian, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // With the no-arg constructor and no arguments this is skipped, leaving time at -1 and
        // listBean null.
        if (getArguments() != null) {
            time = getArguments().getLong("time");
            // getSerializable gives null when only the time constructor was used, so no prefill
            // happens later.
            listBean = (SchedulingDataBean.ListBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadHospitalData();
    }

    private void loadHospitalData() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // Asks for cur 0 with size 1000 in a single call, with fixed lon and lat values and the
        // literal "{}" as search.
        String raw = jsonObjectUtil
                .put("type", 1)
                .put("cur", 0)
                .put("size", 1000)
                .put("lon", 12.21)
                .put("lat", 12.21)
                .put("search", "{}")
                .bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("mcenter/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // The screen was left before the reply came, so its views are unbound.
                        if (controllerDaodianList == null) {
                            return;
                        }
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        // A failed reply changes nothing, as on submit; decrypt has told the user.
                        if (requestBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The decrypted data is cast to String and parsed into a fresh
                        // HospitalMassageBean, which replaces the earlier list and its selection.
                        bean = gson.fromJson((String) requestBean.getData(), HospitalMassageBean.class);
                        // An empty list shows controllerDaodianLin instead, which is clickable and
                        // opens AddHospitalController like the add button.
                        if (bean.getList().size() != 0) {
                            controllerDaodianList.setVisibility(View.VISIBLE);
                            controllerDaodianLin.setVisibility(View.GONE);
                            if (listBean != null) {
                                // The prefill happens here rather than in initView, so the count
                                // only appears once a non-empty list has loaded.
                                controllerDaodianNum.setText( "" + listBean.getRealCount());
                                for (int i = 0; i < bean.getList().size(); i++) {
                                    // Every item whose id equals the edited entry's hospital id is
                                    // flagged. With ids 3, 7, 9 and hospitalId 7, the second row
                                    // starts selected.
                                    if (bean.getList().get(i).getId() == listBean.getHospitalId()) {
                                        bean.getList().get(i).setFlag(true);
                                    }
                                }
                            }
                            adapter = new DaoDianAdapter(bean.getList());
                            controllerDaodianList.setAdapter(adapter);
                        } else {
                            controllerDaodianLin.setVisibility(View.VISIBLE);
                            controllerDaodianList.setVisibility(View.GONE);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Both failure paths only toast, so the list keeps its earlier content and
                        // visibility.
                        toast("请求超时，请重新尝试！");
                    }
                }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                toast("链接失败");
            }
        }).build()
                .post();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Needs the views already bound, because the binder does not attach this item listener.
        controllerDaodianList.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the list callback checks so it can skip a view that no
        // longer exists.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.controller_daodian_qk, R.id.controller_daodian_add, R.id.controller_daodian_lin, R.id.controller_daodian_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_daodian_qk:
                controllerDaodianNum.setText("");
                break;
            case R.id.controller_daodian_add:
                // Request code 2 is passed, but onActivityResult looks only at the result code.
                startActivityForResult(new Intent(getActivity(), AddHospitalController.class), 2);
                break;
            case R.id.controller_daodian_lin:
                startActivityForResult(new Intent(getActivity(), AddHospitalController.class), 2);
                break;
            case R.id.controller_daodian_ok:
                String num = controllerDaodianNum.getText().toString().trim();
                if (num.equals("")) {
                    toast("请输入接诊量");
                    break;
                }
                // Accepts 1 to 49 inclusive: "12" passes, while "0" and "50" reach the range
                // toast.
                if (Integer.parseInt(num) < 50 && Integer.parseInt(num) > 0) {
                    int id = -1;
                    // the hospital list may not have loaded yet
                    if (bean != null) {
                        // If several items were flagged the last one would win; onItemClick leaves
                        // only the tapped one set.
                        for (int i = 0; i < bean.getList().size(); i++) {
                            if (bean.getList().get(i).isFlag()) {
                                id = bean.getList().get(i).getId();
                            }
                        }
                    }
                    // -1 means either no list has loaded or no row is flagged, so nothing is sent.
                    if (id == -1) {
                        toast("请选择坐诊医馆");
                        break;
                    } else {
                        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                        // end is time plus 12600.0, worked out as a double: a time of 1000 gives
                        // begin 1000 and end 13600.0. The chosen item's id goes as mid.
                        String raw = jsonObjectUtil
                                .put("begin", time)
                                .put("end", time + 12600.0)
                                .put("realCount", Integer.parseInt(num))
                                .put("type", 1)
                                .put("mid", id)
                                .bunild(true);
                        RestClient.sBuilder()
                                .loader(getActivity())
                                .url("arrangement/edit")
                                .raw(raw)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(ResponseVO data) {
                                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                        if (requestBean != null) {
                                            // A null reply or any code other than SUCCESS leaves
                                            // the screen open and does nothing here.
                                            if (requestBean.getCode() == ResultCode.SUCCESS) {
                                                toast("添加成功");
                                                // Result code 1 reaches the launching screen's
                                                // onActivityResult when finish closes the host
                                                // activity.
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
                    }
                } else {
                    toast("到店接诊量为0-50");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 reloads, and requestCode is not checked, so any activity started from
        // here that returns 1 triggers a reload.
        switch (resultCode) {
            case 1:
                loadHospitalData();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Before the first successful load bean is null, and taps change nothing.
        if (bean != null) {
            for (int i = 0; i < bean.getList().size(); i++) {

                // Sets the tapped row and clears every other one. Tapping position 2 of 4 leaves
                // the flags false, false, true, false.
                if (i == position) {
                    bean.getList().get(i).setFlag(true);
                } else {
                    bean.getList().get(i).setFlag(false);
                }
            }
            // The flags were changed in place on the adapter's list, so this redraw is what shows
            // the new selection.
            adapter.notifyDataSetChanged();
        }
    }
}
