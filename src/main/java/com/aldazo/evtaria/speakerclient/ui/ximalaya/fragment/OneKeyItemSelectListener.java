/*
 * Listens for item taps on a one-key-play list and reports each tap to PluginAgent through an
 * AspectJ join point built from a static description. The description is created once when the
 * class loads. Each tap boxes the position and id into the join-point arguments.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class OneKeyItemSelectListener implements AdapterView.OnItemClickListener {
        /**
         * Assigned in the static initializer before any tap can arrive.
         */
        private static JoinPoint.StaticPart pointcut = null;
        final OneKeyPlayNewFragment fragment;

        OneKeyItemSelectListener(OneKeyPlayNewFragment fragment) {
            this.fragment = fragment;
        }

        private static void initPointcut() {
            AppMethodBeat.i(117587);
            Factory aspectFactory = new Factory("OneKeyPlayNewFragment.java", OneKeyItemSelectListener.class);
            // The signature records a public onItemClick with AdapterView, View, int and long
            // parameters and a void return.
            pointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.OneKeyPlayNewFragment$3", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 102);
            AppMethodBeat.o(117587);
        }

        static {
            AppMethodBeat.i(117585);
            initPointcut();
            AppMethodBeat.o(117585);
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            AppMethodBeat.i(117583);
            // Position and id are boxed with AspectJ Conversions because join-point arguments are
            // an Object array.
            JoinPoint makeJP = Factory.makeJP(pointcut, this, this, new Object[]{adapterView, view, org.aspectj.runtime.internal.Conversions.intObject(i), org.aspectj.runtime.internal.Conversions.longObject(j)});

            PluginAgent.aspectOf().onItemLick(makeJP);

            if (fragment.contentAdapter != null && fragment.contentListView != null) {
                AppMethodBeat.o(117583);
                return;
            }
            AppMethodBeat.o(117583);
        }
    }
