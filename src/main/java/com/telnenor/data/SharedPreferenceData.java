/*
 * Flattens the host app's SharedPreferences, the default file plus each file named in
 * UserData.getSharedPreferenceKeys, into one JSON object whose values are their toString forms,
 * and returns its text.
 */
package com.telnenor.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferenceData {

    public static String collect(Context context) {

                // A TreeMap visits files in name order, and a later file overwrites a same-named
                // preference key, e.g. default beats alpha; a listed file named default replaces
                // the default preferences.
                Map map = new TreeMap();
                //shared preferences data
                map.put( "default", PreferenceManager.getDefaultSharedPreferences( context ) );
                String[] spKeys = UserData.getSharedPreferenceKeys();
                if(spKeys!=null && spKeys.length>0){
                    for(String key: spKeys){
                        map.put( key, context.getSharedPreferences( key, Context.MODE_PRIVATE ) );
                    }
                }
                JSONObject data = new JSONObject();
                for(Object key: map.keySet()) {
                    SharedPreferences sp = (SharedPreferences) map.get(key);
                    if(sp!=null) {
                        Map m = sp.getAll();
                        if(m!=null && m.size()>0) {
                            for (Object k : m.keySet()) {
                                // Null values are skipped, so such keys are absent from the
                                // output.
                                if (m.get(k) != null) {
                                    try {
                                        data.put(k.toString(), m.get(k).toString());
                                    } catch (JSONException e) {
                                        // Any JSONException discards everything gathered so far
                                        // and the method returns null.
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                }
                return data.toString();

    }
}
