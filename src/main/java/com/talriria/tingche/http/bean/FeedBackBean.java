/*
 * Holds a list of FeedBack entries, each a describe text paired with its reply text.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class FeedBackBean {

    private List<FeedBack> list;

    public List<FeedBack> getList() {
        return list;
    }

    public void setList(List<FeedBack> list) {
        this.list = list;
    }

    public static class FeedBack {

        /**
         * Both values are plain strings. A reply that was never set reads as null, and this class
         * does nothing else to mark an entry as unanswered.
         */
        private String describe;
        private String reply;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }
}
