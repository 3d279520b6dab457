/*
 * Shows a paged list of orders fetched from order/list with type 2, and handles the row actions
 * and the add button. getData loads page 1 and replaces both the row list and the adapter.
 * loadMore appends the next page to that same list and notifies the adapter, so the list and the
 * adapter must always be replaced together. Both methods keep only orders with status 2, 3 or 6 as
 * rows of DaoJiaDelegate types, and cur, size and count decide whether another page is requested.
 * The row callbacks post hold and finish requests and then reload page 1, or they open
 * prescription and order screens.
 */
package com.belvabex.doctor.controller.home.fragment.receipt.daojia;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseFragment;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.bean.OrderBean;
import com.belvabex.doctor.bean.OrderDataBean;
import com.belvabex.doctor.controller.home.fragment.my.IsSetingBean;
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.holder.DaoJiaWeiJieZhengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.holder.DaoJiaYiJieZhengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.holder.DaoJiaYiWanChengHolder;
import com.belvabex.doctor.controller.kaifang.usermassage.KaiFangUserMassageController;
import com.belvabex.doctor.controller.order.OrderKaiFang;
import com.belvabex.doctor.controller.order.OrderWeiKaiFang;
import com.belvabex.doctor.controller.scheduling.view.home.SchedulingController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.recycler.BaseRecyclerAdapter;
import com.belvabex.doctor.recycler.OnItemClickLisener;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Implements the callback interfaces of the three DaoJia holders. onClick, daoJiaQuRenYiZheng,
 * daoJiaKaiChuFang and daoJiaOrderMassage are those callbacks.
 */
public class DaoJiaFragment extends BaseFragment implements DaoJiaWeiJieZhengHolder.DaoJiaJieDan, DaoJiaYiJieZhengHolder.DaoJiaYiZhengDuan, DaoJiaYiWanChengHolder.DaoJiaYiOrderMassage {

    @Bind(R.id.fragment_jiuzhen_recycler)
    XRecyclerView fragmentJiuzhenRecycler;
    @Bind(R.id.fragment_jiuzhen_add)
    TextView fragmentJiuzhenAdd;
    @Bind(R.id.fragment_jiuzhen_lin)
    LinearLayout fragmentJiuzhenLin;

    /**
     * cur is the last page requested. loadMore raises it before the request and lowers it again
     * when the page does not arrive. size is sent as the page size on every request.
     */
    private int cur = 1;
    private int size = 10;
    /**
     * Orders the server sent for pages 1 to cur, counted before the status filter drops any.
     */
    private int count;
    /**
     * datas is the list that the current adapter was built with. getData swaps in a new list and a
     * new adapter, and loadMore appends to whichever list is current.
     */
    private List<ItemData> datas;
    private BaseRecyclerAdapter adapter;

