// Stand-in for kongzue TabBar's Tab: a tab's name, its icon and the icon it shows when focused.
package com.kongzue.tabbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class Tab {
    private String name;
    private Drawable icon;
    private Drawable focusIcon;

    public Tab(Context context, String name, int iconRes) {
        this.name = name;
        this.icon = ContextCompat.getDrawable(context, iconRes);
    }

    public Tab setFocusIcon(Context context, int focusIconRes) {
        this.focusIcon = ContextCompat.getDrawable(context, focusIconRes);
        return this;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getFocusIcon() {
        return focusIcon != null ? focusIcon : icon;
    }
}
