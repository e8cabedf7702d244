/*
 * Lets the user type an item name and shows which of four waste categories it belongs to. A tap on
 * the search view sends the text as the name parameter of an OkGo GET. The JSON reply is parsed
 * into SearchBean. On state 0 the first result's type picks the label text, its colour and the
 * icon to highlight after all four are reset. On state 1 the label shows a no-result text and a
 * web-search link appears. Clearing the input restores the welcome label and default icons.
 */
package com.example.zhou.garbageclassification.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.example.zhou.garbageclassification.bean.SearchBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SearchFragment extends BaseFragment {
    @BindView(R.id.iv_glj)
    ImageView img_GanRubbish;
    @BindView(R.id.iv_slj)
    ImageView img_ShiRubbish;
    @BindView(R.id.iv_khslj)
    ImageView img_KeHuiShouRubbish;
    @BindView(R.id.iv_yhlj)
    ImageView img_YouHaiRubbish;
    @BindView(R.id.txt_sh_sort)
    TextView tv_search_sort;
    @BindView(R.id.search_et)
    EditText et_text;
    @BindView(R.id.txt_search)
    TextView tv_search_start;
    @BindView(R.id.txt_sh_net)
    TextView tv_search_net;

    /**
     * Holds the results of the last successful lookup; only the first entry is read.
     */
    private List<SearchBean.ResultBean> resultBeanList;


    public static SearchFragment newInstance() {
        return new SearchFragment();
    }


    /**
     * Both views are routed here: txt_search starts a lookup, and txt_sh_net opens a web search
     * for the same text.
     */
    @OnClick(value = {R.id.txt_search, R.id.txt_sh_net})
    void click(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                // The test runs before trimming, so input made only of spaces passes it and check
                // sends an empty name.
                if (TextUtils.isEmpty(et_text.getText())){
                    Toast.makeText(getActivity(), "输入不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    check();
                }

                break;
            case R.id.txt_sh_net:
                // Uri.encode escapes the trimmed text so spaces and non-ASCII characters stay one
                // query value; a space, for example, becomes %20.
                Uri uri = Uri.parse("https://www.baidu.com/s?wd=" + Uri.encode(et_text.getText().toString().trim()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // At most 10 characters are accepted; the filter cuts longer pasted text to 10.
        et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        et_text.setMaxLines(1);
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // underline.
        tv_search_net.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit, but only text that trims to empty resets the screen, so a
                // partial edit leaves the last result showing.
                if (et_text.getText().toString().trim().equals("")) {
                    tv_search_sort.setText("欢迎进入");
                    tv_search_sort.setTextColor(getResources().getColor(R.color.black_255));
                    setDefaultImg();
                }
            }
        });


    }

    private void check() {
        String input = et_text.getText().toString().trim();
        // The request is asynchronous and its callbacks run after check returns, which is why both
        // callbacks test isAdded first.
        OkGo.<String>get("http://api.example/trash/search")
                .params("name", input)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply for a screen the user has left is dropped.
                        if (!isAdded()) return;
                        Log.e("SearchFragment",response.body());
                        String bodystr = response.body();
                        SearchBean bodyBean = JSONObject.parseObject(bodystr, SearchBean.class);
                        if (bodyBean.getState() == 0) {
                            Log.e("SearchFragment", "请求成功，状态码为 0");
                            resultBeanList = bodyBean.getResult();
                            String sort = resultBeanList.get(0).getType();

                            // All four icons go back to their defaults first, so after one
                            // category and then another, only the second category's icon stays
                            // highlighted.
                            setDefaultImg();

                            // A type that matches none of the four cases leaves every icon at its
                            // default and the label as it was.
                            switch (sort) {
                                case "干垃圾":
                                    tv_search_sort.setText("");
                                    tv_search_sort.setText("干垃圾");
                                    tv_search_sort.setTextColor(getResources().getColor(R.color.ganlaji));
                                    img_GanRubbish.setBackgroundResource(R.drawable.lvglj);

                                    break;
                                case "湿垃圾":
                                    tv_search_sort.setText("");
                                    tv_search_sort.setText("湿垃圾");
                                    tv_search_sort.setTextColor(getResources().getColor(R.color.shilaji));
                                    img_ShiRubbish.setBackgroundResource(R.drawable.lvslj);

                                    break;
                                case "可回收垃圾":
                                    tv_search_sort.setText("");
                                    tv_search_sort.setText("可回收垃圾");
                                    tv_search_sort.setTextColor(getResources().getColor(R.color.khslaji));
                                    img_KeHuiShouRubbish.setBackgroundResource(R.drawable.lvkhslj);
                                    break;
                                case "有害垃圾":
                                    tv_search_sort.setText("");
                                    tv_search_sort.setText("有害垃圾");
                                    tv_search_sort.setTextColor(getResources().getColor(R.color.yhlaji));
                                    img_YouHaiRubbish.setBackgroundResource(R.drawable.lvyhlj);
                                    break;

                            }
                        } else if (bodyBean.getState() == 1) {
                            Log.e("SearchFragment", "请求成功，但未找到数据，状态码为 1");
                            tv_search_sort.setText("暂无结果");
                            tv_search_sort.setTextColor(getResources().getColor(R.color.zhanwu));
                            // Only this no-result branch shows the web-search link.
                            tv_search_net.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The check comes after super.onError, so the library's handling still
                        // runs; for a detached fragment only the toast and log are skipped.
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
                        Log.e("SearchFragment","请求失败，检查接口和网络");
                    }
                });
    }

    /**
     * 设置默认图片
     */

    private void setDefaultImg() {
        // Each icon gets its mipmap default, while the highlighted icons set in check are drawable
        // resources.
        img_GanRubbish.setBackgroundResource(R.mipmap.glj);
        img_ShiRubbish.setBackgroundResource(R.mipmap.slj);
        img_KeHuiShouRubbish.setBackgroundResource(R.mipmap.khslj);
        img_YouHaiRubbish.setBackgroundResource(R.mipmap.yhlj);
    }

}
