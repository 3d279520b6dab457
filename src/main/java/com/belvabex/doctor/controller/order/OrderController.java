/*
 * Shows orders as a paged, pull-to-refresh list with a search by name. initView sets up the list
 * and its refresh and load-more listener. initData and pull-to-refresh call getData for page one
 * of the unfiltered list, and the find button posts page one filtered by the typed name; both
 * replace datas and the adapter when a result arrives and record the search used. loadMore adds
 * page cur to datas under that recorded search and notifies the adapter, so cur, size, datas,
 * adapter and search are shared state that all three request paths must keep in step. Tapping an
 * order opens one of two detail screens, chosen by whether it has a recipe number.
 */
package com.belvabex.doctor.controller.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.bean.OrderBean;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.DaoDianDelegate;
import com.belvabex.doctor.controller.order.recyc.OrderListDelegate;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.recycler.BaseRecyclerAdapter;
import com.belvabex.doctor.recycler.OnItemClickLisener;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderController extends BaseActivity {
    /**
     * These five fields are filled by the generated binder when ButterKnife.bind runs in initView,
     * and they are null before that and after unbind.
     */
    @Bind(R.id.controller_order_back)
    ImageButton controllerOrderBack;
    @Bind(R.id.controller_list_back)
    XRecyclerView controllerListBack;
    @Bind(R.id.controller_list_find_tv)
    EditText controllerListFindTv;
    @Bind(R.id.controller_list_find)
    TextView controllerListFind;
    @Bind(R.id.controller_list_null)
    LinearLayout controllerListNull;
    /**
     * The rows behind the list. getData and a successful search each replace it with a new list,
     * loadMore appends to it, and onLoadMore compares its size with cur * size.
     */
    private List<ItemData> datas;
    /**
     * The click handler reads the ListBean inside the tapped ItemData. It opens OrderWeiKaiFang
     * when getRecipeNum() is null and OrderKaiFang otherwise, passing the bean as a Serializable
     * extra under "data".
     */
    private BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(datas, new OrderListDelegate(), new OnItemClickLisener() {
        @Override
        public void onClick(View view, Object data) {
            ItemData item = (ItemData) data;
            OrderBean.ListBean bean = (OrderBean.ListBean) item.data;
            //传值
            //判断是否开过方
            if (bean.getRecipeNum() == null) {
                Intent intent = new Intent(getActivity(), OrderWeiKaiFang.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), OrderKaiFang.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }

        @Override
        public boolean onLongClick(View view, Object data) {
            return false;
        }
    });
    /**
     * cur is the 1-based page that was last asked for. size is the page length sent with every
     * request, and onLoadMore uses it to tell whether a page came back full.
     */
    private int cur = 1;
    private int size = 10;
    /**
     * The patient name the list shown was searched for, "" for the unfiltered list. loadMore pages
     * on with it, whatever the search box holds now.
     */
    private String search = "";

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_order);
        // setContentView has to run first, because the binder looks these views up in that layout.
        ButterKnife.bind(this);
        //设置刷新
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        controllerListBack.setLayoutManager(linearLayoutManager);
        //设置可以刷新和加载
        controllerListBack.setPullRefreshEnabled(true);
        controllerListBack.setLoadingMoreEnabled(true);
        //设置下拉时间是否可见
        controllerListBack.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The two footer texts are shown while a page is loading and when no more pages exist.
        controllerListBack.setFootViewText("加载中...", "没有更多了");
        controllerListBack.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh resets to page one and reloads through initData. getData also clears
            // the search box, so a refresh always returns to the unfiltered list.
            @Override
            public void onRefresh() {
                //初始化cur
                cur = 1;
                //重新请求第一页
                initData();
            }

            // Worked through with size 10: page 1 returns 10 rows, 10 == 1 * 10, so cur becomes 2
            // and page 2 is fetched. If page 1 had kept 7 rows, 7 != 10, so no request is sent and
            // only the spinner is stopped.
            @Override
            public void onLoadMore() {
                //当前页已满时才有下一页
                if (datas.size() == cur * size) {
                    //加载下一页
                    cur++;
                    //加载数据，传cur回后台
                    loadMore();
                } else {
                    //刷新布局
                    controllerListBack.refreshComplete();
                }
            }
        });
        // datas gets an empty list here so that onLoadMore can check its size before any response
        // arrives. The adapter set next uses DaoDianDelegate and does nothing on a tap. It stays
        // only until getData or a search succeeds and installs an OrderListDelegate adapter.
        datas = new ArrayList<>();
        adapter = new BaseRecyclerAdapter(datas, new DaoDianDelegate(), new OnItemClickLisener() {
            @Override
            public void onClick(View view, Object data) {

            }

            @Override
            public boolean onLongClick(View view, Object data) {
                return false;
            }
        });
        controllerListBack.setAdapter(adapter);

    }

    /**
     * onRefresh calls this to reload the first page, and all of that work is done in getData.
     */
    @Override
    public void initData() {
        super.initData();
        getData();
    }

    /**
     * 查询订单信息
     */
    public void getData() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The search box is cleared, since this request returns the unfiltered list.
        controllerListFindTv.setText("");
        // The page is always 1 here, whatever cur holds, and no search key is sent, so the server
        // returns the first page of the unfiltered list with type 4.
        String params = jsonObjectUtil
                .put("cur", 1)
                .put("size", size)
                .put("type", 4)
                .bunild(true);
        // The body is posted raw to order/list, with a loader shown on this activity. The success,
        // error and failure callbacks each call refreshComplete so that the pull-to-refresh header
        // stops.
        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/list")
                .raw(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // The spinner is stopped before decrypting, so it also clears when decrypt
                        // or parsing yields nothing.
                        controllerListBack.refreshComplete();
                        // When decrypt returns null, or the parsed OrderBean is null, the list,
                        // the adapter and search all stay as they were.
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            OrderBean orderBean = gson.fromJson((String) requestBean.getData(), OrderBean.class);
                            if (orderBean != null) {
                                //加载recyc  分头诊单，和正常订单
                                datas = new ArrayList<>();
                                // Resetting search together with the new list makes loadMore page
                                // on without a search key, matching what this response holds.
                                search = "";
                                // Rows are chosen by order type: type 1 with a hospitalId other
                                // than -1 becomes DAODIAN, type 1 with hospitalId -1 becomes
                                // CHUFANG, and type 2 becomes DAOJIA. Any other type is not added.
                                // For example, orders of type 1 (hospital 5), type 2 and type 3
                                // give two rows, DAODIAN then DAOJIA.
                                for (int i = 0; i < orderBean.getList().size(); i++) {
                                    if (orderBean.getList().get(i).getType() == 1) {
                                        //同院订单
                                        if (orderBean.getList().get(i).getHospitalId() != -1) {
                                            datas.add(new ItemData(0, OrderListDelegate.DAODIAN, orderBean.getList().get(i)));
                                        } else {
                                            //协议订单
                                            datas.add(new ItemData(0, OrderListDelegate.CHUFANG, orderBean.getList().get(i)));
                                        }

                                    } else if (orderBean.getList().get(i).getType() == 2) {
                                        //头诊订单
                                        datas.add(new ItemData(0, OrderListDelegate.DAOJIA, orderBean.getList().get(i)));
                                    }
                                }
                                //判断是否有订单
                                if (datas.size() > 0) {
                                    // The empty-state layout shows only when no row was kept,
                                    // which also covers a page whose orders all had other types.
                                    controllerListNull.setVisibility(View.GONE);
                                } else {
                                    controllerListNull.setVisibility(View.VISIBLE);
                                }
                                // A new adapter over the new datas, with the same click routing as
                                // the field initializer, is put on the list. loadMore later
                                // appends to this same datas and only needs to notify it.
                                adapter = new BaseRecyclerAdapter(datas, new OrderListDelegate(), new OnItemClickLisener() {
                                    @Override
                                    public void onClick(View view, Object data) {
                                        ItemData item = (ItemData) data;
                                        OrderBean.ListBean bean = (OrderBean.ListBean) item.data;
                                        //传值
                                        if (bean.getRecipeNum() == null) {
                                            Intent intent = new Intent(getActivity(), OrderWeiKaiFang.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("data", bean);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), OrderKaiFang.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("data", bean);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public boolean onLongClick(View view, Object data) {
                                        return false;
                                    }
                                });
                                controllerListBack.setAdapter(adapter);
                            }
                        }
                    }
                }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                // Neither OnError nor onFailure changes datas, cur or search, so the list on
                // screen stays as it was and only a toast is shown.
                controllerListBack.refreshComplete();
                toast("链接失败");
            }
        })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        controllerListBack.refreshComplete();
                        toast("请求超时,请检查网络!");
                    }
                })
                .build()
                .post();
    }

    /**
     * Appends page cur to the current list. The search of the list shown is sent too, so paging
     * continues under the same filter as the first page.
     */
    public void loadMore() {

        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String name = search;
        String params;
        // A non-empty search adds a "search" object that holds the name. With the empty string,
        // the body matches getData's except that the page is cur instead of 1.
        if (!name.equals("")) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params = jsonObjectUtil
                    .put("cur", cur)
                    .put("size", size)
                    .put("type", 4)
                    .put("search", jsonObject)
                    .bunild(true);
        } else {
            params = jsonObjectUtil
                    .put("cur", cur)
                    .put("size", size)
                    .put("type", 4)
                    .bunild(true);
        }
        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/list")
                .raw(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        controllerListBack.refreshComplete();
                        // When decrypt yields null, the else branch below rolls cur back. A null
                        // OrderBean leaves cur as it is.
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            OrderBean orderBean = gson.fromJson((String) requestBean.getData(), OrderBean.class);
                            if (orderBean != null) {
                                //加载recyc  分头诊单，和正常订单

                                for (int i = 0; i < orderBean.getList().size(); i++) {
                                    // This is the same type split as in getData, and only type 1
                                    // and type 2 orders become rows.
                                    if (orderBean.getList().get(i).getType() == 1) {
                                        //同院订单
                                        if (orderBean.getList().get(i).getHospitalId() != -1) {
                                            datas.add(new ItemData(0, OrderListDelegate.DAODIAN, orderBean.getList().get(i)));
                                        } else {
                                            //协议订单
                                            datas.add(new ItemData(0, OrderListDelegate.CHUFANG, orderBean.getList().get(i)));
                                        }

                                    } else if (orderBean.getList().get(i).getType() == 2) {
                                        //头诊订单
                                        datas.add(new ItemData(0, OrderListDelegate.DAOJIA, orderBean.getList().get(i)));
                                    }
                                }
                                // datas is the list the current adapter was built over in getData
                                // or in a search, so notifying it shows the appended rows without
                                // a new adapter. The empty-state view is not changed here.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // The page did not arrive, so the next load-more asks for it again.
                            cur--;
                        }
                    }
                }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                // Rolling cur back keeps onLoadMore's check and the next request on the last page
                // that arrived. For example, a request for page 2 fails and cur goes back to 1;
                // the 10 rows still equal 1 * 10, so the next load-more asks for page 2 again.
                cur--;
                controllerListBack.refreshComplete();
                toast("链接失败");
            }
        })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // This rolls cur back in the same way as OnError, so the failed page is
                        // requested again on the next load-more.
                        cur--;
                        controllerListBack.refreshComplete();
                        toast("请求超时,请检查网络!");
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
     * Reached from the back button and the find button, through the debouncing listeners set up by
     * the generated binder.
     */
    @OnClick({R.id.controller_order_back, R.id.controller_list_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_order_back:
                //回退上一层
                getActivity().finish();
                break;
            case R.id.controller_list_find:
                // The text is trimmed, so a box that holds only spaces counts as empty and the
                // click does nothing.
                final String name = controllerListFindTv.getText().toString().trim();
                if (!name.equals("")) {
                    //初始化cur
                    cur = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("name", name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This is the same body as getData sends, but with a "search" object that
                    // carries the name, and the page fixed at 1.
                    JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                    String params = jsonObjectUtil
                            .put("cur", 1)
                            .put("size", size)
                            .put("type", 4)
                            .put("search", jsonObject)
                            .bunild(true);
                    RestClient.sBuilder()
                            .loader(getActivity())
                            .url("order/list")
                            .raw(params)
                            .success(new ISuccess() {
                                @Override
                                public void onSuccess(ResponseVO data) {
                                    controllerListBack.refreshComplete();
                                    RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                    if (requestBean != null) {
                                        Gson gson = new Gson();
                                        OrderBean orderBean = gson.fromJson((String) requestBean.getData(), OrderBean.class);
                                        if (orderBean != null) {
                                            //加载recyc  分头诊单，和正常订单
                                            datas = new ArrayList<>();
                                            // search is updated only once a result arrives. A
                                            // failed search therefore leaves loadMore paging with
                                            // the filter of the list still shown.
                                            search = name;
                                            // This is the same type split as in getData.
                                            for (int i = 0; i < orderBean.getList().size(); i++) {
                                                if (orderBean.getList().get(i).getType() == 1) {
                                                    //同院订单
                                                    if (orderBean.getList().get(i).getHospitalId() != -1) {
                                                        datas.add(new ItemData(0, OrderListDelegate.DAODIAN, orderBean.getList().get(i)));
                                                    } else {
                                                        //协议订单
                                                        datas.add(new ItemData(0, OrderListDelegate.CHUFANG, orderBean.getList().get(i)));
                                                    }

                                                } else if (orderBean.getList().get(i).getType() == 2) {
                                                    //头诊订单
                                                    datas.add(new ItemData(0, OrderListDelegate.DAOJIA, orderBean.getList().get(i)));
                                                }
                                            }
                                            //判断是否有订单
                                            if (datas.size() > 0) {
                                                controllerListNull.setVisibility(View.GONE);
                                            } else {
                                                controllerListNull.setVisibility(View.VISIBLE);
                                            }
                                            // The adapter is rebuilt exactly as in getData, but
                                            // the search box keeps the typed name, while getData
                                            // clears it.
                                            adapter = new BaseRecyclerAdapter(datas, new OrderListDelegate(), new OnItemClickLisener() {
                                                @Override
                                                public void onClick(View view, Object data) {
                                                    ItemData item = (ItemData) data;
                                                    OrderBean.ListBean bean = (OrderBean.ListBean) item.data;
                                                    //传值
                                                    if (bean.getRecipeNum() == null) {
                                                        Intent intent = new Intent(getActivity(), OrderWeiKaiFang.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("data", bean);
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(getActivity(), OrderKaiFang.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("data", bean);
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                    }
                                                }

                                                @Override
                                                public boolean onLongClick(View view, Object data) {
                                                    return false;
                                                }
                                            });
                                            controllerListBack.setAdapter(adapter);

                                        }
                                    }
                                }
                            }).error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            // The error and failure paths here leave datas, search and the adapter
                            // unchanged and only stop the spinner and show a toast.
                            controllerListBack.refreshComplete();
                            toast("链接失败");
                        }
                    })
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                    controllerListBack.refreshComplete();
                                    toast("请求超时,请检查网络!");
                                }
                            })
                            .build()
                            .post();
                }
                break;
        }
    }
}
