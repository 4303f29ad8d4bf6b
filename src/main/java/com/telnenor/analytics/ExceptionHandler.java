/*
 * Handles uncaught exceptions: it builds the same kind of crash report as the caught path, inserts
 * it into the crash-details table, starts a thread that uploads every stored report, and kills the
 * process. If either context is missing or any step throws, the throwable goes to the wrapped
 * handler instead, so the usual crash handling still happens. The static uploadError is the shared
 * upload pass, deleting each row whose upload reports success.
 */
package com.telnenor.analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Process;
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

/**
 * Installed for uncaught exceptions. The wrapped excHandler is called when there is no context or
 * building or storing the report fails.
 */
class ExceptionHandler implements Thread.UncaughtExceptionHandler{
	
	/**
	 * The wrapped handler; it receives the throwable whenever reporting does not complete.
	 */
	private Thread.UncaughtExceptionHandler excHandler;
	private	Context context;
	private SQLiteDatabase sqlDB;
	
	ExceptionHandler (Context context, Thread.UncaughtExceptionHandler excHandler, SQLiteDatabase sqlDB){		
		super();
		this.excHandler = excHandler;
		this.sqlDB = sqlDB;
		this.context = context;
	}
	

	/**
	 * Uploads every row in c. Each success deletes the row by the id the callback receives. c is
	 * closed either way.
	 */
	static void uploadError(final SQLiteDatabase db, Cursor c) {
		// There are three gates: the framework is activated, the network is reachable through
		// Constants.CONTEXT, and the cursor has at least one row. Failing any of them skips
		// uploading, but the cursor is still closed below.
		if (UserData.isActivateFramework()) {
			if (Constants.isConnectingToInternet(Constants.CONTEXT)) {
				if (c != null) {
					if (c.moveToFirst()) {
						do {
							// Column 0 is parsed as the stored TelnenorErrorModel JSON, so with
							// the select * used by the caller, the table's first column must hold
							// that JSON.
							String data = c.getString(0);

							TelnenorAnalytics.uploadError( new Gson().fromJson(data, TelnenorErrorModel.class), new TelnenorErrorCallBack() {
				
								@Override
								public void onSuccess(String id) {
									String sql_query = "delete from " + Constants.CRASHDETAILS_TBL
											+ " where reportID=?";
									// Deletes by the id the callback passes, not by cursor
									// position, so a row goes only once its upload is confirmed.
									db.execSQL(sql_query, new Object[]{id});
							
								}
			
								@Override
								public void onFailure(String reportID) {
									// A failed upload keeps the row, so the next pass over the
									// table resends it.
									return;
								}
							});
						} while (c.moveToNext());
					}
				}
			}
		}
		// The cursor is closed whether or not any gate passed.
		if (c != null) c.close();
	}

	/**
	 * Reporting needs both this handler's context and Constants.CONTEXT; the latter is used for
	 * the connectivity check in uploadError.
	 */
	public void uncaughtException(final Thread t, Throwable e) {
		// Without both contexts nothing is reported, and the throwable goes straight to excHandler.
		if (context != null && Constants.CONTEXT != null) {
			
			// Making sure that content is already available
			// before processing the exception

			try {
				// ERRORLINE and the method fields describe this throwable.
				new ExceptionMethodReader(e, t);
				// Reuses the 5-character id generator of CaughtExceptionHandler.
				String reportID = CaughtExceptionHandler.randomString();
				String errorMessage = "Unknown Error";
				if (!TextUtils.isEmpty(e.getMessage()))
					errorMessage = e.getMessage().replace("'", "");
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
				// The SDK version and framework id come from UserData, since an uncaught exception
				// arrives without the parameters that the caught path receives.
				model.setSDKVersion(UserData.getSdkVersion());
				model.setFrameworkId(UserData.getFrameworkId());
				model.setEmail(UserData.getEmail());
				model.setClassName(ExceptionMethodReader.getError_class_name());
				model.setMethodName(ExceptionMethodReader.getError_method_name());
				model.setAccessSpecifier(ExceptionMethodReader.method_access_specifier);
				model.setKeyword(ExceptionMethodReader.method_keyword);
				model.setReturnType(ExceptionMethodReader.method_return_type);
				model.setArguments(new Gson().toJson(ExceptionMethodReader.argumentArrayList));
				String errorData = new Gson().toJson(model);
				
				String sql_query = "insert into "+Constants.CRASHDETAILS_TBL + " (data_d, reportID) values(?,?)";
				
				sqlDB.execSQL(sql_query, new Object[]{errorData, reportID});
				// Selects all stored rows, so reports left by earlier failed uploads are resent
				// along with the new one.
				final Cursor c = sqlDB.rawQuery("select * from "+Constants.CRASHDETAILS_TBL, null);
				// start() returns at once and the process is killed right after, so only uploads
				// that finish before then delete their rows; the rest stay stored for a later
				// pass.
				new Thread(new Runnable() {
			        public void run() {
			            uploadError(sqlDB, c);
			        }
			    }).start();			
				
				// Ends the app here, so on this path excHandler never sees the throwable.
				Process.killProcess(Process.myPid());
				System.exit(0);
			
			} catch (Exception e1) {
				// Reporting failed, so the throwable goes to the previous handler.
				excHandler.uncaughtException(t, e);
			}
		} else {
			// With a context missing, nothing is stored or uploaded.
			excHandler.uncaughtException(t, e);
		}
	}
	
	

}
