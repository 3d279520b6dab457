/*
 * Withdrawal screen. It shows the balance passed in the "qian" extra, loads the user's bank cards
 * from pay/banklist and preselects the first one. The user can pick another card through
 * YinHangKaController, and submitting posts the amount and card id to pay/initiate, opening
 * TiXianSuccessController when the server reports success. The selected card is held in dataId,
 * which the list load, the picker result and the submit check all share. initData writes to views
 * that initView binds, so initView must have run first.
 */
package com.belvabex.doctor.controller.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.BankListBean;
import com.belvabex.doctor.controller.yinhangka.YinHangKaController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class TiXianController extends BaseActivity {


    @Bind(R.id.controller_tixian_back)
    ImageButton controllerTixianBack;
    @Bind(R.id.controller_tixian_card_type)
    TextView controllerTixianCardType;
    @Bind(R.id.controller_tixian_card_money)
    EditText controllerTixianCardMoney;
    @Bind(R.id.controller_tixian_tixian)
    TextView controllerTixianTixian;
    @Bind(R.id.controller_tixian_yue)
    TextView controllerTixianYue;

    /**
     * -1 means no card is selected. It is set from the first listed card or from the picker
     * result, and it blocks submission while it stays -1.
     */
    private int dataId = -1;
    /**
     * Last bank list parsed from pay/banklist, kept after the first entry has been used for the
     * preselection.
     */
    private BankListBean bean;

    @Override
    public void initView() {
        super.initView();
        // The layout has to be in place before ButterKnife.bind, because binding looks the views
        // up in the current content view.
        setContentView(R.layout.controller_tixian);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        final String qian = getIntent().getStringExtra("qian");
        controllerTixianYue.setText("可提现余额：    "+qian);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("pay/banklist")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // A parsed list is produced only when decrypt returns non-null, and the
                        // decrypted data is treated as a JSON string in BankListBean form.
                        RequestBean decrypt = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (decrypt!=null) {
                            Gson gson = new Gson();
                            bean = gson.fromJson((String) decrypt.getData(), BankListBean.class);
                            // An empty list leaves dataId at -1 and the card text unchanged, so a
                            // later submit shows the select-card prompt until a card is picked.
                            if (bean.getList().size()!=0) {
                                dataId = bean.getList().get(0).getDataId();
                                controllerTixianCardType.setText(bean.getList().get(0).getShowStr());
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        toast("请求超时,请检查网络!");
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        toast("链接失败");
                    }
                })
                .build()
                .post();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    /**
     * One handler serves all three clickable views and branches on the view id.
     */
    @OnClick({R.id.controller_tixian_back,R.id.controller_tixian_card_type, R.id.controller_tixian_tixian})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.controller_tixian_back:
                getActivity().finish();
                break;
            case R.id.controller_tixian_card_type:
                intent = new Intent(getActivity(), YinHangKaController.class);
                // Request code 0 is never checked afterwards, because onActivityResult branches
                // only on the result code.
                startActivityForResult(intent, 0);
                break;
            case R.id.controller_tixian_tixian:
                //发起提现
                if (dataId!=-1) {
                    String amount = controllerTixianCardMoney.getText().toString().trim();
                    if (!amount.equals("")) {
                        if (dataId!=-1) {
                            JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                            // The amount must be a whole number in int range: "100" is sent as
                            // 100, while text such as "12.5" makes parseInt throw.
                            String json = jsonObjectUtil.put("amount", Integer.parseInt(amount))
                                    .put("bankcardId", dataId)
                                    .bunild(true);
                            RestClient.sBuilder()
                                    .loader(getActivity())
                                    .url("pay/initiate")
                                    .raw(json)
                                    .success(new ISuccess() {
                                        @Override
                                        public void onSuccess(ResponseVO data) {
                                            RequestBean decrypt = RequestEncrtpt.decrypt(data, getActivity(), true);
                                            if (decrypt!=null) {
                                                // Only the SUCCESS result code shows the toast and
                                                // opens the success screen. Any other decrypted code
                                                // produces no feedback from this handler.
                                                if (decrypt.getCode()==ResultCode.SUCCESS) {
                                                    toast("提现成功");
                                                    // This activity stays open under the success screen,
                                                    // whose go-home button later finishes it.
                                                    startActivity(TiXianSuccessController.class);
                                                }
                                            }
                                        }
                                    })
                                    .error(new IError() {
                                        @Override
                                        public void OnError(int code, String massage) {
                                            toast("链接失败");
                                        }
                                    })
                                    .failure(new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            toast("请求超时,请检查网络!");
                                        }
                                    })
                                    .build()
                                    .post();
                        }
                    }else {
                        toast("请输入提现金额");
                    }
                }else {
                    toast("请选择银行卡");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 11 from the card picker changes the selection. Any other result, such
        // as leaving the picker without choosing, keeps the current card.
        switch (resultCode) {
            case 11:
                // If the "id" extra is missing, dataId falls back to -1 and submission is blocked
                // again.
                dataId = data.getIntExtra("id", -1);
                controllerTixianCardType.setText(data.getStringExtra("str"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
