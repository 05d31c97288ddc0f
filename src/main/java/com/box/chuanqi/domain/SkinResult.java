/*
 * Parsed skin answer: a code string and a DataBean with two lists, hyzs entries holding only a
 * downurl and wntj entries holding a picture and a title.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class SkinResult {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Either list stays null when its key is absent, so check it before iterating.
     */
    public static class DataBean {
        private List<HyzsBean> hyzs;
        private List<WntjBean> wntj;

        public List<HyzsBean> getHyzs() {
            return hyzs;
        }

        public List<WntjBean> getWntj() {
            return wntj;
        }

        public static class HyzsBean {
            private String downurl;

            public String getDownurl() {
                return downurl;
            }
        }

        public static class WntjBean {
            private String pic;
            private String title;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
