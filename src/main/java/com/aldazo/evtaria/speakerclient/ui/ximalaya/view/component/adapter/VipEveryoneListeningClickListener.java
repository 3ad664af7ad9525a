/*
 * Handles a tap on an "everyone listening" album item. It reports the click to the tracing agent,
 * opens the album detail screen for the tapped album, and then sends a click analytics event.
 * Unlike the column listener, the event does not depend on the adapter's index. The adapter
 * provides only the Context, and the model provides the album id. A static join point descriptor
 * is built once when the class loads.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class VipEveryoneListeningClickListener implements View.OnClickListener {

	// join point descriptor for the traced onClick
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final VIPEveryoneListeningRecycleAdapter adapter;

	final AlbumModel model;

	static {
		// The descriptor is built in the static initializer so it exists before any instance can
		// receive a click.
		AppMethodBeat.i(124351);
		initStaticPart();
		AppMethodBeat.o(124351);
	}

	VipEveryoneListeningClickListener(VIPEveryoneListeningRecycleAdapter adapter, AlbumModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(124352);
		Factory factory = new Factory("VIPEveryoneListeningRecycleAdapter.java", VipEveryoneListeningClickListener.class);
		// The recorded signature names the adapter's $1 class as declaring a public void
		// onClick(View).
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPEveryoneListeningRecycleAdapter$1",
						"android.view.View", "v", "", "void"), 75);
		AppMethodBeat.o(124352);
	}

	@Override
	public void onClick(View v) {
		AppMethodBeat.i(124349);
		// Reporting to the tracing agent comes before navigation, so the click is logged even if
		// starting the activity throws.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		// The bundle is built from an Album that holds only the model's id.
		Album album = new Album();
		album.setId(model.getId());
		Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
		intent.putExtras(XimalayaUtil.albumToBundle(album));
		adapter.context.startActivity(intent);

		// Every click sends event 8313 with page, page id and album id; for example, id 7 is sent
		// as "7".
		com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder trace = new com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder();
		trace.click(8313);
		trace.put("currPage", "vipChannel");
		trace.put("currPageId", "v215pg1909002");
		trace.put("albumId", model.getId() + "");
		trace.send();
		AppMethodBeat.o(124349);
	}
}
