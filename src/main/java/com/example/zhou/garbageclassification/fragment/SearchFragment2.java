/*
 * Lets the user type an item name, looks it up on a remote search endpoint and shows the returned
 * category by recoloring a label and highlighting one of four category images. A click on the
 * search button checks the input and shows a tip dialog before check() sends the GET request. The
 * success callback parses a JSON envelope whose result field is itself a JSON array string, then
 * switches on the first entry's type. setDefaultImg() resets all four images before any highlight,
 * so at most one of them differs. Erasing the input restores the welcome label and default images
 * and hides the web-search link, which is shown only when a search finds nothing.
 */
package com.example.zhou.garbageclassification.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.example.zhou.garbageclassification.bean.SearchBean2;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SearchFragment2 extends BaseFragment {
    @BindView(R.id.search_et)
    EditText et_text;
    @BindView(R.id.txt_search)
    TextView tv_search_start;
    @BindView(R.id.iv_slj)
    ImageView img_ShiRubbish;
    @BindView(R.id.iv_khslj)
    ImageView img_KeHuiShouRubbish;
    @BindView(R.id.iv_yhlj)
    ImageView img_YouHaiRubbish;
    @BindView(R.id.iv_glj)
    ImageView img_GanRubbish;
    @BindView(R.id.txt_sh_net)
    TextView tv_search_net;
    @BindView(R.id.txt_sh_sort)
    TextView tv_search_sort;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    /**
     * Entries parsed from the most recent successful search; only element 0 is read to choose the
     * category.
     */
    List<SearchBean2.ResultBean> resultBean;

    public static SearchFragment2 newInstance() {
        return new SearchFragment2();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_search;
    }

    /**
     * Both bound views come here: ll_btn runs the remote lookup, and txt_sh_net opens a web search
     * for the current text.
     */
    @OnClick({R.id.ll_btn, R.id.txt_sh_net})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_btn:
                // Input made only of spaces counts as empty.
                if (TextUtils.isEmpty(et_text.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "输入不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The tip dialog is dismissed in onSuccess, once a state "0" reply has been
                    // parsed.
                    TipDialog.show((AppCompatActivity) getActivity(), "请稍后...", TipDialog.TYPE.SUCCESS
                    );
                    check();
                }
                break;
            case R.id.txt_sh_net:
                // Uri.encode percent-encodes the trimmed text so spaces and non-ASCII characters
                // survive in the query; for example "a b" becomes "a%20b". ACTION_VIEW leaves the
                // choice of browser to the system.
                Uri uri = Uri.parse("https://www.baidu.com/s?wd=" + Uri.encode(et_text.getText().toString().trim()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            default:
                break;
        }
    }

    private void check() {
        // The text is read again at send time, and the trimmed value goes out as the "name" query
        // parameter.
        final String name = et_text.getText().toString().trim();
        String httpUrl = "http://garbage.playmonetize.com/trash/search";
        OkGo.<String>get(httpUrl)
                .params("name", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply for a screen the user has left is dropped.
                        if (!isAdded()) return;
                        Log.e("zjl", response.body());
                        // The envelope's state is a string here, compared with "0" and "1"; any
                        // other value leaves the screen unchanged.
                        SearchBean2 searchBean = JSONObject.parseObject(response.body(), SearchBean2.class);
                        if (TextUtils.equals(searchBean.getState(), "0")) {//请求成功，成功码为0

                            // The result field holds a JSON array as text, so it is parsed a
                            // second time into ResultBean items.
                            String s = searchBean.getResult();
                            resultBean = JSONObject.parseArray(s, SearchBean2.ResultBean.class);
                            String type = resultBean.get(0).getType();
                            // Resetting first clears the highlight left by a previous search
                            // before the new category is marked.
                            setDefaultImg();
                            TipDialog.dismiss();
                            // Each of the four known categories sets the label text and its color
                            // and swaps that category's image for its highlighted drawable. "未知"
                            // instead shows the no-result text and reveals the web-search link. A
                            // type matching none of the five cases leaves the label as it was and
                            // the images at their defaults.
                            switch (type) {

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
                                case "未知":
                                    tv_search_sort.setText("暂无结果");
                                    tv_search_sort.setTextColor(getResources().getColor(R.color.zhanwu));
                                    tv_search_net.setVisibility(View.VISIBLE);
                                    break;

                            }
                        } else if (TextUtils.equals(searchBean.getState(), "1")) {
                            Log.e("zjl", "请求成功，但未找到数据，状态码为 1");
                            tv_search_sort.setText("暂无结果");
                            tv_search_sort.setTextColor(getResources().getColor(R.color.zhanwu));
                            tv_search_net.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The same guard as in onSuccess applies here: once the fragment is
                        // detached, getActivity() would have no context to show the toast.
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
                        Log.e("zjl", "请求失败，检查接口和网络");
                    }
                });

    }

    @Override
    protected void initView() {
        super.initView();
        // These are static settings of the dialog library, so they affect every dialog it shows
        // afterwards, not only this screen's.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;//设置对话框风格
        DialogSettings.theme = DialogSettings.THEME.LIGHT;//设置样式风格
        // LengthFilter(10) caps the input at 10 characters; typed or pasted text beyond that is
        // cut off.
        et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});//设置输入长度
        et_text.setMaxLines(1);
        // setFlags replaces the paint's existing flags with just underline and anti-alias.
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
                // The reset runs only when the trimmed text is empty, so erasing everything (or
                // leaving only spaces) returns the screen to its initial state, while partial
                // edits keep the last result on screen.
                if (et_text.getText().toString().trim().equals("")) {
                    tv_search_sort.setText("欢迎进入");
                    tv_search_sort.setTextColor(getResources().getColor(R.color.black_255));
                    setDefaultImg();
                    tv_search_net.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 还原初始图片
     */
    private void setDefaultImg() {
        // Defaults come from mipmap resources; the highlighted versions set in onSuccess come from
        // drawable resources.
        img_GanRubbish.setBackgroundResource(R.mipmap.glj);
        img_ShiRubbish.setBackgroundResource(R.mipmap.slj);
        img_KeHuiShouRubbish.setBackgroundResource(R.mipmap.khslj);
        img_YouHaiRubbish.setBackgroundResource(R.mipmap.yhlj);
    }
}
