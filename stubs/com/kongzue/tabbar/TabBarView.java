// Stand-in for kongzue TabBar's TabBarView: a row of tabs (icon over name); a tap focuses the tab
// (focus icon, accent text colour) and reports the change to the listener.
package com.kongzue.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.tabbar.interfaces.OnTabChangeListener;

import java.util.ArrayList;
import java.util.List;

public class TabBarView extends LinearLayout {
    private static final int NORMAL_COLOR = Color.parseColor("#8A8A8A");
    private static final int FOCUS_COLOR = Color.parseColor("#1E9E5A");

    private List<Tab> tabs = new ArrayList<>();
    private List<ImageView> icons = new ArrayList<>();
    private List<TextView> names = new ArrayList<>();
    private int focusIndex;
    private OnTabChangeListener onTabChangeListener;

    public TabBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * The attrs go only to LinearLayout, so tab colours and sizes cannot be set from XML in this
     * stub; the TabBar library reads its own attributes, such as the focus colour, from them.
     */
    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabBarView setTab(List<Tab> tabList) {
        removeAllViews();
        tabs = new ArrayList<>(tabList);
        icons.clear();
        names.clear();
        int iconSize = dp(24);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, dp(4), 0, dp(4));
            ImageView icon = new ImageView(getContext());
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView name = new TextView(getContext());
            name.setText(tabs.get(i).getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setGravity(Gravity.CENTER);
            item.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != focusIndex) {
                        setNormalFocusIndex(index);
                        if (onTabChangeListener != null) {
                            onTabChangeListener.onTabChanged(v, index);
                        }
                    }
                }
            });
            icons.add(icon);
            names.add(name);
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
        return this;
    }

    public TabBarView setNormalFocusIndex(int index) {
        focusIndex = index;
        refresh();
        return this;
    }

    public TabBarView setOnTabChangeListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
        return this;
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean focused = i == focusIndex;
            icons.get(i).setImageDrawable(focused ? tabs.get(i).getFocusIcon() : tabs.get(i).getIcon());
            names.get(i).setTextColor(focused ? FOCUS_COLOR : NORMAL_COLOR);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
