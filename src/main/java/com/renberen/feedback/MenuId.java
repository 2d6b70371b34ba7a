/*
 * Holds the menu resource ID that onCreateOptionsMenu inflates; it is set once in the static
 * initializer.
 */
package com.renberen.feedback;

public final class MenuId {
    public static final int feedback;

    static {
        feedback = 2131492864;
    }
}
