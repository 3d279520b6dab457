/*
 * Shows one page at a time of "order/list" (type 1) in a pull-to-refresh XRecyclerView. It keeps
 * only status-6 and status-3 orders and maps them to two DaoDianDelegate view types. getData
 * reloads page 1 and replaces both the list and the adapter. loadMore appends the page in cur, and
 * onLoadMore compares count with cur times size to decide whether another page exists. The holder
 * callbacks finish a status-3 order and then reload, store order data locally before opening the
 * prescription screen, or open an order detail screen. The add view routes to scheduling, data
 * entry or audit status according to two stored flags.
 */
package com.belvabex.doctor.controller.home.fragment.receipt.daodian;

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
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder.DaoDianShouCiWeiWanChengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder.DaoDianShouCiYiWanChengHolder;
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

public class DaoDianFragment extends BaseFragment implements DaoDianShouCiWeiWanChengHolder.DaoDianShouCiWeiWanChengQR, DaoDianShouCiYiWanChengHolder.DaoDianOrderMassage {

    @Bind(R.id.fragment_jiedan_recycler)
    XRecyclerView fragmentJiedanRecycler;
    @Bind(R.id.fragment_jiedan_add)
    TextView fragmentJiedanAdd;
    @Bind(R.id.fragment_jiedan_lin)
    LinearLayout fragmentJiedanLin;
    /**
     * Rows behind the adapter. getData swaps in a new list on each success, and loadMore appends
     * to whichever list is current.
     */
    private List<ItemData> datas;
    /**
     * Rebuilt on every successful getData, so at any moment it wraps the current datas list.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Page last loaded. Refresh and getData reset it to 1, onLoadMore raises it before loadMore,
     * and a failed loadMore lowers it again.
     */
    private int cur = 1;
    /**
     * Page size sent to the server. The load-more check also uses it.
     */
    private int size = 10;
    /**
     * Orders the server sent for pages 1 to cur, counted before the status filter drops any.
     */
    private int count;

    /**
     * Holds the most recent instance, set in initView. onDestroy clears it while it is still this
     * one.
     */
    public static DaoDianFragment daoDianFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // ButterKnife.bind fills the three @Bind fields and sets the add-view click handler on the
        // inflated layout.
        View view = inflater.inflate(R.layout.fragment_jiedan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        super.initView();

        daoDianFragment = this;
    }

