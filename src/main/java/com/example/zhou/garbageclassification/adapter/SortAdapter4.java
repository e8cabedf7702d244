package com.example.zhou.garbageclassification.adapter;

import android.content.Context;

import java.util.List;

/**
 * Lists item names, one per row, as SortAdapter2 does.
 */
public class SortAdapter4 extends SortAdapter2 {

    public SortAdapter4(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
    }
}
