/*
 * Streams synthesis through a SpeechRequestManager worker. start resets the session and creates or
 * resets the worker, then hands it the text and starts it. Each chunk that comes back through
 * onChunk is forwarded to the listener. An index of zero or below ends the run with onFinish; any
 * other index makes the worker continue with startWithSn. stop cancels all of the worker's
 * requests.
 */
package app.tts.session;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;
import java.util.TreeSet;

import tts.config.SynthesizerConfig;
import tts.request.SpeechRequestManager;
import app.tts.util.AppUtil;

/**
 * 流合成会话
 */
public class StreamSession extends BaseSession {

	private SpeechRequestManager worker;
	private int counter;
	private String sessionId;

	public StreamSession(Context context, SynthesizerConfig config) {
		super(context, config);
	}

	/**
	 * Builds the worker once, passing this session and its listener. Later calls reuse that worker
	 * after resetting it.
	 */
	private void ensureWorker() {
        AppMethodBeat.i(101845);
		if (worker == null) {
			worker = new SpeechRequestManager(context, config, this, callback);
		} else {
			worker.reset();
		}
        AppMethodBeat.o(101845);
	}

	/**
	 * Returns the first integer, counting from 1, that is missing from the sorted set. For {1,2,4}
	 * the loop stops at 4 and returns 3. For {1,2,3} it returns 4, and for an empty set it returns
	 * 1.
	 */
	public int firstMissing(TreeSet<Integer> value) {
        AppMethodBeat.i(101852);
		int expected;
		int current;
		Iterator<Integer> iterator;
		for (expected = 1, iterator = value.iterator(); iterator.hasNext(); ++expected) {
			current = iterator.next().intValue();
			if (expected != current) {
				break;
			}
		}
        AppMethodBeat.o(101852);
		return expected;
	}

	@Override
	protected void reset() {
        AppMethodBeat.i(101837);
		// Each reset gets a fresh id, so every start call runs under a new session id.
		sessionId = AppUtil.generateUuid();
		counter = 0;
		super.reset();
        AppMethodBeat.o(101837);
	}

	@SuppressLint("NewApi")
	public void onChunk(Packet chunk) {
        AppMethodBeat.i(101849);
		// callback must be set before chunks arrive. The listener receives every chunk's data,
		// including the final one, before onFinish is called.
		callback.onData(chunk.audio, chunk.index);
		if (chunk.index <= 0) {
			callback.onFinish();
		} else
			worker.startWithSn(chunk.text);
        AppMethodBeat.o(101849);
	}

	/**
	 * 开始合成
	 *
	 * @param res
	 *            文本
	 * @param streamMode
	 *            兼容参数，不起作用
	 */
	@Override
	public void start(String res, boolean streamMode) {
        AppMethodBeat.i(101840);
		reset();
		ensureWorker();
		worker.setText(res);
		worker.start();
        AppMethodBeat.o(101840);
	}

	@Override
	public void stop() {
        AppMethodBeat.i(101846);
		if (worker != null)
			worker.cancelAll();
        AppMethodBeat.o(101846);
	}

	public String getSessionId() {
		return sessionId;
	}
}
