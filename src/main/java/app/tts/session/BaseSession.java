/*
 * Holds the state shared by synthesis sessions: context, config, listener, a read position, a done
 * flag and an int-keyed sparse array of packets. Subclasses implement start and stop, and call
 * reset to clear that state before a new run.
 */
package app.tts.session;

import android.content.Context;
import android.util.SparseArray;

import tts.core.SynthesizerListener;
import tts.config.SynthesizerConfig;

public abstract class BaseSession {

	protected int position;
	protected SparseArray<Packet> chunks;
	protected boolean done;
	protected SynthesizerConfig config;
	protected Context context;
	protected SynthesizerListener callback;

	public BaseSession(Context context, SynthesizerConfig config) {
		// Runs before context and config are assigned, so an overriding reset in a subclass still
		// sees them as null.
		reset();
		this.context = context;
		this.config = config;
	}

	public void setCallback(SynthesizerListener callback) {
		this.callback = callback;
	}

	/** 开始合成 */
	public abstract void start(String res, boolean streamMode);

	/** 停止合成 */
	public abstract void stop();

	/** 重置 */
	protected void reset() {
		position = 0;
		done = false;
		// Creates the array once and afterwards clears it in place under its own lock. Code that
		// synchronizes on chunks therefore keeps working on the same object.
		if (this.chunks == null) {
			this.chunks = new SparseArray<Packet>();
		} else {
			synchronized (this.chunks) {
				this.chunks.clear();
			}
		}
	}
}
