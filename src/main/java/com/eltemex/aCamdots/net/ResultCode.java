/*
 * Numeric result codes from the server. 0 means success, 401 means not logged in, and the 101xx
 * values name account, email, password and verification-code errors.
 */
package com.eltemex.aCamdots.net;

public final class ResultCode {
    public static final int RESULT_OK = 0;
    public static final int NOT_LOGIN = 401;
    public static final int USER_EXIST = 10101;  ///用户已存在
    public static final int ERROR_EMAIL_EXISTS = 10103; ///邮箱已存在
    public static final int USER_PASSWORD_ERROR = 10104; ///密码错误
    public static final int USER_NOT_EXIST = 10105; ///用户不存在
    public static final int ERROR_EMAIL_NOT_EXISTS = 10107; ///邮箱不存在
    public static final int USER_CODE_HAS_EXPIRY = 10108; ///验证码已失效
    public static final int ERROR_CAPTCHA_WRONG = 10109; ///验证码错误

}
