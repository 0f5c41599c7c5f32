/*
 * Handles two unrelated jobs, chosen by which constructor filled the shared target field. The
 * Observer callback d casts target to RootActivity and turns each consumed navigation event into
 * an Android intent: a URL (Custom Tabs, then a plain view, then an error dialog), the browser
 * app, the store page, notification settings or an email draft. sendRequest casts target to
 * CctTransportBackend and POSTs a gzip-compressed JSON log batch, mapping the outcome to a status,
 * an optional redirect URL and a parsed value. Calling the method that does not match the
 * constructor fails at its first cast with ClassCastException.
 */
package app.adapter;

import app.Injector;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.root.RootActivity;
import com.jalvevel.manager.ui.root.RootPresenterViewModel;

import d7.d_2;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import navigation.NavigationEvent;

import kotlin.jvm.internal.Intrinsics;

import ui.BrowserUnavailableNegativeListener;
import ui.BrowserUnavailablePositiveListener;
import ui.Event;

import com.google.android.datatransport.cct.internal.AutoValue_LogResponse;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;

/**
 * One Observer whose methods each expect a different concrete type in target, so each instance
 * serves only the method matching its constructor.
 */
public final class CallbackAdapter implements Observer {
    /**
     * Holds either a RootActivity or a CctTransportBackend; both methods downcast it without
     * checking.
     */
    public final Object target;

    /**
     * Use this constructor when the instance will be registered as an Observer and d will receive
     * events.
     */
    public CallbackAdapter(RootActivity activity) {
        this.target = activity;
    }

    /**
     * Use this constructor when sendRequest will be called; d would fail casting the backend to
     * RootActivity.
     */
    public CallbackAdapter(CctTransportBackend cctTransportBackend) {
        this.target = cctTransportBackend;
    }

