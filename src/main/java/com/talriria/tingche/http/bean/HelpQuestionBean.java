/*
 * Pairs a kefu_tel string with a list of QuestionBean entries, each made of a title and an int id.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class HelpQuestionBean {

    private String kefu_tel;
    private List<QuestionBean> list;

    public String getKefu_tel() {
        return kefu_tel;
    }

    public void setKefu_tel(String kefu_tel) {
        this.kefu_tel = kefu_tel;
    }

    public List<QuestionBean> getList() {
        return list;
    }

    public void setList(List<QuestionBean> list) {
        this.list = list;
    }

    public static class QuestionBean {

        private String title;
        /**
         * Unlike the string ids in the other beans of this package, this id is an int, so it reads
         * 0 when unset.
         */
        private int id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
