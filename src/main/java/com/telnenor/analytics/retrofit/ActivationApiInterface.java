package com.telnenor.analytics.retrofit;

import com.telnenor.analytics.model.SharedPreferenceModel;
import com.telnenor.analytics.model.UserEmailModel;
import com.telnenor.analytics.response.ActivationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ActivationApiInterface {
    @POST("analytics/useremail")
    Call<ActivationResponse> updateUserEmail(@Body UserEmailModel email);

    @POST("analytics/UpdatePreferences")
    Call<ActivationResponse> uploadPreferences(@Body SharedPreferenceModel preferences);
}
