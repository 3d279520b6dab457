/*
 * Callbacks through which the presenter hands its results to the add-hospital screen. Each one
 * takes an error code that the screen switches on; the other arguments are read only on success.
 */
package com.belvabex.doctor.controller.addhospital.view;

import com.belvabex.doctor.controller.addhospital.model.AddressCodeBean;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;

import java.util.List;

public interface IAddHospitalView {

    void getLocationResutl(int errorcode,String Latitude,String Longitude, String adCode,String street);//获取定位

    void getCityCodeResutl(int errorcode,List<AddressCodeBean.ListBean> codeList);//获取区域列表
    void loadDataResutl(int errorcode,HospitalMassageBean hospitalMassageBean);//查询医馆

    void commitHospitalResutl(int errorcode);//添加医馆

}
