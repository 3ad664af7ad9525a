/*
 * Shows one switch for the personalized service and sends its state to the server through
 * DataFetcher. initView starts the switch checked, and loadData asks for the stored setting, whose
 * result goes to PersonalServiceFetchListener. Each click records a join point through PluginAgent
 * and then passes the switch's new state to applyServiceState, which sends it with
 * PersonalServiceSetListener.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.widget.Switch;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 用于配置个性化服务
 */
public class PersonalServiceFragment extends BaseFragment {
    /**
     * Static descriptor of the click lambda, filled once by ajc$preClinit during class
     * initialization and reused to build each click's join point.
     */
    private static JoinPoint.StaticPart switchClickJoinPoint = null;
    Switch personalSwitch;

    static {
        AppMethodBeat.i(67203);
        ajc$preClinit();
        AppMethodBeat.o(67203);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(67219);
        Factory factory = new Factory("PersonalServiceFragment.java", PersonalServiceFragment.class);
        switchClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.ui.account.PersonalServiceFragment",
                        "android.view.View", "v", "", "void"), 35);
        AppMethodBeat.o(67219);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_service;
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(67190);
        DataFetcher.fetchPersonalServiceSwitch(new PersonalServiceFetchListener(this));
        AppMethodBeat.o(67190);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(67189);
        personalSwitch = (Switch) findViewById(R.id.switch_personal);
        // Checked is only the starting state, set before the fetched setting is known.
        personalSwitch.setChecked(true);
        personalSwitch.setOnClickListener(v -> {
            AppMethodBeat.i(67198);
            JoinPoint joinPoint = Factory.makeJP(switchClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            // A Switch toggles itself before its click listener runs, so isChecked already gives
            // the state the user just chose.
            applyServiceState(personalSwitch.isChecked());
            AppMethodBeat.o(67198);
        });
        AppMethodBeat.o(67189);
    }

    private void applyServiceState(final boolean enabled) {
        AppMethodBeat.i(67195);
        // The same enabled value goes to the request and to its listener, so the callback knows
        // which state was asked for.
        DataFetcher.fetchUserServiceSet(enabled, new PersonalServiceSetListener(this, enabled));
        AppMethodBeat.o(67195);
    }
}
