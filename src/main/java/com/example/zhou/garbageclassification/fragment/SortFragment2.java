/*
 * Shows one category's item names in a vertical RecyclerView. Unlike SortFragment, the adapter is
 * attached in initView and bound to mData, a string list owned by this fragment. initData fetches
 * the categories and keeps the parsed entries in resultBeanList. A click on a category row reads
 * that row's String tag, and setAdapterData copies the item list of the entry whose name equals
 * the tag into mData and refreshes. Clicks before the data arrives are ignored.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.adapter.SortAdapter2;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.example.zhou.garbageclassification.bean.SortBean2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SortFragment2 extends BaseFragment {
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
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Null until a state "0" response has been parsed; setAdapterData checks it.
     */
    private List<SortBean2.ResultBean> resultBeanList;
    private SortAdapter2 adapter2;

    public static SortFragment2 newInstance() {
        return new SortFragment2();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_sort;
    }

    @OnClick({R.id.sort_yhlj, R.id.sort_khslj, R.id.sort_sjl, R.id.sort_glj})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sort_yhlj:
            case R.id.sort_khslj:
            case R.id.sort_sjl:
            case R.id.sort_glj:
                // The row's tag must be a String; it is matched against the entry names in
                // setAdapterData.
                String value = (String) view.getTag();
                setAdapterData(value);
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

        // The adapter is attached up front with the empty mData, so the list starts blank and is
        // filled on the first category click.
        adapter2 = new SortAdapter2(getActivity(), R.layout.item_sort, mData);
        rv_sort.setAdapter(adapter2);
    }

    @Override
    protected void initData() {
        OkGo.<String>get("http://garbage.playmonetize.com/trash/sort")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SortBean2 sortBean = JSONObject.parseObject(response.body(), SortBean2.class);
                        // State is a string here, and result is a JSON array as text, parsed a
                        // second time into ResultBean entries.
                        if (sortBean.getState().equals("0")) {
                            String s = sortBean.getResult();
                            resultBeanList = JSONObject.parseArray(s, SortBean2.ResultBean.class);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 设置适配器数据
     */
    private void setAdapterData(String value) {
        // 数据尚未加载完成时不处理
        if (resultBeanList == null) {
            return;
        }
        // A tag that matches no name leaves this list empty, which clears the display; break stops
        // at the first match, so with duplicate names the first entry wins.
        List<String> list = new ArrayList<>();
        for (SortBean2.ResultBean resultBean : resultBeanList) {
            if (value.equals(resultBean.getName())) {
                list.addAll(resultBean.getList());
                break;
            }
        }
        // Clearing and refilling in place keeps the adapter's reference valid before the refresh.
        mData.clear();
        mData.addAll(list);
        adapter2.notifyDataSetChanged();
    }

}
