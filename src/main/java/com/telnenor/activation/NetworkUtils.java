/*
 * Posts a JSON body over HTTPS through a TLSSocketFactory and returns the whole response body as
 * one string. The caught exceptions are never thrown on: most failures append the exception's
 * class name to what was read, so a caller gets server text, a marker such as "IOException", or an
 * empty string.
 */
package com.telnenor.activation;

import android.os.NetworkOnMainThreadException;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;

public class NetworkUtils {

	/**
	 * <p>
	 * Sends an https POST request to a url
	 * </p>
	 * 
	 * @param myUrl
	 *            - The destination URL
	 * @param urlParameters
	 *            - The request body, sent as application/json
	 */
	public static String sendHttpsPostRequest(String myUrl,
			String urlParameters) {

        // Holds both the response and any failure marker, so a partly read body can end up
        // followed by a marker.
        StringBuffer response =new StringBuffer();

        try {
            URL url = new URL(myUrl);
            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
            // Only this constructor can raise the checked NoSuchAlgorithmException and
            // KeyManagementException caught below.
            TLSSocketFactory tlsSF = new TLSSocketFactory();
            conn.setSSLSocketFactory(tlsSF);

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");

            conn.setRequestProperty("Content-Type", "application/json");

            // Send post request

            conn.setDoOutput(true);

            // Both timeouts are 10000 ms, so a server that stops answering fails after about 10 s
            // per phase as a SocketTimeoutException.
            conn.setReadTimeout(10000);

            conn.setConnectTimeout(10000);

            // writeBytes keeps only the low 8 bits of each char, so the body arrives unchanged
            // only if all its characters are ASCII or Latin-1.
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            BufferedReader in = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));
            String inputLine;
            // Lines are joined without separators: a reply of "{\n}" becomes "{}".
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();

            // print result
            System.out.println("STDOUT POST response " + response.toString());
        } catch (MalformedURLException e) {
			// MalformedURLException and SocketTimeoutException are subclasses of IOException, so
			// their clauses must stay above the IOException clause or the code will not compile.
			e.printStackTrace();
			response.append("MalformedURLException");

        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            response.append("NoSuchAlgorithmException");
        }catch (SocketTimeoutException e) {
            e.printStackTrace();
            response.append("SocketTimeoutException");
        }catch (IOException e) {
		e.printStackTrace();
            response.append("IOException");
        }catch (KeyManagementException e) {
            e.printStackTrace();
            response.append("KeyManagementException");
        }catch (NetworkOnMainThreadException e){
            // No marker is appended here or for SecurityException, so these cases return only what
            // was read before the failure.
            Log.e("Activation","Network call on MainThread");
            e.printStackTrace();
        }catch (SecurityException e){
            Log.e("Activation","Please Ensure Internet " +
                    "permission is included in Application Manifest");
            e.printStackTrace();
        }
	        return response.toString();
	}
	
}
