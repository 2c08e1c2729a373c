// Replacement for the colour picker library's listener, which no reachable registry serves.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
