package com.telnenor.analytics.retrofit;

import com.telnenor.analytics.model.TelnenorErrorModel;
import com.telnenor.analytics.model.TelnenorEventsModel;
import com.telnenor.analytics.response.Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IngressApiInterface {
    @POST("event/logEvent")
    Call<Response> uploadEvent(@Body TelnenorEventsModel event);

    @POST("ErrorReport/logError")
    Call<Response> uploadError(@Body TelnenorErrorModel error);
}
