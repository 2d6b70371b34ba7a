/*
 * Receives the outcome of the feedback POST and ignores both the response and any failure, so
 * neither changes the screen. FeedbackActivity shows its thank-you dialog without waiting for
 * either.
 */
package com.renberen.feedback;

import android.support.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedbackCallback implements Callback<Void> {
    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        //do nothing
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        //do nothing
    }
}
