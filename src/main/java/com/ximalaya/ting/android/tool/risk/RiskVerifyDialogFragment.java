/*
 * Full-screen dialog that shows a verification page in a WebView, with a close button placed over
 * it. newInstance stores the URL in the arguments, and onCreate reads it back. onCreateView
 * attaches the WebView to a WebViewHelper. onActivityCreated then runs loadPage, after the view
 * exists. onViewCreated positions the close button from the screen size and the tablet check.
 * Tapping close reports failure code 2 to the listener and dismisses. onDestroy destroys the web
 * view before the base class clears its flag.
 */
package com.ximalaya.ting.android.tool.risk;

import com.ximalaya.ting.android.xdeviceframework.R;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class RiskVerifyDialogFragment extends RickVerifyBaseDialogFragment implements View.OnClickListener {

	private String loadUrl;
	private WebViewHelper webController;
	private ImageView closeButton;
	/**
	 * Must be set before onCreateView runs; otherwise no result adapter is installed on the web
	 * controller.
	 */
	OnVerifyResultListener listener;

	public static RiskVerifyDialogFragment newInstance(String loadUrl){
		AppMethodBeat.i(12283);
		RiskVerifyDialogFragment fragment = new RiskVerifyDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("ricky_verify_load_url", loadUrl);
		fragment.setArguments(bundle);
		AppMethodBeat.o(12283);
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		AppMethodBeat.i(12292);
		super.onActivityCreated(savedInstanceState);
		loadPage();
		AppMethodBeat.o(12292);
	}

	@Override
	public void onClick(View v) {
		AppMethodBeat.i(12301);
		if (v.getId() == R.id.risk_verify_iv_close) {
			if (listener != null) {
				// Code 2 with a fixed message reports a user-initiated close; the dialog is
				// dismissed whether or not a listener exists.
				listener.onFail(2, "\u7528\u6237\u53d6\u6d88");
			}
			dismiss();
		}
		AppMethodBeat.o(12301);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		AppMethodBeat.i(12285);
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			loadUrl = bundle.getString("ricky_verify_load_url");
		}
		AppMethodBeat.o(12285);
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		AppMethodBeat.i(12298);
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		if (dialog == null) {
			AppMethodBeat.o(12298);
			return null;
		}
		// With setCancelable(false) below, neither an outside touch nor back cancels the dialog,
		// so only the close button ends it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setGravity(Gravity.TOP);
			window.getDecorView().setPadding(0,0,0,0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = ScreenUtils.getScreenWidth(getContext());
			lp.height = ScreenUtils.getScreenHeight(getContext());
			// setGravity(TOP) above writes these same attributes, so this CENTER value is the
			// gravity the window keeps.
			lp.gravity = Gravity.CENTER;
			window.setAttributes(lp);
			window.setBackgroundDrawableResource(R.drawable.risk_verify_transparent);
			window.setWindowAnimations(R.style.risk_verify_dialog_push_in_out);
		}
		setCancelable(false);
		AppMethodBeat.o(12298);
		return dialog;
	}

	/** The layout inflation of onCreateView as the around-advice closure (CreateDialogViewInvoker) calls it. */
	static View inflateLayout(RiskVerifyDialogFragment fragment, LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, org.aspectj.lang.JoinPoint joinPoint) {
		return inflater.inflate(layoutId, parent, attach);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		AppMethodBeat.i(12287);
		// attachToRoot is false because the DialogFragment places the returned view into the
		// dialog itself.
		View inflate = inflater.inflate(R.layout.risk_verify_fragment_dialog, container, false);
		WebView webView = inflate.findViewById(R.id.risk_verify_webview);
		webController = new WebViewHelper();
		webController.attachWebView(webView);

		if (listener != null) {
			// The adapter receives this fragment, so web results can reach the listener and the
			// dialog.
			webController.setCallback(new DialogResultAdapter(this));
		}

		AppMethodBeat.o(12287);
		return inflate;
	}

	@Override
	public void onDestroy() {
		AppMethodBeat.i(12303);
		if (webController != null) {
			// Runs before super.onDestroy so the web view is torn down while the fragment still
			// holds it.
			webController.destroyWebView();
		}
		super.onDestroy();
		AppMethodBeat.o(12303);
	}

	private void loadPage() {
		AppMethodBeat.i(12294);
		// Nothing loads when the view was never created or the URL is null or empty.
		if (webController != null && !TextUtils.isEmpty(loadUrl)) {
			RiskVerifyConfig config = RiskVerifyManager.getInstance().getConfig();
			// Without a device proxy the page still loads, just without a prior setUrl call; the
			// original loadUrl is always what is loaded.
			if (config != null && config.deviceProxy != null) {
				String url = config.deviceProxy.getDeviceIdFor(loadUrl);
				// drop the domain suffix before handing the value to the web controller
				String host = url.replace(".ximalaya.com", "");
				webController.setUrl(host);
			}
			webController.loadUrl(loadUrl);
		}
		AppMethodBeat.o(12294);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		AppMethodBeat.i(12290);
		super.onViewCreated(view, savedInstanceState);
		closeButton = view.findViewById(R.id.risk_verify_iv_close);
		closeButton.setOnClickListener(this);

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
		// Anchoring to the parent top makes topMargin an offset from the top of the layout.
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		int height = ScreenUtils.getScreenHeight(getContext());
		int width = ScreenUtils.getScreenWidth(getContext());
		if (!isTablet(getContext())) {
			// Phone example: height 1920, width 1080, and dpToPx(68) = 204 give (1920-1080)/2 -
			// 204 = 216. In landscape, width 1920 and height 1080 give diff 840, so the margin is
			// 420 - 210 = 210.
			int margin = (height - width)/2 - ScreenUtils.dpToPx(getActivity(), 68.0f);
			if (width > height) {
				int diff = width - height;
				margin = diff/2 - diff/4;
			}
			lp.topMargin = margin;
		} else {
			int deViation = ScreenUtils.dpToPx(getActivity(), 100.0f);
			if (width > height) {
				deViation = ScreenUtils.dpToPx(getActivity(), 30.0f);
			}
			// Tablet example: height 2560, width 1600, dpToPx(500) = 1000 and deviation 200 give
			// safetyHeight min(2133,1000) = 1000. That makes margin2 (2560-900)/2 - 200 = 630, and
			// rightMargin grows by (1600-1000)/4 = 150.
			int safetyHeight = Math.min(height * 5 / 6, ScreenUtils.dpToPx(getActivity(), 500.0f));
			int margin2 = (height - safetyHeight*9/10) / 2 - deViation;
			lp.rightMargin += Math.abs((width - safetyHeight) / 4);
			lp.topMargin = margin2;
		}

		closeButton.setLayoutParams(lp);
		AppMethodBeat.o(12290);
	}

	public void setListener(OnVerifyResultListener listener) {
		this.listener = listener;
	}

	public interface OnVerifyResultListener {
		void onSuccess(String response);
		void onFail(int statusCode, String message);
	}

	private boolean isTablet(Context context) {
		AppMethodBeat.i(12291);
		// Screen size buckets LARGE and above count as tablets; smaller buckets use the phone
		// formula.
		boolean isTabletSize = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		AppMethodBeat.o(12291);
		return isTabletSize;
	}
}
