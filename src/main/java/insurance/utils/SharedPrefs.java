/*
 * Wraps one private SharedPreferences file that keeps a username and password pair and an on/off
 * flag for the gift popup. Writes go through apply, so memory is updated at once and the disk
 * write happens asynchronously.
 */
package insurance.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private SharedPreferences prefs;

    private static final String GLOBAL_PREFS_NAME = "com.evlavo.insurance.";
    /**
     * The prefix already ends in a dot, so keys look like "com.evlavo.insurance..userName";
     * renaming them orphans stored values.
     */
    private static final String USER_NAME = GLOBAL_PREFS_NAME + "." + "userName";
    private static final String USER_PASSWORD = GLOBAL_PREFS_NAME + "." + "userPassword";
    private static final String GREEN_GIFT_POPUP = GLOBAL_PREFS_NAME + "." + "giftPopup";

    public SharedPrefs(Context context) {
        this.prefs = context.getSharedPreferences(GLOBAL_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveUser(String userName, String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_NAME, userName);
        editor.putString(USER_PASSWORD, password);
        // Both strings are written in one editor, so they are stored together.
        editor.apply();
    }

    /**
     * Returns the name at index 0 and the password at index 1; each is an empty string when
     * nothing was saved.
     */
    public String[] getUser() {
        return new String[]{
                prefs.getString(USER_NAME, ""),
                prefs.getString(USER_PASSWORD, "")
        };
    }

    public boolean getGiftPopupState() {
        // Defaults to true, so the popup shows until turnOffGiftPopup has been called.
        return prefs.getBoolean(GREEN_GIFT_POPUP, true);
    }

    public void turnOffGiftPopup() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(GREEN_GIFT_POPUP, false);
        editor.apply();
    }

    public void turnOnGiftPopup() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(GREEN_GIFT_POPUP, true);
        editor.apply();
    }
}
