/*
 * Stand-in for Google Play services' Task (Firebase is not served here): the stand-ins' tasks are
 * complete when returned, so a completion listener runs at once.
 */
package com.google.android.gms.tasks;

public class Task<TResult> {

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
