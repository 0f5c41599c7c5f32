/*
 * Remembers the time of each name's last heartbeat in private shared preferences and tells whether
 * a new heartbeat falls on a different day.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStorage {
    public static HeartBeatStorage INSTANCE;
    /**
     * The day key is the date plus the time zone name in the default zone, so two times on one
     * calendar day format alike.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public final SharedPreferences preferences;

    public HeartBeatStorage(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    /**
     * Stores now and returns true when the name is absent or its last time formats to another day.
     * On the same day it returns false and keeps the old time. For example, last at 23:00 and now
     * at 01:00 the next day gives true.
     */
    public synchronized boolean recordHeartBeat(String name, long now) {
        if(this.preferences.contains(name)) {
            long lastHeartBeat = this.preferences.getLong(name, -1);
            Date lastDate = new Date(lastHeartBeat);
            Date nowDate = new Date(now);

            if(!DATE_FORMAT.format(lastDate).equals(DATE_FORMAT.format(nowDate))) {
                this.preferences.edit().putLong(name, now).apply();
                return true;
            } else {
                return false;
            }
        } else {
            this.preferences.edit().putLong(name, now).apply();
            return true;
        }
    }
}
