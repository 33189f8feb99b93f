/*
 * Holds an email with its old and new passwords for one request.
 */
package com.eltemex.aCamdots.data.bean.param;

public class EmailRestPwdParam {
    public String email;
    public String oldPassword;
    public String newPassword;
}
