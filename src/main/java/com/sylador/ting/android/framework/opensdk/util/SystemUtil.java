/*
 * Reads this process's out-of-memory adjustment values from /proc, reports screen state through
 * SystemServiceManager, and runs shell commands. getProOomAdj relies on runCmd, which executes a
 * command, waits for it to finish, and returns its joined output lowercased and trimmed. Failures
 * give an empty string instead of an exception.
 */
package com.sylador.ting.android.framework.opensdk.util;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SystemUtil {
	
	/**
	 * 通过读取文件的方式获取进程的oom_score_adj
	 */
	public static String getProOomAdjByFile(){
		String result = "";
		BufferedReader reader = null;
		try {  
			AppMethodBeat.i(8533);
	    	//获取进程号
	    	int pid = android.os.Process.myPid();
	        // With pid 1234 this opens /proc/1234/oom_score_adj.
	        File f = new File("/proc/"+pid+"/oom_score_adj");  
	        reader = new BufferedReader(new FileReader(f));  
	        // Only the first line is used; if the file is empty, readLine returns null and the
	        // resulting NullPointerException from trim is caught below, giving "".
	        result = reader.readLine().trim();  
	    } catch (Throwable e) {  
	        e.printStackTrace();
	        // The closing call is repeated here because this path returns before the one at the
	        // end of the method.
	        AppMethodBeat.o(8533);
	        return "";
	    }finally{
	    	if (null != reader) {
	    		try {
	    			reader.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
	    	}
	    }
		AppMethodBeat.o(8533);
        return result;  
	}
	
	public static boolean isScreenOn(Context context) {
		AppMethodBeat.i(8530);
	    boolean screenOn = SystemServiceManager.isScreenOn(context);
		AppMethodBeat.o(8530);
		return screenOn;
	}
	
	@Deprecated
	public static String getProOomAdj(){
		AppMethodBeat.i(8536);
		int myPid = android.os.Process.myPid();
		String s = "";
		try {
			// runCmd catches its own IOException and InterruptedException and returns "" or
			// partial output in those cases.
			s = runCmd("cat proc/" + myPid + "/oom_adj");
		} catch (Exception e) {
			e.printStackTrace();
			AppMethodBeat.o(8536);
			return "";
		}
		AppMethodBeat.o(8536);
		return s;
	}

	/**
	 * 在取到命令输出后toLowerCase().trim()一下
	 * @param cmd
	 * @return
	 */
	public static String runCmd(String cmd) {
		AppMethodBeat.i(8541);
		Runtime runtime = Runtime.getRuntime();
		Process process = null;
		BufferedReader bufferedReader = null;
		StringBuilder cmdResult = null;
		String cmdString;
		try {
			process = runtime.exec(cmd.trim());
			// Blocks until the command exits, so output is read only after it has finished.
			process.waitFor();
			
			InputStream is = process.getInputStream();
			bufferedReader = new BufferedReader(new InputStreamReader(is));
			cmdResult = new StringBuilder();
			// Lines are appended with no separator, so output "A\nB " becomes "ab" after the
			// lowercasing and trimming below.
			do {
				cmdString = bufferedReader.readLine();
				if (null != cmdString) {
					cmdResult.append(cmdString);
				} else {
					break;
				}
			} while (true);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}finally{
			if(bufferedReader != null){
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		String resultString = "";
		// cmdResult stays null when exec or waitFor fails, so "" is returned; a failure while
		// reading returns the lines already read.
		if(cmdResult !=null){
			resultString =  cmdResult.toString().toLowerCase().trim();
		}
		AppMethodBeat.o(8541);
		return resultString;
	}
}
