/*
 * Wraps a single record that holds an id and an ipName, both strings.
 */
package com.talriria.tingche.http.bean;

public class CommentBean {

    /**
     * Despite its name, this holds one ListBean object, not a collection. It is null until setList
     * runs.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String ipName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIpName() {
            return ipName;
        }

        public void setIpName(String ipName) {
            this.ipName = ipName;
        }
    }
}
