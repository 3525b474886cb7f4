/*
 * Chart data: per-class group counts (direct, other and total), per-class counts, per-date counts,
 * and a class name, phone and two totals.
 */
package com.work.laimi.bean;

import java.util.List;

public class ChartBean {

    public List<ClassGroupBean> classGroup;
    public List<ClassPicture> classPicture;
    public String className;
    public String phone;
    public String derictNum;
    /**
     * clubNUm is the only count held as an int, and Gson needs the JSON key spelled exactly
     * clubNUm.
     */
    public int clubNUm;
    public List<DatePictureBean> datePicture;

    public static class DatePictureBean {
        public String time;
        public String num;
    }

    public static class ClassPicture {
        public String className;
        public String num;
    }

    public static class ClassGroupBean {
        public String classId;
        public String className;
        public String ortherNum;
        public String derictNum;
        public String allNum;
    }

}
