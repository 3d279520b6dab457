package com.belvabex.doctor.bean;

import com.belvabex.doctor.controller.kaifang.bean.ChuFangOrderBean;

/**
 * The order/create reply: the created prescription.
 */
public class ChuFangBean extends ChuFangOrderBean {
}
