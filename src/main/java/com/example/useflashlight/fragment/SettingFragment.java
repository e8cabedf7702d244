/*
 * A settings screen whose seven bound RelativeLayout rows all send taps to one onClick switch,
 * which picks an action by view id. Depending on the row, it opens a plain-text share chooser,
 * shows a two-button dialog, opens the market page for the app's own package, starts
 * ShowPrivacyActivity with a flag, or starts PersonalADActivity. The row fields must be filled
 * from the getLayoutResID layout before initData registers the listener.
 */
package com.example.useflashlight.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.example.useflashlight.PersonalADActivity;
import com.example.useflashlight.R;
import com.example.useflashlight.ShowPrivacyActivity;
import com.example.useflashlight.base.BaseFragment;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.view_fenxiang)
    RelativeLayout view_fenxiang;
    @BindView(R.id.view_fankui)
    RelativeLayout view_fankui;
    @BindView(R.id.view_pingjia)
    RelativeLayout view_pingjia;
    @BindView(R.id.view_yonghuxieyi)
    RelativeLayout view_yonghuxieyi;
    @BindView(R.id.view_yinsiquan)
    RelativeLayout view_yinsiquan;
    @BindView(R.id.view_zhuxiao)
    RelativeLayout view_zhuxiao;

    @BindView(R.id.view_gxh_ad)
    RelativeLayout view_gxh_ad;

    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new fragment on every call rather than reusing one, and passes it no arguments.
     */
    public static SettingFragment getInstance() {
        return new SettingFragment();
    }

    @Override
    protected void initData() {
        // Registers this fragment as the single listener for every row; the fields must already be
        // bound, or the first call here throws NullPointerException.
        view_fenxiang.setOnClickListener(this);
        view_fankui.setOnClickListener(this);
        view_pingjia.setOnClickListener(this);
        view_yonghuxieyi.setOnClickListener(this);
        view_yinsiquan.setOnClickListener(this);

        // These last two rows share one branch in onClick, so both open the same screen.
        view_zhuxiao.setOnClickListener(this);
        view_gxh_ad.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; any id outside the seven rows reaches default and
        // does nothing.
        switch (view.getId()) {
            case R.id.view_fenxiang:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "应用分享");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "刚刚发现了一款好用的灯光模拟软件分享给你呀，在应用市场搜索"+ getResources().getString(R.string.app_name)+"就可以找得到~");
                // createChooser makes the platform show its app picker each time instead of a
                // remembered default.
                startActivity(Intent.createChooser(sendIntent, "分享"));
                break;
            case R.id.view_fankui:
                // Both buttons have empty handlers, so either one only dismisses the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("联系我们")
                        .setMessage("我们的官方邮箱是：support@mail.example，在使用软件过程中遇到任何问题都可以随时与我们取得联系~")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).create().show();
                break;
            case R.id.view_pingjia:
                try{
                    // The market URI carries this app's package name; if no installed activity
                    // handles it, startActivity throws and the catch shows a short toast instead.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent_send = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent_send);
                }catch (Exception e){
                    Toast.makeText(context, "暂时无法评价，请稍后再试", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.view_yonghuxieyi:
                try{
                    Intent intent = new Intent(context, ShowPrivacyActivity.class);
                    // The flag value, "u" here and "p" in the next branch, is the only difference
                    // between the two ShowPrivacyActivity launches.
                    intent.putExtra("flag", "u");
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.view_yinsiquan:
                try{
                    Intent intent = new Intent(context, ShowPrivacyActivity.class);
                    intent.putExtra("flag", "p");
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Falls through, so both ids start PersonalADActivity with no extras.
            case R.id.view_zhuxiao:
            case R.id.view_gxh_ad:
                Intent intent1 = new Intent(getActivity(), PersonalADActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        // The row ids that the fields bind to must exist in this layout.
        return R.layout.fragment_setting;
    }

}
