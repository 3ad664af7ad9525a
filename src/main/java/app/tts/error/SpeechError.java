/*
 * Pairs an integer error code with a readable message. The one-argument constructor looks the
 * message up in messageFor. The two-argument constructor keeps the caller's text as given.
 * toString appends the code in parentheses to whichever message was stored. messageFor is a static
 * chain of checks over single codes and code ranges, and it falls back to a default message for
 * any code it does not match.
 */
package app.tts.error;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SpeechError {
	public int errorCode;// 错误码
	public String errorMessage;// 错误消息

	/**
	 * Derives the message from the code, so new SpeechError(2004) carries the same text that
	 * messageFor(2004) returns.
	 */
	public SpeechError(int errorCode) {
        AppMethodBeat.i(101868);
		this.errorCode = errorCode;
		this.errorMessage = messageFor(errorCode);
        AppMethodBeat.o(101868);
	}

	/**
	 * Stores the message exactly as given and never calls messageFor; a null message is kept and
	 * later prints as "null" in toString.
	 */
	public SpeechError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	/**
	 * Checks run top to bottom and the first match wins. Any code that no branch assigns keeps the
	 * default set below.
	 */
	public static String messageFor(int errorCode) {

		// Default for any code no branch matches. This includes codes inside a checked range that
		// have no case, such as 1500 or 2500.
		String message = "\u672a\u5b9a\u4e49\u9519\u8bef(\u8bf7\u67e5\u770bJavaDoc)";

		if (errorCode == 501) {
			message = "\u53c2\u6570\u9519\u8bef\uff0c\u8be6\u7ec6\u4fe1\u606f\u53c2\u89c1SDK\u56de\u4f20\u7684SpeechError\u5bf9\u8c61";
		} else if (errorCode == 502) {
			message = "\u8ba4\u8bc1\u4fe1\u606f\u6709\u8bef";
		} else if ((errorCode == 503)) {
			message = "\u670d\u52a1\u5668\u540e\u7aef\u9519\u8bef";
		} else if (errorCode == 504) {
			message = "\u8bf7\u6c42QPS\u9650\u5236";
		} else if (errorCode == 505) {
			message = "\u8bf7\u6c42PV\u9650\u5236";
		} else if (errorCode == 506) {
			message = "\u7b7e\u540d\u6821\u9a8c\u5931\u8d25";
		}

		else if (errorCode == 499) {
			message = "\u670d\u52a1\u5668\u6570\u636e\u89e3\u6790\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5LogCat\u8f93\u51fa\u7684error\u65e5\u5fd7";
		} else if (errorCode == 500) {
			message = "\u5408\u6210\u4e0d\u652f\u6301";
		}

		else if (errorCode >= 3200 && errorCode < 4000) {
			message = "\u670d\u52a1\u5668\u540e\u7aef\u9519\u8bef\uff0c\u8be6\u7ec6\u4fe1\u606f\u53c2\u89c1SDK\u56de\u4f20\u7684SpeechError\u5bf9\u8c61";
		} else if (errorCode == 3001) {
			message = "\u7f51\u7edc\u8fde\u63a5\u53d1\u751f\u9519\u8bef";
		} else if (errorCode == 3002) {
			message = "\u7f51\u7edc\u8fde\u63a5\u5efa\u7acb\u8d85\u65f6,\u53ef\u80fd\u662f\u7f51\u7edc\u4e0d\u597d";
		} else if (errorCode == 3003) {
			message = "\u8fde\u63a5\u670d\u52a1\u5668\u8d85\u65f6\u6216\u5931\u8d25";
		} else if (errorCode == 3004) {
			message = "\u7f51\u7edc\u8fde\u63a5\u65ad\u5f00";
		}

		// 播放器错误
		else if (errorCode == 4001) {
			message = "\u6ca1\u6709\u97f3\u9891\u6570\u636e\u88ab\u64ad\u653e(\u8bf7\u68c0\u67e5\u6587\u672c)";
		} else if (errorCode == 4002) {
			message = "\u64ad\u653e\u670d\u52a1\u5df2\u9635\u4ea1";
		} else if (errorCode == 4003) {
			message = "\u64ad\u653e\u5668\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u97f3\u9891\u6587\u4ef6\u5185\u5bb9";
		} else if (errorCode == 4004) {
			message = "\u64ad\u653e\u5668\u53d1\u751f\u672a\u77e5\u9519\u8bef";
		} else if (errorCode == 4005) {
			message = "\u64ad\u653e\u5668\u8d44\u6e90\u5df2\u91ca\u653e\uff0c\u9700\u8981\u91cd\u65b0\u6784\u9020\u5bf9\u8c61";
		}

		else if (errorCode >= 1004 && errorCode < 2000) {
			switch (errorCode) {
			case 1004:
				message = "\u8d44\u6e90\u6587\u4ef6\u4e0d\u5339\u914d";
				break;
			case 1005:
				message = "\u53c2\u6570\u9519\u8bef";
				break;
			case 1006:
				message = "\u5f15\u64ce\u5185\u90e8\u9519\u8bef";
				break;
			case 1007:
				message = "\u5f15\u64ce\u6b63\u5728\u521d\u59cb\u5316\uff08\u4e0d\u80fd\u518d\u6b21\u8bf7\u6c42\u521d\u59cb\u5316\uff09";
				break;
			}
		}

		else if (errorCode == 1002) {
			message = "\u8ba4\u8bc1\u5931\u8d25";
		}

		// 授权文件下载错误返回
		else if (errorCode == 1001) {
			message = "\u6388\u6743\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25";
		}

		else if (errorCode >= 2000 && errorCode < 3001) {
			switch (errorCode) {
			case 2001:
				message = "\u521d\u59cb\u5316\u53c2\u6570\u65e0\u6548";
				break;
			case 2002:
				message = "\u5408\u6210\u5668\u5c1a\u672a\u521d\u59cb\u5316";
				break;
			case 2003:
				message = "\u5408\u6210\u5668\u5fd9";
				break;
			case 2004:
				message = "\u4f20\u5165\u6587\u672c\u4e3a\u7a7a";
				break;
			case 2005:
				message = "\u4f20\u5165\u6587\u672c\u8fc7\u957f[>1024B]";
				break;
			case 2006:
				message = "\u64ad\u653e\u5668\u672a\u5f00\u59cb\u5de5\u4f5c\uff0c\u4e0d\u80fd\u6267\u884c\u7ee7\u7eed\u6216\u6682\u505c\u64cd\u4f5c";
				break;
			case 2007:
				message = "\u64ad\u653e\u5668\u672a\u5904\u4e8e\u64ad\u653e\u72b6\u6001\uff0c\u4e0d\u80fd\u6267\u884c\u6682\u505c\u64cd\u4f5c";
				break;
			case 2008:
				message = "\u64ad\u653e\u5668\u672a\u5904\u4e8e\u6682\u505c\u72b6\u6001\uff0c\u4e0d\u80fd\u6267\u884c\u7ee7\u7eed\u64cd\u4f5c";
				break;
			case 2009:
				message = "\u6ca1\u6709\u84dd\u7259\u6743\u9650";
				break;
			case 2010:
				message = "\u84dd\u7259\u97f3\u9891\u4e0d\u53ef\u7528";
				break;
			case 2011:
				message = "\u53c2\u6570key\u975e\u6cd5";
				break;

			case 2012:
				message = "\u53c2\u6570value\u975e\u6cd5";
				break;

			case 2013:
				message = "\u6587\u672c\u7f16\u7801\u9519\u8bef";
				break;
			case 2014:
				message = "so\u5e93\u94fe\u63a5\u9519\u8bef";
				break;
			}
		}

		return message;
	}

	@Override
	public String toString() {
        AppMethodBeat.i(101872);
		// Formats the result as message then code, so a message M with code 503 gives "M(503)".
		String errorMessage = this.errorMessage + "(" + this.errorCode + ")";
        AppMethodBeat.o(101872);
		return errorMessage;
	}

}
