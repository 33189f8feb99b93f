/*
 * Pairs an email address with a code value in one request object.
 */
package com.eltemex.aCamdots.data.bean.param;

public class CodeParam {
    public String code;
    public String email;
}
