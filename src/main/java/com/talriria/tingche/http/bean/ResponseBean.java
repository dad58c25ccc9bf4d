/*
 * Holds one nested ConfigBean and a statement text value. ConfigBean carries three text values,
 * all with plain accessors and no defaults.
 */
package com.talriria.tingche.http.bean;

public class ResponseBean {

    /**
     * getConfig() returns null until setConfig is called, so reading a config value needs a null
     * check on this field first.
     */
    private ConfigBean config;
    private String statement;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public static class ConfigBean {

        /**
         * The three config values are returned exactly as set, with no encoding, checking or
         * defaulting. A missing value reads as null.
         */
        private String ypy_video_service;
        private String ypy_video_user;
        private String ypy_video_password;

        public String getYpy_video_service() {
            return ypy_video_service;
        }

        public void setYpy_video_service(String ypy_video_service) {
            this.ypy_video_service = ypy_video_service;
        }

        public String getYpy_video_user() {
            return ypy_video_user;
        }

        public void setYpy_video_user(String ypy_video_user) {
            this.ypy_video_user = ypy_video_user;
        }

        public String getYpy_video_password() {
            return ypy_video_password;
        }

        public void setYpy_video_password(String ypy_video_password) {
            this.ypy_video_password = ypy_video_password;
        }
    }
}
