package com.torvelio.base.bases;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.ViewTarget;
import com.torvelio.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Sets process-wide defaults and a shared context. Its static block runs once when the class
 * loads, before any activity exists. It installs header and footer factories that every
 * SmartRefreshLayout without its own header or footer calls for each layout it creates. onCreate
 * then sets Glide's view tag id and stores the application as a static context for code that has
 * no Activity.
 */
public class BaseApplication extends Application {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // These flags are applied to the layout being built, not only to the header, so
                // every default layout gets them.
                layout.setPrimaryColorsId(R.color.white, R.color.light_black);//全局设置主题颜色
                layout.setEnableLoadmoreWhenContentNotFull(true);
                layout.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate)
                        .setDrawableArrowSize(18)
                        .setDrawableMarginRight(16)
                        .setDrawableProgressSize(18)
                        .setEnableLastTime(false)//是否有下拉刷新数据更新时间
                        .setFinishDuration(500)//刷新动画过渡时间
                        .setTextSizeTitle(16)//标题文字大小
                        .setPrimaryColor(ContextCompat.getColor(context, R.color.white))
                        .setAccentColor(ContextCompat.getColor(context, R.color.light_black));
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                ClassicsFooter footer = new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate)
                        .setDrawableArrowSize(18)
                        .setDrawableMarginRight(16)
                        .setDrawableProgressSize(18)
                        .setFinishDuration(500)//刷新动画过渡时间
                        .setTextSizeTitle(16)//标题文字大小
                        .setPrimaryColor(ContextCompat.getColor(context, R.color.white))
                        .setAccentColor(ContextCompat.getColor(context, R.color.light_black));
                // A static field, so the footer's finish text is blank for every ClassicsFooter in
                // the process, not just this instance.
                ClassicsFooter.REFRESH_FOOTER_FINISH = "";
                return footer;
            }
        });
    }

    /**
     * Null until Application.onCreate runs, so callers that run earlier get null.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Glide stores its request in the view tag under this id, so other view tags set with
        // setTag do not clash with it.
        ViewTarget.setTagId(R.id.tag_glide);

        appContext = this;
    }
}
