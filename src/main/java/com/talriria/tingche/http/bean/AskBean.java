/*
 * Serves only as the holder of the nested ListBean, one asked item; the outer class has no fields,
 * so an AskBean instance carries no data.
 */
package com.talriria.tingche.http.bean;

public class AskBean {

    public static class ListBean {

        private String id;
        /**
         * selected is a plain flag with no link to the other fields; it starts false and changes
         * only through setSelected.
         */
        private boolean selected;
        private String img;
        private String title;
        /**
         * add_time and ask_number are Strings, so sorting or comparing them as time or count needs
         * parsing first; as text, "10" sorts before "9".
         */
        private String add_time;
        private String ask_number;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAsk_number() {
            return ask_number;
        }

        public void setAsk_number(String ask_number) {
            this.ask_number = ask_number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
