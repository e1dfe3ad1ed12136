/*
 * Holds one process-wide HomePremiumData so callers share it. getInstance creates the holder
 * lazily under a lock, setData replaces the stored reference and getData reads it, returning null
 * until setData runs.
 */
package com.obnotia.misentinel.model.data.api.response;

public class HomePremiumDataSingleton {
    private static HomePremiumDataSingleton instance;
    private HomePremiumData data;

    private HomePremiumDataSingleton() {
    }

    public static synchronized HomePremiumDataSingleton getInstance() {
        if (instance == null) {
            instance = new HomePremiumDataSingleton();
        }
        return instance;
    }

    public void setData(HomePremiumData data) {
        this.data = data;
    }

    public HomePremiumData getData() {
        return data;
    }
}
