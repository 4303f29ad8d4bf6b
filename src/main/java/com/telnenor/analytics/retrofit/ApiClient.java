package com.telnenor.analytics.retrofit;

import com.google.gson.Gson;
import com.telnenor.analytics.utilities.Constants;
import com.telnenor.analytics.utilities.SecuredPrivate;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit clients for the analytics ingress (base URL from the licence library) and activation servers. */
public class ApiClient {
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(new Gson())).build();
    }

    public static Retrofit getIngressClient() {
        return build(SecuredPrivate.getBaseURL());
    }

    public static Retrofit getActivationClient() {
        return build(Constants.ACTIVATION_BASE_URL);
    }
}
