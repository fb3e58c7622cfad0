/*
 * Holds a single shared string constant, named as the app's log tag.
 */
package com.sylanix.apps.tamil.dictionary.app;

public class AppConstants {

    public static final String APP_LOG_TAG = "com.sylanix.log";
}
