package com.raldator.bfynewslibrary.beautypic.bean;

import java.util.List;

/**
 * Gson target for the JSON state embedded in an album page:
 * {"photoDetail":{"detail":{"nextId":..,"album":{"photos":[{"url":..}]}}}}. As in
 * BeautyPicListBean, field names are the JSON keys.
 */
public class BeautyPicDetailBean {

    public PhotoDetailBean photoDetail;

    public PhotoDetailBean getPhotoDetail() {
        return photoDetail;
    }

    public static class PhotoDetailBean {

        public DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {

            /**
             * contentId of the album that follows this one.
             */
            public String nextId;
            public AlbumBean album;

            public String getNextId() {
                return nextId;
            }

            public void setNextId(String nextId) {
                this.nextId = nextId;
            }

            public AlbumBean getAlbum() {
                return album;
            }

            public static class AlbumBean {

                public List<PhotosBean> photos;

                public List<PhotosBean> getPhotos() {
                    return photos;
                }
            }
        }
    }

    public static class PhotosBean {

        public String url;

        public String getUrl() {
            return url;
        }
    }
}
