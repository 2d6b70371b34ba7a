/*
 * Builds the Retrofit client once in a static field shared by every caller, then hands out the
 * form-post service. Each getService call creates a fresh service proxy from that one client.
 * submitFeedback sends its six strings as URL-encoded form fields in a single POST.
 */
package com.renberen.feedback;

import android.support.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class FeedbackApi {

    private static Retrofit retrofit;

    public static FeedbackApi.FeedbackService getService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://docs.google.com/forms/d/e/")
                    .build();
        }
        return retrofit.create(FeedbackApi.FeedbackService.class);
    }

    public interface FeedbackService {
        /**
         * Arguments are matched by position. FeedbackActivity passes name, email, device model,
         * app label, package name and feedback in that order, so reordering these parameters sends
         * values under the wrong field keys.
         */
        @FormUrlEncoded
        @POST("YOUR_FORM_ID/formResponse")
        Call<Void> submitFeedback(
                @Field("entry.490487531") @NonNull String name,
                @Field("entry.2038304398") @NonNull String email,
                @Field("entry.1743568336") @NonNull String deviceModel,
                @Field("entry.1714725428") @NonNull String appName,
                @Field("entry.517043849") @NonNull String packageName,
                @Field("entry.1734910345") @NonNull String feedback);

    }
}
