/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renberen.loadingballs;

class BallBase {

}
