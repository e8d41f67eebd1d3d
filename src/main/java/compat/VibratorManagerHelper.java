package compat;

import android.os.VibratorManager;

/** Gives the VibratorManager behind a system service object. */
public final class VibratorManagerHelper {
    private VibratorManagerHelper() {
    }

    public static VibratorManager asVibratorManager(Object service) {
        return (VibratorManager) service;
    }
}
