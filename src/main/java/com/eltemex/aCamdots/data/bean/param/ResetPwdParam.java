/*
 * Holds an email, a code and a password for one reset request.
 */
package com.eltemex.aCamdots.data.bean.param;

public class ResetPwdParam {
    public String email;
    public String code;
    public String password;
}
