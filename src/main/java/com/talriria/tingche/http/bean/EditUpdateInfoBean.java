/*
 * Holds the data for editing one item: a ListBean record and a statement string. ListBean mixes
 * string fields, a Column and a list of ClassLineBean id-and-name pairs nested one level deeper.
 * No method checks that class_id agrees with the class_line entries, and every value starts as
 * null.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.Column;

import java.util.List;

public class EditUpdateInfoBean {

    /**
     * A single ListBean, not a collection, despite the name.
     */
    private ListBean list;
    private String statement;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    /**
     * The item's record. All of its fields are strings except column and class_line.
     */
    public static class ListBean {

        private String material_pic_path;
        private String is_vip;
        private String types;
        private String item_name_chang;
        private String memo_sum;
        /**
         * price is a string, so arithmetic needs parsing first; for example, "12.5" must go
         * through Double.parseDouble or BigDecimal before it can be added.
         */
        private String price;
        /**
         * column holds a Column object, while class_id and class_line keep ids and names as
         * strings. Nothing keeps these in step when one of them changes.
         */
        private Column column;
        private String material_id;
        /**
         * The element type is the nested ClassLineBean declared below. The list is null until
         * setClass_line is called.
         */
        private List<ListBean.ClassLineBean> class_line;
        private String class_id;

        public String getMaterial_pic_path() {
            return material_pic_path;
        }

        public void setMaterial_pic_path(String material_pic_path) {
            this.material_pic_path = material_pic_path;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getItem_name_chang() {
            return item_name_chang;
        }

        public void setItem_name_chang(String item_name_chang) {
            this.item_name_chang = item_name_chang;
        }

        public String getMemo_sum() {
            return memo_sum;
        }

        public void setMemo_sum(String memo_sum) {
            this.memo_sum = memo_sum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Column getColumn() {
            return column;
        }

        public void setColumn(Column column) {
            this.column = column;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public List<ListBean.ClassLineBean> getClass_line() {
            return class_line;
        }

        public void setClass_line(List<ListBean.ClassLineBean> class_line) {
            this.class_line = class_line;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        /**
         * One entry of class_line: an item_name with its id, both strings.
         */
        public static class ClassLineBean {

            private String item_name;
            private String id;

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
