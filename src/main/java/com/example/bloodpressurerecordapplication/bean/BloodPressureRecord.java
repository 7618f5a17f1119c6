/*
 * Stores one day of blood pressure readings as a LitePal row. The day has three times (morning,
 * noon and night), each with systolic, diastolic and heart-rate values and a remark.
 * TotalTableActivity loads every row and reads the nine numbers and three remarks through the
 * getters to build its table. The setters change only the object; the stored row changes when the
 * record is saved.
 */
package com.example.bloodpressurerecordapplication.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One calendar day of readings. time is "yyyy-MM-dd"; a reading of 0 means not measured.
 */
public class BloodPressureRecord extends LitePalSupport {
    /**
     * The day as "yyyy-MM-dd" text; TotalTableActivity passes it to CommonUtil.changeDate for
     * display.
     */
    private String time;
    /**
     * Each reading is an int, so it starts at 0 on a new record, and 0 means not measured. A day
     * whose nine values are all 0 is left out of the table.
     */
    private int morningSystolicPressure;
    private int morningDiastolicPressure;
    private int morningHeartRate;
    private int noonSystolicPressure;
    private int noonDiastolicPressure;
    private int noonHeartRate;
    private int nightSystolicPressure;
    private int nightDiastolicPressure;
    private int nightHeartRate;
    /**
     * Remarks are Strings and stay null until set.
     */
    private String morningRemark;
    private String noonRemark;
    /**
     * The field and its accessors share this spelling. LitePal takes column names from field
     * names, so renaming the field changes the stored column.
     */
    private String nigthRemark;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMorningSystolicPressure() {
        return morningSystolicPressure;
    }

    public void setMorningSystolicPressure(int morningSystolicPressure) {
        this.morningSystolicPressure = morningSystolicPressure;
    }

    public int getMorningDiastolicPressure() {
        return morningDiastolicPressure;
    }

    public void setMorningDiastolicPressure(int morningDiastolicPressure) {
        this.morningDiastolicPressure = morningDiastolicPressure;
    }

    public int getMorningHeartRate() {
        return morningHeartRate;
    }

    public void setMorningHeartRate(int morningHeartRate) {
        this.morningHeartRate = morningHeartRate;
    }

    public int getNoonSystolicPressure() {
        return noonSystolicPressure;
    }

    public void setNoonSystolicPressure(int noonSystolicPressure) {
        this.noonSystolicPressure = noonSystolicPressure;
    }

    public int getNoonDiastolicPressure() {
        return noonDiastolicPressure;
    }

    public void setNoonDiastolicPressure(int noonDiastolicPressure) {
        this.noonDiastolicPressure = noonDiastolicPressure;
    }

    public int getNoonHeartRate() {
        return noonHeartRate;
    }

    public void setNoonHeartRate(int noonHeartRate) {
        this.noonHeartRate = noonHeartRate;
    }

    public int getNightSystolicPressure() {
        return nightSystolicPressure;
    }

    public void setNightSystolicPressure(int nightSystolicPressure) {
        this.nightSystolicPressure = nightSystolicPressure;
    }

    public int getNightDiastolicPressure() {
        return nightDiastolicPressure;
    }

    public void setNightDiastolicPressure(int nightDiastolicPressure) {
        this.nightDiastolicPressure = nightDiastolicPressure;
    }

    public int getNightHeartRate() {
        return nightHeartRate;
    }

    public void setNightHeartRate(int nightHeartRate) {
        this.nightHeartRate = nightHeartRate;
    }

    public String getMorningRemark() {
        return morningRemark;
    }

    public void setMorningRemark(String morningRemark) {
        this.morningRemark = morningRemark;
    }

    public String getNoonRemark() {
        return noonRemark;
    }

    public void setNoonRemark(String noonRemark) {
        this.noonRemark = noonRemark;
    }

    public String getNigthRemark() {
        return nigthRemark;
    }

    public void setNigthRemark(String nigthRemark) {
        this.nigthRemark = nigthRemark;
    }
}
