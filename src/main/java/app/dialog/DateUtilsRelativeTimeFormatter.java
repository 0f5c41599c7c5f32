/*
 * Formats how long ago a timestamp was, using DateUtils.getRelativeTimeSpanString with a rounding
 * unit chosen from the elapsed time. The elapsed milliseconds are first sorted into a PagingKey
 * bucket by second, minute, hour, day, week or year. The bucket's type then picks the
 * minResolution passed to DateUtils. The counts stored in the buckets are never read.
 */
package app.dialog;

import android.text.format.DateUtils;

import app.conversation4.PagingKey;
import app.format.Timestamp;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

public final class DateUtilsRelativeTimeFormatter implements RelativeTimeFormatter {
    // Returns null for dates in the future and for dates less than a second ago.
    @Override
    public String format(Timestamp date) {
        // Elapsed milliseconds, which are negative when the timestamp is ahead of the clock.
        long time = new Date().getTime() - date.getTime();
        PagingKey key;
        if (time < 0L) {
            key = PagingKey.Unset.INSTANCE;
        } else {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            long seconds = unit.toSeconds(time);
            if (seconds == 0L) {
                key = PagingKey.Initial.INSTANCE;
            } else if (1L <= seconds && seconds <= 59L) {
                key = new PagingKey.After(seconds);
            } else {
                // Units are tried from smallest to largest. For example, 90 000 ms gives 90
                // seconds, fails the 1..59 check, and lands in Before with minutes 1.
                long minutes = unit.toMinutes(time);
                if (1L <= minutes && minutes <= 59L) {
                    key = new PagingKey.Before(minutes);
                } else {
                    long hours = unit.toHours(time);
                    if (1L <= hours && hours <= 23L) {
                        key = new PagingKey.Around(hours);
                    } else {
                        long days = unit.toDays(time);
                        if (1L <= days && days <= 6L) {
                            key = new PagingKey.Latest(days);
                        } else if (days < 365L) {
                            // Ages from 7 to 364 days fall here. For example, 10 days gives
                            // Next(1) and week resolution.
                            key = new PagingKey.Next(days / 7);
                        } else {
                            // Ages of 365 days or more fall here. For example, 400 days gives
                            // Previous(1).
                            key = new PagingKey.Previous(days / 365);
                        }
                    }
                }
            }
        }
        // Both sub-second and future buckets skip formatting entirely.
        boolean z3 = key instanceof PagingKey.Unset || key.equals(PagingKey.Initial.INSTANCE);
        CharSequence relativeTimeSpanString;
        if (z3) {
            relativeTimeSpanString = null;
        } else if (key instanceof PagingKey.After) {
            relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), 1000L);
        } else if (key instanceof PagingKey.Before) {
            relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), 60000L);
        } else if (key instanceof PagingKey.Around) {
            relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), 3600000L);
        } else if (key instanceof PagingKey.Latest) {
            relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), 86400000L);
        } else if (key instanceof PagingKey.Next) {
            relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.WEEK_IN_MILLIS);
        } else {
            if (!(key instanceof PagingKey.Previous)) {
                throw new NoWhenBranchMatchedException();
            }
            // 31 449 600 000 ms is 52 weeks, the resolution used for dates a year or more back.
            relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), 31449600000L);
        }
        // A result that is a CharSequence but not a String is returned as null too.
        return relativeTimeSpanString instanceof String ? (String) relativeTimeSpanString : null;
    }
}
