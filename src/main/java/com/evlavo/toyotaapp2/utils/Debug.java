/*
 * Logging facade whose log and trace bodies are empty, so every call does nothing; the
 * one-argument log forwards to the priority overload at DEBUG level.
 */
package com.evlavo.toyotaapp2.utils;

import android.util.Log;

import androidx.annotation.NonNull;

public class Debug
{
    public static final String DEBUG_MAIL = "debug@mail.example";
    public static final boolean debugMode = false;

    public static void log(@NonNull String message)
    {
        log(Log.DEBUG, message);
    }

    public static void log(@NonNull String tag, @NonNull String message)
    {
    }

    public static void trace(@NonNull String message)
    {
    }

    public static void log(int type, @NonNull String message)
    {
    }

    private static String getClassNameAndLineNumber()
    {
        final int stackCheckContenxtIdx = 4; // stack trace should look for Debug.log, debug.trace or whoever calls them
        int lineNumber = Thread.currentThread().getStackTrace()[stackCheckContenxtIdx].getLineNumber();
        String className = Thread.currentThread().getStackTrace()[stackCheckContenxtIdx].getClassName();

        className = className.substring(className.lastIndexOf(".") + 1);

        return (className + ":line " + lineNumber);
    }
}
