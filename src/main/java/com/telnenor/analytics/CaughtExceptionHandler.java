/*
 * Builds crash reports for throwables the app hands in, stores each one as JSON in the
 * crash-details table and, when the framework is activated, uploads it with this handler as the
 * callback. A successful upload deletes the stored row; a failure only logs, leaving the row for a
 * later upload pass. The reportID field is shared by both reportException overloads and onSuccess,
 * so the handler tracks one report at a time: a new report started before the previous upload's
 * callback changes which row onSuccess deletes.
 */
package com.telnenor.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import com.telnenor.analytics.error.DisplayMetricsCollection;
import com.telnenor.analytics.error.ExceptionMethodReader;
import com.telnenor.analytics.error.LogcatReader;
import com.telnenor.analytics.error.MemoryInfoCollection;
import com.telnenor.analytics.error.TelnenorErrorCallBack;
import com.telnenor.analytics.error.RunningThreadCollection;
import com.telnenor.analytics.error.SettingsCollection;
import com.telnenor.analytics.error.StackTraceCollection;
import com.telnenor.analytics.model.TelnenorErrorModel;
import com.telnenor.analytics.utilities.Constants;
import com.telnenor.analytics.utilities.TelnenorToolbox;
import com.telnenor.data.SharedPreferenceData;
import com.telnenor.data.UserData;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Random;

class CaughtExceptionHandler implements TelnenorErrorCallBack {
	private Context context;
	private String reportID;

