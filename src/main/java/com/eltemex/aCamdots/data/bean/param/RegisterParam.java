/*
 * Holds the email, password, nickname, code, language code and package name for a registration.
 */
package com.eltemex.aCamdots.data.bean.param;

public class RegisterParam {
    public String email;
    public String packageName;
    public String password;
    public String nickname;
    public String code;
    public String languageCode;
}
