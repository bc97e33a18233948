/*
 * Callback type with a single method for handling a back press and reporting a boolean result.
 */
package com.taldetor.jzhf.util;

public interface FragmentBackHandler {
    public boolean onBackPressed();
}
