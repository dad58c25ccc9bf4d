/*
 * Home-page payload made of seven section beans plus a list of JsListBean entries. Each section
 * bean pairs an int id with a list, but only AdListBean types its elements, as ListBean entries
 * holding img, title and url. The other six hold List<?>, so reading them yields Object elements
 * that must be checked or cast. All members are plain fields with getters and setters that read
 * null or 0 until set.
 */
package com.talriria.tingche.http.bean.dev;

import java.util.List;

public class HomeVipBean {


    /**
     * The one typed section: its entries come back as ListBean without any casting.
     */
    private AdListBean adList;
    /**
     * Same id-plus-list shape as AdListBean, but its list is untyped, so its elements need a cast
     * before use.
     */
    private AdListTwoBean adListTwo;
    private CnxhListBean cnxhList;
    private GdcxListBean gdcxList;
    private JxkcListBean jxkcList;
    private NmcxListBean nmcxList;
    private ZxanListBean zxanList;
    /**
     * Held directly as a list, unlike the sections above, each of which wraps its list together
     * with an id.
     */
    private List<JsListBean> jsList;

    public AdListBean getAdList() {
        return adList;
    }

    public AdListTwoBean getAdListTwo() {
        return adListTwo;
    }

    public CnxhListBean getCnxhList() {
        return cnxhList;
    }

    public GdcxListBean getGdcxList() {
        return gdcxList;
    }

    public JxkcListBean getJxkcList() {
        return jxkcList;
    }

    public NmcxListBean getNmcxList() {
        return nmcxList;
    }

    public ZxanListBean getZxanList() {
        return zxanList;
    }

    public List<JsListBean> getJsList() {
        return jsList;
    }

    public void setAdList(AdListBean adList) {
        this.adList = adList;
    }

    public void setAdListTwo(AdListTwoBean adListTwo) {
        this.adListTwo = adListTwo;
    }

    public void setCnxhList(CnxhListBean cnxhList) {
        this.cnxhList = cnxhList;
    }

    public void setGdcxList(GdcxListBean gdcxList) {
        this.gdcxList = gdcxList;
    }

    public void setJxkcList(JxkcListBean jxkcList) {
        this.jxkcList = jxkcList;
    }

    public void setNmcxList(NmcxListBean nmcxList) {
        this.nmcxList = nmcxList;
    }

    public void setZxanList(ZxanListBean zxanList) {
        this.zxanList = zxanList;
    }

    public void setJsList(List<JsListBean> jsList) {
        this.jsList = jsList;
    }

    /**
     * Section with an int id that reads 0 when unset, plus a list of typed entries.
     */
    public static class AdListBean {

        private int id;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One AdListBean entry holding image, title and url text, each null until set.
         */
        public static class ListBean {

            private String img;
            private String title;
            private String url;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Untyped section: getList returns List<?>, so elements come back as Object, and setList
     * accepts a list of any element type.
     */
    public static class AdListTwoBean {

        private int id;
        private List<?> list;

        public int getId() {
            return id;
        }

        public List<?> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }

    /**
     * Same shape as AdListTwoBean: an int id and a list of unknown element type.
     */
    public static class CnxhListBean {

        private int id;
        private List<?> list;

        public int getId() {
            return id;
        }

        public List<?> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }

    /**
     * Same shape as AdListTwoBean: an int id and a list whose elements read as Object.
     */
    public static class GdcxListBean {

        private int id;
        private List<?> list;

        public int getId() {
            return id;
        }

        public List<?> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }

    /**
     * Same shape as AdListTwoBean: an int id and an untyped list.
     */
    public static class JxkcListBean {

        private int id;
        private List<?> list;

        public int getId() {
            return id;
        }

        public List<?> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }

    /**
     * Same shape as AdListTwoBean: an int id and an untyped list.
     */
    public static class NmcxListBean {

        private int id;
        private List<?> list;

        public int getId() {
            return id;
        }

        public List<?> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }

    /**
     * Same shape as AdListTwoBean: an int id and an untyped list.
     */
    public static class ZxanListBean {

        private int id;
        private List<?> list;

        public int getId() {
            return id;
        }

        public List<?> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }

    /**
     * Entry of jsList holding a class name, an int id that reads 0 when unset, and an image
     * string.
     */
    public static class JsListBean {

        private String classname;
        private int id;
        private String img;

        public String getClassname() {
            return classname;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
