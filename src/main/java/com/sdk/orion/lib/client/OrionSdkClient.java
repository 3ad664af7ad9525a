/*
 * Sets up the UI SDK as a lazily created singleton. Loading the class installs the Orion refresh
 * header and footer as SmartRefreshLayout defaults. init then wires, in order, the resource name,
 * crash handler, OrionClient, BaseApp, optional active report, status bar, environment, built-in
 * sub-skills and jump listener, and it keeps the application context. Most setters return this so
 * calls can be chained after init.
 */
package com.sdk.orion.lib.client;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import app.support.Prefs;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sdk.orion.bean.SdkConfigBean;
import com.sdk.orion.lib.command.fragment.OrionCommandGuideFragment;
import com.sdk.orion.lib.history.utils.OrionJumpUtil;
import com.sdk.orion.lib.skill.others.subskill.OrionAskFreeSkill;
import com.sdk.orion.lib.skill.others.subskill.OrionFindPhoneSkill;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkill;
import com.sdk.orion.lib.wakeup.subskill.OrionWakeUpSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ActiveReport;
import com.sdk.orion.ui.baselibrary.utils.OrionUiSdkCrashHandler;
import com.sdk.orion.ui.baselibrary.utils.StatusBarUtils;
import com.sdk.orion.ui.baselibrary.widget.refresh.OrionRefreshFooter;
import com.sdk.orion.ui.baselibrary.widget.refresh.OrionRefreshHeader;
import com.sdk.orion.utils.Constant;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Map;

/**
 * @ClassName OrionSdkClient
 * @Description 初始化SDK
 */

