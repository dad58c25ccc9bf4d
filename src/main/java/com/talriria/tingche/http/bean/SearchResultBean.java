/*
 * Holds one search response as plain data with no logic of its own. For each of three result kinds
 * (album, video, information) it keeps a wrapper that pairs a count with a list, and a separate
 * bare list in the matching *Material field. Authors get a bare list plus a separate author_count
 * string. Every getter returns the stored reference and every setter replaces it, so lists are
 * shared with whoever set them and nothing is copied or checked; fields never set stay null.
 */
package com.talriria.tingche.http.bean;

import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.http.bean.v1.basictypebean.News;

import java.util.List;

public class SearchResultBean {

    /**
     * Each wrapper pairs a String count with its list, and the count is not derived from the list,
     * so callers needing a number must parse it; Integer.parseInt("3") gives 3, while a null count
     * throws NumberFormatException.
     */
    private AlbumListBean album;
    /**
     * Named video but typed to hold Case items, just as information below holds News items; the
     * element type, not the field name, decides what getList returns.
     */
    private CaseListBean video;
    private NewsListBean information;
    /**
     * Authors have no wrapper: their count is this String and their items sit in author, each set
     * on its own, so neither tracks the other.
     */
    private String author_count;
    /**
     * The *Material lists are separate from the wrapper lists above; setting one never fills or
     * clears the other.
     */
    private List<Album> albumMaterial;
    private List<Case> videoMaterial;
    private List<News> informationMaterial;
    private List<AuthorBean> authorMaterial;
    private String keyword;
    private List<AuthorBean> author;

    public String getAuthor_count() {
        return author_count;
    }

    public void setAuthor_count(String author_count) {
        this.author_count = author_count;
    }

    public List<AuthorBean> getAuthor() {
        return author;
    }

    public void setAuthor(List<AuthorBean> author) {
        this.author = author;
    }

    public List<Album> getAlbumMaterial() {
        return albumMaterial;
    }

    public void setAlbumMaterial(List<Album> albumMaterial) {
        this.albumMaterial = albumMaterial;
    }

    public List<Case> getVideoMaterial() {
        return videoMaterial;
    }

    public void setVideoMaterial(List<Case> videoMaterial) {
        this.videoMaterial = videoMaterial;
    }

    public List<News> getInformationMaterial() {
        return informationMaterial;
    }

    public void setInformationMaterial(List<News> informationMaterial) {
        this.informationMaterial = informationMaterial;
    }

    public List<AuthorBean> getAuthorMaterial() {
        return authorMaterial;
    }

    public void setAuthorMaterial(List<AuthorBean> authorMaterial) {
        this.authorMaterial = authorMaterial;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public AlbumListBean getAlbum() {
        return album;
    }

    public void setAlbum(AlbumListBean album) {
        this.album = album;
    }

    public CaseListBean getVideo() {
        return video;
    }

    public void setVideo(CaseListBean video) {
        this.video = video;
    }

    public NewsListBean getInformation() {
        return information;
    }

    public void setInformation(NewsListBean information) {
        this.information = information;
    }

    /**
     * Same count-plus-list shape as CaseListBean and NewsListBean, differing only in element type;
     * each is a separate class with no shared base, so a change to the shape must be repeated in
     * each.
     */
    public static class AlbumListBean {

        private String count;
        private List<Album> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<Album> getList() {
            return list;
        }

        public void setList(List<Album> list) {
            this.list = list;
        }

    }

    public static class CaseListBean {

        private String count;
        private List<Case> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<Case> getList() {
            return list;
        }

        public void setList(List<Case> list) {
            this.list = list;
        }

    }

    public static class NewsListBean {

        private String count;
        private List<News> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<News> getList() {
            return list;
        }

        public void setList(List<News> list) {
            this.list = list;
        }

    }

    public static class AuthorListBean {

        private String count;
        private List<AuthorBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<AuthorBean> getList() {
            return list;
        }

        public void setList(List<AuthorBean> list) {
            this.list = list;
        }

    }
}
