/*
 * Fetches a sorting endpoint and shows entry 2 of the reply in rv_sort with its card image.
 * initView sets a vertical layout on rv_sort; initData starts the GET request, and its callback
 * fills resultBeanList. A tap on the first row rebuilds the list from entry 2. The other three
 * rows only change the card image, so the list keeps showing entry 2.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.adapter.SortAdapter4;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.example.zhou.garbageclassification.bean.SortBean2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SortFragment4 extends BaseFragment {
    @BindView(R.id.sort_sjl)
    LinearLayout ll_slj;
    @BindView(R.id.sort_khslj)
    LinearLayout ll_khslj;
    @BindView(R.id.sort_yhlj)
    LinearLayout ll_yhlj;
    @BindView(R.id.sort_glj)
    LinearLayout ll_glj;
    @BindView(R.id.rv_sort)
    RecyclerView rv_sort;
    @BindView(R.id.iv_sort_card)
    ImageView sort_card;
    /**
     * Stays null until a reply with state "0" arrives; only index 2 of it is ever read.
     */
    private List<SortBean2.ResultBean> resultBeanList;
    private SortAdapter4 adapter4;

    private List<String> mData = new ArrayList<>();

    public static SortFragment4 newInstance() {
        return new SortFragment4();
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sort.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        OkGo.<String>get("http://api.example/trash/sort").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply for a screen the user has left is dropped.
                if (!isAdded()) return;
                // The result field holds a JSON string, which is parsed a second time below into
                // the list of entries.
                SortBean2 sortBean2 = JSONObject.parseObject(response.body(), SortBean2.class);
                Log.e("SortFragment4",""+sortBean2);
                // With any other state the callback ends without a toast or any change on screen.
                if(sortBean2.getState().equals("0")){
                    String sortBeanResult = sortBean2.getResult();
                    resultBeanList = JSONObject.parseArray(sortBeanResult,SortBean2.ResultBean.class);
                    Log.e("SortFragment4","");
                    // A new adapter is built for entry 2 and set on rv_sort, replacing any earlier
                    // one.
                    adapter4 = new SortAdapter4(getActivity(),R.layout.item_sort,resultBeanList.get(2).getList());
                    rv_sort.setAdapter(adapter4);
                    adapter4.notifyDataSetChanged();
                    sort_card.setVisibility(View.VISIBLE);
                    sort_card.setBackgroundResource(R.drawable.card_4);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isAdded()) return;
                // A reply whose state is not "0" does not come here; it ends in onSuccess.
                Toast.makeText(getActivity(), "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        // The layout must contain every id that SortFragment4_ViewBinding looks up, or binding
        // throws.
        return R.layout.fragment_sort;
    }


    /**
     * Only the sort_sjl case reads resultBeanList, so the other rows work even before the fetch
     * returns; that case does nothing until then.
     */
    @OnClick({R.id.sort_sjl, R.id.sort_khslj, R.id.sort_yhlj, R.id.sort_glj})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sort_sjl:
                if (resultBeanList == null) break;
                // Same steps as onSuccess, so tapping this row rebuilds entry 2's list and puts
                // card_4 back.
                adapter4 = new SortAdapter4(getActivity(),R.layout.item_sort,resultBeanList.get(2).getList());
                rv_sort.setAdapter(adapter4);
                adapter4.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_4);
                break;
            case R.id.sort_khslj:
                // Here and in the two cases below only the card image changes; rv_sort keeps
                // whatever adapter it had.
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_2);
                break;
            case R.id.sort_yhlj:
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_1);
                break;
            case R.id.sort_glj:
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_3);
                break;
        }
    }
}
