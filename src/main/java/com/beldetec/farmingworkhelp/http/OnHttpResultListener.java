/*
 * Callback for a Retrofit call: success with the body, or failure with an error.
 */
package com.beldetec.farmingworkhelp.http;

import retrofit2.Call;

public interface OnHttpResultListener<T> {

    void onResponse(Call<T> call, T baseResponse);

    boolean onFailure(Call<T> call, T baseResponse, Throwable t);
}
