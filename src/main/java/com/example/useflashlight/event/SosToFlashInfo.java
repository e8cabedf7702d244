package com.example.useflashlight.event;

/**
 * EventBus message posted when a screen takes over the light: LEDFragment and SOSFragment put
 * their buttons into the "close" state on receiving it.
 */
public class SosToFlashInfo {
    private String message;

    public SosToFlashInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
