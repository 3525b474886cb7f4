/*
 * Holds a list of module entries, each with id, name, type, index-display flag and icon strings.
 */
package com.work.laimi.bean;

import java.util.List;

public class SetBean {

    public List<Item> moduleList;

    public class Item {

        public String id;
        public String name;
        public String type;
        public String is_index_show;
        public String icon;
    }
}
