/*
 * Gson target for the state JSON embedded in a list page; BeautyPicDataUtil deserializes the whole
 * object and hands on only photoData. Gson fills fields by matching their names to JSON keys, so
 * renaming a field leaves it null or zero without any error, and keys with no matching field are
 * ignored. The list adapter reads photoData.list and, from each entry, album.title,
 * album.contentId and album.cover314.url. The nested classes are static, which lets Gson create
 * them through their default constructors.
 */
package com.raldator.bfynewslibrary.beautypic.bean;

import java.util.List;

public class BeautyPicListBean {

    /**
     * The single branch of the state JSON this class keeps; every other top-level key is dropped
     * during parsing.
     */
    public BeautyPicListBean.PhotoDataBean photoData;

    public BeautyPicListBean.PhotoDataBean getPhotoData() {
        return photoData;
    }

    /**
     * One page of results: the album entries, page-level labels and a total.
     */
    public static class PhotoDataBean {

        /**
         * Paging in BeautyPicListDataUtil does not read this; it counts pages itself and wraps
         * after 17.
         */
        public int total;
        /**
         * Holds the value of the __typename key; every nested class has the same field for its own
         * object.
         */
        public String __typename;
        /**
         * Page-wide labels, shaped like an album's LabelsBean but declared as a separate class.
         */
        public List<LabelsBeanX> labels;
        /**
         * Album entries in page order; BeautyPicDataUtil removes the first three before passing
         * this list on, and BeautyPicListDataUtil appends what remains to its static list.
         */
        public List<ListBean> list;

        public List<LabelsBeanX> getLabels() {
            return labels;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public String get__typename() {
            return __typename;
        }

        /**
         * Gson writes the public fields directly, so these setters take no part in parsing.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public void set__typename(String __typename) {
            this.__typename = __typename;
        }

        public void setLabels(List<LabelsBeanX> labels) {
            this.labels = labels;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A page-level label, with the same fields as LabelsBean inside AlbumBean.
         */
        public static class LabelsBeanX {

            public String chinese;
            /**
             * Kept as a string, so Gson accepts the id whether the JSON gives it as a string or a
             * number.
             */
            public String id;
            /**
             * A missing level key parses as 0.
             */
            public int level;
            /**
             * Declared as Object, so Gson stores whatever it finds: null, a String, a Double, a
             * Boolean, a List, or a map for a nested object.
             */
            public Object parentLabel;
            public String pinyin;
            public String __typename;

            public String getChinese() {
                return chinese;
            }

            public String getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public Object getParentLabel() {
                return parentLabel;
            }

            public String getPinyin() {
                return pinyin;
            }

            public String get__typename() {
                return __typename;
            }

            public void setChinese(String chinese) {
                this.chinese = chinese;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setParentLabel(Object parentLabel) {
                this.parentLabel = parentLabel;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public void set__typename(String __typename) {
                this.__typename = __typename;
            }
        }

        /**
         * One list entry, wrapping the album that a row shows.
         */
        public static class ListBean {

            public AlbumBean album;
            public String __typename;

            public AlbumBean getAlbum() {
                return album;
            }

            public String get__typename() {
                return __typename;
            }

            public void setAlbum(AlbumBean album) {
                this.album = album;
            }

            public void set__typename(String __typename) {
                this.__typename = __typename;
            }

            /**
             * Album summary that the list rows bind and that a row click draws its id from.
             */
            public static class AlbumBean {

                /**
                 * Sent to ImageDetailActivity under img_id when a row is tapped.
                 */
                public String contentId;
                /**
                 * Cover image; its url is what each row loads.
                 */
                public Cover314Bean cover314;
                /**
                 * A second identifier, separate from contentId; the row click does not pass it.
                 */
                public String id;
                /**
                 * Shown as the row text.
                 */
                public String title;
                public String __typename;
                /**
                 * Per-album labels, parsed into LabelsBean.
                 */
                public List<LabelsBean> labels;
                /**
                 * People listed for the album, each wrapped with a basic block of names.
                 */
                public List<ModelsOfAlbumBean> modelsOfAlbum;

                public String getContentId() {
                    return contentId;
                }

                public Cover314Bean getCover314() {
                    return cover314;
                }

                public String getId() {
                    return id;
                }

                public List<LabelsBean> getLabels() {
                    return labels;
                }

                public List<ModelsOfAlbumBean> getModelsOfAlbum() {
                    return modelsOfAlbum;
                }

                public String getTitle() {
                    return title;
                }

                public String get__typename() {
                    return __typename;
                }

                public void setContentId(String contentId) {
                    this.contentId = contentId;
                }

                public void setCover314(Cover314Bean cover314) {
                    this.cover314 = cover314;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLabels(List<LabelsBean> labels) {
                    this.labels = labels;
                }

                public void setModelsOfAlbum(List<ModelsOfAlbumBean> modelsOfAlbum) {
                    this.modelsOfAlbum = modelsOfAlbum;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void set__typename(String __typename) {
                    this.__typename = __typename;
                }


                /**
                 * Holds just the cover's url and its type tag.
                 */
                public static class Cover314Bean {

                    public String url;
                    public String __typename;

                    public String getUrl() {
                        return url;
                    }

                    public String get__typename() {
                        return __typename;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public void set__typename(String __typename) {
                        this.__typename = __typename;
                    }
                }

                /**
                 * Per-album label, field for field the same as LabelsBeanX.
                 */
                public static class LabelsBean {

                    public String chinese;
                    public String id;
                    public int level;
                    /**
                     * Typed Object like LabelsBeanX.parentLabel, so any JSON value parses.
                     */
                    public Object parentLabel;
                    public String pinyin;
                    public String __typename;

                    public String getChinese() {
                        return chinese;
                    }

                    public String getId() {
                        return id;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public Object getParentLabel() {
                        return parentLabel;
                    }

                    public String getPinyin() {
                        return pinyin;
                    }

                    public String get__typename() {
                        return __typename;
                    }

                    public void setChinese(String chinese) {
                        this.chinese = chinese;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setParentLabel(Object parentLabel) {
                        this.parentLabel = parentLabel;
                    }

                    public void setPinyin(String pinyin) {
                        this.pinyin = pinyin;
                    }

                    public void set__typename(String __typename) {
                        this.__typename = __typename;
                    }
                }

                /**
                 * Entry of modelsOfAlbum; the names sit one level down in basic.
                 */
                public static class ModelsOfAlbumBean {

                    public BasicBean basic;
                    public String __typename;

                    public BasicBean getBasic() {
                        return basic;
                    }

                    public String get__typename() {
                        return __typename;
                    }

                    public void setBasic(BasicBean basic) {
                        this.basic = basic;
                    }

                    public void set__typename(String __typename) {
                        this.__typename = __typename;
                    }

                    /**
                     * Three name forms for one person, all kept as plain strings.
                     */
                    public static class BasicBean {

                        public String nickName;
                        public String pinyinName;
                        public String webName;
                        public String __typename;

                        public String getNickName() {
                            return nickName;
                        }

                        public String getPinyinName() {
                            return pinyinName;
                        }

                        public String getWebName() {
                            return webName;
                        }

                        public String get__typename() {
                            return __typename;
                        }

                        public void setNickName(String nickName) {
                            this.nickName = nickName;
                        }

                        public void setPinyinName(String pinyinName) {
                            this.pinyinName = pinyinName;
                        }

                        public void setWebName(String webName) {
                            this.webName = webName;
                        }

                        public void set__typename(String __typename) {
                            this.__typename = __typename;
                        }
                    }
                }
            }
        }
    }
}
