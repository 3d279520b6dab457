/*
 * Models a parsed prescription order in three parts: the recipe header with diagnosis, advice,
 * take type and fee amounts; the patient record; and the list of medicine lines. The recipe and
 * the record are read-only. Only DetailBean has setters, so its lines can be filled or edited on
 * the client as well as parsed.
 */
package com.belvabex.doctor.controller.kaifang.bean;

import java.util.List;

public class ChuFangOrderBean {
    /**
     * Each of the three parts is null unless something filled it, so callers check for null before
     * reading nested values.
     */
    private RecipeBean recipe;
    private RecordBean record;
    private List<DetailBean> detail;

    public RecipeBean getRecipe() {
        return recipe;
    }

    public RecordBean getRecord() {
        return record;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class RecipeBean {
        /**
         * recipeNum and recipeNumber are two separate fields with separate getters, not aliases of
         * each other.
         */
        private String recipeNum;
        private String patientDiagnose;
        private String patientAdvice;
        private String patientTakeType;
        private String recipeNumber;
        /**
         * The amounts are doubles, so sums of fees can carry binary rounding; format them to fixed
         * decimals before display.
         */
        private double realAmount;
        private double medicalFees;
        private double makeFees;
        private double addFees;

        public String getRecipeNum() {
            return recipeNum;
        }

        public String getPatientDiagnose() {
            return patientDiagnose;
        }

        public String getPatientAdvice() {
            return patientAdvice;
        }

        public String getPatientTakeType() {
            return patientTakeType;
        }

        public String getRecipeNumber() {
            return recipeNumber;
        }

        public double getRealAmount() {
            return realAmount;
        }

        public double getMedicalFees() {
            return medicalFees;
        }

        public double getMakeFees() {
            return makeFees;
        }

        public double getAddFees() {
            return addFees;
        }
    }

    public static class RecordBean {
        private String name;
        private long birthTime;
        private int gender;

        public String getName() {
            return name;
        }

        public long getBirthTime() {
            return birthTime;
        }

        public int getGender() {
            return gender;
        }
    }

    public static class DetailBean {
        private int medicineId;
        private String medicineName;
        private double unitPrice;
        /**
         * The count is a double, so fractional quantities fit. Nothing here keeps medicineFees
         * equal to unitPrice times medicineCount, so whoever sets one of them keeps the others in
         * step.
         */
        private double medicineCount;
        private double medicineFees;

        public int getMedicineId() {
            return medicineId;
        }

        public void setMedicineId(int medicineId) {
            this.medicineId = medicineId;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public double getMedicineCount() {
            return medicineCount;
        }

        public void setMedicineCount(double medicineCount) {
            this.medicineCount = medicineCount;
        }

        public double getMedicineFees() {
            return medicineFees;
        }

        public void setMedicineFees(double medicineFees) {
            this.medicineFees = medicineFees;
        }
    }
}
