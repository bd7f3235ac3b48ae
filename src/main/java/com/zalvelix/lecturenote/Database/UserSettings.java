/*
 * An Application subclass holding two strings in memory for the app's lifetime; the getters and
 * setters read and write the public fields directly, and nothing is persisted here.
 */
package com.zalvelix.lecturenote.Database;

import android.app.Application;

/**
 * The application object: holds the saved theme name and the lifetime-purchase answer that the
 * screens read from the "preferences" file.
 */
public class UserSettings extends Application {

    /**
     * Null until a setter or direct write assigns it.
     */
    public String customTheme;
    public String lifetimePurchase;

    public String getCustomTheme() {
        return customTheme;
    }

    public void setCustomTheme(String customTheme) {
        this.customTheme = customTheme;
    }

    public String getLifetimePurchase() {
        return lifetimePurchase;
    }

    public void setLifetimePurchase(String lifetimePurchase) {
        this.lifetimePurchase = lifetimePurchase;
    }
}
