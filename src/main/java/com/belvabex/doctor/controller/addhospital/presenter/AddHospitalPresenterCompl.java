/*
 * Presenter for the add-hospital screen. It gets location permission and the device position,
 * fetches area codes, searches hospitals and submits the chosen one, reporting each outcome to the
 * view as a result code. Every network call posts a JSON body to an mcenter endpoint, decrypts the
 * reply with RequestEncrtpt and parses the decrypted string with Gson. The area code from
 * getLocation and the hospital list from the last successful loadData are kept as fields, so
 * commitHospital works only after a search has succeeded, and its positions index that list.
 */
package com.belvabex.doctor.controller.addhospital.presenter;

import android.app.Activity;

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
import com.belvabex.doctor.controller.addhospital.model.AddressCodeBean;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;
import com.belvabex.doctor.controller.addhospital.view.IAddHospitalView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHospitalPresenterCompl implements IAddHospitalPresenter{

    private IAddHospitalView iAddHospitalView;
    private Activity activity;
    /**
     * Cached area list, filled on the first successful getCityCode and returned directly
     * afterwards. It includes the inserted placeholder at index 0.
     */
    private List<AddressCodeBean.ListBean> list;
    /**
     * Last successful hospital search result, read by commitHospital.
     */
    private HospitalMassageBean bean ;
    /**
     * Set by getLocation and read by loadData to choose the search filter, where an empty string
     * means no area filter.
     */
    private String areaCode;

    public AddHospitalPresenterCompl(IAddHospitalView iAddHospitalView, Activity activity) {
        this.iAddHospitalView = iAddHospitalView;
        this.activity = activity;
    }

    @Override
    public void getLocation(String areaCode) {
        this.areaCode =areaCode;
        // Code "0" maps to the coarse location permission in PermissionResultEnum. A grant leads
        // on to getLocations.
        Permissions.Houlder.permissions.getPermissions(new String[]{ PermissionEnumUtil.getByCode("0", PermissionResultEnum.class).getPermission()}, activity, new PermissionListener() {
            @Override
            public void permissionSuccess() {
                getLocations();
            }

            @Override
            public void permissionFail() {
                // On denial the view receives status 1 with four empty strings, so it gets no
                // coordinates.
                iAddHospitalView.getLocationResutl(1,"","","","");
            }
        });
    }

    @Override
    public void loadData(String title , String Longitude ,String Latitude) {

        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw =null;


        // There are three search modes, and the view is first told 1, 2 or 3 with null data. With
        // no title and no area code, the search runs near the coordinates with an empty filter. A
        // non-empty area code filters by adcode and wins over any title. Otherwise the title is
        // the filter. For example, title "A" with areaCode "" takes the third branch and sends
        // search {"title":"A"}. Title and areaCode must be non-null.
        if(title.equals("")&&areaCode.equals("")){
            iAddHospitalView.loadDataResutl(1,null);
            // Longitude and Latitude must be decimal strings, because Double.parseDouble throws
            // NumberFormatException on empty or malformed input.
            raw = jsonObjectUtil.put("type", 0).put("cur", 0).put("size", 1000)
                    .put("lon", Double.parseDouble(Longitude)).put("lat", Double.parseDouble(Latitude)).put("search", "{}").bunild(true);
        }else if(!areaCode.equals("")) {
            iAddHospitalView.loadDataResutl(2, null);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("adcode", areaCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            raw = jsonObjectUtil.put("type", 0).put("cur", 0).put("size", 1000)
                    .put("lon", Double.parseDouble(Longitude)).put("lat", Double.parseDouble(Latitude)).put("search", jsonObject).bunild(true);
        }
        else {
            iAddHospitalView.loadDataResutl(3, null);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
             raw = jsonObjectUtil.put("type", 0).put("cur", 0).put("size", 1000)
                    .put("lon", Double.parseDouble(Longitude)).put("lat", Double.parseDouble(Latitude)).put("search", jsonObject).bunild(true);
        }

        RestClient.sBuilder()
                .loader(activity)
                .url("mcenter/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // When decrypt yields null, the view receives no callback for this
                        // request.
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            // The parsed list is kept in bean so that commitHospital can look up
                            // the chosen position.
                            bean = gson.fromJson(((String) requestBean.getData()), HospitalMassageBean.class);
                            iAddHospitalView.loadDataResutl(ResultCode.SUCCESS, bean);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A transport failure and a server error report different codes, so the
                        // view can tell them apart.
                        iAddHospitalView.loadDataResutl(ResultCode.FAILURE, null);
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        iAddHospitalView.loadDataResutl(ResultCode.ERROR, null);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void getCityCode(String adCode) {

        // Only the first call reaches the network, and later calls reuse the cached list whatever
        // adCode is passed.
        if(list ==null){
            String raw = new JSONObjectUtil().put("code", adCode).bunild(true);

            RestClient.sBuilder()
                    .loader(activity)
                    .url("mcenter/addcodes")
                    .raw(raw)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                            if (requestBean != null) {
                                Gson gson = new Gson();
                                list = gson.fromJson(((String) requestBean.getData()), AddressCodeBean.class).getList();
                                // A placeholder with code "0" is inserted at the front, so index 0
                                // means no area limit and real areas start at index 1.
                                list.add(0, new AddressCodeBean.ListBean("0", "不限区域"));
                                iAddHospitalView.getCityCodeResutl(ResultCode.SUCCESS, list);
                            }
                        }
                    }).error(new IError() {
                @Override
                public void OnError(int code, String massage) {
                    // Unlike loadData, both the error and the failure callbacks report FAILURE
                    // here.
                    iAddHospitalView.getCityCodeResutl(ResultCode.FAILURE, null);
                }
            }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    iAddHospitalView.getCityCodeResutl(ResultCode.FAILURE, null);
                }
            }).build().post();

        }else {
            iAddHospitalView.getCityCodeResutl(ResultCode.SUCCESS,list);
        }

    }

    @Override
    public void commitHospital(int position) {

        // Nothing happens before a search has loaded. Position must lie within the bean's list, or
        // get throws IndexOutOfBoundsException.
        if(bean!=null){



            JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
            // Only the chosen hospital's id is sent, under the key "code".
            String raw = jsonObjectUtil.put("code", bean.getList().get(position).getId()).bunild(true);

            RestClient.sBuilder().loader(activity)
                    .url("mcenter/edit").raw(raw).
            success(new ISuccess() {
                @Override
                public void onSuccess(ResponseVO data) {
                    RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                    // Success needs both a decrypted reply and a SUCCESS code inside it, and
                    // anything else gives the view no callback.
                    if(requestBean!=null&&requestBean.getCode()==ResultCode.SUCCESS){
                        iAddHospitalView.commitHospitalResutl(ResultCode.SUCCESS);
                    }
                }
            }).
            failure(new IFailure() {
                @Override
                public void onFailure() {
                    iAddHospitalView.commitHospitalResutl(ResultCode.FAILURE);
                }
            }).
            error(new IError() {
                @Override
                public void OnError(int code, String massage) {
                    iAddHospitalView.commitHospitalResutl(ResultCode.ERROR);
                }
            }).build().post();
        }


    }

    /**
     * Asks MapUtil for the current position and passes latitude, longitude, city code and street
     * from the returned map to the view. Keys missing from the map arrive as null. Note that
     * latitude comes first here, while loadData takes longitude first.
     */
    public void getLocations(){
        new MapUtil().getMapLocation(activity, new MyLocationListener() {
            @Override
            public void myLocation(WeakHashMap<String, String> location) {

                iAddHospitalView.getLocationResutl(ResultCode.SUCCESS,location.get("Latitude"),location.get("Longitude"),location.get("ctcode"),location.get("street"));


            }
        });
    }
}