public class OrionSdkClient implements Serializable {
    static {
        // Runs once, when OrionSdkClient is first loaded, so SmartRefreshLayouts created after
        // that get these defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new OrionRefreshHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new OrionRefreshFooter(context);
            }
        });
    }

    /**
     * Holds the application context rather than the caller's context, so the singleton does not
     * keep an Activity; it is null before init.
     */
    private Context mContext;

    /**
     * Static shortcut to the stored context; it returns null until init has run.
     */
    public static Context getAppContext() {
        return getInstance().mContext;
    }

    public static OrionSdkClient getInstance() {
        return Holder.instance;
    }

    /**
     * Holder idiom: the instance is built the first time Holder is touched, and JVM class
     * initialization makes that happen once even across threads.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static final OrionSdkClient instance =  new OrionSdkClient();
    }

    /**
     * While Holder is still initializing, the nested getInstance() reads the still-null field, so
     * the first construction passes; any later construction, for example through reflection, finds
     * the instance and throws.
     */
    private OrionSdkClient() {
        if (getInstance() != null) {
            throw new RuntimeException("This class is single instance!");
        }
    }

    /**
     * Maps skill ids to implementations. Ids 9 and 12 share OrionFindPhoneSkill with different
     * boolean flags, and both EQ ids share OrionEQFragment. Because this runs inside init, entries
     * a host adds through initSubSkill afterwards are registered after these.
     */
    private void initCustomSubSkill() {
        // 自定义小能技能
        OrionSkillRegister.getInstance()
                .register(2, OrionWakeUpSkill.class)
                .register(9, OrionFindPhoneSkill.class, false)
                .register(12, OrionFindPhoneSkill.class, true)
                .register(OrionSkillRegister.TRAFFIC, com.sdk.orion.lib.skill.traffic.OrionTrafficSkill.class)
                .register(32, OrionCommandGuideFragment.class)
                .register(38, OrionAskFreeSkill.class)
                .register(OrionSkillRegister.EQ_LOVE, com.sdk.orion.lib.eq.OrionEQFragment.class)
                .register(OrionSkillRegister.EQ_CHILD, com.sdk.orion.lib.eq.OrionEQFragment.class)
                .register(OrionSkillRegister.XIMALAYA, com.sdk.orion.lib.skill.others.subskill.OrionXiMaLaYaSkill.class)
                .register(OrionSkillRegister.QQ_MUSIC, com.sdk.orion.lib.skill.others.subskill.OrionQqMusicSkill.class)
                .register(OrionSkillRegister.QINGTING, com.sdk.orion.lib.skill.others.subskill.OrionQingTingSkill.class);
    }

    /**
     * 初始化sdk
     * @param context 上下文
     * @param openId 资源配置名称
     * @param configBean 配置bean
     * @return 返回OrionSdkClient，可链式调用设置。
     */
    public OrionSdkClient init(Context context, final String openId, SdkConfigBean configBean, boolean isUseInfoc) {
        mContext = context.getApplicationContext();

        // 资源
        OrionResConfig.getInstance().setName(openId);

        // 全局异常
        OrionUiSdkCrashHandler.getInstance().init(context);

        // OrionSDK 初始化
        OrionClient.getInstance().init(context);
        // startConfig is called right after OrionClient's init, so the client is set up before it
        // receives the config bean.
        OrionClient.getInstance().startConfig(configBean);

        // BaseApp
        BaseApp.getInstance().init(context, isUseInfoc);

        // The active report is sent only when the host opts into infoc, the same flag that was
        // passed to BaseApp.
        if (isUseInfoc) {
            ActiveReport.report();
        }

        // 状态栏
        StatusBarUtils.init(context);

        // 环境
        setEnvironment(Constant.getEnvironment());

        // 自定义小能技能
        initCustomSubSkill();

        // 注册页面跳转
        registerJumpListener();
        // Returning this lets hosts chain setTheme, setEnvironment or initSubSkill onto init.
        return this;
    }

    private void registerJumpListener() {
        // Action 0 sends the data to the SDK's own navigation through OrionJumpUtil, and action 1
        // forwards it to the host; any other action is ignored.
        BaseApp.getInstance().setSDKJumpListener(new BaseApp.SDKJumpListener() {
            @Override
            public void onClick(int action, String data) {
                if (action == 0) {
                    // 跳转sdk服务
                    OrionJumpUtil.goToWhere(data);
                } else if (action == 1) {
                    // 交给宿主跳转
                    BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
                    // The host listener is looked up on every click, so one set after init still
                    // receives jumps; if none is set, the jump is dropped.
                    if (hostJumpListener != null) {
                        hostJumpListener.onClick(data);
                    }
                }
            }
        });
    }

    /**
     * Bulk-registers host sub-skills keyed by id; calling it after init places them after the
     * built-in registrations.
     */
    public OrionSdkClient initSubSkill(Map<Integer, Class<? extends OrionISubSkill>> map) {
        OrionSkillRegister.getInstance().register(map);
        return this;
    }

    /**
     * 设置环境
     * @param environment 环境
     */
    public OrionSdkClient setEnvironment(int environment) {
        // Writes straight to Constant. init re-applies the value Constant already holds, so an
        // environment set before init survives it.
        Constant.setEnvironment(environment);
        return this;
    }

    /**
     * 设置主题
     * @param theme 主题
     * @return 返回OrionSdkClient，可链式调用设置。
     */
    public OrionSdkClient setTheme(int theme) {
        OrionResConfig.getInstance().setTheme(theme);
        return this;
    }

    public static boolean isDebug() {
        // Debug means the environment value is 0, read from Constant on each call.
        return Constant.getEnvironment() == 0;
    }

    public void setDebugApk(boolean isDebugApk) {
        // Stored in Prefs under the key "isDebugApk"; this setter returns void, so it cannot be
        // chained.
        Prefs.putBoolean("isDebugApk", isDebugApk);
    }

    /**
     * 设置日志路径
     * @param filePath 日志路径
     */
    public OrionSdkClient setLogFilePath(String filePath) {
        // The path is passed to Constant as given, without any null or empty check here.
        Constant.setLogFilePath(filePath);
        return this;
    }

    /**
     * 反序列化时返回已有的单例实例，保证反序列化出来的仍是单例。
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
