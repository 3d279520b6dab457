/*
 * A write-only holder: it has only setters, and its fields are read by serialising the object to
 * JSON, so the field names are the JSON keys the page receives. Renaming a field changes its key.
 * Every value, including the age and the amounts, is a String, so callers format numbers before
 * setting them.
 */
package com.belvabex.doctor.controller.kaifang.bean;

import java.util.List;

/**
 * The prescription sheet's fields, handed as JSON to the page's getDate(obj).
 */
public class WebBean {
    private String name;
    private String sex;
    private String diagnose;
    private String allergy;
    private String result;
    private String prescription;
    private String age;
    private String dosage;
    private String quantity;
    private String way;
    private String advice;
    /**
     * fees, medicine and total are strings, so any arithmetic on them is done before they are set
     * here.
     */
    private String fees;
    private String medicine;
    private String total;
    /**
     * The list is stored as given, not copied, so later changes to the caller's list appear in any
     * JSON produced afterwards.
     */
    private List<String> list;

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public void setMedicine(String medicine) {
        this.medicine = medicine;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
