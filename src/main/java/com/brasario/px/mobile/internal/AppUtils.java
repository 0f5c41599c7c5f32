/*
 * Gathers static helpers for the library: RFC 3339 date formatting and parsing built on the digit
 * and padding helpers of DateParseUtils, JSON conversion and rectangle parsing, view hit-testing,
 * keyboard hiding, stream, file and zip copying, and opening links. A static initializer resolves
 * RecyclerView and Custom Tabs members by reflection once, at class load. openLinkInCustomTab
 * reads those fields to choose between a custom tab and a plain browser intent. toJsonCompatible
 * and mapToJson call each other to convert nested maps, arrays and collections. The nested thread,
 * factory and executor classes chain together so that each thread the executor creates is a named,
 * background-priority BrasarioThread.
 */
package com.brasario.px.mobile.internal;

import static com.brasario.px.mobile.internal.DateParseUtils.appendZeroPadded;
import static com.brasario.px.mobile.internal.DateParseUtils.charMatchesAt;
import static com.brasario.px.mobile.internal.DateParseUtils.gmtZone;
import static com.brasario.px.mobile.internal.DateParseUtils.parseInt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.R;

import androidx.browser.customtabs.CustomTabsIntent;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {
    // RecyclerView members
    public static final Class<?> recyclerViewClass, viewHolderClass;
    /**
     * childAdapterPositionMethod holds getChildAdapterPosition(View) and findViewHolderMethod
     * holds findViewHolderForLayoutPosition(int); a failed lookup of either method sets both class
     * fields to null.
     */
    public static final Method childAdapterPositionMethod, findViewHolderMethod;
    // Custom tabs members
    public static final Class<?> builderClass;
    /**
     * buildMethod and launchUrlMethod are set only when builderClass is, because the initializer
     * clears all three together unless the Builder class, build() and launchUrl(Context, Uri) all
     * resolve.
     */
    public static final Method buildMethod;
    public static final Method launchUrlMethod;
    /**
     * Resolved on its own, so it can be non-null while builderClass is null; openLinkInCustomTab
     * uses it only after checking builderClass.
     */
    public static final Method toolbarColorMethod;

    static {
        // Optional members are resolved by reflection; whatever cannot be resolved stays null.
        Class<?> rsc;
        Class<?> vhc;
        Method cap = null;
        Method fvh = null;
        try {
            // A ClassNotFoundException here leaves all four RecyclerView fields null.
            rsc = Class.forName("androidx.recyclerview.widget.RecyclerView");
            vhc = RecyclerView.ViewHolder.class;
        } catch (ClassNotFoundException ignored) {
            vhc = null;
            cap = null;
            rsc = null;
        }
        if (rsc == null) {
            cap = fvh = null;
        } else {
            try {
                cap = rsc.getMethod("getChildAdapterPosition", View.class);
            } catch (NoSuchMethodException ignored) {
                rsc = vhc = null;
            }
            if (rsc == null) {
                fvh = null;
            } else {
                try {
                    fvh = rsc.getMethod("findViewHolderForLayoutPosition", int.class);
                } catch (NoSuchMethodException e) {
                    rsc = vhc = null;
                }
            }
        }
        recyclerViewClass = rsc;
        viewHolderClass = vhc;
        childAdapterPositionMethod = cap;
        findViewHolderMethod = fvh;

        Class<?> customTabsClass = CustomTabsIntent.class;
        Class<?> bc;
        Method build = null;
        Method setToolbarColor = null;
        try {
            // getCanonicalName gives the dotted name, and appending "$Builder" forms the binary
            // name that Class.forName needs for the nested Builder class.
            bc = Class.forName(CustomTabsIntent.class.getCanonicalName() + "$Builder");
            try {
                build = bc.getMethod("build");
            } catch (NoSuchMethodException ignored) {
                customTabsClass = null;
            }
            try {
                // A missing setToolbarColor is tolerated; only the other lookups decide whether
                // custom tabs can be used.
                setToolbarColor = bc.getMethod("setToolbarColor", int.class);
            } catch (NoSuchMethodException ignored) {
            }
        } catch (ClassNotFoundException ignored) {
            customTabsClass = bc = null;
            setToolbarColor = null;
        }
        Method launchUrl = null;
        if (customTabsClass != null) {
            try {
               // launchUrl is an instance method of CustomTabsIntent, invoked later on the object
               // that build() returns.
               launchUrl = customTabsClass.getMethod("launchUrl", Context.class, Uri.class);
            } catch (NoSuchMethodException ignored) {
                customTabsClass = null;
            }
        }
        // Any missing piece disables the custom-tab path as a whole, and the null builderClass
        // then sends openLinkInCustomTab to the browser fallback.
        if (customTabsClass == null || bc == null || build == null || launchUrl == null) {
            build = launchUrl = null;
            bc = null;
        }
        builderClass = bc;
        buildMethod = build;
        launchUrlMethod = launchUrl;
        toolbarColorMethod = setToolbarColor;
    }

    /**
     * The output is always in UTC, with millisecond precision and a trailing Z. For example, an
     * instant a quarter second past a whole second ends in ".250Z", and a year below 1000 is
     * padded to four digits.
     */
    public static String formatRfc3339(Date date) {
        Calendar calendar = new GregorianCalendar(gmtZone, Locale.US);
        calendar.setTime(date);

        // capacity of the formatted date
        StringBuilder sb = new StringBuilder(24);
        appendZeroPadded(sb, calendar.get(Calendar.YEAR), 4);
        sb.append('-');
        // Calendar.MONTH is zero-based, hence the +1.
        appendZeroPadded(sb, calendar.get(Calendar.MONTH) + 1, 2);
        sb.append('-');
        appendZeroPadded(sb, calendar.get(Calendar.DAY_OF_MONTH), 2);
        sb.append('T');
        appendZeroPadded(sb, calendar.get(Calendar.HOUR_OF_DAY), 2);
        sb.append(':');
        appendZeroPadded(sb, calendar.get(Calendar.MINUTE), 2);
        sb.append(':');
        appendZeroPadded(sb, calendar.get(Calendar.SECOND), 2);
        sb.append('.');
        appendZeroPadded(sb, calendar.get(Calendar.MILLISECOND), 3);
        sb.append('Z');

        return sb.toString();
    }

    /**
     * Reads with the platform default charset and joins lines with no separator, because readLine
     * drops line terminators, so "a\nb" comes back as "ab"; the stream is left open for the
     * caller.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException {
        BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder jsonString = new StringBuilder();
        String line;
        while ((line = rd.readLine()) != null) {
            jsonString.append(line);
        }
        return jsonString.toString();
    }

    /**
     * Reads fixed-width fields and also accepts text with the dashes and colons left out. Any
     * format or range error reaches the caller as a RuntimeException that wraps the
     * IndexOutOfBoundsException or IllegalArgumentException (NumberFormatException included)
     * raised below.
     */
    public static Date parseRfc3339(String text) {
        // We assume date in UTC first. As soon as the date string shows a different offset
        // from UTC, we update the calendar instance accordingly.
        TimeZone myTimeZone = gmtZone;
        try {
            // parse date part
            int currentPosition = 4;
            // The year is always the first four characters; shorter input makes parseInt throw
            // NumberFormatException, which is wrapped like every other failure.
            int year = parseInt(text, 0, currentPosition);
            if (charMatchesAt(text, currentPosition, '-')) {
                currentPosition++;
            }
            int month = parseInt(text, currentPosition, currentPosition + 2);
            currentPosition += 2;
            if (charMatchesAt(text, currentPosition, '-')) {
                currentPosition++;
            }
            int day = parseInt(text, currentPosition, currentPosition + 2);
            currentPosition += 2;
            boolean isTimePresent = charMatchesAt(text, currentPosition, 'T');
            // Text that ends right after the day is date-only. Anything longer, even without a T,
            // goes through zone parsing with the time left at zero.
            if (isTimePresent || text.length() > currentPosition) {
                // parse time part
                int hour = 0;
                int minute = 0;
                int second = 0;
                int millis = 0;
                if (isTimePresent) {
                    currentPosition++;
                    hour = parseInt(text, currentPosition, currentPosition + 2);
                    currentPosition += 2;
                    if (charMatchesAt(text, currentPosition, ':')) {
                        currentPosition++;
                    }
                    minute = parseInt(text, currentPosition, currentPosition + 2);
                    currentPosition += 2;
                    if (charMatchesAt(text, currentPosition, ':')) {
                        currentPosition++;
                    }

                    // seconds are optional and may be followed directly by the zone
                    if (text.length() > currentPosition) {
                        char c = text.charAt(currentPosition);
                        if (c != 'Z' && c != '+' && c != '-') {
                            second = parseInt(text, currentPosition, currentPosition + 2);
                            currentPosition += 2;
                            // clamp leap seconds
                            if (second > 59 && second < 63) {
                                second = 59;
                            }

                            // parse milliseconds
                            if (charMatchesAt(text, currentPosition, '.')) {
                                // The scan starts one character past startIndex, but parseInt
                                // still validates that first character, and at most three digits
                                // are parsed. For ".5" the range is one digit, so millis =
                                // 10^(3-1) * 5 = 500; for ".123456" it is capped at "123", giving
                                // 123.
                                int startIndex = currentPosition + 1;
                                currentPosition = startIndex + 1;
                                while (currentPosition < text.length()) {
                                    char digit = text.charAt(currentPosition);
                                    if (digit < '0' || digit > '9') {
                                        break;
                                    }
                                    currentPosition++;
                                }
                                int endIndex = Math.min(currentPosition, startIndex + 3);
                                int fraction = parseInt(text, startIndex, endIndex);
                                millis = (int) (Math.pow(10, 3 - (endIndex - startIndex)) * fraction);
                            }
                        }
                    }
                }

                // parse zone
                if (text.length() <= currentPosition) {
                    throw new IllegalArgumentException("No time zone indicator");
                }
                char timezoneIndicator = text.charAt(currentPosition);
                if (timezoneIndicator == 'Z') {
                    // already in UTC
                } else if (timezoneIndicator == '+' || timezoneIndicator == '-') {
                    // Everything from the sign to the end becomes the offset, so any characters
                    // trailing it end up in the zone ID and fail the check below.
                    String timezoneOffset = text.substring(currentPosition);
                    if ("+0000".equals(timezoneOffset) || "+00:00".equals(timezoneOffset)) {
                        // already in UTC
                    } else {
                        // construct time zone string like "GMT+11:11"
                        String timeZoneId = "GMT" + timezoneOffset;

                        // fetch the specified time zone
                        myTimeZone = TimeZone.getTimeZone(timeZoneId);
                        String olsonId = myTimeZone.getID();

                        if (!olsonId.equals(timeZoneId)
                                && !olsonId.replace(":", "").equals(timeZoneId)) {
                            throw new IndexOutOfBoundsException("Mismatching time zone indicator: "
                                    + timeZoneId + " given, resolves to "
                                    + myTimeZone.getID());
                        }
                    }
                } else {
                    throw new IndexOutOfBoundsException("Invalid time zone indicator '"
                            + timezoneIndicator + "'");
                }

                Calendar calendar = new GregorianCalendar(myTimeZone);
                // With leniency off, an out-of-range field such as month 13 or minute 75 makes
                // getTime throw IllegalArgumentException, which the catch below wraps.
                calendar.setLenient(false);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, second);
                calendar.set(Calendar.MILLISECOND, millis);
                return calendar.getTime();
                // If there is no time in the input string we can simply return a new GregorianCalendar
            } else {
                return new GregorianCalendar(year, month - 1, day).getTime();
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new RuntimeException("Not an RFC 3339 date: " + text, e);
        }
    }

    /**
     * Like String.trim, treats every char at or below the space character as blank, so null, ""
     * and text made only of spaces, tabs or line breaks all return true.
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null || cs.length() == 0) return true;
        int len = cs.length();
        int st = 0;
        while (st < len && cs.charAt(st) <= ' ') st++;
        while (st < len && cs.charAt(len - 1) <= ' ') len--;
        return len - st == 0;
    }

    /**
     * Runs a depth-first hit test in screen coordinates. level caps the recursion, so level 1
     * checks only view itself. Children are tried from last to first and the deepest hit wins; a
     * group whose children all miss returns itself.
     */
    public static View findTouchedView(View view, int touchedX, int touchedY, int level) {
        if (level <= 0) return null;
        if (view == null) return null;
        final Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        // determine if user has touched this view
        if (rect.contains(touchedX, touchedY)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    final View child = group.getChildAt(i);
                    // Children with this id are never searched and so never returned, along with
                    // everything inside them; the hit falls through to their siblings or to the
                    // parent group.
                    if (R.id.gpx_web_view_container == child.getId()) continue;
                    final View target = findTouchedView(child, touchedX, touchedY, level - 1);
                    if (target != null) {
                        return target;
                    }
                }
            }
            return view;
        }
        return null;
    }

    // Converts a value into a JSON compatible object.
    public static Object toJsonCompatible(Object value) {
        // Null becomes JSONObject.NULL, and values that are already JSON pass through unchanged.
        if (value == null) return JSONObject.NULL;
        if (value instanceof JSONArray || value instanceof JSONObject) return value;
        if (value.equals(JSONObject.NULL)) return value;
        try {
            if (value instanceof Collection) {
                return new JSONArray((Collection<?>) value);
            } else if (value.getClass().isArray()) {
                int length = Array.getLength(value);
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < length; i++) {
                    Object v = Array.get(value, i);
                    jsonArray.put(toJsonCompatible(v));
                }
                return jsonArray;
            } else if (value instanceof Map) {
                // mapToJson expects String keys; a map with other keys throws ClassCastException
                // there, which the catch below turns into JSONObject.NULL for the whole map.
                return mapToJson((Map<String, ?>) value);
            } else if (value instanceof Boolean
                    || value instanceof Byte
                    || value instanceof Character
                    || value instanceof Double
                    || value instanceof Float
                    || value instanceof Integer
                    || value instanceof Long
                    || value instanceof Short
                    || value instanceof String) {
                return value;
            }
            // Any other object, such as an enum or a Date, is stored as its toString() text.
            return value.toString();
        } catch (Exception ignored) {
            // no op
        }
        return JSONObject.NULL;
    }

    /**
     * The message gets " == null" appended, so requireNotNull(x, "context") fails with "context ==
     * null".
     */
    public static <T> T requireNotNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message + " == null");
        }
        return obj;
    }

    /**
     * Because it uses isBlank, whitespace-only text is rejected too, and the failure is a
     * NullPointerException even when the string itself is not null.
     */
    public static String requireNonEmpty(String reference, String errorMessage) {
        if (isBlank(reference)) {
            throw new NullPointerException(errorMessage + " cannot be null or empty");
        }
        return reference;
    }

    /**
     * Reads the "areas" array, where each item holds x, y, width and height either directly or
     * under a "rect" key. Null input or a missing array gives an empty list. A JSONException, such
     * as an item that is not an object, stops the loop and returns the rectangles parsed so far.
     */
    public static List<Rect> parseRects(JSONObject areas, int offset, float scale) {
        List<Rect> rects = new ArrayList<>();
        if (areas == null) return rects;
        try {
            JSONArray array = areas.optJSONArray("areas");
            if (array != null) {
                for (int i = 0, len = array.length(); i < len; i++) {
                    JSONObject area = array.getJSONObject(i);
                    if (area.has("rect")) {
                        area = area.optJSONObject("rect");
                    }
                    final Rect r = new Rect(area.optInt("x"), area.optInt("y"), area.optInt("width"), area.optInt("height"));
                    // Only a rect whose values are all negative is left unadjusted
                    if (r.left >= 0 || r.top >= 0 || r.right >= 0 || r.bottom >= 0) {
                        // Traced: x 10, y 20, width 100 and height 50 with scale 2 and offset 5
                        // give top 40 and left 20, then right 200 + 20 = 220 and bottom 100 + 40 =
                        // 140, and the offset moves top to 45 and bottom to 145. Each compound
                        // multiply truncates back to int.
                        r.top *= scale;
                        r.left *= scale;
                        // width and height become the right and bottom edges
                        r.right = (int) (r.right * scale) + r.left;
                        r.bottom = (int) (r.bottom * scale) + r.top;
                        r.offset(0, offset);
                    }
                    rects.add(r);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rects;
    }

    // Values of the preferred map win; null values fall back to the other map and nested maps
    // are merged recursively.
    public static Map<String, Object> mergeMaps(final Map<String, Object> preferredMap, final Map<String, Object> fallbackMap) {
        // When either map is null, the other one itself is returned, not a copy.
        if (preferredMap == null) return fallbackMap;
        if (fallbackMap == null) return preferredMap;
        // Only keys of the preferred map appear, in its iteration order; keys found only in the
        // fallback are dropped. For example, preferred {a: null, b: {x: 1}} with fallback {a: 2,
        // b: {x: 3, y: 4}} gives {a: 2, b: {x: 1}}.
        Map<String, Object> merged = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : preferredMap.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) value = fallbackMap.get(key);
            if (value instanceof Map) {
                value = mergeMaps((Map<String, Object>) value, (Map<String, Object>) fallbackMap.get(key));
            }
            merged.put(key, value);
        }
        return merged;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            final View view = activity.getCurrentFocus();
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Nothing happens when no view holds focus, since the window token comes from that
            // view.
            if (imm != null && view != null) {
                view.clearFocus();
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Only IOException from close is swallowed; runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException ignored) {}
    }

    /**
     * Copies in 1 KB chunks and always closes the file stream it opened, even on failure, but
     * leaves the input stream for the caller to close; an existing file is overwritten.
     */
    public static void copyStreamToFile(InputStream is, File file) throws IOException {
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            final byte[] buf = new byte[1024];
            int read;
            while ((read = is.read(buf)) != -1) {
                os.write(buf, 0, read);
            }
        } finally {
            closeQuietly(os);
        }
    }

    /**
     * Tries a custom tab through the reflected members, tinted with the theme's colorAccent when
     * setToolbarColor was found. It starts a plain ACTION_VIEW intent for the same URI when
     * builderClass is null or any step of the reflective path throws.
     */
    public static void openLinkInCustomTab(JSONObject json, Context context) {
        final String link = json.optString("link");
        if (link != null && context != null) {
            final Uri uri = Uri.parse(link);
            boolean success = false;
            if (builderClass != null) {
                try {
                    final Object builder = builderClass.newInstance();
                    if (toolbarColorMethod != null) {
                        try {
                            int toolbarColor;
                            TypedValue colorValue = new TypedValue();
                            // Read the colorAccent value
                            TypedArray tt = context.obtainStyledAttributes(colorValue.data, new int[]{android.R.attr.colorAccent});
                            toolbarColor = tt.getColor(0, 0x000000);
                            tt.recycle();

                            // A failure to read or apply the color is ignored, so the tab still
                            // opens with its default toolbar.
                            toolbarColorMethod.invoke(builder, toolbarColor);
                        } catch (Throwable ignored) {
                        }
                    }
                    final Object customTabIntent = buildMethod.invoke(builder);
                    launchUrlMethod.invoke(customTabIntent, context, uri);
                    success = true;
                } catch (Throwable ignored) {}
            }
            if (!success) {
                // Fallback to browser.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmptyMap(Map map) {
        return map == null || map.size() == 0;
    }

    /**
     * Joins lines with no separator, as readStreamToString does, using the platform default
     * charset. StrictMode disk reads are allowed only for this call, and the previous policy is
     * restored in finally. It returns null for a missing file or any read error.
     */
    public static String readFileToString(File file) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        InputStreamReader isReader = null;
        BufferedReader rReader = null;
        try {
            String line;
            StringBuilder d = new StringBuilder();
            isReader = new InputStreamReader(new FileInputStream(file));
            rReader = new BufferedReader(isReader);
            while ((line = rReader.readLine()) != null) {
                d.append(line);
            }
            return d.toString();
        } catch (FileNotFoundException ignored) {
        } catch (IOException e) {
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
            try { if (rReader != null) {
                rReader.close();
            }} catch (IOException ignored) {}
            try { if (isReader != null) {
                isReader.close();
            }} catch (IOException ignored) {}
        }
        return null;
    }

    /**
     * An entry whose put throws JSONException is left out rather than failing the whole object.
     */
    public static JSONObject mapToJson(Map<String, ?> map) {
        final JSONObject object = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            final Object json = toJsonCompatible(entry.getValue());
            final String key = entry.getKey();

            try {
                object.put(key, json);
            } catch (JSONException ignored) {}
        }
        return object;
    }

    /**
     * Writes each file entry straight into the destination directory under its last path segment,
     * so folders in the archive are flattened and a later entry with the same file name replaces
     * an earlier one. Directory entries and anything under a "MACOSX/" path are skipped.
     */
    public static void unzip(String zipFilePath, String destinationPath) throws IOException {
        ZipInputStream zin = null;
        try {
            // Open the zip archive:
            zin = new ZipInputStream(new FileInputStream(zipFilePath));
            final File destinationDirectory = new File(destinationPath);
            // mkdir creates only the last path level, so the parent directory must already exist
            // for the writes below to succeed.
            destinationDirectory.mkdir();

            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                if (entry.getName().contains("MACOSX/") ||
                        entry.isDirectory()) {
                    zin.closeEntry();
                    continue;
                }
                final String cleanPath = entry.getName();
                final String[] split = cleanPath.split("/");
                final String fileName = split[split.length - 1];
                final FileOutputStream fileOutput = new FileOutputStream(new File(destinationDirectory, fileName));
                try {
                    final BufferedOutputStream bufferOut = new BufferedOutputStream(fileOutput, 2048);
                    int read;
                    byte[] bytesIn = new byte[2048];
                    while ((read = zin.read(bytesIn, 0, 2048)) != -1) {
                        bufferOut.write(bytesIn, 0, read);
                    }
                    // close the output streams.
                    bufferOut.flush();
                    // Closing the buffered stream also closes fileOutput; the finally still closes
                    // it when the copy throws first.
                    bufferOut.close();
                } finally {
                    closeQuietly(fileOutput);
                }
                // Make sure all zip entries are closed, ready for the next entry.
                zin.closeEntry();
            }
        } finally {
            closeQuietly(zin);
        }
    }

    /**
     * Each preferencesName maps to its own app-private file under a fixed prefix. Disk reads are
     * allowed only around getSharedPreferences, which can load the file on first use.
     */
    public static SharedPreferences getBrasarioPrefs(Context context, String preferencesName) {
        SharedPreferences sharedPreferences;
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        sharedPreferences = context.getSharedPreferences("brasario-px-android-" + preferencesName,
                Context.MODE_PRIVATE);
        StrictMode.setThreadPolicy(oldPolicy);
        return sharedPreferences;
    }

    public static class BrasarioThread extends Thread {

        /**
         * One counter is shared by all threads, and the constructor and run each take a number
         * from it. A thread's name and its traffic stats tag therefore differ: the first thread
         * created is "Brasario-1" and, with no other thread in between, is tagged 2.
         */
        public static final AtomicInteger threadCounter = new AtomicInteger(1);

        public BrasarioThread(Runnable runnable) {
            super(runnable, "Brasario-" + threadCounter.getAndIncrement());
        }

        @Override
        public void run() {
            // setThreadPriority acts on the calling thread, so it must run here on the new thread
            // rather than in the constructor.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            TrafficStats.setThreadStatsTag(threadCounter.getAndIncrement());
            super.run();
        }
    }

    public static class BrasarioExecutor extends ThreadPoolExecutor {

        public BrasarioExecutor() {
            // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor starts a thread beyond the
            // core size only when the queue rejects a task. Tasks therefore queue behind one
            // worker and run one at a time in submission order.
            super(1, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new BrasarioThreadFactory());
        }
    }

    public static class BrasarioThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            return new BrasarioThread(r);
        }
    }

    /**
     * A ConcurrentHashMap that silently drops null keys or values instead of throwing
     * NullPointerException.
     */
    public static class NonNullMap<K, V> extends ConcurrentHashMap<K, V> {

        @Override
        public V put(K key, V value) {
            // A dropped pair returns null, the same result as inserting a new key, so callers
            // cannot tell the two apart.
            if (key == null || value == null) return null;
            return super.put(key, value);
        }

        @Override
        public void putAll(Map<? extends K, ? extends V> map) {
            // Routing each entry through put applies the same null filter to bulk copies.
            for (Entry<? extends K, ? extends V> e : map.entrySet())
                put(e.getKey(), e.getValue());
        }
    }
}
