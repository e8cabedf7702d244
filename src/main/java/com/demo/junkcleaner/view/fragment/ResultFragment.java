/*
 * Shows the finish screen after a cleaning task. A factory method puts a type code and optional
 * sizes into the arguments Bundle, initFragment reads the type, and init hands off to one builder.
 * Each builder adds three rows to the content container and plays a staggered slide-in animation.
 * Row 0 is a header with the result text and the other rows hold native ads loaded through
 * AdsView, except that the memory result may turn row 1 into a tap-to-create home-screen shortcut
 * prompt. Shortcuts are pinned through ShortcutManager on Android 8.0 and later, and sent as a
 * launcher install broadcast on older versions.
 */
package com.demo.junkcleaner.view.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.junkcleaner.AdsView;
import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.util.StorageUtil;
import com.demo.junkcleaner.view.activity.ShortCutCleanActivity;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.FragmentResultBinding;
import com.example.zhou.garbageclassification.databinding.ViewResultCoolerHeadItemBinding;
import com.example.zhou.garbageclassification.databinding.ViewResultListItemBinding;
import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.base_class.BaseFragment;
import com.mark.base_module.base_utils.SharePreferenceUtils;
import com.mark.base_module.base_utils.ToastUtils;

public class ResultFragment extends BaseFragment<FragmentResultBinding> {
    /**
     * Arguments key for the type code that init switches on; all three factory methods write it.
     */
    public static final String BUNDLE_TYPE = "type";

    /**
     * Type codes handled by init: 0 junk files, 2 CPU cooler, 3 virus scan, 4 memory, 5 battery;
     * any other value adds no rows.
     */
    private int type;//完成界面类型


    /**
     * Read from the arguments only for type 0; on every other path it keeps its default of zero,
     * and zero makes the header show the hint without a size.
     */
    private long cacheSize;//缓存文件大小
    /**
     * Bytes freed, read from the "memSize" argument only for type 4 and shown in the header only
     * when newClean is true.
     */
    private long memReleaseSize;
    private boolean newClean;//是否提示出回收内存
    /**
     * Each showNativeAD call overwrites this, so after a build it refers to the ad container of
     * the last ad row.
     */
    private LinearLayout container;


