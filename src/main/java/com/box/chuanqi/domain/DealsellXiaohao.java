/*
 * Holds a reply of a string a and the sub-account list, each entry with an id, a nickname and a
 * hint.
 */
package com.box.chuanqi.domain;

import java.util.List;

/**
 * The user's sub-accounts in one game; checked is the one chosen on the sell form.
 */
public class DealsellXiaohao {
    private String a;
    private List<ListsBean> lists;

    public String getA() {
        return a;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String xiaohao_id;
        private String nickname;
        private String hint;
        /**
         * The only field with a setter, so code can change the choice after parsing; it is false
         * until set or filled from the reply.
         */
        private boolean checked;

        public String getXiaohao_id() {
            return xiaohao_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHint() {
            return hint;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
