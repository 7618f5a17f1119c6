/*
 * Gson-mapped page of news. The nested classes mirror showapi_res_body, pagebean, contentlist and
 * imageurls in turn. A ContentlistBean holds one article, and NewsDetailBean copies it into a list
 * row. With only getters, values arrive solely from parsing. Any level is null when its key is
 * missing from the JSON, so code walking down the chain has to check each step.
 */
package com.raldator.bfynewslibrary.request;

import java.util.List;

/**
 * One page of news of the news API:
 * {"showapi_res_body":{"pagebean":{"contentlist":[{title, source, pubDate, channelId, havePic, html, imageurls:[{url}]}]}}}.
 */
public class NewsListBean {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private PagebeanBean pagebean;

        public PagebeanBean getPagebean() {
            return pagebean;
        }

        public static class PagebeanBean {

            private List<ContentlistBean> contentlist;

            public List<ContentlistBean> getContentlist() {
                return contentlist;
            }

            public static class ContentlistBean {

                private String title;
                private String source;
                private String pubDate;
                private String channelId;
                /**
                 * A missing key leaves the Java default false.
                 */
                private boolean havePic;
                private String html;
                /**
                 * One entry per picture, each carrying only a url. It is null when the key is
                 * absent.
                 */
                private List<ImageurlsBean> imageurls;

                public String getTitle() {
                    return title;
                }

                public String getSource() {
                    return source;
                }

                public String getPubDate() {
                    return pubDate;
                }

                public String getChannelId() {
                    return channelId;
                }

                public boolean isHavePic() {
                    return havePic;
                }

                public String getHtml() {
                    return html;
                }

                public List<ImageurlsBean> getImageurls() {
                    return imageurls;
                }

                /**
                 * The innermost level: a picture's address and nothing else.
                 */
                public static class ImageurlsBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
