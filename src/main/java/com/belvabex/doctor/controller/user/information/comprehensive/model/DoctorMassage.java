/*
 * Read-only holder of a doctor's profile: id, name, gender, avatar, intro, department as an id and
 * as a nested object with its name, a list of adepts entries, position as an id and a name, and
 * three A/B pairs of string fields for the id card and the Pra and Qua certificates.
 */
package com.belvabex.doctor.controller.user.information.comprehensive.model;

import java.io.Serializable;
import java.util.List;

/**
 * review/info 返回的医师资料
 */
public class DoctorMassage {

    private int id;
    private String name;
    private int gender;
    private String avatar;
    private String intro;
    /**
     * dept and position are Integer rather than int, so they can be null when no value was set,
     * unlike the int fields that default to 0.
     */
    private Integer dept;
    private DeptObj deptObj;
    private List<AdeptsBean> adepts;
    private Integer position;
    private String positionName;
    /**
     * Each of the three documents has an A and a B field, read separately.
     */
    private String idCardA;
    private String idCardB;
    private String certificatePraA;
    private String certificatePraB;
    private String certificateQuaA;
    private String certificateQuaB;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getDept() {
        return dept;
    }

    public DeptObj getDeptObj() {
        return deptObj;
    }

    public List<AdeptsBean> getAdepts() {
        return adepts;
    }

    public Integer getPosition() {
        return position;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getIdCardA() {
        return idCardA;
    }

    public String getIdCardB() {
        return idCardB;
    }

    public String getCertificatePraA() {
        return certificatePraA;
    }

    public String getCertificatePraB() {
        return certificatePraB;
    }

    public String getCertificateQuaA() {
        return certificateQuaA;
    }

    public String getCertificateQuaB() {
        return certificateQuaB;
    }

    public static class DeptObj {
        private String dept;

        public String getDept() {
            return dept;
        }
    }

    /**
     * AdeptsBean implements Serializable but DeptObj and the outer class do not, so only adepts
     * entries can be passed as Serializable values.
     */
    public static class AdeptsBean implements Serializable {
        private int id;
        private String field;

        public int getId() {
            return id;
        }

        public String getField() {
            return field;
        }
    }
}
