/*
 * Lists the user's bank cards and returns the chosen one to the caller. initData posts
 * pay/banklist, decrypts the reply, parses it into the bean field and sets a fresh adapter on the
 * list. onResume calls initData again, so a card added through AddYinHangKaController shows up on
 * return. Tapping a row reads that row's entry from the bean and sets result code 11 with "id" and
 * "str". Then it finishes, delivering them to the caller.
 */
package com.belvabex.doctor.controller.yinhangka;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.belvabex.doctor.controller.tixian.TiXianController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;

/**
 * 显示可选用的银行卡
 */
public class YinHangKaController extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.controller_yhk_back)
    ImageButton controllerYhkBack;
    @Bind(R.id.controller_yhk_list)
    ListView controllerYhkList;
    @Bind(R.id.controller_yhk_add)
    LinearLayout controllerYhkAdd;

    /**
     * Holds the latest parsed list. It is replaced on each fetch and stays null until the first
     * successful reply.
     */
    private BankListBean bean;
    private YingHangKaAdapter adapter;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_yinghangka);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        RestClient.sBuilder()
                .loader(getActivity())
                .url("pay/banklist")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (requestBean!=null){
                            Gson gson = new Gson();
                            // The old bean is overwritten, so the item click below always reads
                            // the most recent list.
                            bean = gson.fromJson((String) requestBean.getData(), BankListBean.class);

                            // A new adapter is built from the new bean each time rather than
                            // updating the old one.
                            adapter = new YingHangKaAdapter(bean, getActivity());
                            controllerYhkList.setAdapter(adapter);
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
        // Item clicks are handled by this activity's onItemClick.
        controllerYhkList.setOnItemClickListener(this);
    }

    @OnClick({R.id.controller_yhk_back, R.id.controller_yhk_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_yhk_back:
                getActivity().finish();
                break;
            case R.id.controller_yhk_add:
                startActivity(AddYinHangKaController.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes the list current after returning from the add-card screen.
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent =new Intent(getActivity(), TiXianController.class);
        // position indexes bean.getList() directly, so the adapter's rows must follow that list's order.
        intent.putExtra("id",bean.getList().get(position).getDataId());
        intent.putExtra("str",bean.getList().get(position).getShowStr());
        // Result code 11 with the "id" and "str" extras is delivered to whichever activity started
        // this one for a result, once finish runs.
        setResult(11,intent);
        getActivity().finish();
    }
}
