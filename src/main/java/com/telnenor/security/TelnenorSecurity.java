/*
 * Starts a set of checks, collects labels for detected issues, reports them to a remote endpoint
 * over HTTPS and sends the user to InsecureSettingsActivity. The initialize overloads store an
 * activity and/or application context in static fields, clear the label list (when a context is
 * given), call four static methods by reflection and post events to a singleton engine. Later
 * checks read those same static fields, so an overload that sets mAppContext has to run before the
 * run*Check methods, killRunningProcesses, isInstalledFromStore or checkAppSignature.
 * mFindHackingTypes is the shared state: its entries feed both the report body and the issue type
 * handed to the screen. ActivityLifeCycle tracks the resumed activity and reopens the screen on
 * each resume once mSecurityIssueWindow is set.
 */
package com.telnenor.security;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.velteria.seniorscard.ebg5nvu8889o9hu94qqc6q3bd2;
import com.velteria.seniorscard.g4auvvct1cbafllda7i729hhd8;
import com.velteria.seniorscard.lho4shre4t9s9n8k9tj2t1lm6c;
import com.velteria.seniorscard.o6616nfgi7poui6l1jbkh10n0j;
import com.velteria.seniorscard.pv1e42dsk9819d8etmv6osqle3;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

public class TelnenorSecurity {

	/**
	 * Held weakly so the static field does not keep a finished activity in memory; it is set only
	 * in onActivityResumed and stays null until the first resume.
	 */
	private static WeakReference<Activity> currentActivity;

