package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;

import app.device.ByteUtil;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPRightsStyleDataModel;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class VipRightsClickListener implements View.OnClickListener {

	// join point descriptor for the traced onClick
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final VIPRightsRecycleAdapter adapter;

	final VIPRightsStyleDataModel model;

	static {
		// The descriptor is built in the static initializer so it is ready before any click.
		AppMethodBeat.i(124432);
		initStaticPart();
		AppMethodBeat.o(124432);
	}

	VipRightsClickListener(VIPRightsRecycleAdapter adapter, VIPRightsStyleDataModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(124433);
		Factory factory = new Factory("VIPRightsRecycleAdapter.java", VipRightsClickListener.class);
		// The recorded signature declares onClick on the adapter's $1 class, with its parameter
		// named view.
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPRightsRecycleAdapter$1",
						"android.view.View", "view", "", "void"), 57);
		AppMethodBeat.o(124433);
	}

	@Override
	public void onClick(View view) {
		AppMethodBeat.i(124430);
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
		PluginAgent.aspectOf().onClick(joinPoint);
		// When ByteUtil.isEmpty reports the link empty, both routing and the analytics event are
		// skipped.
		if (!ByteUtil.isEmpty(model.getLink_url())) {
			if (model.getLink_url().startsWith("ovs://albumdetail")) {
				SchemeRouter.openScheme(model.getLink_url());

			} else if (model.getLink_url().startsWith("ovs://vip/rightsHotlistenList")) {
				// 权益列表，继续添加信息传给列表页
				String linkUrl = model.getLink_url() + "&list_title_name=" + model.getRights_name();
				SchemeRouter.openScheme(linkUrl);

			} else if (model.getLink_url().startsWith("ovs://")) {
				// 携带 title
				String linkUrl = model.getLink_url() + "?list_title_name=" + model.getRights_name();
				SchemeRouter.openScheme(linkUrl);
			} else {
				SchemeRouter.openScheme(model.getLink_url());
			}

			// 增加埋点
			com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder trace = new com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder();
			// The event is sent after routing, whichever branch ran.
			trace.click(8302);
			trace.put("currPage", "vipChannel");
			trace.put("currPageId", "v215pg1909002");
			trace.put("listId", model.getRights_id() + "");
			trace.send();
		}
		AppMethodBeat.o(124430);
	}
}
