package com.example.bloodpressurerecordapplication.utils;

/**
 * EventBus message between the screens. Codes: 0 a reading was saved, 1 start editing,
 * 2 privacy policy seen, 12 PRO bought.
 */
public class MessageEvent {
    private final int message;

    public MessageEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
