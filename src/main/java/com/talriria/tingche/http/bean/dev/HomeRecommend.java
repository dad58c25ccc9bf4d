/*
 * Groups the home recommendation row beans. AdListBean (a list of title and image entries) and
 * ModuleBean (a list of JsListBean entries) both extend BaseBean. A List<BaseBean> can therefore
 * hold both kinds, told apart by itemType. All fields go through plain accessors with no checks.
 */
package com.talriria.tingche.http.bean.dev;

import java.util.List;

public class HomeRecommend {

    public static class BaseBean {

        /**
         * Stays at Java's default 0 until setItemType is called, and no meaning for its values is
         * fixed here.
         */
        private int itemType;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    public static class AdListBean extends BaseBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            private String img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }

    public static class ModuleBean extends BaseBean {

        private List<JsListBean> moduleList;

        public List<JsListBean> getModuleList() {
            return moduleList;
        }

        public void setModuleList(List<JsListBean> moduleList) {
            this.moduleList = moduleList;
        }
    }

    /**
     * A separate type from HomeDataBean.JsListBean, whose id is a String, so code must import the
     * one it means. Its only constructor takes three arguments, so every instance needs an id, a
     * classname and an img.
     */
    public static class JsListBean {

        private int id;
        private String classname;
        private String img;

        public JsListBean(int id, String classname, String img) {
            this.id = id;
            this.classname = classname;
            this.img = img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
