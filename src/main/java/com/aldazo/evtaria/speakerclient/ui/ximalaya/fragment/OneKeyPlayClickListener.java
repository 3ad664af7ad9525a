/*
 * Pairs a static AspectJ join-point description, created once when the class loads, with each
 * tap's view. PluginAgent therefore sees every tap on the button before the fragment's activity is
 * finished.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Title bar back button (iv_left): reports the click to tracking, then closes the page.
 */
class OneKeyPlayClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart pointcut = null;
        /**
         * Only used to reach its activity at tap time.
         */
        final OneKeyPlayNewFragment fragment;

        OneKeyPlayClickListener(OneKeyPlayNewFragment fragment) {
            this.fragment = fragment;
        }

        private static void initPointcut() {
            AppMethodBeat.i(117599);
            Factory aspectFactory = new Factory("OneKeyPlayNewFragment.java", OneKeyPlayClickListener.class);
            pointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.OneKeyPlayNewFragment$4", "android.view.View", "v", "", "void"), 126);
            AppMethodBeat.o(117599);
        }

        static {
            AppMethodBeat.i(117597);
            initPointcut();
            AppMethodBeat.o(117597);
        }

        @Override
        public void onClick(View view) {
            AppMethodBeat.i(117596);
            // The join point binds this listener as both this and target, with the tapped view as
            // its only argument.
            JoinPoint makeJP = Factory.makeJP(pointcut, this, this, view);
           
            // Tracking runs before the page closes, so the click is recorded even if closing
            // throws.
            PluginAgent.aspectOf().onClick(makeJP);

            // finish closes the whole hosting activity rather than popping just the fragment.
            fragment.getActivity().finish();
            AppMethodBeat.o(117596);
        }
    }
