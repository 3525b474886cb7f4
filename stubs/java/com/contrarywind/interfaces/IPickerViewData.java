// Stand-in for wheelview 4.x (com.contrarywind) interfaces.IPickerViewData, not served on Maven Central.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
