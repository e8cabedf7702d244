/*
 * Shows a categorized list from the sort endpoint in a vertical RecyclerView. initView sets only
 * the layout manager. initData fetches the data, and on state 0 builds a SortAdapter filled with
 * the result list and attaches it. Each of the four category rows passes its own index to the
 * adapter's setIsCla and refreshes, and these clicks do nothing until the adapter exists.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.adapter.SortAdapter;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.example.zhou.garbageclassification.bean.SortBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class SortFragment extends BaseFragment {
    /**
     * Null until the first successful response; every click branch checks it first.
     */
    private SortAdapter sortAdapter;
    @BindView(R.id.sort_yhlj)
    LinearLayout ll_yhlj;
    @BindView(R.id.sort_khslj)
    LinearLayout ll_khslj;
    @BindView(R.id.sort_sjl)
    LinearLayout ll_slj;
    @BindView(R.id.sort_glj)
    LinearLayout ll_glj;
    @BindView(R.id.rv_sort)
    RecyclerView rv_sort;

    public static SortFragment newInstance() {
        return new SortFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_sort;
    }

    /**
     * Index per row: sort_yhlj gives 0, sort_khslj 1, sort_sjl 2 and sort_glj 3, and this order
     * must match the adapter's use of the index.
     */
    @OnClick({R.id.sort_yhlj, R.id.sort_khslj, R.id.sort_sjl, R.id.sort_glj})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sort_yhlj:
                if (null != sortAdapter) {
                    sortAdapter.setIsCla(0);
                    // A full refresh is needed because changing the index can affect every visible
                    // row.
                    sortAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.sort_khslj:
                if (null != sortAdapter) {
                    sortAdapter.setIsCla(1);
                    sortAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.sort_sjl:
                if (null != sortAdapter) {
                    sortAdapter.setIsCla(2);
                    sortAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.sort_glj:
                if (null != sortAdapter) {
                    sortAdapter.setIsCla(3);
                    sortAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sort.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        OkGo.<String>get("http://garbage.playmonetize.com/trash/sort")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply for a screen the user has left is dropped.
                        if (!isAdded()) return;
                        SortBean sortBean = JSONObject.parseObject(response.body(), SortBean.class);
                        // State is numeric here, unlike the string state used by the search
                        // response.
                        if (sortBean.getState() == 0) {
                            Log.e("zjl", "请求成功，状态码为 0");
                            // A fresh adapter is built for each successful response, starting
                            // empty and then filled through getData().
                            sortAdapter = new SortAdapter(getActivity(), R.layout.item_sort, new ArrayList<SortBean.ResultBean>());
                            sortAdapter.getData().clear();
                            sortAdapter.getData().addAll(sortBean.getResult());
                            sortAdapter.notifyDataSetChanged();
                            // The adapter is attached only after data arrives, so before that the
                            // list shows nothing.
                            rv_sort.setAdapter(sortAdapter);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure no adapter is created, so category clicks stay no-ops.
                        super.onError(response);
                    }
                });
    }


}
