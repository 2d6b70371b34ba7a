/*
 * Stand-in for Google Play services' OnCompleteListener (Firebase is not served here): called
 * when a task completes.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