	/**
	 * Class names paired by position with mChecksumMethoddArr; each entry is produced once, at
	 * class initialization.
	 */
	public static String[] mChecksumClassArr = new String[] {
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rxz"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rxy"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rxx"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rx\u007f")
	};

	public static String[] mChecksumMethoddArr = new String[]{
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rx~"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rx}"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rx|"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rxs")
	};

	/**
	 * Used by runDeviceCheck with a separately drawn index for class and method, so a class can be
	 * paired with a method from a different position.
	 */
	public static String[] mDeviceClassArr = new String[] {
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rxr"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ry{"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ryz"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ryy")
	};

	public static String[] mDeviceMethoddArr = new String[]{
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ryx"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ry\u007f"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ry~"),
		c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ry}")
	};



	/**
	 * Order matters: getHackingType looks only at the first entry, while sendProtectionReport
	 * joins every entry. The two overloads that take a Context clear it; the Activity-only
	 * overload leaves it as it is.
	 */
	public static ArrayList<String> mFindHackingTypes = new ArrayList<>();

	public static Random rand = new Random();

	public static Activity mActivityContext = null;
	public static Context mAppContext = null;

	/**
	 * Once true it is never reset here, so each later activity resume calls
	 * showSecurityIssueWindow again.
	 */
	public static boolean mSecurityIssueWindow = false;

	/**
	 * Stores only the activity; it neither clears the label list nor runs the reflective calls. It
	 * registers a handler for the event class and then posts one event.
	 */
	public static void initialize(Activity appActivity) {
		mActivityContext = appActivity;

		lho4shre4t9s9n8k9tj2t1lm6c eventEngine = lho4shre4t9s9n8k9tj2t1lm6c.getInstance();
		eventEngine.otm11qfidihvlnk2hcrl9spm8t(pv1e42dsk9819d8etmv6osqle3.class, new ebg5nvu8889o9hu94qqc6q3bd2());
		eventEngine.ahe581d70hbck6ms6bqdu39kl5(new pv1e42dsk9819d8etmv6osqle3(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz}"), g4auvvct1cbafllda7i729hhd8.mpo70llh0gt9q1h9nntadr6e6h.SECURE_PROCESS_AUTHENTICATION));
	}

	public static void initialize(Context appContext) {
		mAppContext = appContext;

		// Clearing first keeps labels from an earlier run out of this run's report and issue type.
		mFindHackingTypes.clear();
		// Four no-argument static methods on the same class are called in this fixed order; any
		// lookup or invocation failure is swallowed and the next call still runs.
		randamMethodCall(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rzs"));
		randamMethodCall(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rzr"));
		randamMethodCall(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{{"));
		randamMethodCall(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{z"));

		lho4shre4t9s9n8k9tj2t1lm6c eventEngine = lho4shre4t9s9n8k9tj2t1lm6c.getInstance();
		eventEngine.otm11qfidihvlnk2hcrl9spm8t(pv1e42dsk9819d8etmv6osqle3.class, new ebg5nvu8889o9hu94qqc6q3bd2());
		eventEngine.ahe581d70hbck6ms6bqdu39kl5(new pv1e42dsk9819d8etmv6osqle3(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{y"), g4auvvct1cbafllda7i729hhd8.mpo70llh0gt9q1h9nntadr6e6h.TELNENOR_ACTIVATION));
	}

	public static void initialize(Activity appActivity, Context appContext) {
		// Combines both single-argument overloads: both contexts are stored, and both events are
		// posted, activation first.
		mAppContext = appContext;
		mActivityContext = appActivity;

		mFindHackingTypes.clear();
		randamMethodCall(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rzs"));
		randamMethodCall(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rzr"));
		randamMethodCall(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{{"));
		randamMethodCall(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{z"));

		lho4shre4t9s9n8k9tj2t1lm6c eventEngine = lho4shre4t9s9n8k9tj2t1lm6c.getInstance();
		eventEngine.otm11qfidihvlnk2hcrl9spm8t(pv1e42dsk9819d8etmv6osqle3.class, new ebg5nvu8889o9hu94qqc6q3bd2());
		eventEngine.ahe581d70hbck6ms6bqdu39kl5(new pv1e42dsk9819d8etmv6osqle3(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{y"), g4auvvct1cbafllda7i729hhd8.mpo70llh0gt9q1h9nntadr6e6h.TELNENOR_ACTIVATION));
		eventEngine.ahe581d70hbck6ms6bqdu39kl5(new pv1e42dsk9819d8etmv6osqle3(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz}"), g4auvvct1cbafllda7i729hhd8.mpo70llh0gt9q1h9nntadr6e6h.SECURE_PROCESS_AUTHENTICATION));
	}

	public void removeDebugInfo() {
	}

	public static String getFrameworkKey() {
		return c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz~");
	}

	public static void assertEnvironment() {
	}

	public static void checkAppIntegrity() {
	}

	/**
	 * Returns null when no overload taking a Context has run; both branches return the field's
	 * current value.
	 */
	public static Context getAppContext(){
		if(mAppContext!=null) {
			return mAppContext;
		}
		else {
			return null;
		}
	}
	public static void runFeatureCheck() {
		// mAppContext is passed as it is, so the invoked method receives null if no Context
		// overload ran.
		randamMethodCall(mAppContext, c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{r"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rt{"));
	}

	public static void runActivationCheck() {
		randamMethodCall(mAppContext, c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ry|"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rys"));

	}

	public static void runDeviceCheck() {
		// getIndex is called twice, so for example the class at index 2 can be paired with the
		// method at index 0.
		randamMethodCall(mAppContext, mDeviceClassArr[getIndex()], mDeviceMethoddArr[getIndex()]);
	}

	public static void addHackingType() {
		// Appends the same fixed label on each call, so repeated calls add duplicates and
		// getHackingTypeCount grows by one each time.
		mFindHackingTypes.add(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ruy"));
	}

	public static int getHackingTypeCount() {
		return  mFindHackingTypes.size();
	}

	public static int getIndex() {
		// Yields 0 to 3 inclusive, matching the four entries in each lookup array.
		return rand.nextInt(4) + 0;
	}

	// Invokes a static method by reflection, ignoring any failure
	public static void randamMethodCall(Context mAppContext, String ClassName, String MethoddName){
		try {
			// If the name starts with the given prefix, substring(1) drops only its first
			// character, whatever the prefix length; then every occurrence of one substring is
			// replaced before the class lookup.
			Class ClassNameObj = Class.forName
					((ClassName.startsWith(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("yypt")) ? ClassName.substring(1) : ClassName)
							.replace(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("y~v"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("~sz")));

			// getDeclaredMethod finds only methods declared on this exact class with a single
			// parameter of type Context; inherited methods and subtypes of the parameter do not
			// match.
			Method method = ClassNameObj.getDeclaredMethod(MethoddName, Context.class);
			method.setAccessible(true);
			// A null receiver works only for static methods; for an instance method invoke throws
			// NullPointerException, which is not in the catch list and propagates. Exceptions
			// thrown by the target arrive wrapped in InvocationTargetException and are swallowed.
			method.invoke(null,mAppContext);

		} catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | ClassNotFoundException e) {
		}
	}

	public static void randamMethodCall(Activity mContext, String ClassName, String MethoddName) {
		try {
			Class ClassNameObj = Class.forName
					((ClassName.startsWith(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("yypt")) ? ClassName.substring(1) : ClassName)
							.replace(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("y~v"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("~sz")));

			// The parameter type must be exactly Activity, so a method declared with a Context
			// parameter is not found here.
			Method method = ClassNameObj.getDeclaredMethod(MethoddName, Activity.class);
			method.setAccessible(true);
			method.invoke(null,mContext);


		} catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | ClassNotFoundException e) {}
	}

	public static void randamMethodCall(String ClassName, String MethoddName){
		try {
			Class ClassNameObj = Class.forName
					((ClassName.startsWith(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("yypt")) ? ClassName.substring(1) : ClassName)
							.replace(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("y~v"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("~sz")));

			// Zero-parameter variant; the initialize overloads call it.
			Method method = ClassNameObj.getDeclaredMethod(MethoddName);
			method.setAccessible(true);
			method.invoke(null);

		} catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | ClassNotFoundException e) {}
	}

	public static String sendHttpsPostRequest(String url,String postDataParams) throws Exception {
		URL obj = new URL(url);
		HttpsURLConnection con = (HttpsURLConnection) obj.openConnection();
		// The custom socket factory is installed before any I/O, so the TLS handshake triggered by
		// getOutputStream uses it.
		TLSSocketFactory sf = new TLSSocketFactory();
		con.setSSLSocketFactory(sf);

		con.setRequestMethod(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("\u007f}v"));
		con.setRequestProperty(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("t}r~"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("t}r\u007f"));
		con.setRequestProperty(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("\u007f\u007fq"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("t}rx"));
		con.setDoOutput(true);
		DataOutputStream wr = new DataOutputStream(con.getOutputStream());
		// writeBytes writes only the low byte of each char, so characters above 255 do not reach
		// the server intact.
		wr.writeBytes(postDataParams);
		wr.flush();
		wr.close();

		// For an error status getInputStream throws an IOException, which propagates to the
		// caller.
		BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
		String inputLine;
		StringBuffer response = new StringBuffer();

		// readLine strips line terminators, so a body of "a\nb" comes back as "ab".
		while ((inputLine = in.readLine()) != null) {
			response.append(inputLine);
		}
		in.close();

		return response.toString() ;
	}

	public static String getApplicationGUID() {
		return c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rzz");
	}

	public static String getBaseURL() {
			return c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rzy");
	}

	public static boolean cloudThreatsRreportMode() {
			// Fixed true, so sendProtectionReport always posts.
			return true;
	}

	public static String getDeviceID(){

		// Prefers the application context; with neither context set, the else branch throws
		// NullPointerException.
		if(mAppContext!=null) {
			return Settings.Secure.getString(mAppContext.getContentResolver(), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("tzzu"));
		}
		else {
			return Settings.Secure.getString(mActivityContext.getContentResolver(), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("tzzu"));
		}
	}

	public static String getAppVersion() {
		return c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz{");
	}

	public static  void crashInspection() {
	}

	 public static void sendProtectionReport() {
		try {
				// The URL and body are built by plain concatenation of the stored GUID, version
				// and device ID.
				String url = getBaseURL() + c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{x");
				String params = c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{\u007f") + getApplicationGUID() +
											c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{~") + getAppVersion() + c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{}") + getDeviceID() + c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{|");
				String threatList = "";
				// With an empty list the body is sent unchanged; otherwise the labels replace a
				// placeholder in it.
				if (mFindHackingTypes.size() != 0) {
					threatList = c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r");
					for (int i = 0; i < mFindHackingTypes.size(); i++) {
						// With entries A and B the string becomes prefix, separator, A, separator,
						// B; substring(1) then removes the first character of that whole string.
						threatList = threatList + c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("y|w") + mFindHackingTypes.get(i);
					}
					threatList = threatList.substring(1);
					params = params.replace(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("~rq"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("{r{") + threatList + c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("~{q"));
				}
				if (cloudThreatsRreportMode())
					sendHttpsPostRequest(url, params);
		} catch (Exception e) {
			// Failures, including network errors from sendHttpsPostRequest, are printed and never
			// reach the caller.
			System.out.println(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{r{s") + e);
		}
	}

	public void debugger(){
	}

	public void emulator(){
	}

	public static  void detectMalware() {
	}


	public static  void secureStorageCheck() {
	}

	public static  void detectHooks() {
	}

	public static String getDeveloperEmailID(){
		return c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rz\u007f");
	}



	public static void showSecurityIssueWindow() {
		System.out.println(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rtz"));
		// The flag is set before the early return, so it stays set even when the screen is already
		// in front.
		mSecurityIssueWindow = true;
		// Stops a relaunch loop: when the screen itself resumes, onActivityResumed calls this
		// method and it returns here.
		if(currentActivity != null && currentActivity.get() instanceof InsecureSettingsActivity) {
			return;
		}

		// Computed from the first collected label and passed as an extra under the same key in
		// both launch paths.
		int securityIssuetype = getHackingType();

		// An activity that has been collected counts as none, and the application context starts the screen.
		if (currentActivity != null && currentActivity.get() != null) {
			System.out.println(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rty"));
			Intent intent = new Intent(currentActivity.get(), InsecureSettingsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}|vz"), securityIssuetype);
			// The screen is started from the current activity, which is then finished so it does
			// not stay under the screen.
			currentActivity.get().startActivity(intent);
			currentActivity.get().finish();
		} else {
			if (mAppContext != null) {
				System.out.println(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rtx"));
				Intent intent = new Intent(mAppContext, InsecureSettingsActivity.class);
				// NEW_TASK is needed because startActivity is called from a non-activity context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				intent.putExtra(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}|vz"), securityIssuetype);
				mAppContext.startActivity(intent);
			} else {
				System.out.println(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rt\u007f"));
				o6616nfgi7poui6l1jbkh10n0j.gfn9eatgt6qgqoujkkhpr02ff4(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rt~"), c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rt\u007f"));
				// Toast.makeText needs a thread with a Looper, and this method may be called off
				// the main thread, so the toast is posted to the main looper.
				Handler mainHandler = new Handler(Looper.getMainLooper());
				Runnable myRunnable = new Runnable() {
					@Override
					public void run() {

						// Checked when the runnable runs, not when it is posted; with no activity
						// stored, nothing is shown.
						if (mActivityContext != null) {
							Toast.makeText(mActivityContext,
									"App session will be terminated due to insecure device settings. Please contact support.", Toast.LENGTH_LONG).show();

						}

					}
				};
				mainHandler.post(myRunnable);
			}
		}

	}

	/**
	 * Maps only the first collected label to a type from 1 to 6 by checking six substrings in a
	 * fixed order; the first match wins, so a label containing both the first and third substrings
	 * yields 1. An empty list or no match yields 0.
	 */
	private static int getHackingType() {
		int securityIssuetype = 0;

		if(mFindHackingTypes!=null) {
			if(mFindHackingTypes.size()>0) {

				String hackindIssue = mFindHackingTypes.get(0);

				if (hackindIssue.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rt}")))
					securityIssuetype = 1;
				else if (hackindIssue.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rt|")))
					securityIssuetype = 2;
				else if (hackindIssue.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rts")))
					securityIssuetype = 3;
				else if (hackindIssue.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rtr")))
					securityIssuetype = 4;
				else if (hackindIssue.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ru{")))
					securityIssuetype = 5;
				else if (hackindIssue.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ruz")))
					securityIssuetype = 6;
			}
		}
		return  securityIssuetype;
	}

	public static void killRunningProcesses() {
		// Needs mAppContext; it throws NullPointerException if no Context overload has run.
		ActivityManager manager = (ActivityManager) mAppContext.getSystemService(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("ts{y"));
		List<ActivityManager.RunningAppProcessInfo> procInfos = manager.getRunningAppProcesses();
		// On current Android versions getRunningAppProcesses lists only the caller's own
		// processes, and each pid is passed on in list order.
		for(int i=0; i<procInfos.size();i++) {
			c9ibdgke0i8fede5oucrk4h78o.ieqqoqer1nh8b05mm2j1gf0hee(procInfos.get(i).pid);
		}
	}

	public static String getCurrentTime(){
		Date currentDate = new Date();
		// Relies on the fixed field layout of Date.toString; if the split yields fewer than four
		// parts, value[3] throws ArrayIndexOutOfBoundsException.
		String time4m = currentDate.toString();

		String[] value = time4m.split(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{rzx"));
	 	return value[3];
	}

	public static boolean isInstalledFromStore(){

	    // getInstallerPackageName returns null when no installer is recorded, for example after a
	    // sideload, and this method then returns false.
	    String store_check = mAppContext.getPackageManager().getInstallerPackageName(mAppContext.getPackageName());
		if(store_check == null) {
			return false;
		}
		else {
			// On API 24 and above, an exact match with this one installer name returns false
			// before the substring checks run.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && store_check.equals(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("t~{y")))
				return  false;

			// true if the installer name contains any of the three substrings.
			return store_check.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("t~{z")) ||
				   store_check.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("t~{t")) ||
				   store_check.contains(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("t~{{"));
		}
	}

	public static int checkAppSignature(){
		boolean googleAppSign  = false;
		try {
			ApplicationInfo applInfo = mAppContext.getPackageManager().getApplicationInfo(mAppContext.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = applInfo.metaData;
			// Bundle.getInt returns 0 for a missing key without throwing, so the flag becomes true
			// whenever a metaData bundle exists. A null bundle throws here and leaves it false.
			bundle.getInt(c9ibdgke0i8fede5oucrk4h78o.id494ppif5bn3o0tllm7ceug6k("}{ryr"));
			googleAppSign = true;
		} catch (Exception e) {
			googleAppSign  = false;
		}
		// Returns 1 only when both the installer check and the metadata check pass; otherwise 0.
		if(isInstalledFromStore() && googleAppSign) {
			return 1;
		}
		else
			return  0;
	}

	/**
	 * Its callbacks run only after it has been registered with
	 * Application.registerActivityLifecycleCallbacks. Until then currentActivity stays null and
	 * showSecurityIssueWindow launches from mAppContext.
	 */
	public static class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {

		@Override
		public void onActivityCreated(Activity activity, Bundle bundle) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
			// Replaced on each resume, including when InsecureSettingsActivity itself resumes;
			// showSecurityIssueWindow relies on that for its early return.
			currentActivity = new WeakReference<Activity>(activity);

			// Makes the screen reappear on every resume after the first detection, so navigating
			// back to another activity cannot bypass it.
			if(mSecurityIssueWindow)
				showSecurityIssueWindow();
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}
}
