/*
 * Holds one page of orders; each ListBean combines booking fields with the patient record, the
 * home-visit address and the attached prescription. All fields are private, with getters only.
 * Because a ListBean is passed whole in an Intent, Java serialization walks every nested object.
 * Each nested class must therefore also implement Serializable, or writing the extra throws
 * NotSerializableException.
 */
package com.belvabex.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of order/list. A ListBean travels to the detail screens as an Intent extra, so it and
 * its parts are Serializable.
 */
public class OrderBean {

    /**
     * Stays null unless filled, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Any added field must be a Serializable type too; strings, primitives and the nested beans
     * are.
     */
    public static class ListBean implements Serializable {
        private int id;
        /** 1 in-clinic, 2 home visit. */
        private int type;
        /** 2 new, 3 accepted, 4 diagnosed, 5 refused, 6 finished, 7-9 refund. */
        private int status;
        /**
         * Booking number, kept apart from the numeric id.
         */
        private String reserveNum;
        /** -1 for an agreement order (prescription only). */
        private int hospitalId;
        private String hospitalName;
        private int userId;
        private int age;
        private String avatar;
        private double realAmount;
        /**
         * Scheduling time, kept as preformatted text.
         */
        private String schedulingTimeString;
        private String symptomDes;
        private String recipeNum;
        private String payType;
        /**
         * The four time fields stay as server strings; only RecipeBean.payTime is numeric.
         */
        private String reserveAddTime;
        private String reservePayTime;
        private String recipeAddTime;
        private String recipePayTime;
        /**
         * Each nested bean stays null when the reply omits it.
         */
        private AddrBean addr;
        private RecordBean record;
        private RecipeBean recipe;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getReserveNum() {
            return reserveNum;
        }

        /**
         * An agreement order returns -1, so test for it before looking up a hospital.
         */
        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public int getUserId() {
            return userId;
        }

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getRealAmount() {
            return realAmount;
        }

        public String getSchedulingTimeString() {
            return schedulingTimeString;
        }

        public String getSymptomDes() {
            return symptomDes;
        }

        public String getRecipeNum() {
            return recipeNum;
        }

        public String getPayType() {
            return payType;
        }

        public String getReserveAddTime() {
            return reserveAddTime;
        }

        public String getReservePayTime() {
            return reservePayTime;
        }

        public String getRecipeAddTime() {
            return recipeAddTime;
        }

        public String getRecipePayTime() {
            return recipePayTime;
        }

        public AddrBean getAddr() {
            return addr;
        }

        public RecordBean getRecord() {
            return record;
        }

        public RecipeBean getRecipe() {
            return recipe;
        }

        /** The patient's record (file) the booking was made for. */
        public static class RecordBean implements Serializable {
            private int id;
            private String name;
            private String phone;
            /** 1 male, else female. */
            private int gender;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            /**
             * Anything other than 1, 0 included, reads as female.
             */
            public int getGender() {
                return gender;
            }
        }

        /** The home-visit address. */
        public static class AddrBean implements Serializable {
            /**
             * City, county and street line of the home-visit address.
             */
            private String city;
            private String county;
            private String addr;

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddr() {
                return addr;
            }
        }

        /** The prescription attached to the booking. */
        public static class RecipeBean implements Serializable {
            /** 0 cancelled, 1 unpaid, 2 paid ... 7 done, 8-10 refund. */
            private int orderStatus;
            private String recipeName;
            private String patientDiagnose;
            private double orderAmount;
            private String payType;
            /** Seconds. */
            private Long payTime;

            /**
             * A separate scale from ListBean's status: 2 here means paid, while there it means
             * new.
             */
            public int getOrderStatus() {
                return orderStatus;
            }

            public String getRecipeName() {
                return recipeName;
            }

            public String getPatientDiagnose() {
                return patientDiagnose;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public String getPayType() {
                return payType;
            }

            /**
             * A boxed Long, so it is null when unset, unlike the int fields that default to 0, and
             * unboxing a null throws NullPointerException. Seconds times 1000 give milliseconds,
             * so 60 becomes 60000.
             */
            public Long getPayTime() {
                return payTime;
            }
        }
    }
}
