/*
 * Carries a list of nested ListBean entries, each an id and a problem_title held as text. All
 * values are null until set.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class PwdQuestionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * id is text, so equality checks compare strings. For example, "01" and "1" count as
         * different ids.
         */
        private String id;
        private String problem_title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProblem_title() {
            return problem_title;
        }

        public void setProblem_title(String problem_title) {
            this.problem_title = problem_title;
        }
    }
}
