// Stand-in for the contrarywind WheelView library (not served by any registry), written from the
// app's callers: told the index a WheelView settles on after the user moves it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
