/*
 * Opens a category detail page when a sub-category row is clicked. A static join-point description
 * is built once when the class loads. Each click wraps that description with the clicked view and
 * hands it to PluginAgent for click tracking before navigating. The model supplies both the page
 * title and the category id passed to the detail screen.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SecondaryClassificationModel;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class CategoryClickListener implements View.OnClickListener {
        /**
         * Filled by the static initializer, so it is set before any instance can receive a click.
         */
        private static JoinPoint.StaticPart pointcut = null;
        final SubCategoryFragment.SubCategoryAdapter.SubCategoryViewHolder adapterHolder;
        final SecondaryClassificationModel model;

        CategoryClickListener(SubCategoryFragment.SubCategoryAdapter.SubCategoryViewHolder adapterHolder, SecondaryClassificationModel model) {
            this.adapterHolder = adapterHolder;
            this.model = model;
        }

        private static void initPointcut() {
            AppMethodBeat.i(117898);
            Factory aspectFactory = new Factory("SubCategoryFragment.java", CategoryClickListener.class);
            // Describes a public onClick execution that takes one View and returns void; the
            // declaring type string is recorded as given.
            pointcut = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubCategoryFragment$Adapter$ViewHolder$1", "android.view.View", "v", "", "void"), 115);
            AppMethodBeat.o(117898);
        }

        static {
            AppMethodBeat.i(117896);
            initPointcut();
            AppMethodBeat.o(117896);
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(117895);
            JoinPoint makeJP = Factory.makeJP(pointcut, (Object) this, (Object) this, v);

            PluginAgent.aspectOf().onClick(makeJP);

            Intent fragmentIntent = ContainsFragmentActivity.getStartIntent(v.getContext(), CategoryDetailFragment.class, model.getAlbum_list_name());
            // String.valueOf makes the extra a String whatever the id's type, e.g. 42 becomes
            // "42".
            fragmentIntent.putExtra("extra_category_id", String.valueOf(model.getAlbum_list_id()));
            v.getContext().startActivity(fragmentIntent);
            AppMethodBeat.o(117895);
        }
    }
