/*
 * Declares an empty package-private class with no members.
 */
package com.renberen.mp.prefsdialog;

class Placeholder {}
