/*
 * Shared path constants; interface fields are implicitly public, static and final.
 */
package com.ht.web.cometd.util;

public interface ServiceConst {
    static final String VAR_TAG = "/var_tag";
    static final String WARN = "/warn";
}