    /**
     * Only type 0 later reads cacheSize, so passing it with another type has no visible effect.
     */
    public static ResultFragment newInstance(int type, long cacheSize) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, type);
        args.putLong("cacheSize", cacheSize);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always uses type 4, so the memory-clean builder runs with the freed size and the newClean
     * flag taken from this Bundle.
     */
    public static ResultFragment newMemInstance(long memSize, boolean newClean) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, 4);
        args.putLong("memSize", memSize);//内存回收数量
        args.putBoolean("newClean", newClean);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No cacheSize is stored; if type is 0, Bundle.getLong returns 0 and the header shows the bare
     * hint.
     */
    public static ResultFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE, type);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // Exposes this fragment to the layout as the resultFragment binding variable, so layout
        // expressions can refer to it.
        mViewBinding.setVariable(BR.resultFragment, this);
        // Must be set before init runs, because init chooses the builder from it; the arguments
        // exist only when a factory method created the fragment.
        type = this.getArguments().getInt(BUNDLE_TYPE);
        NestedScrollView sv = mViewBinding.getRoot().findViewById(R.id.sv_result);//结果内容滑动控制
        // With nested scrolling off, this scroll view does not share scroll deltas with a
        // nested-scrolling parent.
        sv.setNestedScrollingEnabled(false);
        init();

    }

    /**
     * 显示Native广告
     */
    private void showNativeAD(View rootView) {
        // Hides the item's title text and reveals the ll_ad container, so the row shows only the
        // ad.
        TextView tvAppName = rootView.findViewById(R.id.app_name);
        container = rootView.findViewById(R.id.ll_ad);
        tvAppName.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        FragmentActivity mActivity = getActivity();
        // getActivity is null once the fragment is detached; the container is then made visible
        // but no ad is requested.
        if (mActivity != null) {
            AdsView.refreshAd(mActivity, container, null);
        }
    }

    private void showAD() {
        FragmentActivity mActivity = getActivity();
    }

    private void init() {
        // There is no default branch, so type 1 or an unknown code leaves the container empty and
        // starts no animation.
        switch (type) {
            case 0:
                cacheSize = this.getArguments().getLong("cacheSize");//缓存大小
                inflaterJunkFileData();
                break;
            case 2:
                inflaterCpuCoolerData();
                break;
            case 3://病毒查杀
                inflateNoVirus();
                break;
            case 5://电池优化
                inflaterBatteryData();
                break;
            //内存清理
            case 4:
                newClean = this.getArguments().getBoolean("newClean");
                memReleaseSize = this.getArguments().getLong("memSize");//内存回收数量
                inflateMemoryClean();
                break;
        }
    }

    private void inflaterBatteryData() {

        // Three rows: index 0 is the header and indexes 1 and 2 are ad rows, so two ad slots.
        int count = 3;
        for (int i = 0; i < count; i++) {
            final View rootView;
            if (i == 0) {
                rootView = getLayoutInflater().inflate(R.layout.view_result_head_item, mViewBinding.lltContentContainer, false);
                TextView tvAppName = rootView.findViewById(R.id.app_name);
                // cacheSize is filled only for type 0, so on this battery path it holds zero and
                // this branch applies.
                if (cacheSize == 0) {
                    tvAppName.setText(R.string.result_hint);
                } else {
                    tvAppName.setText(getResources().getString(R.string.result_hint) + " " + StorageUtil.convertStorage(cacheSize));
                }
            } else {
                // Inflated with attachToRoot false, so the addView below is what attaches it;
                // without that call the row would never appear.
                rootView = getLayoutInflater().inflate(R.layout.view_result_list_item, mViewBinding.lltContentContainer, false);
                showNativeAD(rootView);
            }
            mViewBinding.lltContentContainer.addView(rootView);
        }

        // The same slide-in is applied to every child, with its duration overridden to 1000 ms.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);//设置动画持续时间
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        // ORDER_NORMAL animates children by index, so the header moves first. With the
        // controller's default delay of 0.5, each child starts half a duration after the previous
        // one: header at 0 ms and the ads at 500 and 1000 ms.
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(controller);
        // Runs the animation on the next layout pass even though the children were added before
        // the controller was set.
        mViewBinding.lltContentContainer.startLayoutAnimation();

    }

    private void inflaterJunkFileData() {

        // Same three-row build as the battery screen; the only difference is that cacheSize was
        // read from the arguments just before this call.
        int count = 3;
        for (int i = 0; i < count; i++) {
            final View rootView;
            if (i == 0) {
                rootView = getLayoutInflater().inflate(R.layout.view_result_head_item, mViewBinding.lltContentContainer, false);
                TextView tvAppName = rootView.findViewById(R.id.app_name);
                if (cacheSize == 0) {
                    tvAppName.setText(R.string.result_hint);
                } else {
                    tvAppName.setText(getResources().getString(R.string.result_hint) + " " + StorageUtil.convertStorage(cacheSize));
                }
            } else {
                rootView = getLayoutInflater().inflate(R.layout.view_result_list_item, mViewBinding.lltContentContainer, false);
                showNativeAD(rootView);
            }
            mViewBinding.lltContentContainer.addView(rootView);
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);//设置动画持续时间
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(controller);
        mViewBinding.lltContentContainer.startLayoutAnimation();

    }

    private void inflaterCpuCoolerData() {

        int count = 3;
        for (int i = 0; i < count; i++) {
            final View rootView;
            if (i == 0) {
                // The cooler header layout shows a fixed text and no size.
                rootView = getLayoutInflater().inflate(R.layout.view_result_cooler_head_item, mViewBinding.lltContentContainer, false);
                TextView tvAppName = rootView.findViewById(R.id.app_name);
                tvAppName.setText(R.string.result_cpu_cooler_hint);
            } else {
                rootView = getLayoutInflater().inflate(R.layout.view_result_list_item, mViewBinding.lltContentContainer, false);
                showNativeAD(rootView);
            }
            mViewBinding.lltContentContainer.addView(rootView);
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);//设置动画持续时间
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(controller);
        mViewBinding.lltContentContainer.startLayoutAnimation();

    }

    private void inflateNoVirus() {
        int count = 3;
        for (int i = 0; i < count; i++) {
            View rootView;
            if (i == 0) {
                // Data-binding inflation gives typed access to appName without findViewById; the
                // root is still attached by addView below.
                ViewResultCoolerHeadItemBinding coolerHeadItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_cooler_head_item, mViewBinding.lltContentContainer, false);
                coolerHeadItemBinding.appName.setText(R.string.no_virus);
                rootView = coolerHeadItemBinding.getRoot();
            } else {
                ViewResultListItemBinding listItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_list_item, mViewBinding.lltContentContainer, false);
                rootView = listItemBinding.getRoot();
                showNativeAD(rootView);
            }
            mViewBinding.lltContentContainer.addView(rootView);
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);//设置动画持续时间
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(controller);
        mViewBinding.lltContentContainer.startLayoutAnimation();
    }

    @SuppressLint("SetTextI18n")
    private void inflateMemoryClean() {
        int count = 3;
        for (int i = 0; i < count; i++) {
            View rootView;
            if (i == 0) {
                ViewResultCoolerHeadItemBinding coolerHeadItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_cooler_head_item, mViewBinding.lltContentContainer, false);
                // Example: newClean true with memReleaseSize set shows the release text, a space,
                // then the formatted size; newClean false shows the boost-completed text and
                // ignores the size.
                coolerHeadItemBinding.appName.setText(newClean ? getResources().getString(R.string.release_result) + " " + StorageUtil.convertStorage(memReleaseSize) : getResources().getString(R.string.boost_completed));
                rootView = coolerHeadItemBinding.getRoot();
            } else if (i == 1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !hasShortCut()) {
                ViewResultCoolerHeadItemBinding coolerHeadItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_cooler_head_item, mViewBinding.lltContentContainer, false);
                coolerHeadItemBinding.appName.setText(R.string.short_cut);
                coolerHeadItemBinding.appName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createShortcut();
                    }
                });
                rootView = coolerHeadItemBinding.getRoot();
            } else if (i == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !SharePreferenceUtils.getBoolean(getActivity(), "add_shortcut", false)) {
                ViewResultCoolerHeadItemBinding coolerHeadItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_cooler_head_item, mViewBinding.lltContentContainer, false);
                coolerHeadItemBinding.appName.setText(R.string.short_cut);
                coolerHeadItemBinding.appName.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onClick(View v) {
                        createShortcutForOreo();
                    }
                });
                rootView = coolerHeadItemBinding.getRoot();
            } else {
                ViewResultListItemBinding listItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_result_list_item, mViewBinding.lltContentContainer, false);
                rootView = listItemBinding.getRoot();
                showNativeAD(rootView);
            }
            mViewBinding.lltContentContainer.addView(rootView);
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_in);
        animation.setDuration(1000);//设置动画持续时间
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltContentContainer.setLayoutAnimation(controller);
        mViewBinding.lltContentContainer.startLayoutAnimation();
    }

    /**
     * 8.0以上创建桌面快捷方式
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createShortcutForOreo() {
        // Reached only from the click listener of the 8.0-and-later prompt row.
        ShortcutManager shortcutManager = (ShortcutManager) getActivity().getSystemService(Context.SHORTCUT_SERVICE);
        // If the launcher does not accept pin requests, nothing is requested and no toast appears.
        if (shortcutManager.isRequestPinShortcutSupported()) {
            Intent intent = new Intent(getActivity(), ShortCutCleanActivity.class);
            intent.setAction(Intent.ACTION_VIEW);

            // The shortcut ID is the app name string. Asking again names the same pinned shortcut
            // rather than adding a second one.
            ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(getActivity(),getString(R.string.app_name)).setIcon(Icon.createWithResource(getActivity(), R.drawable.ic_desk_clean)).setShortLabel(getResources().getString(R.string.short_cut_label)).setIntent(intent).build();
            // The null callback means the app is never told whether the user accepted; the toasts
            // below depend only on the preference.
            shortcutManager.requestPinShortcut(pinShortcutInfo, null);

            // The first request shows the success text and records add_shortcut, which also hides
            // the prompt row in later memory results; later taps show the already-created text.
            if (!SharePreferenceUtils.getBoolean(getActivity(),"add_shortcut",false)){
                ToastUtils.showToast(BaseApplication.getContext(),getResources().getString(R.string.short_succeed_oreo));
                SharePreferenceUtils.saveBoolean(getActivity(),"add_shortcut",true);
            }else {
                ToastUtils.showToast(BaseApplication.getContext(),getResources().getString(R.string.short_created_oreo));
            }
        }
    }

    /**
     * 创建桌面快捷方式
     */
    private void createShortcut() {
        // Checks the launcher again at click time, so a shortcut added after the row was built
        // gets the already-created toast.
        if (!hasShortCut()) {
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // 不允许重复创建
            shortcut.putExtra("duplicate", false);
            // 快捷方式的名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,getString(R.string.app_name));
            // 快捷方式的图标
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(BaseApplication.getContext(), R.drawable.ic_desk_clean);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            // 快捷方式的动作
            Intent shortcutIntent = new Intent();
            // NEW_TASK is set because the launcher starts this intent from outside the app's task.
            shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shortcutIntent.setAction("android.intent.action.CREATE_SHORTCUT");
            shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);
            shortcutIntent.setClass(getActivity(), ShortCutCleanActivity.class);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            // The broadcast does not report back, so the success toast is shown without
            // confirmation from the launcher.
            getActivity().sendBroadcast(shortcut);
            ToastUtils.showToast(BaseApplication.getContext(), getResources().getString(R.string.short_succeed));
        } else {
            ToastUtils.showToast(BaseApplication.getContext(), getResources().getString(R.string.short_created));
        }
    }

    /**
     * 判断桌面是否已添加快捷方式
     */
    public boolean hasShortCut() {
        boolean isInstallShortcut = false;

        int version = Build.VERSION.SDK_INT;
        // The provider authority is chosen by SDK level: below KITKAT (19) it is launcher2, at 19
        // and above launcher3.
        String AUTHORITY = "com.android.launcher2.settings";//默认laucher2
        if (version >= Build.VERSION_CODES.KITKAT) {
            AUTHORITY = "com.android.launcher3.settings";
        }
        final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
        try {
            final ContentResolver cr = getActivity().getContentResolver();
            // Looks for favorites rows whose title equals the app name, the same name
            // createShortcut gives the shortcut.
            Cursor c = cr.query(CONTENT_URI, new String[]{
                    "title", "iconResource"
            }, "title=?", new String[]{
                    getResources().getString(R.string.app_name)
            }, null);

            // Any matching row counts as installed; a null cursor or zero rows means not
            // installed.
            if (c != null && c.getCount() > 0) {
                isInstallShortcut = true;
            }
            if (c != null) {
                c.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            isInstallShortcut = false;
        }

        return isInstallShortcut;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result;
    }


    @Override
    protected boolean enabledEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native ad through AdsView when the fragment itself is destroyed, after the
        // base class has finished its teardown.
        AdsView.destroyNative();
    }
}
