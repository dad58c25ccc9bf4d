/*
 * Holds the reply to one block upload: an int code and a DataBean with chunk, chunks and filePath.
 */
package com.talriria.tingche.http.bean;

public class BlockUploadResoultBean {

    private DataBean data;
    /**
     * code is an int, so it reads 0 when never set; data is null until setData is called.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        /**
         * chunk and chunks are stored as given; nothing here relates them, so a caller comparing
         * them to find the last block applies its own rule.
         */
        private int chunk;
        private int chunks;
        private String filePath;

        public int getChunk() {
            return chunk;
        }

        public void setChunk(int chunk) {
            this.chunk = chunk;
        }

        public int getChunks() {
            return chunks;
        }

        public void setChunks(int chunks) {
            this.chunks = chunks;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