    /**
     * Receives an Event wrapper, reads its content as a NavigationEvent and dispatches on its
     * subtype with instanceof; a subtype matching none of the five branches is ignored.
     */
    @Override
    public void d(Object obj) {
        RootActivity activity = (RootActivity) this.target;
        Event event = (Event) obj;
        int classInit = RootActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RootPresenterViewModel presenterViewModel = activity.presenterViewModel;
        // If Intrinsics.l returns, throw null raises a NullPointerException, so nothing below runs
        // without a presenterViewModel.
        if (presenterViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenterViewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(event, "it");
        // Only when consumeEvent returns true is the content handled; on false the method ends
        // without touching the event.
        if (presenterViewModel.consumeEvent(event)) {
            NavigationEvent navigationEvent = (NavigationEvent) event.content;
            if (navigationEvent instanceof NavigationEvent.OpenUrl) {
                NavigationEvent.OpenUrl openUrl = (NavigationEvent.OpenUrl) navigationEvent;
                Intrinsics.checkNotNullParameter(activity, "<this>");
                Intrinsics.checkNotNullParameter(openUrl, "event");
                // Set to true by whichever launch attempt succeeds; it decides whether the
                // fallback intent and then the error dialog are needed.
                boolean launched = false;
                // Custom Tabs first; a plain VIEW intent is the fallback
                if (openUrl.useCustomTabs) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // Storing a null binder under the session key marks the VIEW intent as a
                        // Custom Tabs request without attaching any session.
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.putExtras(new Bundle());
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        // Flags are optional; when present, setFlags replaces the intent's flags
                        // entirely rather than adding to them.
                        Number flags = openUrl.flags;
                        if (flags != null) {
                            intent.setFlags(flags.intValue());
                        }
                        intent.setData(Uri.parse(openUrl.url));
                        Object staticField = androidx.core.content.ContextCompat.sLock;
                        // Starts with no options bundle; if no app can handle the intent,
                        // ActivityNotFoundException is caught below and launched stays false.
                        androidx.core.content.ContextCompat.Api16Impl.startActivity(activity, intent, null);
                        launched = true;
                    } catch (ActivityNotFoundException ignored) {
                    }
                    // Returns only after a successful Custom Tabs launch; a failure falls through
                    // to the plain intent below.
                    if (launched) {
                        return;
                    }
                }
                // Reached both after a failed Custom Tabs launch and directly when useCustomTabs
                // is false, so this intent carries the same URL and flags but no Custom Tabs
                // extras.
                Intent fallbackIntent = new Intent("android.intent.action.VIEW");
                fallbackIntent.setData(Uri.parse(openUrl.url));
                Number fallbackFlags = openUrl.flags;
                if (fallbackFlags != null) {
                    fallbackIntent.setFlags(fallbackFlags.intValue());
                }
                try {
                    activity.startActivity(fallbackIntent);
                    launched = true;
                } catch (ActivityNotFoundException ignored) {
                }
                // Both attempts failed: the failure is reported through the injected error
                // reporter and the user sees a dialog instead.
                if (!launched) {
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "application");
                    // The same text, including the event's string form, serves as both the
                    // exception message and the report message.
                    Injector.from(application).errorReporter().report(new ActivityNotFoundException("Failed to launch browser intent fallback dialog was instead displayed. Event was: " + openUrl), "Failed to launch browser intent fallback dialog was instead displayed. Event was: " + openUrl);
                    Intrinsics.checkNotNullParameter(activity, "<this>");
                    Intrinsics.checkNotNullParameter(openUrl, "event");
                    // The positive listener receives the activity and the event, so it can act on
                    // the same URL; the negative listener is a shared singleton.
                    new AlertDialog.Builder(activity).setTitle(R.string.browser_app_not_available_title).setMessage(R.string.browser_app_not_available_detail).setPositiveButton(R.string.browser_app_not_available_positive_action, new BrowserUnavailablePositiveListener(activity, openUrl)).setNegativeButton(R.string.browser_app_not_available_negative_action, BrowserUnavailableNegativeListener.INSTANCE).show();
                    return;
                }
                return;
            }
            if (navigationEvent instanceof NavigationEvent.OpenInBrowser) {
                NavigationEvent.OpenInBrowser openInBrowser = (NavigationEvent.OpenInBrowser) navigationEvent;
                Intrinsics.checkNotNullParameter(activity, "<this>");
                Intrinsics.checkNotNullParameter(openInBrowser, "event");
                // A main selector intent with the APP_BROWSER category makes the system resolve a
                // browser app rather than any URL handler; if none exists the failure is swallowed
                // and, unlike OpenUrl, no dialog or report follows.
                Intent browserIntent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
                browserIntent.setData(Uri.parse(openInBrowser.url));
                Number flags = openInBrowser.flags;
                if (flags != null) {
                    browserIntent.setFlags(flags.intValue());
                }
                try {
                    activity.startActivity(browserIntent);
                    return;
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            }
            if (navigationEvent instanceof NavigationEvent.OpenPlayStore) {
                Intrinsics.checkNotNullParameter(activity, "<this>");
                Intent storeIntent = new Intent("android.intent.action.VIEW");
                // The store page URL is built from this app's own package name, and setPackage
                // limits resolution to that one store package.
                storeIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                storeIntent.setPackage("com.android.vending");
                activity.startActivity(storeIntent);
                return;
            }
            if (navigationEvent instanceof NavigationEvent.OpenNotificationSettings) {
                Intrinsics.checkNotNullParameter(activity, "<this>");
                Intent settingsIntent = new Intent();
                // From API 26 the documented package extra is used; older versions get the package
                // name and uid under the app_package and app_uid keys, with the same action string
                // in both branches.
                if (Build.VERSION.SDK_INT >= 26) {
                    settingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    settingsIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                } else {
                    settingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    settingsIntent.putExtra("app_package", activity.getPackageName());
                    settingsIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
                }
                activity.startActivity(settingsIntent);
                return;
            }
            // Only emailAddress is null-checked; subject and message are passed through as they
            // are, so either may be null in the extras.
            if (navigationEvent instanceof NavigationEvent.SendEmail) {
                NavigationEvent.SendEmail sendEmail = (NavigationEvent.SendEmail) navigationEvent;
                String emailAddress = sendEmail.emailAddress;
                String subject = sendEmail.subject;
                String message = sendEmail.message;
                Intrinsics.checkNotNullParameter(activity, "<this>");
                Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
                // SENDTO with a bare mailto: URI limits resolution to email apps, while the
                // recipient goes in EMAIL as a one-element array.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                emailIntent.putExtra("android.intent.extra.TEXT", message);
                try {
                    // If no email app exists, the exception is caught and nothing else happens.
                    activity.startActivity(emailIntent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }

    /**
     * Takes a request whose a is the target URL, b the log batch and c an optional API key, and
     * returns a b_2 of status code, redirect URL and the value read from the response body, with
     * null and 0 filling the unused parts.
     */
    public Object sendRequest(Object obj) throws IOException {
        CctTransportBackend cctTransportBackend = (CctTransportBackend) this.target;
        CctTransportBackend.a_2 request = (CctTransportBackend.a_2) obj;
        com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // Connect timeout is fixed at 30000 ms, while the read timeout comes from the backend's g
        // field.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctTransportBackend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the code below,
        // which returns the Location URL to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        String format = String.format("datatransport/%s android/", "3.0.0");
        httpURLConnection.setRequestProperty("User-Agent", format);
        // The request body is always gzip-compressed, and the Accept-Encoding header lets the
        // server reply with gzip, which is handled when the response is read.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            // Opening the output stream connects to the server, so a refused connection or
            // unresolved host surfaces here and is caught further down as a 500.
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    com.google.firebase.encoders.DataEncoder encoder = cctTransportBackend.a;
                    BatchedLogRequest requestBody = request.b;
                    // Bytes flow from the JSON encoder through the buffered writer and gzip into
                    // the connection.
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    // The encoder must be a d_2; the four values of its builder's config are
                    // copied into a new JSON context bound to this writer.
                    d_2 jsonEncoder = (d_2) encoder;
                    JsonDataEncoderBuilder encoderConfig = jsonEncoder.a;
                    JsonValueObjectEncoderContext encoderContext = new JsonValueObjectEncoderContext(bufferedWriter, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                    // Writes the batch as JSON, then h finishes the encoding before the writer is
                    // flushed so no buffered text is lost.
                    encoderContext.f(requestBody, false);
                    encoderContext.h();
                    encoderContext.b.flush();
                    // Closing gzip writes its trailer; it must happen before the response is read,
                    // or the server receives a truncated body.
                    gzipOutputStream.close();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Throwable e) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                    throw e;
                }
            } catch (Throwable e) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
        } catch (ConnectException | UnknownHostException e) {
            com.google.android.datatransport.runtime.logging.Logging.i("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.b_2(500, null, 0L);
        } catch (com.google.firebase.encoders.EncodingException | IOException e) {
            com.google.android.datatransport.runtime.logging.Logging.i("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.b_2(400, null, 0L);
        }
        // Reading the status code waits for the server's reply to the fully written body.
        int responseCode = httpURLConnection.getResponseCode();
        com.google.android.datatransport.runtime.logging.Logging.i("CctTransportBackend", "Status Code: " + responseCode);
        com.google.android.datatransport.runtime.logging.Logging.i("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
        com.google.android.datatransport.runtime.logging.Logging.i("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
        // For a redirect the Location header is returned as a URL alongside the status, for
        // example 307 plus the new endpoint, so the caller can retry there.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new CctTransportBackend.b_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status, such as 404 or 503, is returned with no URL and 0, and the
        // body is not read.
        if (responseCode != 200) {
            return new CctTransportBackend.b_2(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        try {
            // The body is decompressed only when the server reports gzip; with no Content-Encoding
            // header, or any other value, the stream is read as it is.
            InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                // Parses the JSON body into a LogResponse whose a field becomes the third value of
                // the result.
                AutoValue_LogResponse parsedResponse = (AutoValue_LogResponse) LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream)));
                CctTransportBackend.b_2 response = new CctTransportBackend.b_2(responseCode, null, parsedResponse.a);
                // On success the wrapper is closed before the underlying stream; both are closed
                // because the stream is raw when no gzip is involved.
                if (responseStream != null) {
                    responseStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                return response;
            } catch (Throwable e) {
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
        } catch (Throwable e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
    }
}
