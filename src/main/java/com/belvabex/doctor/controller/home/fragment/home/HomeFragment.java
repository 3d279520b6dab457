/*
 * Runs a doctor's home screen: profile, order counts, an online/offline toggle, an unread-message
 * dot and a paged list of up to three orders. initData calls loadZhuangTai, whose reply is saved
 * to shared preferences under ISSHENHE and ISTIJIAO. isCheck reads those keys back into check and
 * submitted, and only when check is 1 does it go on to load the profile, statistics, unread count,
 * online state and orders. The same two fields steer onViewClicked, while line, set by onLineUi
 * from the server reply, decides which value a toggle tap sends. getLocation fills Latitude and
 * Longitude asynchronously, and onLine refuses to send a real online change until both differ from
 * -1.
 */
package com.belvabex.doctor.controller.home.fragment.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.network.LogUtils;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.ui.CircleTransformation;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.core.util.map.MapUtil;
import com.belvabex.core.util.map.MyLocationListener;
import com.belvabex.core.util.permisions.PermissionListener;
import com.belvabex.core.util.permisions.Permissions;
import com.belvabex.core.util.permisions.permissionenum.PermissionEnumUtil;
import com.belvabex.core.util.permisions.permissionenum.PermissionResultEnum;
import com.belvabex.doctor.R;
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.base.BaseFragment;
import com.belvabex.doctor.bean.OderNum;
import com.belvabex.doctor.bean.OnLineBean;
import com.belvabex.doctor.bean.OrderBean;
import com.belvabex.doctor.bean.ReviewCheckBean;
import com.belvabex.doctor.controller.home.ui.PageIndicatorView;
import com.belvabex.doctor.controller.home.ui.PageRecyclerView;
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.rongyun.controller.ConversationListActivity;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.belvabex.doctor.util.RefreshHandler;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    /**
     * The bound views are only valid between ButterKnife.bind in onCreateView and
     * ButterKnife.unbind in onDestroyView. Network callbacks below write to them.
     */
    @Bind(R.id.fragment_home_doctor_name)
    TextView fragmentHomeDoctorName;
    @Bind(R.id.fragment_home_department)
    TextView fragmentHomeDepartment;
    @Bind(R.id.fragment_home_isattestation)
    TextView fragmentHomeIsattestation;
    @Bind(R.id.fragment_home_today_num)
    TextView fragmentHomeTodayNum;
    @Bind(R.id.fragment_home_tomorrow_num)
    TextView fragmentHomeTomorrowNum;
    @Bind(R.id.fragment_home_addup_num)
    TextView fragmentHomeAddupNum;
    @Bind(R.id.fragment_home_down_line_img)
    ImageView fragmentHomeDownLineImg;
    @Bind(R.id.fragment_home_doctor_img)
    ImageView fragmentHomeDoctorImg;
    @Bind(R.id.fragment_home_swir)
    SwipeRefreshLayout fragmentHomeSwir;
    @Bind(R.id.fragment_home_news)
    ImageView fragmentHomeNews;
    @Bind(R.id.fragment_home_news_dian)
    ImageView fragmentHomeNewsDian;
    @Bind(R.id.relatve_touxiang)
    RelativeLayout relatveTouxiang;
    @Bind(R.id.fragment_home_down_line_relative)
    RelativeLayout fragmentHomeDownLineRelative;
    @Bind(R.id.fragment_home_line_tv)
    TextView fragmentHomeLineTv;
    @Bind(R.id.fragment_home_doder_null)
    TextView fragmentHomeDoderNull;
    @Bind(R.id.lin_order)
    LinearLayout lin_order;
    /**
     * -1 means no location has arrived yet. onLine compares both coordinates against -1.0 before
     * it will send them.
     */
    private double Latitude = -1;
    private double Longitude = -1;
    /**
     * Holds the last online value passed to onLineUi. It starts at 1000, which matches neither 0
     * nor 1, so a toggle tap before the first onLine reply sends nothing.
     */
    private int line = 1000;
    /**
     * Created in initView. The callbacks of loadZhuangTai and loadMessage call
     * setRefreshing(false) on it to stop the spinner.
     */
    private RefreshHandler handler;
    /**
     * These are copies of the two stored status ints, refreshed by isCheck. onViewClicked branches
     * on them, so they keep their last values until isCheck runs again.
     */
    private int check, submitted;
    /**
     * Replaced by a new PageAdapter on every non-empty order reply.
     */
    private PageRecyclerView.PageAdapter myAdapter = null;
    private PageRecyclerView mRecyclerView = null;

    /**
     * The binding and the EventBus registration made here are undone in onDestroyView. Registering
     * is what lets userEventBus receive posted events.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * The recycler and its indicator are found through getActivity() rather than the fragment's
     * own view, so those ids must already be in the activity's hierarchy at this point. Page size
     * 1 by 1 puts one order on each page. The anonymous RefreshHandler refers to handler inside
     * onRefresh, which works because a refresh can only start after this assignment has completed.
     */
    @Override
    public void initView() {
        super.initView();
        initRefrshLayout();
        mRecyclerView = (PageRecyclerView) getActivity().findViewById(R.id.fragment_home_recycl);
        mRecyclerView.setPageSize(1, 1);//设置每页几行几列
        mRecyclerView.setPageMargin(30);//设置两条列表之间的竖直间距
        mRecyclerView.setIndicator((PageIndicatorView) getActivity().findViewById(R.id.inner));//设置小圆点指示器
        handler = new RefreshHandler(fragmentHomeSwir) {
            @Override
            public void onRefresh() {
                handler.setRefreshing(true);
                loadZhuangTai();

            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        //是否认证
        loadZhuangTai();
        //获取定位
        getLocation();

    }

    /**
     * Asks for the permission that PermissionEnumUtil maps to code "0". When it is granted,
     * MapUtil reports a location map whose "Latitude" and "Longitude" strings are parsed into the
     * fields; a missing or non-numeric entry makes parseDouble throw. When it is refused, a toast
     * is shown and both fields stay -1, so onLine will later refuse online changes.
     */
    private void getLocation() {

        Permissions.Houlder.permissions.getPermissions(new String[]{PermissionEnumUtil.getByCode("0",
                PermissionResultEnum.class).getPermission()}, getActivity(), new PermissionListener() {
            @Override
            public void permissionSuccess() {
                //地图相关定位
                new MapUtil().getMapLocation(getActivity(), new MyLocationListener() {
                    @Override
                    public void myLocation(final WeakHashMap<String, String> location) {
                        log("哈哈哈哈" + location.get("Latitude"));
                        Latitude = Double.parseDouble(location.get("Latitude"));
                        Longitude = Double.parseDouble(location.get("Longitude"));

                    }
                });

            }

            @Override
            public void permissionFail() {
                toast("请同意定位权限");
            }
        });
    }

    /**
     * Turns the stored pair into screen state. With check 1 (submitted 0 or 1), it sets the label
     * and starts all five loads; the two branches differ only in when the label is set. The pairs
     * (0,1) and (-1,1) share one label, (-1,0) gets another, and any other pair, such as (0,0),
     * falls through to the last label. For example, check 0 and submitted 1 only change the label,
     * and no data is loaded.
     */
    private void isCheck() {
        check = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISSHENHE");
        submitted = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");
        if (check == 1 && submitted == 0) {
            loadMessage();
            fragmentHomeIsattestation.setText("已认证");
            getMassageNum();
            getDoctorOderNum();
            onLine(-1);
            loadOrderList();

        } else if (check == 1 && submitted == 1) {
            //加载数据
            loadMessage();
            //获取未读消息的数量
            getMassageNum();
            //获取统计的接口
            getDoctorOderNum();
            //查询无谓上线状态的接口
            onLine(-1);
            //加载订单列表
            loadOrderList();

            fragmentHomeIsattestation.setText("已认证");
        } else if (check == 0 && submitted == 1) {
            fragmentHomeIsattestation.setText("认证中");
        } else if (check == -1 && submitted == 1) {
            fragmentHomeIsattestation.setText("认证中");
        } else if (check == -1 && submitted == 0) {
            fragmentHomeIsattestation.setText("认证失败");
        } else {
            fragmentHomeIsattestation.setText("未认证");
        }
    }

    /**
     * Reloads the orders every time the fragment resumes, so returning from another activity shows
     * a fresh list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOrderList();
    }

    /**
     * A fragment switched with hide/show gets no onResume, so the orders are also reloaded here
     * when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadOrderList();
        }
    }

    /**
     * Requests page 1, size 3, type 3 from order/list. If a reply decrypts to a non-empty
     * OrderBean, the empty text is hidden, the list is shown and a new PageAdapter is built from
     * it. An empty list does the reverse. An error or failure only shows a toast, so whatever list
     * was already on screen stays.
     */
    private void loadOrderList() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil.put("cur", 1)
                .put("size", 3)
                .put("type", 3).bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        // If decryption yields null, or the parsed bean is null, nothing on screen
                        // changes.
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            final OrderBean bean = gson.fromJson((String) requestBean.getData(), OrderBean.class);
                            if (bean != null) {
                                if (bean.getList().size() > 0) {
                                    fragmentHomeDoderNull.setVisibility(View.GONE);
                                    lin_order.setVisibility(View.VISIBLE);
                                    mRecyclerView.setIndicator((PageIndicatorView) getActivity().findViewById(R.id.inner));
                                    // The adapter's callbacks capture bean and read bean.getList()
                                    // by position, so each row always shows the reply that built
                                    // this adapter. With 2 orders and a 1 by 1 page size, there
                                    // are two pages.
                                    mRecyclerView.setAdapter(myAdapter = mRecyclerView.new PageAdapter(bean.getList(), new PageRecyclerView.CallBack() {//设置适配器
                                        @Override
                                        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                            View view;
                                            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_fragment_list_item, parent, false);
                                            return new MyHolder(view);
                                        }

                                        @Override
                                        public void onBindViewHolder(MyHolder holder, final int position) {
                                            // City, county and street are joined with no separator
                                            // between them.
                                            holder.itemHomeFragmentListAddress.setText(bean.getList().get(position).getAddr().getCity() + bean.getList().get(position).getAddr().getCounty() + bean.getList().get(position).getAddr().getAddr());
                                            holder.itemHomeFragmentListTime.setText(bean.getList().get(position).getSchedulingTimeString());
                                            holder.itemHomeFragmentListUserName.setText(bean.getList().get(position).getRecord().getName());
                                            //获取地址的前缀
                                            Picasso.get()
                                                    .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + bean.getList().get(position).getAvatar()).resize(77, 77)
                                                    .transform(new CircleTransformation())
                                                    .centerCrop()
                                                    .into(holder.itemHomeFragmentListUserImg);
                                            // Only gender 1 gives the first label. Every other
                                            // value, including 0, gives the second.
                                            if (bean.getList().get(position).getRecord().getGender() == 1) {
                                                holder.itemHomeFragmentListSax.setText("男");
                                            } else {
                                                holder.itemHomeFragmentListSax.setText("女");
                                            }
                                            holder.itemHomeFragmentListAge.setText(bean.getList().get(position).getAge() + "岁");
                                            // Appending "" turns the value into a String, so
                                            // setText never treats it as a string resource id.
                                            holder.itemHomeFragmentListMoney.setText(bean.getList().get(position).getRealAmount() + "");

                                            // The row button only does something when the host
                                            // activity implements HomeFragment.notification, which
                                            // then receives an empty string. In any other activity
                                            // the tap is ignored.
                                            holder.itemHomeFragmentListJiezhen.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (getActivity() instanceof HomeFragment.notification) {
                                                        ((HomeFragment.notification) getActivity()).sentNotification("");
                                                    }
                                                }
                                            });

                                        }
                                    }));
                                } else {
                                    fragmentHomeDoderNull.setVisibility(View.VISIBLE);
                                    lin_order.setVisibility(View.GONE);
                                }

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
     * Every Integer posted on the default EventBus refreshes the unread dot, whatever its value.
     * Delivery on the main thread lets getMassageNum's callback touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(Integer userEvent) {
        getMassageNum();
    }

    /**
     * Each holder finds its ten row views once, when it is created, so onBindViewHolder can fill
     * them without searching again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView itemHomeFragmentListType;
        TextView itemHomeFragmentListTypeName;
        TextView itemHomeFragmentListJiezhen;
        TextView itemHomeFragmentListTime;
        TextView itemHomeFragmentListAddress;
        ImageView itemHomeFragmentListUserImg;
        TextView itemHomeFragmentListUserName;
        TextView itemHomeFragmentListSax;
        TextView itemHomeFragmentListAge;
        TextView itemHomeFragmentListMoney;

        public MyHolder(View itemView) {
            super(itemView);
            itemHomeFragmentListType = (ImageView) itemView.findViewById(R.id.item_home_fragment_list_type);
            itemHomeFragmentListTypeName = (TextView) itemView.findViewById(R.id.item_home_fragment_list_type_name);
            itemHomeFragmentListJiezhen = (TextView) itemView.findViewById(R.id.item_home_fragment_list_jiezhen);
            itemHomeFragmentListTime = (TextView) itemView.findViewById(R.id.item_home_fragment_list_time);
            itemHomeFragmentListAddress = (TextView) itemView.findViewById(R.id.item_home_fragment_list_address);
            itemHomeFragmentListUserImg = (ImageView) itemView.findViewById(R.id.item_home_fragment_list_user_img);
            itemHomeFragmentListUserName = (TextView) itemView.findViewById(R.id.item_home_fragment_list_user_name);
            itemHomeFragmentListSax = (TextView) itemView.findViewById(R.id.item_home_fragment_list_sax);
            itemHomeFragmentListAge = (TextView) itemView.findViewById(R.id.item_home_fragment_list_age);
            itemHomeFragmentListMoney = (TextView) itemView.findViewById(R.id.item_home_fragment_list_money);
        }
    }

    /**
     * Called with -1, it sends only the online flag and needs no location. Called with 0 or 1, it
     * also sends lon and lat, but only if both are known; otherwise raw stays null, no request is
     * made and a toast asks for the location permission. For example, a toggle tap while Latitude
     * is still -1 gives raw null and a toast. A successful reply stores the messaging values, sets
     * the push alias and tags, connects, and then updates the toggle.
     */
    private void onLine(final int online) {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = null;
        if (online == -1) {
            raw = jsonObjectUtil
                    .put("online", online)
                    .bunild(true);

        } else {
            if (Longitude != -1.0 && Latitude != -1.0) {
                raw = jsonObjectUtil
                        .put("online", online)
                        .put("lon", Longitude)
                        .put("lat", Latitude)
                        .bunild(true);

            }
        }
        if (raw != null) {
            RestClient.sBuilder()
                    .loader(getActivity())
                    .raw(raw)
                    .url("review/online")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                            if (bean != null) {
                                Gson gson = new Gson();
                                OnLineBean onLineBean = gson.fromJson((String) bean.getData(), OnLineBean.class);
                                // Stores the messaging id, token, name and avatar from the reply
                                // before MyApplication.connectRongIM runs. It also runs before the UI is
                                // updated with the server's online value.
                                SharedPreferencesUtils.getInstance(getActivity()).saveString("Doc_RongId", onLineBean.getRongcloud().getId());
                                SharedPreferencesUtils.getInstance(getActivity()).saveString("Doc_RongToken", onLineBean.getRongcloud().getToken());
                                SharedPreferencesUtils.getInstance(getActivity()).saveString("Doc_RongName", onLineBean.getRongcloud().getName());
                                // The random "?v=" suffix gives a different avatar URL on each
                                // save, so anything keyed by that URL sees a new address.
                                SharedPreferencesUtils.getInstance(getActivity()).saveString("Doc_RongImg", onLineBean.getRongcloud().getAvatar() + "?v=" + Math.random());
                                // Push registration only happens when the reply carries a jpush
                                // section. The tag set holds that single tag, and both calls use
                                // sequence number 1.
                                if (onLineBean.getJpush() != null) {
                                    Set<String> tags = new HashSet<String>();
                                    tags.add(onLineBean.getJpush().getTagName());
                                    JPushInterface.setAlias(getActivity(), 1, onLineBean.getJpush().getAlias());
                                    JPushInterface.setTags(getActivity(), 1, tags);
                                }
                                MyApplication.getMyApplication().connectRongIM();
                                // The toggle and line are set from the server's online value, not
                                // from the value that was requested.
                                onLineUi(onLineBean.getOnline());

                            }

                        }
                    }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    toast("请求超时,请检查网络!");

                }
            }).error(new IError() {
                @Override
                public void OnError(int code, String massage) {

                    toast("链接失败");
                }
            }).build().post();
        } else {
            toast("请到设置中打开定位权限");

        }
    }

    /**
     * Stores the value in line even when it is neither 0 nor 1. In that case the toggle visuals
     * stay as they were, and later toggle taps send nothing because onViewClicked only handles 0
     * and 1.
     */
    private void onLineUi(int online) {
        line = online;
        if (online == 0) {
            fragmentHomeDownLineImg.setImageResource(R.drawable.index_banyuanhui);
            fragmentHomeDownLineRelative.setBackgroundResource(R.drawable.index_xiaxian);
            fragmentHomeLineTv.setText("上线");
        } else if (online == 1) {
            fragmentHomeDownLineImg.setImageResource(R.drawable.index_banyuanh);
            fragmentHomeDownLineRelative.setBackgroundResource(R.drawable.index_shangxian);
            fragmentHomeLineTv.setText("下线");
        }
    }

    /**
     * Asks RongIM for the total unread count and shows the dot only when the count is nonzero. On
     * error the callback does nothing, so the dot keeps its current state.
     */
    private void getMassageNum() {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unreadCount) {
                if (unreadCount == 0) {
                    fragmentHomeNewsDian.setVisibility(View.GONE);
                } else {
                    fragmentHomeNewsDian.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Posts code "0001" to statistics and shows the reply's today, tomorrow and this-month counts.
     * A null decrypt result leaves the counts unchanged.
     */
    public void getDoctorOderNum() {
        String raw = new JSONObjectUtil()
                .put("code", "0001").bunild(true);
        RestClient.sBuilder().loader(getActivity()).url("statistics").raw(raw).success(new ISuccess() {
            @Override
            public void onSuccess(ResponseVO data) {
                //对返回的数据进行解密处理
                RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                if (bean != null) {

                    Gson gson = new Gson();
                    final OderNum oderNum = gson.fromJson((String) bean.getData(), OderNum.class);
                    //对统计个数进行赋值
                    fragmentHomeTodayNum.setText(oderNum.getToday() + "");
                    fragmentHomeTomorrowNum.setText(oderNum.getTomorrow() + "");
                    fragmentHomeAddupNum.setText(oderNum.getThisMonth() + "");
                    LogUtils.i(oderNum.getThisMonth() + "");
                }

            }

        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                toast("请求超时,请检查网络!");

            }
        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                toast("链接失败");
            }
        }).build().post();
    }

    /**
     * Posts type 0 to review/info. The spinner is stopped before decryption, so a reply that fails
     * to decrypt still ends the refresh. The reply fills the name, the avatar and the department.
     */
    private void loadMessage() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil.put("type", 0).bunild(true);
        RestClient.sBuilder().loader(getActivity()).url("review/info").raw(raw).success(new ISuccess() {
            @Override
            public void onSuccess(ResponseVO data) {
                handler.setRefreshing(false);
                //对返回的数据进行解密处理
                RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                if (bean != null) {

                    Gson gson = new Gson();
                    final DoctorMassage massage = gson.fromJson((String) bean.getData(), DoctorMassage.class);
                    fragmentHomeDoctorName.setText(massage.getName());

                    // The avatar URL is API_HOST + "/avtar/" + id + "?r=" + avatar. For example,
                    // id 42 with avatar "abc" gives host/avtar/42?r=abc, so a new avatar value
                    // changes the URL even though the path stays the same. The image is resized to
                    // 194 by 194 and cropped to a circle.
                    Picasso.get()
                            .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"/avtar/"+massage.getId()+"?r="+ massage.getAvatar())
                            .resize(194, 194)
                            .transform(new CircleTransformation())
                            .into(fragmentHomeDoctorImg);

                    // A reply with no department object shows a fixed default label instead.
                    if(massage.getDeptObj()==null){
                        fragmentHomeDepartment.setText("全科");
                    }else{
                        fragmentHomeDepartment.setText(massage.getDeptObj().getDept());
                    }

                }

            }

        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                handler.setRefreshing(false);
                toast("链接失败");
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                handler.setRefreshing(false);
                toast("请求超时,请检查网络!");
            }
        }).build().post();
    }

    /**
     * Posts to review/check with no raw body. This is the only place ISSHENHE and ISTIJIAO are
     * written, from the reply's check and au, and isCheck then reads them back. The stored values
     * are therefore the hand-off, and onActivityResult can re-run isCheck without a request. Every
     * outcome stops the refresh spinner.
     */
    public void loadZhuangTai() {
        RestClient.sBuilder()
                .loader(getActivity())
                .url("review/check")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        handler.setRefreshing(false);
                        //对返回的数据进行解密处理
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            final ReviewCheckBean bean = gson.fromJson((String) requestBean.getData(), ReviewCheckBean.class);
                            SharedPreferencesUtils.getInstance(getActivity()).saveInt("ISSHENHE", bean.getCheck());
                            SharedPreferencesUtils.getInstance(getActivity()).saveInt("ISTIJIAO", bean.getAu());
                            isCheck();
                        }

                    }

                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        handler.setRefreshing(false);
                        toast("链接失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        handler.setRefreshing(false);
                        toast("请求超时,请检查网络!");
                    }
                })
                .build()
                .post();
    }

    private void initRefrshLayout() {
        fragmentHomeSwir.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The spinner scales as it appears and moves from an offset of 100 to 200 pixels.
        fragmentHomeSwir.setProgressViewOffset(true, 100, 200);
    }


    /**
     * Implemented by a host activity that wants to hear about order-row taps. The order list's
     * button is its only caller here.
     */
    public interface notification {
        void sentNotification(String param);
    }

    @OnClick({R.id.fragment_home_news, R.id.fragment_home_down_line_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_news:
                if (check == 1 && submitted == 0) {
                    startActivity(new Intent(getActivity(), ConversationListActivity.class));
                } else if (check == 1 && submitted == 1) {
                    startActivity(new Intent(getActivity(), ConversationListActivity.class));
                } else if (check == 0 && submitted == 1) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                } else if (check == -1 && submitted == 1) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                } else if (check == -1 && submitted == 0) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                } else {
                    //跳转到资料编辑修改页面
                    Intent intent = new Intent(getActivity(), ComprehensiveController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }

                break;
            case R.id.fragment_home_down_line_relative:
                if (check == 1 && submitted == 0) {//已认证，切换上下线
                    if (line == 0) {
                        onLine(1);
                    } else if (line == 1) {
                        onLine(0);
                    }
                } else if (check == 1 && submitted == 1) {//已认证，切换上下线
                    if (line == 0) {
                        onLine(1);
                    } else if (line == 1) {
                        onLine(0);
                    }
                } else if (check == 0 && submitted == 1) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                } else if (check == -1 && submitted == 1) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);

                } else if (check == -1 && submitted == 0) {
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                } else {//申请认证
                    //跳转到资料编辑修改页面
                    Intent intent = new Intent(getActivity(), ComprehensiveController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Only resultCode 1 is handled, by re-evaluating the stored status pair; requestCode is not
     * checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 1:
                isCheck();
                break;
        }
    }
    /**
     * Undoes onCreateView: unregisters from EventBus so no more events arrive, then unbinds, which
     * nulls all bound view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
