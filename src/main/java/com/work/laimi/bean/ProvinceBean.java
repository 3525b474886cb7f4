/*
 * A province entry for a picker, which shows its areaName field as the option text.
 */
package com.work.laimi.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ProvinceBean implements IPickerViewData {

    public int id;
    public String areaName;

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
