/*
 * Shows a list of strings from a sorting endpoint and lets four row buttons switch which entry of
 * the reply is listed. initView sets a vertical layout on rv_sort and opens a wait dialog;
 * initData starts the GET request. Its callback parses the reply into resultBeanList, lists entry
 * 2 and highlights that entry's button. click reads that shared list, so it returns at once before
 * the reply arrives. Each tap resets all four button images, builds a new adapter for the chosen
 * entry and swaps in the matching card image.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.adapter.SortAdapter3;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.example.zhou.garbageclassification.bean.SortBean2;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SortFragment3 extends BaseFragment  {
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
    @BindView(R.id.slj_btn)
    ImageView btnSlj;
    @BindView(R.id.khslj_btn)
    ImageView btnKhs;
    @BindView(R.id.yhlj_btn)
    ImageView btnYh;
    @BindView(R.id.glj_btn)
    ImageView btnGlj;
    /**
     * Null until a reply with state "0" is parsed; the code reads entries 0 to 3, so the reply
     * must hold at least four.
     */
    private List<SortBean2.ResultBean> resultBeanList;
    /**
     * Replaced on every setAdapterData3 call, so it always refers to the adapter currently set on
     * rv_sort.
     */
    private SortAdapter3 adapter3;
    private List<String> mData = new ArrayList<>();
    public static SortFragment3 newInstance(){
        return new SortFragment3();
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sort.setLayoutManager(manager);
        // The wait dialog is dismissed when the reply arrives.
        TipDialog.show((AppCompatActivity) getActivity(), "请稍后...", TipDialog.TYPE.SUCCESS);

    }

    @Override
    protected void initData() {
        OkGo.<String>get("http://api.example/trash/sort").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply for a screen the user has left is dropped.
                if (!isAdded()) return;
                // The body is a JSON object whose result field is itself a JSON string, which is
                // parsed again below into the list of entries.
                SortBean2 sortBean2 = JSONObject.parseObject(response.body(), SortBean2.class);
                // Any other state is reported as a failed request.
                if(sortBean2.getState().equals("0")){
                    String sortBeanResult = sortBean2.getResult();
                    resultBeanList = JSONObject.parseArray(sortBeanResult,SortBean2.ResultBean.class);
                    List<String> resultBeanListString = resultBeanList.get(2).getList();
                    setAdapterData3(resultBeanListString);
                    adapter3.notifyDataSetChanged();
                    sort_card.setVisibility(View.VISIBLE);
                    sort_card.setBackgroundResource(R.drawable.card_4c);
                    btnSlj.setBackgroundResource(R.drawable.slj_xz);
                    TipDialog.dismiss();
                } else {
                    // Passes the same response to onError, which dismisses the wait dialog and
                    // shows the failure toast.
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isAdded()) return;
                // Dismissed here as well as in onSuccess, so the wait dialog also closes when the
                // request fails.
                TipDialog.dismiss();
                Toast.makeText(getActivity(), "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setAdapterData3(List<String> resultBeanListString) {
        // A fresh adapter is built for each list rather than updating one, so the
        // notifyDataSetChanged that follows acts on an adapter that already holds the new data.
        adapter3 = new SortAdapter3(getActivity(),R.layout.item_sort,resultBeanListString);
        rv_sort.setAdapter(adapter3);
    }

    @Override
    public int getLayoutResID() {
        // The layout must contain every id that SortFragment3_ViewBinding looks up, or binding
        // throws.
        return R.layout.fragment_sort;
    }

    /**
     * Does nothing until initData has filled resultBeanList. Rows map to fixed indexes: sort_sjl
     * 2, sort_khslj 1, sort_yhlj 0, sort_glj 3.
     */
    @OnClick({R.id.sort_sjl,R.id.sort_khslj,R.id.sort_yhlj,R.id.sort_glj})
    public void click(View view){
        if (resultBeanList == null) return;
        // Reset first so that only the button for the tapped row ends up highlighted; for example,
        // after tapping sort_khslj and then sort_glj, btnKhs goes back to lkhslj and btnGlj shows
        // glj_xz.
        setDefaultImg();
        switch (view.getId()){
            case R.id.sort_sjl:
                setAdapterData3(resultBeanList.get(2).getList());
                adapter3.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_4c);
                btnSlj.setBackgroundResource(R.drawable.slj_xz);
                break;
            case R.id.sort_khslj:
                setAdapterData3(resultBeanList.get(1).getList());
                adapter3.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_2c);
                btnKhs.setBackgroundResource(R.drawable.khslj_xz);
                break;
            case R.id.sort_yhlj:
                setAdapterData3(resultBeanList.get(0).getList());
                adapter3.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_1c);
                btnYh.setBackgroundResource(R.drawable.yhlj_xz);
                break;
            case R.id.sort_glj:
                setAdapterData3(resultBeanList.get(3).getList());
                adapter3.notifyDataSetChanged();
                sort_card.setVisibility(View.VISIBLE);
                sort_card.setBackgroundResource(R.drawable.card_3c);
                btnGlj.setBackgroundResource(R.drawable.glj_xz);
                break;
        }
    }

    /**
     * Puts the unselected image back on all four buttons, undoing whichever _xz image click or
     * onSuccess set.
     */
    private void setDefaultImg() {
        btnGlj.setBackgroundResource(R.drawable.glj);
        btnYh.setBackgroundResource(R.drawable.lyhlj);
        btnKhs.setBackgroundResource(R.drawable.lkhslj);
        btnSlj.setBackgroundResource(R.drawable.lslj);
    }
}
