/*
 * Lets the user pick one service area from a grid and saves it together with the device's current
 * position. initData posts for the area list, parses it into addressCodeBean and builds the grid
 * adapter; only after that does setflag fetch the saved setting and preselect its area code. Grid
 * taps move the selection held by the adapter. Once an area is chosen, the confirm button requests
 * a permission, reads the location and posts the area code, latitude and longitude. The adapter's
 * selected code is the state that the read, the taps and the save all share.
 */
package com.belvabex.doctor.controller.docset.view;

import android.view.View;
import android.widget.AdapterView;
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
import com.belvabex.core.util.map.MapUtil;
import com.belvabex.core.util.map.MyLocationListener;
import com.belvabex.core.util.permisions.PermissionListener;
import com.belvabex.core.util.permisions.Permissions;
import com.belvabex.core.util.permisions.permissionenum.PermissionEnumUtil;
import com.belvabex.core.util.permisions.permissionenum.PermissionResultEnum;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.addhospital.model.AddressCodeBean;
import com.belvabex.doctor.controller.docset.model.DistanceBean;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.ui.GridViewForScrollView;
import com.belvabex.doctor.util.JSONObjectUtil;

import java.util.WeakHashMap;

public class DocDJDistanceController extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.controller_cod_distance_back)
    ImageButton controllerCodDistanceBack;
    @Bind(R.id.controller_cod_distance_grid)
    GridViewForScrollView controllerCodDistanceGrid;
    @Bind(R.id.controller_cod_distance_ok)
    TextView controllerCodDistanceOk;
    /**
     * Parsed area list, null until the list request succeeds; onItemClick indexes its list by grid
     * position.
     */
    private AddressCodeBean addressCodeBean;
    /**
     * Created only after the list arrives and null before that; holds the selected area code that
     * setflag, onItemClick and the save set or read.
     */
    private DistanceAdapter adapter;
    /**
     * Set once setflag finds an existing setting; it only decides which success message the save
     * shows.
     */
    private boolean serviceSet = false;

    @Override
    public void initView() {
        super.initView();
        // The layout has to be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.centroller_doc_dj_distance);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil.put("code", "010").bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("mcenter/addcodes")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // When decrypt gives null, no adapter is built, so the confirm button
                        // keeps asking for an area to be chosen.
                        RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (bean != null) {
                            Gson gson = new Gson();
                            // The decrypted payload is a JSON string that Gson maps onto
                            // AddressCodeBean.
                            addressCodeBean = gson.fromJson((String) bean.getData(), AddressCodeBean.class);
                            adapter = new DistanceAdapter(addressCodeBean);
                            controllerCodDistanceGrid.setAdapter(adapter);
                            // setflag is started only from here because its success callback
                            // dereferences adapter, which exists from this point on.
                            setflag();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        toast("链接失败!");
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
     * Reads the saved service setting by posting type 0 to set/hservice, the same endpoint that
     * the save in getLocation posts type 1 to. A parsed setting marks serviceSet and selects its
     * adcode in the grid.
     */
    private void setflag() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil.put("type", 0).bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("set/hservice")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (bean != null) {
                            Gson gson = new Gson();
                            DistanceBean distanceBean = gson.fromJson((String) bean.getData(), DistanceBean.class);
                            // With no setting in the reply, serviceSet stays false and the grid
                            // keeps no preselection.
                            if (distanceBean != null) {
                                serviceSet = true;
                                adapter.setSelectId(distanceBean.getAdcode());
                                adapter.notifyDataSetChanged();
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
                        toast("链接失败!");
                    }
                })
                .build()
                .post();
    }


    @Override
    public void initEvent() {
        super.initEvent();
        // The grid's item clicks go to onItemClick below; the binder wires only the two buttons.
        controllerCodDistanceGrid.setOnItemClickListener(this);
    }

    @OnClick({R.id.controller_cod_distance_back, R.id.controller_cod_distance_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_cod_distance_back:
                getActivity().finish();
                break;
            case R.id.controller_cod_distance_ok:
                // the adapter only exists once the area list has loaded
                if (adapter != null && !adapter.getSelectId().equals("")) {
                    getLocation();
                } else {
                    toast("请选择服务地区");
                }
                break;
        }
    }

    /**
     * Chains three asynchronous steps: the permission request, then a location fix, then the save
     * request. Each step starts only from the previous step's success callback, and a refused
     * permission ends the chain with a toast.
     */
    private void getLocation() {
        // The permission is resolved from PermissionResultEnum by code 0 and passed as a
        // one-element array.
        Permissions.Houlder.permissions.getPermissions(new String[]{PermissionEnumUtil.getByCode("0", PermissionResultEnum.class).getPermission()}, getActivity(), new PermissionListener() {
            @Override
            public void permissionSuccess() {
                new MapUtil().getMapLocation(getActivity(), new MyLocationListener() {
                    @Override
                    public void myLocation(WeakHashMap<String, String> location) {
                        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                        // Latitude and Longitude arrive as strings and are parsed to doubles;
                        // parseDouble throws on a missing or non-numeric value. type 1 marks this
                        // request as the save, against type 0 for the read in setflag.
                        String raw = jsonObjectUtil.put("adcode", adapter.getSelectId())
                                .put("type", 1)
                                .put("lat", Double.parseDouble(location.get("Latitude")))
                                .put("lon", Double.parseDouble(location.get("Longitude")))
                                .bunild(true);
                        RestClient.sBuilder()
                                .loader(getActivity())
                                .url("set/hservice")
                                .raw(raw)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(ResponseVO data) {
                                        RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                        if (bean != null) {
                                            // Only a reply with ResultCode.SUCCESS closes the
                                            // screen; any other code leaves it open with no
                                            // message.
                                            if (bean.getCode() == ResultCode.SUCCESS) {
                                                // When a setting already existed, the toast says the
                                                // change takes effect the next day; a first setting
                                                // gets a plain success message. Both paths close the
                                                // screen.
                                                if (serviceSet) {
                                                    toast("设置成功,将在明天生效");
                                                    getActivity().finish();
                                                } else {
                                                    toast("设置成功");
                                                    getActivity().finish();
                                                }
                                            }
                                        }
                                    }
                                }).failure(new IFailure() {
                            @Override
                            public void onFailure() {
                                toast("请求超时,请检查网络!");
                            }
                        })
                                .error(new IError() {
                                    @Override
                                    public void OnError(int code, String massage) {
                                        toast("链接失败!");
                                    }
                                })
                                .build()
                                .post();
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
     * Moves the selection to the tapped area; this chosen code is what the confirm button later
     * saves.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the grid showing addressCodeBean's list in the same order, so a position maps
        // to the same entry.
        adapter.setSelectId(addressCodeBean.getList().get(position).getCode());
        // Redraws the grid so its views reflect the new selected code.
        adapter.notifyDataSetChanged();
    }
}
