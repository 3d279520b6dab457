/*
 * Serializable holder for four fee amounts (make, medical, add and mail fees), kept as boxed
 * Double so each can be null when unset; it does no arithmetic or checks of its own.
 */
package com.belvabex.doctor.controller.kaifang.bean;

import java.io.Serializable;

public class MoneyBean implements Serializable {
    /**
     * These are boxed rather than primitive, so a caller must check a getter's result for null
     * before unboxing it.
     */
    private Double makeFees;
    private Double medicalFees;
    private Double addFees;
    private Double mailFees;

    public Double getMakeFees() {
        return makeFees;
    }

    public void setMakeFees(Double makeFees) {
        this.makeFees = makeFees;
    }

    public Double getMedicalFees() {
        return medicalFees;
    }

    public void setMedicalFees(Double medicalFees) {
        this.medicalFees = medicalFees;
    }

    public Double getAddFees() {
        return addFees;
    }

    public void setAddFees(Double addFees) {
        this.addFees = addFees;
    }

    public Double getMailFees() {
        return mailFees;
    }

    public void setMailFees(Double mailFees) {
        this.mailFees = mailFees;
    }
}
