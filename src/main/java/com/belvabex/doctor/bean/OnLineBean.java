/*
 * Online state together with the RongCloud session and the JPush alias and tag, all read-only
 * through getters.
 */
package com.belvabex.doctor.bean;

public class OnLineBean {

    private int online;
    private RongcloudBean rongcloud;
    private JpushBean jpush;

    public int getOnline() {
        return online;
    }

    public RongcloudBean getRongcloud() {
        return rongcloud;
    }

    public JpushBean getJpush() {
        return jpush;
    }

    /**
     * RongCloud identity: id, connect token, display name and avatar.
     */
    public static class RongcloudBean {
        private String id;
        /**
         * Token needed to connect the IM session.
         */
        private String token;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * JPush alias and tag name used to target pushes.
     */
    public static class JpushBean {
        private String alias;
        private String tagName;

        public String getAlias() {
            return alias;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
