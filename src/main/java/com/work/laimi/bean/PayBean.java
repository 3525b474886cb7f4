/*
 * One selectable payment option: a title, an id, a numeric type and a private selection flag that
 * starts false.
 */
package com.work.laimi.bean;

public class PayBean {
    private boolean isChecked;
    public String title;
    public String id;
    public int type;// 0 微信  1支付宝  2银联

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
