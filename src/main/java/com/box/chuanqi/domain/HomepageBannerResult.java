/*
 * Parsed home banner answer: data holds a domain string and the list of banner entries, each with
 * a link type, a target URL and a picture URL.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class HomepageBannerResult {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Sits under the outer data key and keeps its own list under another data key, so the entries
     * are reached as data.data.
     */
    public static class DataBeanX {
        private String domain;
        private List<DataBean> data;

        public String getDomain() {
            return domain;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Item type of ImageHolder, which loads getPic() into one banner page.
         */
        public static class DataBean {
            private String linkType;
            private String tagUrl;
            private String pic;

            public String getLinkType() {
                return linkType;
            }

            public String getTagUrl() {
                return tagUrl;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