	private static Random rnd = new Random();
	private SQLiteDatabase sqlDB;
	/**
	 * Returns 5 characters drawn from 36 symbols, such as "7QK0Z", giving 36^5 = 60,466,176
	 * possible ids.
	 */
	static String randomString() {
		StringBuilder sb = new StringBuilder(5);
		for (int i = 0; i < 5; i++)
			sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd.nextInt(36)));
		return sb.toString();
	}
	CaughtExceptionHandler(Context context, SQLiteDatabase sqlDB){		
		super();
		this.sqlDB = sqlDB;
		this.context = context;
	}
	@Override
	public void onFailure(String reportID) {
		Constants.showLog("Error Report onFailure");
	}

	@Override
	public void onSuccess(String reportID) {
		// Deletes by the reportID field rather than the argument, so it removes the row of the
		// report most recently started on this handler.
		sqlDB.execSQL("delete from " + Constants.CRASHDETAILS_TBL + " where reportID=?", new Object[]{this.reportID});	
	}
	
	
	/**
	 * Report for a problem described by the user. This overload does not construct an
	 * ExceptionMethodReader, so ERRORLINE reads whatever that class last recorded.
	 */
	void reportException(String userReport, Thread t, Throwable e, String sdkVersion, int frameworkId) {
		// Any exception during collection, encoding, insert or upload is swallowed, so the caller
		// never sees a failure and the report may not be stored.
		try {
			reportID = randomString();

            // Trimmed user text is prefixed: "  app froze " gives "Report by User : app froze";
            // null or "" gives "Report by User : Unknown Error", while "   " gives "Report by User
            // : " with nothing after it.
            String userReportMessage = (userReport != null && !userReport.isEmpty()) ? "Report by User : " + userReport.trim(): "Report by User : Unknown Error";

			TelnenorErrorModel model = new TelnenorErrorModel();
			model.setAppKey(UserData.getAppKey());
			model.setDEVICEID(UserData.getDeviceID());
			model.setAPPVERSIONCODE(String.valueOf(UserData.getAppRevision()));
			model.setAPPVERSIONNAME(UserData.getAppVersion());
			model.setReportId(reportID);
			model.setPACKAGENAME(UserData.getInstallerPackage());
			model.setFILEPATH(UserData.getFilePath());
			model.setPHONEMODEL(UserData.getModel());
			model.setBRAND(UserData.getBrand());
			model.setPRODUCT(Build.PRODUCT);
			model.setOSVERSION(UserData.getOsVersion());
			model.setTOTALMEMSIZE(MemoryInfoCollection.getTotalInternalMemorySize());
			model.setAVAILABLEMEMSIZE(MemoryInfoCollection.getAvailableInternalMemorySize());
			// The stack trace, logcat and events log are URL-encoded as UTF-8, so a space is
			// stored as "+" and a newline as "%0A".
			model.setSTACKTRACE(URLEncoder.encode(StackTraceCollection.collectStackTrace(e),"UTF-8"));
			model.setDISPLAY(DisplayMetricsCollection.collectDisplays(context));
			model.setUSERCRASHDATE(TelnenorToolbox.getUTCCurrentTime());
			model.setLOGCAT(URLEncoder.encode(LogcatReader.collectLogCat(null), "UTF-8"));
			model.setEVENTSLOG(URLEncoder.encode(LogcatReader.collectLogCat("events"), "UTF-8"));
			// Formatted as class:method:line, for example "MainActivity:onClick:42".
			model.setERRORLINE(ExceptionMethodReader.getError_class_name()+":"+ExceptionMethodReader.getError_method_name()+":"+ExceptionMethodReader.getError_line_number());

			model.setSHAREDPREFERENCES(SharedPreferenceData.collect(context));
			model.setTHREADDETAILS(RunningThreadCollection.collect(t));
			model.setERRORMSG(userReportMessage);
			model.setSystemSettings(SettingsCollection.collectSystemSettings(context).toString());
			model.setSystemsecure(SettingsCollection.collectSecureSettings(context).toString());
			model.setResolution(UserData.getResolution());
			model.setLatitude(UserData.getLatitude());
			model.setLongitude(UserData.getLongitude());
				model.setSDKVersion(sdkVersion);
				model.setFrameworkId(frameworkId);
			model.setEmail(UserData.getEmail());
			String errorData = new Gson().toJson(model);
			
			// Values are bound through placeholders; only the table name is concatenated.
			String sql_query = "insert into "+Constants.CRASHDETAILS_TBL + " (data_d, reportID) values(?,?)";
			
			// The row is written before any upload, so the report survives a failed or unfinished
			// upload.
			sqlDB.execSQL(sql_query, new Object[]{errorData, reportID});
			
			// When the framework is not activated, the report stays only in the table.
			if(UserData.isActivateFramework()) {
				TelnenorAnalytics.uploadError(model, this );
			}
		} catch (Exception e1) {
		}
	}
	
	/**
	 * Report for a caught throwable; it adds the method details that ExceptionMethodReader
	 * extracts from e and t.
	 */
	public void reportException(Thread t, Throwable e, String sdkVersion, int frameworkId) {
		try {
			reportID = randomString();
			String errorMessage = "Unknown Error";
			// A null or empty message becomes "Unknown Error"; single quotes are removed, so
			// "can't open 'a.txt'" becomes "cant open a.txt".
			if (!TextUtils.isEmpty(e.getMessage()))
				errorMessage = e.getMessage().replace("'", "");
			// Populates the static error details read below
			new ExceptionMethodReader(e, t);
			TelnenorErrorModel model = new TelnenorErrorModel();
			model.setAppKey(UserData.getAppKey());
			model.setDEVICEID(UserData.getDeviceID());
			model.setAPPVERSIONCODE(String.valueOf(UserData.getAppRevision()));
			model.setAPPVERSIONNAME(UserData.getAppVersion());
			model.setReportId(reportID);
			model.setPACKAGENAME(UserData.getInstallerPackage());
			model.setFILEPATH(UserData.getFilePath());
			model.setPHONEMODEL(UserData.getModel());
			model.setBRAND(UserData.getBrand());
			model.setPRODUCT(Build.PRODUCT);
			model.setOSVERSION(UserData.getOsVersion());
			model.setTOTALMEMSIZE(MemoryInfoCollection.getTotalInternalMemorySize());
			model.setAVAILABLEMEMSIZE(MemoryInfoCollection.getAvailableInternalMemorySize());
			model.setSTACKTRACE(URLEncoder.encode(StackTraceCollection.collectStackTrace(e),"UTF-8"));
			model.setDISPLAY(DisplayMetricsCollection.collectDisplays(context));
			model.setUSERCRASHDATE(TelnenorToolbox.getUTCCurrentTime());
            model.setLOGCAT(URLEncoder.encode(LogcatReader.collectLogCat(null), "UTF-8"));
            model.setEVENTSLOG(URLEncoder.encode(LogcatReader.collectLogCat("events"), "UTF-8"));
			model.setERRORLINE(ExceptionMethodReader.getError_class_name()+":"+ExceptionMethodReader.getError_method_name()+":"+ExceptionMethodReader.getError_line_number());

			model.setSHAREDPREFERENCES(SharedPreferenceData.collect(context));
			model.setTHREADDETAILS(RunningThreadCollection.collect(t));
			model.setERRORMSG(errorMessage);
			model.setSystemSettings(SettingsCollection.collectSystemSettings(context).toString());
			model.setSystemsecure(SettingsCollection.collectSecureSettings(context).toString());
			model.setResolution(UserData.getResolution());
			model.setLatitude(UserData.getLatitude());
			model.setLongitude(UserData.getLongitude());
			model.setSDKVersion(sdkVersion);
			model.setFrameworkId(frameworkId);
			model.setEmail(UserData.getEmail());
			// These read static fields, so they describe e only because the ExceptionMethodReader
			// constructor ran on this throwable first.
			model.setClassName(ExceptionMethodReader.getError_class_name());
			model.setMethodName(ExceptionMethodReader.getError_method_name());
			model.setAccessSpecifier(ExceptionMethodReader.method_access_specifier);
			model.setKeyword(ExceptionMethodReader.method_keyword);
			model.setReturnType(ExceptionMethodReader.method_return_type);
			// The argument list is serialized to a JSON string on its own, then nested as a string
			// inside the model's JSON.
			model.setArguments(new Gson().toJson(ExceptionMethodReader.argumentArrayList));
			String errorData = new Gson().toJson(model);
			
			String sql_query = "insert into "+Constants.CRASHDETAILS_TBL + " (data_d, reportID) values(?,?)";
			
			sqlDB.execSQL(sql_query, new Object[]{errorData, reportID});
			
			if(UserData.isActivateFramework()) {
				TelnenorAnalytics.uploadError(model, this );
			}
		} catch (Exception e1) {
		}
	}
}
