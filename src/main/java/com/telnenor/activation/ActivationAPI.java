package com.telnenor.activation;

import android.content.Context;
import android.util.Log;

import com.telnenor.data.UserData;
import com.telnenor.model.UserRegisterModel;

import java.io.File;

/**
 * This class helps in validating telnenor SDK's license key/token.
 */
public class ActivationAPI {
		
    /*
     * Initialize JNI libs
     */
    static {
        // The native library has to be loaded before any native method in this class runs. The
        // static block runs on first use of the class.
        System.loadLibrary("lkb");
    }

    static Context mContext;

    public int validateAPIs = 1; 
   
    
    /**
     * Used for generating initial application UUID to store within application shared preference
     * 
     * @return Application GUID
     */
	public static native String getApplicationGUID();
	
	/**
     * @return Developer Email
     */
	public static native String getDeveloperEmail();
	
	/**
	 * Called to retrieve analytics base URL for partial use within analytic related API
	 * 
	 * @return Analytics URL
	 */
	public static native String getAnalyticsUrl();
	
	/**
	 * Returns activation URL
	 * 
	 * @return Activation URL
	 * @see ActivationAPI#validateLicense(Context, String, String)
	 */
	public static native String getActivationUrl();
 
	/**
	 * Obtains base URL for packaged telnenor framework
	 * 
	 * @return base URL
	 */
	public static native String getBaseUrl();
	 
	
	/**
	 * Obtains framework key associated to telnenor framework based on paramater 
	 * provided
	 * @param frameworkName -- name of third party framework to be supported. 
	 * @return framework key
	 */
	public static native String getFrameWorkKey(String frameworkName);
	
	/**
	 *  Obtains framework id associated to telnenor framework based on paramater 
	 *  provided
	 * @param frameworkName -- name of third party framework to be supported. 
	 * @return framework id
	 */
	public static native int getFrameworkId(String frameworkName);

	/**
	 * JNI initialize method
	 */
	private static native void initializeMethods();	

    /**
     * Initial JNI method
     *
     * @param app_id handler which supports framework invoking
     * @param frameworkId framework id
     * @param frameworkKey framework key
     * @param developerEmail developer email
     * @param applicationGUID application GUID
     * @param sdkVersion SDK version
     * @return result code
     */
    public native int start( Object app_id, int frameworkId, String frameworkKey, String developerEmail, String applicationGUID, String sdkVersion);
    
     
    /**
     * Native license validation.
     * @param cache_location -- contains internal storage cached location
     * @param scripturl -- url for sending register information
     * @param payload -- user registration information
     * @param sdkVersion -- framework name as passed by {@link #validateLicense(Context, String, String)}
     * @param app_id --  application specific data
     * @return result code
     */
	private static native int validateLicense(String cache_location, String scripturl, String payload, String sdkVersion, Context app_id);

	/**
	 * Builds the registration payload and validates the license.
	 * @param context
	 * @param framework_name name of framework
	 * @param sdkVersion SDK version of framework
	 * @return result code of the native validation
	 */
	public static int validateLicense(Context context, String framework_name, String sdkVersion ) {
		// Cache file path in app-private storage. The File from getFilesDir() is joined as its
		// path, so a files dir of "/data/data/com.telnenor/files" gives
		// "/data/data/com.telnenor/files/cache.txt".
		final String dirPath = context.getFilesDir() + File.separator+"cache.txt";

        // This is a static field, so all UserRegisterModel instances share it and each call
        // overwrites the last value. It is set before the model is built here.
        UserRegisterModel.framework_name = framework_name; // Register model to pass framework name

		// These UserData values are set before the payload is built. The message id is reset to
		// empty on every validation.
		UserData.setSdkVersion(sdkVersion);
		UserData.setMessageId("");

        UserRegisterModel urModel = new UserRegisterModel(context);

		String payload = urModel.constructPayload(); // Creating payload
		Log.d("Register User",payload);

                // The native fourth argument gets framework_name, as its doc says. sdkVersion is
                // passed only through UserData.
                return validateLicense(dirPath, getActivationUrl(), payload, framework_name, context);
	}

}
