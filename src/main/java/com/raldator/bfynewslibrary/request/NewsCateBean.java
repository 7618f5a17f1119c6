/*
 * Gson-mapped channel list. The outer object holds showapi_res_body, which holds channelList, and
 * each entry is a channel id and a name. Field names are the JSON keys, so renaming a field breaks
 * parsing.
 */
package com.raldator.bfynewslibrary.request;

import java.io.Serializable;
import java.util.List;

/**
 * Channel list of the news API: {"showapi_res_body":{"channelList":[{"channelId":..,"name":..}]}}.
 */
public class NewsCateBean {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private List<ChannelListBean> channelList;

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        /**
         * Serializable, so a channel can travel in an Intent or Bundle extra.
         */
        public static class ChannelListBean implements Serializable {

            private String channelId;
            private String name;

            public ChannelListBean() {
            }

            /**
             * Builds an entry with only a name; channelId stays null until setChannelId.
             */
            public ChannelListBean(String name) {
                this.name = name;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
