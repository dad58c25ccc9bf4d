/*
 * Groups one classification result: four string fields, a list of brand entries, a list of
 * DataBean files and a single ad record. BrandListBean extends the adapter library's
 * SectionEntity, so each brand entry can be either a section header or a normal row of a sectioned
 * list. All fields are null until set.
 */
package com.talriria.tingche.http.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;

import java.util.List;

public class DataBankClassifyBean {

    private String leve;
    private String keys;
    private String folder;
    private String classLineId;
    private List<BrandListBean> brandList;
    private List<DataBean> fileList;
    /**
     * Although named adList, this holds one AdListBean, not a list.
     */
    private AdListBean adList;

    public String getLeve() {
        return leve;
    }

    public void setLeve(String leve) {
        this.leve = leve;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getClassLineId() {
        return classLineId;
    }

    public void setClassLineId(String classLineId) {
        this.classLineId = classLineId;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    public List<DataBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<DataBean> fileList) {
        this.fileList = fileList;
    }

    public AdListBean getAdList() {
        return adList;
    }

    public void setAdList(AdListBean adList) {
        this.adList = adList;
    }

    /**
     * A single ad record made of url, title and img strings, stored as given.
     */
    public static class AdListBean {

        private String url;
        private String title;
        private String img;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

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

    /**
     * The only declared constructor takes the header flag and the header text and hands both to
     * SectionEntity. The brand-specific fields are then filled through the setters.
     */
    public static class BrandListBean extends SectionEntity {

        private String item_name;
        private String title;
        private String id;

        /**
         * An isHeader of true makes the entry a section header showing header. An isHeader of
         * false makes it a normal row, whose item_name, title and id are set afterwards.
         */
        public BrandListBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
