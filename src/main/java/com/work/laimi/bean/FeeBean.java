/*
 * Holds a list of fee options, each with fee, id and title strings and a selection flag.
 */
package com.work.laimi.bean;

import java.util.List;

public class FeeBean {
    public List<FeesBean> list;
    public static class FeesBean {
        public String fee;
        public String id;
        public String title;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Private and false until setChecked changes it.
         */
        private boolean isChecked;
    }

}
