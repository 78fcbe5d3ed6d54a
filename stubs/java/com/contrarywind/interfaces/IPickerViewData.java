// Stand-in for Android-PickerView (not served by Maven Central): an item that tells the picker its text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
