package com.aldazo.evtaria.xmlogin.model.base;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BaseModel {
	
	/**
	 *  Constants of the status for each logical process.
	 *
	 */
	public static final int SUCCESS = 0;
	
	/**
	 * The response message from server.
	 */
	private String msg;
	
	/**
	 * Status code, -1 until set.
	 */
	private int ret;
	
	/**
	 * 初始化ret为-1
	 */
	public BaseModel() {
		// Starts at -1 so a status that was never set is never mistaken for SUCCESS (0).
		ret = -1;
	}
	
	
	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}
	
	/**
	 * @return the ret
	 */
	public int getRet() {
		return ret;
	}
	
	/**
	 * @param msg String.
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	/**
	 * @param ret int.
	 */
	public void setRet(int ret) {
		this.ret = ret;
	}
	
	@Override
	public String toString() {
		// The i and o calls share id 26700 and bracket the body; keep them paired with the same
		// id.
		AppMethodBeat.i(26700);
		String tostring = "BaseModel [ret=" + ret + ", msg=" + msg + "]";
		AppMethodBeat.o(26700);
		return tostring;
	}
	
	
}
