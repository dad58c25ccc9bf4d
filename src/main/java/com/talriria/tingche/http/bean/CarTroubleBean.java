/*
 * Wraps a list of ListBean entries, each a trouble record with a select flag and six String
 * fields.
 */
package com.talriria.tingche.http.bean;

import java.util.List;

public class CarTroubleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is static, so each entry stands alone; all six String fields are null until their
     * setters run.
     */
    public static class ListBean {

        /**
         * select starts false and is held per entry; nothing here links one entry's flag to
         * another's, so single or multiple choice is up to the caller.
         */
        private boolean select;
        private String range;
        /**
         * Field names are run together in lowercase as they stand, and the accessors follow them,
         * so renaming a field means renaming its pair of accessors too.
         */
        private String chinesedefine;
        private String background;
        private String causesandeffects;
        private String proposedsolution;
        private String applyto;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getChinesedefine() {
            return chinesedefine;
        }

        public void setChinesedefine(String chinesedefine) {
            this.chinesedefine = chinesedefine;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getCausesandeffects() {
            return causesandeffects;
        }

        public void setCausesandeffects(String causesandeffects) {
            this.causesandeffects = causesandeffects;
        }

        public String getProposedsolution() {
            return proposedsolution;
        }

        public void setProposedsolution(String proposedsolution) {
            this.proposedsolution = proposedsolution;
        }

        public String getApplyto() {
            return applyto;
        }

        public void setApplyto(String applyto) {
            this.applyto = applyto;
        }
    }
}
