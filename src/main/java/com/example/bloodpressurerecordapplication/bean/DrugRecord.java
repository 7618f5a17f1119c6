package com.example.bloodpressurerecordapplication.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One medicine in the medicine box. raminfTime holds the reminder time ("08:00") or "未开启" when
 * the reminder is off; HomeFragment selects that column by this exact name.
 */
public class DrugRecord extends LitePalSupport {
    private String name;
    private String raminfTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRaminfTime() {
        return raminfTime;
    }

    public void setRaminfTime(String raminfTime) {
        this.raminfTime = raminfTime;
    }
}
