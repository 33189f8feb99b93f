package com.eltemex.aCamdots.common;

/**
 * Pages of RegisterActivity: register goes ENTER_EMAIL, ENTER_CODE, ENTER_USER_INFO; a password
 * reset goes ENTER_EMAIL, ENTER_CODE, UPDATE_PWD.
 */
public enum RegisterStep {
    ENTER_EMAIL, ENTER_CODE, ENTER_USER_INFO, UPDATE_PWD
}
