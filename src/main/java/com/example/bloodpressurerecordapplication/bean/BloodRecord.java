/*
 * Holds one day's values ready for display, built once per row and never changed afterwards.
 * TotalTableActivity makes it from a BloodPressureRecord. The readings arrive as text, the three
 * class icons come from CommonUtil.classIcon, and the remarks are passed through unchanged.
 */
package com.example.bloodpressurerecordapplication.bean;

/**
 * One row of the record list and the table: the day's readings as text ("0" = none), the
 * class icon of each slot (a mipmap id, or 0) and the remarks.
 */
public class BloodRecord {
    /**
     * Date text as returned by CommonUtil.changeDate for the stored day.
     */
    private final String date;
    /**
     * Readings are text, and a missing one is "0", not empty; code that shows them has to treat
     * "0" as no reading.
     */
    private final String morningSystolicPressure;
    private final String morningDiastolicPressure;
    private final String morningHeartRate;
    private final String noonSystolicPressure;
    private final String noonDiastolicPressure;
    private final String noonHeartRate;
    private final String nightSystolicPressure;
    private final String nightDiastolicPressure;
    private final String nightHeartRate;
    /**
     * Each index is the classIcon result for its slot, computed only from that slot's systolic and
     * diastolic values; the heart rate plays no part.
     */
    private final int morningIndex;
    private final int noonIndex;
    private final int nightIndex;
    /**
     * nightRemark is filled from the bean's getNigthRemark.
     */
    private final String morningRemark;
    private final String noonRemark;
    private final String nightRemark;

    /**
     * All sixteen arguments are positional and thirteen are Strings, so swapped arguments still
     * compile. Callers pass the readings for morning, noon, then night, each as systolic,
     * diastolic, heart rate, followed by the three icons and the three remarks.
     */
    public BloodRecord(String date, String morningSystolicPressure, String morningDiastolicPressure, String morningHeartRate,
                       String noonSystolicPressure, String noonDiastolicPressure, String noonHeartRate,
                       String nightSystolicPressure, String nightDiastolicPressure, String nightHeartRate,
                       int morningIndex, int noonIndex, int nightIndex,
                       String morningRemark, String noonRemark, String nightRemark) {
        // The fields are final and there are no setters, so a changed day needs a new BloodRecord.
        this.date = date;
        this.morningSystolicPressure = morningSystolicPressure;
        this.morningDiastolicPressure = morningDiastolicPressure;
        this.morningHeartRate = morningHeartRate;
        this.noonSystolicPressure = noonSystolicPressure;
        this.noonDiastolicPressure = noonDiastolicPressure;
        this.noonHeartRate = noonHeartRate;
        this.nightSystolicPressure = nightSystolicPressure;
        this.nightDiastolicPressure = nightDiastolicPressure;
        this.nightHeartRate = nightHeartRate;
        this.morningIndex = morningIndex;
        this.noonIndex = noonIndex;
        this.nightIndex = nightIndex;
        this.morningRemark = morningRemark;
        this.noonRemark = noonRemark;
        this.nightRemark = nightRemark;
    }

    public String getDate() {
        return date;
    }

    public String getMorningSystolicPressure() {
        return morningSystolicPressure;
    }

    public String getMorningDiastolicPressure() {
        return morningDiastolicPressure;
    }

    public String getMorningHeartRate() {
        return morningHeartRate;
    }

    public String getNoonSystolicPressure() {
        return noonSystolicPressure;
    }

    public String getNoonDiastolicPressure() {
        return noonDiastolicPressure;
    }

    public String getNoonHeartRate() {
        return noonHeartRate;
    }

    public String getNightSystolicPressure() {
        return nightSystolicPressure;
    }

    public String getNightDiastolicPressure() {
        return nightDiastolicPressure;
    }

    public String getNightHeartRate() {
        return nightHeartRate;
    }

    public int getMorningIndex() {
        return morningIndex;
    }

    public int getNoonIndex() {
        return noonIndex;
    }

    public int getNightIndex() {
        return nightIndex;
    }

    public String getMorningRemark() {
        return morningRemark;
    }

    public String getNoonRemark() {
        return noonRemark;
    }

    public String getNightRemark() {
        return nightRemark;
    }
}