    /**
     * Holds the most recently initialised instance. onDestroy clears it while it is still this
     * one.
     */
    public static DaoJiaFragment daoJiaFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_jiuzhen, container, false);
        // Fills the three @Bind fields through DaoJiaFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        daoJiaFragment = DaoJiaFragment.this;
    }

    @Override
    public void initData() {
        super.initData();
        SharedPreferencesUtils.getInstance(getActivity()).getInt("ISSHENHE");
        SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");
        getData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentJiuzhenRecycler.setLayoutManager(linearLayoutManager);
        fragmentJiuzhenRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        fragmentJiuzhenRecycler.setFootViewText("加载中...", "没有更多了");
        fragmentJiuzhenRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // cur is reset before the request. If this refresh then fails, count keeps its old
                // value. For example, after pages 1 to 3 count is 30, and the next load-more
                // compares 30 with 1 * 10, so paging stops until a refresh succeeds.
                cur = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // Another page is asked for only when the server has sent exactly cur full pages.
                // For example, with cur 2 and size 10 it must have sent 20 orders. Fewer end
                // paging.
                if (count == cur * size) {
                    cur++;
                    loadMore();
                } else {
                    fragmentJiuzhenRecycler.refreshComplete();
                }

            }
        });
        // An empty list and adapter are attached here so the recycler has an adapter before the
        // first getData response replaces both.
        datas = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ItemData>(datas, new DaoJiaDelegate(), new OnItemClickLisener() {
            @Override
            public void onClick(View v, Object data) {
            }

            @Override
            public boolean onLongClick(View v, Object data) {
                return false;
            }
        });
        fragmentJiuzhenRecycler.setAdapter(adapter);
    }

    /**
     * 获取数据
     */
    public void getData() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The literal 1 is sent instead of the field cur, so getData always reloads from the first
        // page, whatever was loaded before.
        String raw = jsonObjectUtil.put("cur", 1)
                .put("size", size)
                .put("type", 2)
                .bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // refreshComplete runs before decryption, so the refresh indicator stops
                        // even when the response yields no rows.
                        fragmentJiuzhenRecycler.refreshComplete();
                        RequestBean requestBean = RequestEncrtpt.decrypt(data,getActivity(),true);

                        if (requestBean != null) {
                            Gson gson = new Gson();
                            // The decrypted payload is cast to String and parsed as OrderBean. If
                            // the result is null, the list, cur and count stay unchanged.
                            OrderBean bean = gson.fromJson((String) requestBean.getData(), OrderBean.class);

                            if (bean != null) {//数据不为空则更新
                                // A new list is built instead of clearing the old one. The adapter
                                // created below wraps this list, and later loadMore calls append
                                // to it.
                                datas = new ArrayList<ItemData>();
                                cur = 1;
                                // count is the raw number of orders on page 1. For example, 10
                                // orders of which 4 have status 2, 3 or 6 give count 10 but only 4
                                // rows, and load-more still asks for page 2.
                                count = bean.getList().size();
                                for (int i = 0; i < bean.getList().size(); i++) {
                                    // Only statuses 2, 3 and 6 become rows. Other statuses are
                                    // dropped, so a page can show fewer than size rows; count
                                    // still drives paging.
                                    if (bean.getList().get(i).getStatus() == 2) {//未接诊
                                        datas.add(new ItemData(0, DaoJiaDelegate.DAOJIA_WEIJIEZHENG, bean.getList().get(i)));
                                    } else if (bean.getList().get(i).getStatus() == 3) {
                                        datas.add(new ItemData(0, DaoJiaDelegate.DAOJIA_YIJIEZHENG, bean.getList().get(i)));
                                    } else if (bean.getList().get(i).getStatus() == 6) {
                                        datas.add(new ItemData(0, DaoJiaDelegate.DAOJIA_YIWANCHENG, bean.getList().get(i)));
                                    }
                                }
                                // fragmentJiuzhenLin is the empty view. It shows only when no
                                // order on the page passed the status filter.
                                if (datas.size() > 0) {
                                    fragmentJiuzhenLin.setVisibility(View.GONE);
                                } else {
                                    fragmentJiuzhenLin.setVisibility(View.VISIBLE);
                                }

                                // The new adapter replaces the previous one. Its item click
                                // handlers do nothing, so row actions come only through the holder
                                // callbacks.
                                adapter = new BaseRecyclerAdapter<ItemData>(datas, new DaoJiaDelegate(), new OnItemClickLisener() {
                                    @Override
                                    public void onClick(View v, Object data) {
                                    }

                                    @Override
                                    public boolean onLongClick(View v, Object data) {
                                        return false;
                                    }
                                });
                                fragmentJiuzhenRecycler.setAdapter(adapter);
                            }
                        } else if (datas.isEmpty()) {
                            // When decryption fails, the placeholder is shown only over an empty
                            // list. The rows already in the list stay.
                            fragmentJiuzhenLin.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        // An error response and a transport failure both stop the refresh
                        // indicator. They only differ in the toast shown, and they leave the
                        // current rows in place.
                        fragmentJiuzhenRecycler.refreshComplete();
                        toast("链接失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        fragmentJiuzhenRecycler.refreshComplete();
                        toast("请求超时,请检查网络!");
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so the list is fresh again after returning from any screen
        // opened by this fragment.
        getData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (daoJiaFragment == this) {
            daoJiaFragment = null;
        }
    }

    public void loadMore() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The incremented cur is sent. For example, with cur 1 and count 10, onLoadMore raises cur
        // to 2 and page 2 is requested.
        String raw = jsonObjectUtil.put("cur", cur)
                .put("size", size)
                .put("type", 2)
                .bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        fragmentJiuzhenRecycler.refreshComplete();
                        RequestBean requestBean = RequestEncrtpt.decrypt(data,getActivity(),true);

                        if (requestBean != null) {
                            Gson gson = new Gson();
                            OrderBean bean = gson.fromJson((String) requestBean.getData(), OrderBean.class);

                            if (bean != null) {//数据不为空则更新
                                    // count grows by every order on the page, filtered or not. A
                                    // page with fewer than size orders ends paging: 10 + 7 = 17 is
                                    // not 2 * 10.
                                    count += bean.getList().size();
                                    for (int i = 0; i < bean.getList().size(); i++) {
                                        if (bean.getList().get(i).getStatus() == 2) {//未接诊
                                            datas.add(new ItemData(0, DaoJiaDelegate.DAOJIA_WEIJIEZHENG, bean.getList().get(i)));
                                        } else if (bean.getList().get(i).getStatus() == 3) {
                                            datas.add(new ItemData(0, DaoJiaDelegate.DAOJIA_YIJIEZHENG, bean.getList().get(i)));
                                        } else if (bean.getList().get(i).getStatus() == 6) {
                                            datas.add(new ItemData(0, DaoJiaDelegate.DAOJIA_YIWANCHENG, bean.getList().get(i)));
                                        }
                                    }
                                // notifyDataSetChanged is enough here because datas is the exact
                                // list the current adapter wraps.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // The page did not arrive, so the next load-more asks for it again.
                            cur--;
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        // Lowering cur again makes count equal cur * size again, so the next
                        // load-more retries the same page.
                        cur--;
                        fragmentJiuzhenRecycler.refreshComplete();
                        toast("链接失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        cur--;
                        fragmentJiuzhenRecycler.refreshComplete();
                        toast("请求超时,请检查网络!");
                    }
                })
                .build()
                .post();

    }


    @OnClick(R.id.fragment_jiuzhen_add)
    public void onViewClicked() {
        // The two stored flags are read again on every click, so changes saved elsewhere take
        // effect without reloading the fragment.
        int shenhe = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISSHENHE");
        int tijiao = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");

        // Only shenhe 1 asks the server before moving on. The other branches match exact flag
        // pairs, and any other pair, such as shenhe -1 with tijiao 1, does nothing.
        if (shenhe == 1) {
            RestClient.sBuilder()
                    .loader(getActivity())
                    .url("review/isseting")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean requestBean = RequestEncrtpt.decrypt(data,getActivity(),true);

                            if (requestBean != null) {
                                Gson gson = new Gson();
                                IsSetingBean bean = gson.fromJson((String) requestBean.getData(), IsSetingBean.class);
                                // SchedulingController opens only when the server reports
                                // isSeting. Otherwise the toast asks the user to finish the
                                // settings first, and the screen stays as it is.
                                if (bean.isIsSeting()) {
                                    startActivity(SchedulingController.class);
                                } else {
                                    toast("请先到设置页面完成诊费和到家范围设置！");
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
        } else if (shenhe == 0 && tijiao == 0) {//没有认证
            startRZHome();
        } else if (shenhe == 0 && tijiao == 1) {//审核中
            // The pair shenhe 0 / tijiao 1 and the pair shenhe -1 / tijiao 0 both lead to
            // AuditStatusController through startRZZHome.
            startRZZHome();
        } else if (shenhe == -1 && tijiao == 0) {//认证拒绝
            startRZZHome();
        }
    }

    /**
     * 跳转认证中页面
     */
    public void startRZZHome() {
        Intent intent = new Intent(getActivity(), AuditStatusController.class);
        // Both screens get flag as the string "1", not as an int extra.
        intent.putExtra("flag", "1");
        startActivityForResult(intent, 1001);
    }

    /**
     * 启动认证页面
     */
    public void startRZHome() {
        Intent intent = new Intent(getActivity(), ComprehensiveController.class);
        intent.putExtra("flag", "1");
        startActivity(intent);
    }


    /**
     * 抢单
     *
     * @param v
     * @param orderId
     */
    @Override
    public void onClick(View v, int orderId) {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // Only the order id is sent. On ResultCode.SUCCESS, initData reloads page 1 so the order
        // shows its new status. Any other code, or a failed decryption, leaves the list as it is
        // without a message.
        String raw = jsonObjectUtil.put("id", orderId)
                .bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .raw(raw)
                .url("order/hold")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data,getActivity(),true);
                        if (requestBean != null && requestBean.getCode() == ResultCode.SUCCESS) {
                            initData();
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


    /**
     * 到家完结
     *
     * @param v
     * @param orderId
     */
    @Override
    public void daoJiaQuRenYiZheng(View v, int orderId) {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // This follows the same pattern as onClick but posts to order/finish. Only a SUCCESS code
        // triggers the reload from page 1.
        String raw = jsonObjectUtil.put("id", orderId)
                .bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .raw(raw)
                .url("order/finish")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {

                        RequestBean requestBean = RequestEncrtpt.decrypt(data,getActivity(),true);
                        if (requestBean != null && requestBean.getCode() == ResultCode.SUCCESS) {
                            initData();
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

    /**
     * 开处方
     *
     * @param v
     */
    @Override
    public void daoJiaKaiChuFang(View v, int recordId, String reserveNum, int userHospitalId, int userId, String sickerName, int sickerGender, int sickerAge) {

        // Prescription drafts are stored locally with LitePal, keyed by reserve number. When a
        // draft for reserveNum already exists, it is reused and its stored patient data is not
        // rewritten.
        List<OrderDataBean> orders = DataSupport.findAll(OrderDataBean.class);
        if (orders == null) {
            JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
            String data = jsonObjectUtil.put("userId", userId)
                    .put("recordId", recordId)
                    .put("hospitalId", userHospitalId)
                    .put("name", sickerName)
                    .put("gender", sickerGender)
                    .put("age", sickerAge)
                    .bunild(false);
            OrderDataBean bean = new OrderDataBean();
            bean.setNum(reserveNum);
            bean.setData(data);
            boolean save = bean.save();
            if (save) {
                Intent intent = new Intent(getActivity(), KaiFangUserMassageController.class);
                intent.putExtra("type", "1");
                intent.putExtra("num", reserveNum);
                startActivity(intent);
            }
        } else {
            boolean stored = false;
            // The loop compares every stored draft number with equals and does not stop at the
            // first match. Only whether any draft matched is used.
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).getNum().equals(reserveNum)) {
                    stored = true;
                }
            }
            // Both branches open the same screen with type "1" and the reserve number. The screen
            // reads the draft by that number.
            if (stored) {
                Intent intent = new Intent(getActivity(), KaiFangUserMassageController.class);
                intent.putExtra("type", "1");
                intent.putExtra("num", reserveNum);
                startActivity(intent);
            } else {
                JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                // The stored draft is built with bunild(false), while every request body in this
                // class uses bunild(true).
                String data = jsonObjectUtil.put("userId", userId)
                        .put("recordId", recordId)
                        .put("hospitalId", userHospitalId)
                        .put("name", sickerName)
                        .put("gender", sickerGender)
                        .put("age", sickerAge)
                        .bunild(false);
                OrderDataBean bean = new OrderDataBean();
                bean.setNum(reserveNum);
                bean.setData(data);
                boolean save = bean.save();
                // The prescription screen opens only if save returns true. A failed save leaves
                // the user on the list with no message.
                if (save) {
                    Intent intent = new Intent(getActivity(), KaiFangUserMassageController.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("num", reserveNum);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 订单的详情
     *
     * @param v
     * @param data
     */

    @Override
    public void daoJiaOrderMassage(View v, OrderBean.ListBean data) {
        // A null recipe number opens OrderWeiKaiFang, and any other value opens OrderKaiFang. Both
        // screens receive the whole list entry as a Serializable extra under "data".
        if (data.getRecipeNum() == null) {
            Intent intent = new Intent(getActivity(), OrderWeiKaiFang.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), OrderKaiFang.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
