/*
 * Holds an upload response: an int code, an info message and a data block with two path strings.
 */
package com.talriria.tingche.http.bean;

public class UploadImageResultBean {

    /**
     * As an int, an unset code reads as 0 rather than null.
     */
    private int code;
    private String info;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String filePath;
        private String vfilePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * These accessors use the name VfileName but read and write the vfilePath field, so
         * callers reach that path only through getVfileName and setVfileName.
         */
        public String getVfileName() {
            return vfilePath;
        }

        public void setVfileName(String vfileName) {
            this.vfilePath = vfileName;
        }
    }
}