    @Override
    public void initEvent() {
        super.initEvent();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置成垂直的样式
        fragmentJiedanRecycler.setLayoutManager(linearLayoutManager);


        fragmentJiedanRecycler.setPullRefreshEnabled(true);
        fragmentJiedanRecycler.setLoadingMoreEnabled(true);
        fragmentJiedanRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        fragmentJiedanRecycler.setFootViewText("加载中...", "没有更多了");

        // Refresh sets cur back to 1 and goes through initData to getData, which always asks for
        // page 1.
        fragmentJiedanRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                cur = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                log("sdjfklsjdfksldfsd" + datas.size() + "____________________" + cur);
                // only load the next page when the current one came back full
                if (count == cur * size) {
                    cur++;
                    loadMore();
                } else {
                    fragmentJiedanRecycler.refreshComplete();
                }

            }
        });

        // The list is created before the adapter, and onLoadMore reads datas.size() for its log
        // line.
        datas = new ArrayList<>();

        // Starts with an empty list and with row click handlers that do nothing. The actions come
        // through the holder interfaces this class implements.
        adapter = new BaseRecyclerAdapter(datas, new DaoDianDelegate(), new OnItemClickLisener() {
            @Override
            public void onClick(View v, Object data) {

            }

            @Override
            public boolean onLongClick(View v, Object data) {
                return false;
            }
        });
        fragmentJiedanRecycler.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();

        SharedPreferencesUtils.getInstance(getActivity()).getInt("ISSHENHE");
        SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");

        getData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 on every resume, so the list matches the server after returning from
        // another screen.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (daoDianFragment == this) {
            daoDianFragment = null;
        }
    }

    public void getData() {

        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The request always asks for page 1, whatever cur holds. The field cur is reset when the
        // response arrives.
        String raw = jsonObjectUtil.put("cur", 1).put("size", size).put("type", 1).bunild(true);


        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {

                        // Stops the refresh header before decoding, so it stops even when the
                        // response cannot be read.
                        fragmentJiedanRecycler.refreshComplete();

                        RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);

                        if (bean != null) {

                            Gson gson = new Gson();

                            OrderBean orderBean = gson.fromJson((String) bean.getData(), OrderBean.class);

                            if (orderBean != null) {

                                // A fresh list replaces the old rows. cur returns to 1 so
                                // load-more continues from page 2, and count restarts from this
                                // page's raw order count.
                                datas = new ArrayList<>();
                                cur = 1;
                                count = orderBean.getList().size();

                                for (int i = 0; i < orderBean.getList().size(); i++) {

                                    // Worked example: a page of 10 orders with four of status 6,
                                    // three of status 3 and three others gives 7 rows but sets
                                    // count to 10. Any other status is dropped here but still
                                    // counted.
                                    if (orderBean.getList().get(i).getStatus() == 6) {
                                        datas.add(new ItemData(0, DaoDianDelegate.DAODIAN_SHOUCI_YIWANCHENG, orderBean.getList().get(i)));
                                    } else if (orderBean.getList().get(i).getStatus() == 3) {
                                        datas.add(new ItemData(0, DaoDianDelegate.DAODIAN_SHOUCI_WEIWANCHENG, orderBean.getList().get(i)));
                                    }

                                }

                                // The empty-state layout appears when no row survives the status
                                // filter.
                                if (datas.size() > 0) {
                                    fragmentJiedanLin.setVisibility(View.GONE);
                                } else {
                                    fragmentJiedanLin.setVisibility(View.VISIBLE);
                                }

                                // A new adapter is needed because datas now points to a new list
                                // that the old adapter does not hold.
                                adapter = new BaseRecyclerAdapter(datas, new DaoDianDelegate(), new OnItemClickLisener() {
                                    @Override
                                    public void onClick(View v, Object data) {

                                    }

                                    @Override
                                    public boolean onLongClick(View v, Object data) {
                                        return false;
                                    }
                                });
                                fragmentJiedanRecycler.setAdapter(adapter);
                            }
                        } else if (datas.isEmpty()) {

                            // An unreadable response shows the empty state only over an empty
                            // list. The current list is left as it was.
                            fragmentJiedanLin.setVisibility(View.VISIBLE);

                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        // On a request error or failure the list stays as it was. Only the spinner
                        // stops and a message is shown.
                        fragmentJiedanRecycler.refreshComplete();
                        toast("链接失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        fragmentJiedanRecycler.refreshComplete();
                        toast("请求超时,请检查网络!");
                    }
                })
                .build()
                .post();

    }

    /**
     * Sends the order id to "order/finish". When the decoded code equals ResultCode.SUCCESS, it
     * reloads the list through initData, so a finished order shows its new status. Any other
     * outcome leaves the list unchanged.
     */
    private void yizhen(int id) {

        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil.put("id", id).bunild(true);

        RestClient.sBuilder()
                .loader(getActivity())
                .raw(raw)
                .url("order/finish")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {

                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);

                        if (requestBean != null) {

                            if (requestBean.getCode() == ResultCode.SUCCESS) {
                                initData();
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


    /**
     * Fetches page cur, which onLoadMore has already raised, and appends its status-6 and status-3
     * orders to the current datas. count grows by the page's raw size so the next onLoadMore check
     * can compare it with cur times size.
     */
    public void loadMore() {

        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil.put("cur", cur).put("size", size).put("type", 1).bunild(true);

        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        fragmentJiedanRecycler.refreshComplete();
                        RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);

                        if (bean != null) {
                            Gson gson = new Gson();
                            OrderBean orderBean = gson.fromJson((String) bean.getData(), OrderBean.class);
                            if (orderBean != null) {
                                count += orderBean.getList().size();
                                for (int i = 0; i < orderBean.getList().size(); i++) {

                                    if (orderBean.getList().get(i).getStatus() == 6) {
                                        datas.add(new ItemData(0, DaoDianDelegate.DAODIAN_SHOUCI_YIWANCHENG, orderBean.getList().get(i)));
                                    } else if (orderBean.getList().get(i).getStatus() == 3) {
                                        datas.add(new ItemData(0, DaoDianDelegate.DAODIAN_SHOUCI_WEIWANCHENG, orderBean.getList().get(i)));
                                    }

                                }
                                // The adapter wraps this same datas list, because getData sets
                                // both together, so a notify is enough to show the new rows.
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
                        // Lowering cur means the next load-more asks for the same page again.
                        // Example: cur rose to 3 and the request failed, so cur is back at 2 and
                        // the next pull asks for page 3 again.
                        cur--;
                        fragmentJiedanRecycler.refreshComplete();
                        toast("链接失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        cur--;
                        fragmentJiedanRecycler.refreshComplete();
                        toast("请求超时,请检查网络!");
                    }
                })
                .build()
                .post();

    }

    /**
     * Reads ISSHENHE into check and ISTIJIAO into au. The pairs lead to different screens: (0,0)
     * opens ComprehensiveController, while (0,1) and (-1,0) open AuditStatusController. Any pair
     * not listed, such as (-1,1), does nothing. A check of 1 asks the server first, whatever au
     * holds.
     */
    @OnClick(R.id.fragment_jiedan_add)
    public void onViewClicked() {

        int check = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISSHENHE");
        int au = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");
        if (check == 1) {

            // With check equal to 1, the server decides whether scheduling can open.
            RestClient.sBuilder()
                    .loader(getActivity())
                    .url("review/isseting")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);

                            if (requestBean != null) {
                                Gson gson = new Gson();
                                IsSetingBean bean = gson.fromJson((String) requestBean.getData(), IsSetingBean.class);
                                // isIsSeting true opens SchedulingController. Otherwise the user
                                // is told to finish the fee and home-visit range settings first.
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

        } else if (check == 0 && au == 0) {
            startRZHome();
        } else if (check == 0 && au == 1) {
            startRZZHome();
        } else if (check == -1 && au == 0) {
            startRZZHome();
        }
    }

    /**
     * Opens the audit status screen with flag "1" and waits for a result under request code 1001.
     */
    public void startRZZHome() {
        Intent intent = new Intent(getActivity(), AuditStatusController.class);
        intent.putExtra("flag", "1");
        startActivityForResult(intent,1001);
    }

    /**
     * Opens the data entry screen with the same flag but does not wait for a result.
     */
    public void startRZHome() {
        Intent intent = new Intent(getActivity(), ComprehensiveController.class);
        intent.putExtra("flag", "1");
        startActivity(intent);
    }

    /**
     * Only an order with status 3 sends the finish request. Any other status is ignored.
     */
    @Override
    public void onClick(View view, int id, int status) {

        if (status == 3) {
            yizhen(id);
        }

    }

    @Override
    public void onClick(View v, int recordId, String reserveNum, int hospitalId, int userId, String name, int gender, int age) {

        // Loads every stored OrderDataBean row through LitePal. An empty list takes the else
        // branch, finds no match and saves a row, so it ends the same way as the null branch.
        List<OrderDataBean> dataBeans = DataSupport.findAll(OrderDataBean.class);
        if (dataBeans == null) {

            JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
            // The patient fields are packed into one JSON string and stored with reserveNum as the
            // row's key.
            String data = jsonObjectUtil
                    .put("userId", userId)
                    .put("recordId", recordId)
                    .put("hospitalId", hospitalId)
                    .put("name", name)
                    .put("gender", gender)
                    .put("age", age)
                    .bunild(false);
            OrderDataBean orderDataBean = new OrderDataBean();
            orderDataBean.setNum(reserveNum);
            orderDataBean.setData(data);
            boolean save = orderDataBean.save();
            // The prescription screen opens only when the row was saved, so it can read the stored
            // data by num.
            if (save) {
                Intent intent = new Intent(getActivity(), KaiFangUserMassageController.class);
                intent.putExtra("type", "1");
                intent.putExtra("num", reserveNum);
                startActivity(intent);
            }
        } else {
            // reuse the locally stored order if one already exists for this reservation
            boolean stored = false;
            // Scans every row for a matching reserveNum. A match opens the screen without saving
            // again, so an existing row is never overwritten.
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getNum().equals(reserveNum)) {
                    stored = true;
                }
            }
            if (stored) {
                Intent intent = new Intent(getActivity(), KaiFangUserMassageController.class);
                intent.putExtra("type","1");
                intent.putExtra("num", reserveNum);
                startActivity(intent);
            } else {
                JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                String data = jsonObjectUtil
                        .put("userId", userId)
                        .put("recordId", recordId)
                        .put("hospitalId", hospitalId)
                        .put("name", name)
                        .put("gender", gender)
                        .put("age", age)
                        .bunild(false);
                OrderDataBean orderDataBean = new OrderDataBean();
                orderDataBean.setNum(reserveNum);
                orderDataBean.setData(data);
                boolean save = orderDataBean.save();
                if (save) {
                    Intent intent = new Intent(getActivity(), KaiFangUserMassageController.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("num", reserveNum);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onClick(View v, OrderBean.ListBean data) {
        // A missing recipe number opens OrderWeiKaiFang, and any recipe number opens OrderKaiFang.
        // Both screens get the ListBean as a Serializable under "data".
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
