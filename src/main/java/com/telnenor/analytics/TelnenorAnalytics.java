/*
 * Collects analytics events, caught exceptions, shared-preference snapshots and a user email, and
 * sends them over Retrofit to ingress and activation services. Events fall back to a local SQLite
 * table when the framework is not activated or the device is offline. start must run first: it
 * stores keys and URLs, builds both API interfaces, opens the database and secure store, then
 * validates the licence on a background thread. Only a validation result of 1 marks the framework
 * active, installs the uncaught-exception handler and flushes stored error logs and events. All
 * state sits in static fields shared by every caller, and each public send method returns without
 * effect while no context is set.
 */
package com.telnenor.analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telnenor.activation.ActivationAPI;
import com.telnenor.analytics.database.TelnenorAppDbHelper;
import com.telnenor.analytics.error.TelnenorErrorCallBack;
import com.telnenor.analytics.model.EventObject;
import com.telnenor.analytics.model.TelnenorErrorModel;
import com.telnenor.analytics.model.TelnenorEventsModel;
import com.telnenor.analytics.model.SharedPreferenceModel;
import com.telnenor.analytics.model.UserEmailModel;
import com.telnenor.analytics.response.ActivationResponse;
import com.telnenor.analytics.retrofit.ActivationApiInterface;
import com.telnenor.analytics.retrofit.ApiClient;
import com.telnenor.analytics.retrofit.IngressApiInterface;
import com.telnenor.analytics.securepreference.DefaultRecoveryHandler;
import com.telnenor.analytics.securepreference.SecuredPreferenceStore;
import com.telnenor.analytics.utilities.Constants;
import com.telnenor.analytics.utilities.TelnenorToolbox;
import com.telnenor.analytics.utilities.SecuredPrivate;
import com.telnenor.analytics.utilities.Version;
import com.telnenor.data.Metrics;
import com.telnenor.data.SharedPreferenceData;
import com.telnenor.data.UserData;
import com.google.gson.Gson;
import com.telnenor.model.UserRegisterModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

/**
 * Every member is static, so the class behaves as one process-wide instance whose fields are
 * filled in by start.
 */
public class TelnenorAnalytics {

    /**
     * Writable database opened in initialise; it holds queued events and crash details and is
     * passed to both exception handlers so they share this connection.
     */
    private static SQLiteDatabase db;
    /**
     * Used as the lookup name for the framework key and ID in ActivationAPI, for licence
     * validation, and as UserRegisterModel.framework_name.
     */
    private static String frameWorkName = "Analytics";
    /**
     * Built as "major.minor.patch" during initialise and returned by getSDKVersion, which is null
     * before then.
     */
    private static String SDKVersion;
    /**
     * Stays null if SecuredPreferenceStore setup throws, which is why sendUserEmail checks it
     * before writing.
     */
    private static SecuredPreferenceStore securedPreferenceStore;
    /**
     * Set by initialise; every public send method checks it before doing any work.
     */
    private static Context _context;
    private static ActivationApiInterface activationApiInterface;
    private static IngressApiInterface ingressApiInterface;
    private static String preferenceEmailId;
    public static boolean isDebug = false;

    /**
     * Hands a cursor over every crash-details row to ExceptionHandler.uploadError, then flushes
     * queued events. It is reached only through createExceptionHandler, so it runs on the
     * registration thread after a successful licence check.
     */
    private static void checkForPendingErrorLogs() {
        String selectQuery = "select * from " + Constants.CRASHDETAILS_TBL;
        Cursor cursor = db.rawQuery(selectQuery, null);
        ExceptionHandler.uploadError(db, cursor);

        // Error logs are handed off first and queued events second, both within the same
        // activation pass.
        checkForPendingEvents();
    }

