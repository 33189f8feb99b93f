package com.eltemex.aCamdots.data.bean;

/**
 * Reply of login and of a profile update: the signed-in user.
 */
public class LoginResultBean extends BasePageBean {
    public Data data;

    /**
     * Stored as JSON under KEY_USER and held by UserRepository.
     */
    public static class Data {
        public String access_token;
        public String id;
        public String email;
        public String nickname;
        public String sex;
        public String signature;
        /** Avatar URL. */
        public String portrait;
    }
}
