package com.belvabex.doctor.controller.addhospital.presenter;

public interface IAddHospitalPresenter {

    void loadData(String title , String Longitude ,String Latitude);   //加载数据
    void getCityCode(String adCode);      //获取地址编码
    void commitHospital(int position);
    /**
     * Must run before loadData, which reads the area code set here.
     */
    void getLocation(String areaCode);
}