    /**
     * Reads column 0 of each row as event JSON and column 1 as the local id passed to
     * uploadEvents. Rows are not removed here: uploadEvents deletes a row only after a successful
     * response, so rows that fail stay queued for the next flush.
     */
    private static void checkForPendingEvents() {
        String selectQuery = "select * from " + Constants.EVENT_TBL;
        Cursor cursor = TelnenorAnalytics.db.rawQuery(selectQuery, null);
        // When inactive or offline no row is sent, but the cursor is still closed below.
        if (UserData.isActivateFramework()) {
            if (Constants.isConnectingToInternet(_context)) {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            TelnenorEventsModel telnenorEventsModel = new Gson().fromJson(cursor.getString(0), TelnenorEventsModel.class);
                            uploadEvents(telnenorEventsModel, cursor.getString(1));
                        } while (cursor.moveToNext());
                    }
                }
            }
        }
        if (cursor != null) cursor.close();
    }

    /**
     * Calls validateLicense synchronously, which is why it runs on the thread started by
     * userRegister. A result of 1 stores true; any other value, including 0 or negatives, stores
     * false.
     */
    private static void checkStatus() {
        String frame_name = frameWorkName;

        int value;
        boolean status;
        value = ActivationAPI.validateLicense(_context, frame_name, UserData.getSdkVersion());
        Constants.showLog("Analytics activated : " + value);
        if (value == 1) {
            status = true;
            UserData.setActivateFramework(status);
            Constants.showLog("User registered");
            // Crash capture and flushing of pending data happen only once the framework is
            // activated.
            createExceptionHandler();
        } else {
            status = false;
            UserData.setActivateFramework(status);
            Constants.showLog("Registration Failed");
        }
    }

    /**
     * The current default handler is captured before being replaced and given to ExceptionHandler
     * along with the shared database. Every successful activation installs a new ExceptionHandler
     * that receives whatever handler is the default at that moment.
     */
    private static void createExceptionHandler() {
        // We'll store the default exception handler
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // We create a new handler
        final Thread.UncaughtExceptionHandler exceptionHandler = new ExceptionHandler(_context, defaultUncaughtExceptionHandler, db);
        // We make it the default exception handler
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        // Pending logs are flushed only after the new handler is in place.
        checkForPendingErrorLogs();
    }

    /**
     * Copies the activation values into SecuredPrivate, whose base URL and framework ID are read
     * later by uploadError, uploadEvents and sendException.
     */
    private static void getKeysAndUrls(String appKey, String AppGUID, String baseURL, String developerEmail, String registrationAPI, int frameworkID) {
        SecuredPrivate.setAppKey(appKey);
        SecuredPrivate.setAppGUID(AppGUID);
        SecuredPrivate.setBaseURL(baseURL);
        SecuredPrivate.setDeveloperEmail(developerEmail);
        SecuredPrivate.setRegistrationAPI(registrationAPI);
        SecuredPrivate.setFrameworkID(frameworkID);

        // Reads the values back through the getters, so the log shows what SecuredPrivate actually
        // holds.
        Constants.showLog("AppKey : " + SecuredPrivate.getAppKey() +
                "\nAppGUID : " + SecuredPrivate.getAppGUID() +
                "\nBaseURL : " + SecuredPrivate.getBaseURL() +
                "\ndeveloperEmail : " + SecuredPrivate.getDeveloperEmail() +
                "\nRegistrationAPI : " + SecuredPrivate.getRegistrationAPI() +
                "\nFrameworkID : " + SecuredPrivate.getFrameworkID());
    }

    public static String getSDKVersion() {
        return SDKVersion;
    }

    /**
     * The context is stored before the database opens and before the secure store starts, because
     * both depend on it.
     */
    private static void initialise(Context context) {
        TelnenorAnalytics._context = context;
        Constants.CONTEXT = context;
        // The helper is given the application context rather than the caller's context.
        db = new TelnenorAppDbHelper(_context.getApplicationContext()).getWritableDatabase();
        initializeSecurePreference(context);
        // For example, major 2, minor 1 and patch 0 produce "2.1.0", which then becomes
        // SDKVersion.
        UserData.setSdkVersion(Version.major_sdkVersion + "." + Version.minor_sdkVersion + "." + Version.patch_version);
        setSDKVersion(UserData.getSdkVersion());
    }

    /**
     * Each listed exception is printed and swallowed, so start carries on. If init fails,
     * securedPreferenceStore and preferenceEmailId keep their previous values, which are null on a
     * first run.
     */
    private static void initializeSecurePreference(Context context) {
        try {
            SecuredPreferenceStore.init(context, new DefaultRecoveryHandler());
            securedPreferenceStore = SecuredPreferenceStore.getSharedInstance();
            // The fallback address is used whenever no "EmailId" entry has been stored yet.
            TelnenorAnalytics.preferenceEmailId = securedPreferenceStore.getString("EmailId", "unknownuser@unknown.com");
            Constants.showLog("GetPreferenceEmailId : " + TelnenorAnalytics.preferenceEmailId);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills an event from the arguments plus process-wide UserData values. The timestamp is taken
     * in UTC at build time, so queued events keep the time they were created rather than the time
     * they are sent. Latitude and longitude are whatever setLocation last stored.
     */
    private static TelnenorEventsModel telnenorEventsModel(String eventName, String extraJson, String eventDetails, Map<String, Object> screenEventParams) {
        TelnenorEventsModel telnenorEventsModel = new TelnenorEventsModel();
        telnenorEventsModel.setAppKey(UserData.getAppKey());
        telnenorEventsModel.setEvent(eventName);
        telnenorEventsModel.setEDate(TelnenorToolbox.getUTCCurrentTime());
        telnenorEventsModel.setDetails(extraJson);
        telnenorEventsModel.setDeviceId(UserData.getDeviceID());
        telnenorEventsModel.setAppVersion(UserData.getAppVersion());
        telnenorEventsModel.setEventDetail(eventDetails);
        // The shorter sendEvent overloads pass an empty map here.
        telnenorEventsModel.setEventObject(new EventObject(screenEventParams).getEvent());
        telnenorEventsModel.setResolution(Metrics.getDeviceResolution(_context));
        telnenorEventsModel.setLatitude(UserData.getLatitude());
        telnenorEventsModel.setLongitude(UserData.getLongitude());
        telnenorEventsModel.setSdkVersion(UserData.getSdkVersion());
        telnenorEventsModel.setFrameworkId(UserData.getFrameworkId());
        return telnenorEventsModel;
    }

    /**
     * Stores the event JSON with a random reportID. That id is what checkForPendingEvents passes
     * to uploadEvents, and the row is deleted by it after a successful upload.
     */
    private static void saveEvents(String eventData) {
        String query = "insert into " + Constants.EVENT_TBL + " " + "(event_d, reportID) values(?,?)";
        db.execSQL(query, new Object[]{eventData, CaughtExceptionHandler.randomString()});
    }

    /**
     * Sends with empty details and no screen parameters. When active and online the event is
     * uploaded at once with a null local id; otherwise it is queued and leaves only when
     * checkForPendingEvents runs after a later successful start.
     */
    public static void sendEvent(String eventName, String extraJson) {
        String eventDetails = "";
        Map<String, Object> screenEventParams = new HashMap<>();
        if (_context != null && Constants.CONTEXT != null) {
            if (UserData.isActivateFramework() && Constants.isConnectingToInternet(_context)) {
                uploadEvents(telnenorEventsModel(eventName, extraJson, eventDetails, screenEventParams), null);
            } else {
                saveEvents(new Gson().toJson(telnenorEventsModel(eventName, extraJson, eventDetails, screenEventParams)));
            }
        }
    }

    /**
     * Reports with this SDK's version and the framework ID held in SecuredPrivate.
     */
    public static void sendException(Exception e, Thread t) {
        if (_context != null && Constants.CONTEXT != null) {
            CaughtExceptionHandler caughtExceptionHandler = new CaughtExceptionHandler(_context, db);
            caughtExceptionHandler.reportException(t, e, getSDKVersion(), SecuredPrivate.getFrameworkID());
        }
    }

    /**
     * There is no offline queue for preferences: when the framework is inactive or offline, the
     * snapshot is built and then dropped.
     */
    public static void sendSharedPreferences() {
        if (_context != null && Constants.CONTEXT != null) {
            SharedPreferenceModel sharedPreferenceModel = new SharedPreferenceModel();
            sharedPreferenceModel.setAppGUID(UserData.getAppGUID());
            sharedPreferenceModel.setDeviceID(UserData.getDeviceID());
            sharedPreferenceModel.setEmail(preferenceEmailId);
            sharedPreferenceModel.setSdkVersion(UserData.getSdkVersion());
            sharedPreferenceModel.setPreferences(SharedPreferenceData.collect(_context));
            if (UserData.isActivateFramework() && Constants.isConnectingToInternet(_context)) {
                uploadPreferences(sharedPreferenceModel);
            }
        }
    }

    /**
     * A valid address is saved to UserData, the secure store and the field even when offline; only
     * the upload depends on activation and connectivity.
     */
    public static void sendUserEmail(String emailId) {
        if (_context != null && Constants.CONTEXT != null) {
            UserEmailModel userEmailModel = new UserEmailModel();
            userEmailModel.setAppGUID(UserData.getAppGUID());
            userEmailModel.setDeviceID(UserData.getDeviceID());
            userEmailModel.setAppKey(UserData.getAppKey());
            // TextUtils.isEmpty rejects both null and "" before isValidEmail sees the value.
            if (!TextUtils.isEmpty(emailId) && TelnenorToolbox.isValidEmail(emailId)) {
                UserData.setEmail(emailId);
                // Without a secure store (its setup failed) the address is kept for this run only.
                if (securedPreferenceStore != null) securedPreferenceStore.edit().putString("EmailId", emailId).apply();
                TelnenorAnalytics.preferenceEmailId = emailId;
                userEmailModel.setEmail(emailId);
                // Any exception raised while starting the upload is printed instead of reaching
                // the caller.
                try {
                    if (UserData.isActivateFramework() && Constants.isConnectingToInternet(_context)) {
                        updateUserEmail(userEmailModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Constants.showLog("Email Id is not valid or null");
            }
        }
    }

    private static void setSDKVersion(String sdkVersion) {
        SDKVersion = sdkVersion;
    }

    /**
     * The request is enqueued asynchronously; both callbacks only log, so a failed update is
     * neither retried nor stored.
     */
    private static void updateUserEmail(UserEmailModel sharedPreferenceModel) {
        Constants.showLog("Register_UserEmail : " + new Gson().toJson(sharedPreferenceModel));
        Constants.showLog("UserEmail URL : " + Constants.USEREMAIL_URL);
        Call<ActivationResponse> reportData = TelnenorAnalytics.activationApiInterface.updateUserEmail(sharedPreferenceModel);
        reportData.enqueue(new Callback<ActivationResponse>() {
            @Override
            public void onResponse(Call<ActivationResponse> call, Response<ActivationResponse> response) {
                if (response.isSuccessful()) {
                    Constants.showLog("Email Update Status Code : " + response.body().getStatusCode().intValue());
                }
            }

            @Override
            public void onFailure(Call<ActivationResponse> call, Throwable t) {
                Constants.showLog("Error in Update User Email : " + t.toString());
            }
        });
    }

    /**
     * Sends one error report. On HTTP success onSuccess gets the report id, and on a network
     * failure onFailure gets it. A non-successful HTTP response, or an inactive or offline
     * framework, fires neither callback.
     */
    static void uploadError(TelnenorErrorModel telnenorErrorModel, final TelnenorErrorCallBack callBacks) {
        Constants.showLog("Error : " + new Gson().toJson(telnenorErrorModel));
        Constants.showLog("Diagnostics URL : " + SecuredPrivate.getBaseURL() + "ErrorReport/logError");
        if (UserData.isActivateFramework() && Constants.isConnectingToInternet(_context)) {
            Call<com.telnenor.analytics.response.Response> logError = TelnenorAnalytics.ingressApiInterface.uploadError(telnenorErrorModel);
            logError.enqueue(new Callback<com.telnenor.analytics.response.Response>() {
                @Override
                public void onResponse(Call<com.telnenor.analytics.response.Response> call, Response<com.telnenor.analytics.response.Response> response) {
                    if (response.isSuccessful()) {
                        Constants.showLog("Error Response Code : " + response.body().getCODE().intValue());
                        Constants.showLog("Error Response Message : " + response.body().getMESSAGE().getRESULT());
                        callBacks.onSuccess(telnenorErrorModel.getReportId());
                    }
                }

                @Override
                public void onFailure(Call<com.telnenor.analytics.response.Response> call, Throwable t) {
                    Constants.showLog(t.toString());
                    callBacks.onFailure(telnenorErrorModel.getReportId());
                }
            });
        }
    }

    /**
     * A null eventLocalDatabaseID marks a direct send. A queued event's row is deleted only on an
     * HTTP success; network failures and error responses leave the row in place.
     */
    private static void uploadEvents(TelnenorEventsModel telnenorEventsModel, final String eventLocalDatabaseID) {
        // This URL is only logged; the request itself goes through ingressApiInterface.
        String EVENT_URL = SecuredPrivate.getBaseURL() + "event/logEvent";
        Constants.showLog("Events : " + new Gson().toJson(telnenorEventsModel));
        Constants.showLog("Events URL : " + EVENT_URL);
        // This is checked again because queued events arrive here without the caller having
        // checked.
        if (UserData.isActivateFramework() && Constants.isConnectingToInternet(_context)) {
            Call<com.telnenor.analytics.response.Response> reportData = TelnenorAnalytics.ingressApiInterface.uploadEvent(telnenorEventsModel);
            reportData.enqueue(new Callback<com.telnenor.analytics.response.Response>() {
                @Override
                public void onResponse(Call<com.telnenor.analytics.response.Response> call, Response<com.telnenor.analytics.response.Response> response) {
                    if (response.isSuccessful()) {
                        // Events sent straight away have no local row to remove
                        if (eventLocalDatabaseID != null) {
                            String deleteQuery = "delete from " + Constants.EVENT_TBL + " " + "where reportID=?";
                            db.execSQL(deleteQuery, new Object[]{eventLocalDatabaseID});
                        }
                        Constants.showLog("Event Response Code : " + response.body().getCODE().intValue());
                        Constants.showLog("Event Response Message : " + response.body().getMESSAGE().getRESULT());
                    }
                }

                @Override
                public void onFailure(Call<com.telnenor.analytics.response.Response> call, Throwable t) {
                    Constants.showLog(t.toString());
                }
            });
        }
    }

    /**
     * Sends the snapshot once, asynchronously; failures are only logged.
     */
    private static void uploadPreferences(SharedPreferenceModel sharedPreferenceModel) {
        Constants.showLog("Preference : " + new Gson().toJson(sharedPreferenceModel));
        Constants.showLog("Preference URL : " + Constants.PREFERENCE_URL);
        Call<ActivationResponse> reportData = TelnenorAnalytics.activationApiInterface.uploadPreferences(sharedPreferenceModel);
        reportData.enqueue(new Callback<ActivationResponse>() {
            @Override
            public void onResponse(Call<ActivationResponse> call, Response<ActivationResponse> response) {
                if (response.isSuccessful()) {
                    Constants.showLog("Preference Status Code : " + response.body().getStatusCode().intValue());
                    Constants.showLog("Preference Response Message : " + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ActivationResponse> call, Throwable t) {
                Constants.showLog(t.toString());
            }
        });
    }

    /**
     * Runs registration on a new thread so the synchronous licence check does not block the
     * caller. start therefore returns before activation is known, and events sent in the meantime
     * follow whatever UserData.isActivateFramework reports at that moment.
     */
    private static void userRegister() {
        final Runnable register = new Runnable() {
            @Override
            public void run() {
                UserRegisterModel.framework_name = TelnenorAnalytics.frameWorkName;
                // Recomputes the same version string that initialise already stored.
                UserData.setSdkVersion(Version.major_sdkVersion + "." + Version.minor_sdkVersion + "." + Version.patch_version);
                UserData.setMessageId("");
                // Uses the stored address, or the fallback address when none was stored. It is
                // null if secure-store setup failed on a first run.
                UserData.setEmail(TelnenorAnalytics.preferenceEmailId);
                TelnenorAnalytics.checkStatus();
            }
        };
        new Thread(register).start();
    }

    /**
     * Takes the SDK version and framework ID from the caller instead of this class's own values.
     */
    public static void sendException(Exception e, Thread t, String sdkVersion, int frameworkID) {
        if (_context != null && Constants.CONTEXT != null) {
            CaughtExceptionHandler caughtExceptionHandler = new CaughtExceptionHandler(_context, db);
            caughtExceptionHandler.reportException(t, e, sdkVersion, frameworkID);
        }
    }

    /**
     * Reports a text description with no exception object. This overload proceeds when the context
     * and Constants.ACTIVATION_BASE_URL are non-null.
     */
    public static void sendException(String description, Thread t) {
        if (_context != null && Constants.ACTIVATION_BASE_URL != null) {
            CaughtExceptionHandler caughtExceptionHandler = new CaughtExceptionHandler(_context, db);
            caughtExceptionHandler.reportException(description, t, null, getSDKVersion(), SecuredPrivate.getFrameworkID());
        }
    }

    /**
     * Same flow as the two-argument overload, but with caller-supplied details.
     */
    public static void sendEvent(String eventName, String extraJson, String eventDetails) {
        Map<String, Object> screenEventParams = new HashMap<>();
        if (_context != null && Constants.CONTEXT != null) {
            if (UserData.isActivateFramework() && Constants.isConnectingToInternet(_context)) {
                uploadEvents(TelnenorAnalytics.telnenorEventsModel(eventName, extraJson, eventDetails, screenEventParams), null);
            } else {
                saveEvents(new Gson().toJson(TelnenorAnalytics.telnenorEventsModel(eventName, extraJson, eventDetails, screenEventParams)));
            }
        }
    }

    /**
     * The caller's map is handed to EventObject to fill the event object field.
     */
    public static void sendEvent(String eventName, String extraJson, String eventDetails, Map<String, Object> screenEventParams) {
        if (_context != null && Constants.CONTEXT != null) {
            if (UserData.isActivateFramework() && Constants.isConnectingToInternet(_context)) {
                uploadEvents(TelnenorAnalytics.telnenorEventsModel(eventName, extraJson, eventDetails, screenEventParams), null);
            } else {
                saveEvents(new Gson().toJson(TelnenorAnalytics.telnenorEventsModel(eventName, extraJson, eventDetails, screenEventParams)));
            }
        }
    }

    /**
     * Builds the event once so both branches send identical data.
     */
    public static void sendEvent(String eventName, String extraJson, String eventDetails, Map<String, Object> screenEventParams, String sdkVersion, int frameworkID) {
        if (_context != null && Constants.CONTEXT != null) {
            TelnenorEventsModel telnenorEventsModel = telnenorEventsModel(eventName, extraJson, eventDetails, screenEventParams);
            // Replaces the version and framework ID that telnenorEventsModel took from UserData,
            // so the event carries the caller's values.
            telnenorEventsModel.setSdkVersion(sdkVersion);
            telnenorEventsModel.setFrameworkId(frameworkID);
            if (UserData.isActivateFramework() && Constants.isConnectingToInternet(_context)) {
                uploadEvents(telnenorEventsModel, null);
            } else {
                saveEvents(new Gson().toJson(telnenorEventsModel));
            }
        }
    }

    /**
     * Empty or null input on either side resets both coordinates to 0.0. For example, "12.5" and
     * "77.1" store 12.5 and 77.1, while a non-numeric string makes Double.valueOf throw
     * NumberFormatException.
     */
    public static void setLocation(String latitude, String longitude) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            UserData.setLatitude(Double.valueOf(latitude));
            UserData.setLongitude(Double.valueOf(longitude));
        } else {
            UserData.setLatitude(0.0);
            UserData.setLongitude(0.0);
        }
    }

    /**
     * Steps run in this order: keys and URLs are saved first, then the API interfaces are built,
     * then initialise sets the context, database and stored email, and finally userRegister starts
     * the licence check, which relies on all of them.
     */
    public static void start(Context context) {
        getKeysAndUrls(ActivationAPI.getFrameWorkKey(frameWorkName),
                ActivationAPI.getApplicationGUID(),
                ActivationAPI.getAnalyticsUrl(),
                ActivationAPI.getDeveloperEmail(), ActivationAPI.getActivationUrl(), ActivationAPI.getFrameworkId(frameWorkName));
        ingressApiInterface = ApiClient.getIngressClient().create(IngressApiInterface.class);
        activationApiInterface = ApiClient.getActivationClient().create(ActivationApiInterface.class);
        initialise(context);
        userRegister();
    }
}
