package com.demo.junkcleaner;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Ad switch request (base url http://switch.example/): the answer body is the flag value.
 */
public interface Engine {

    @GET("switch")
    Call<String> getSwitch();
}
