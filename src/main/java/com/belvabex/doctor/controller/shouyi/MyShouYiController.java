/*
 * Shows an earnings screen with two amounts, a paged list of payment records and a button that
 * opens the withdrawal screen. initView inflates the layout and binds the views. initData posts
 * two requests: pay/account for the amounts and pay/list for page 1. Each reply is decrypted and
 * parsed with Gson. initEvent sets up the list's layout manager and its load-more listener. Later
 * pages come from addData, which appends to the datas list and notifies the adapter that the first
 * pay/list reply created, so both stay null until that reply arrives.
 */
package com.belvabex.doctor.controller.shouyi;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.bean.PayListBean;
import com.belvabex.doctor.bean.ShouYiBean;
import com.belvabex.doctor.controller.shouyi.recycler.MyShouYiDelegate;
import com.belvabex.doctor.controller.tixian.TiXianController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.recycler.BaseRecyclerAdapter;
import com.belvabex.doctor.recycler.OnItemClickLisener;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MyShouYiController extends BaseActivity {

    /**
     * Built once, by the first-page reply; addData only calls notifyDataSetChanged on it.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Set by the pay/account reply; onViewClicked opens the withdrawal screen only when it is
     * non-null.
     */
    private ShouYiBean bean;
    /**
     * Rows given to adapter, each an ItemData that wraps one PayListBean.ListBean.
     */
    private List datas;
    /**
     * 1-based index of the last page loaded.
     */
    private int cur = 1;
    /**
     * Page size sent with every pay/list request; onLoadMore also uses it to tell a full page from
     * the last one.
     */
    private int size = 10;
    @Bind(R.id.controller_shouyi_back)
    ImageButton controllerShouyiBack;
    @Bind(R.id.controller_shouyi_money)
    TextView controllerShouyiMoney;
    @Bind(R.id.controller_shouyi_list)
    XRecyclerView controllerShouyiList;
    @Bind(R.id.controller_shouyi_tixian)
    TextView controllerShouyiTixian;
    @Bind(R.id.controller_yuji_shouyi_money)
    TextView controllerYujiShouyiMoney;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_my_shouyi);
        // Binding must follow setContentView, because the binder looks up views in the content
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        RestClient.sBuilder()
                .loader(getActivity())
                .url("pay/account")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // When decryption gives null, the amount views keep whatever text they
                        // had.
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            bean = gson.fromJson((String) requestBean.getData(), ShouYiBean.class);
                            // Both amounts are shown with the 元 suffix, which later travels to the
                            // withdrawal screen in the intent.
                            controllerShouyiMoney.setText(bean.getWithdrawYesAmount() + "元");
                            controllerYujiShouyiMoney.setText(bean.getExpectedAmount() + "元");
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

        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // Page 1 is sent as a literal, which matches the starting value of cur.
        String raw = jsonObjectUtil.put("cur", 1).put("size", size).bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("pay/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            PayListBean payListBean = gson.fromJson((String) requestBean.getData(), PayListBean.class);
                            // A fresh list is built on each first-page reply, and the adapter
                            // created below takes it, so addData's appends reach the screen
                            // through notifyDataSetChanged.
                            datas = new ArrayList();
                            for (int i = 0; i < payListBean.getList().size(); i++) {
                                datas.add(new ItemData(0, MyShouYiDelegate.tyep, payListBean.getList().get(i)));
                            }
                            // Tapping any row finishes the activity; a long press returns false
                            // and is not consumed.
                            adapter = new BaseRecyclerAdapter(datas, new MyShouYiDelegate(), new OnItemClickLisener() {
                                @Override
                                public void onClick(View v, Object data) {
                                    getActivity().finish();
                                }

                                @Override
                                public boolean onLongClick(View v, Object data) {
                                    return false;
                                }
                            });
                            controllerShouyiList.setAdapter(adapter);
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
        //修改RecycleView布局管理器为LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置显示的方向和样式
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        controllerShouyiList.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so the empty onRefresh is never needed.
        controllerShouyiList.setPullRefreshEnabled(false);
        controllerShouyiList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // A full page means more may follow. With size 10 and cur 1, 10 rows move cur to 2
                // and fetch page 2. With 7 rows, only the footer is stopped.
                if (datas.size() == cur * size) {
                    cur++;
                    addData();
                } else {
                    controllerShouyiList.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Appends page cur to datas and refreshes the same adapter. Failure, error and a failed reply
     * step cur back and call loadMoreComplete, so the footer stops spinning and asks for the same
     * page again.
     */
    private void addData() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil.put("cur", cur).put("size", size).bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("pay/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            PayListBean payListBean = gson.fromJson((String) requestBean.getData(), PayListBean.class);
                            for (int i = 0; i < payListBean.getList().size(); i++) {
                                datas.add(new ItemData(0, MyShouYiDelegate.tyep, payListBean.getList().get(i)));
                            }
                            adapter.notifyDataSetChanged();
                            controllerShouyiList.loadMoreComplete();
                        } else {
                            cur--;
                            controllerShouyiList.loadMoreComplete();
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        toast("请求超时,请检查网络!");
                        cur--;
                        controllerShouyiList.loadMoreComplete();
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        toast("链接失败");
                        cur--;
                        controllerShouyiList.loadMoreComplete();
                    }
                })
                .build()
                .post();
    }

    /**
     * Also reached through the listeners that the ViewBinder attaches to the same two ids.
     */
    @OnClick({R.id.controller_shouyi_back, R.id.controller_shouyi_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_shouyi_back:
                getActivity().finish();
                break;
            case R.id.controller_shouyi_tixian:
                // The text passed as qian is the displayed amount, including its 元 suffix.
                if (bean != null) {
                    Intent intent = new Intent(getActivity(), TiXianController.class);
                    intent.putExtra("qian", controllerShouyiMoney.getText().toString().trim());
                    startActivity(intent);
                }
                break;
        }
    }
}
