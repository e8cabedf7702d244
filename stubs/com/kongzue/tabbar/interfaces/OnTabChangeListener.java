// Stand-in for kongzue TabBar's OnTabChangeListener: told which tab the user switched to.
package com.kongzue.tabbar.interfaces;

import android.view.View;

public interface OnTabChangeListener {
    void onTabChanged(View v, int index);
}
