/*
 * DialogFragment base that guards against showing the same dialog twice and commits with state
 * loss allowed. A local add flag is set as soon as a show starts. isAddFix ORs it with isAdded(),
 * so a second show before the transaction lands is ignored. show and showNow both route to
 * showNowAllowingStateLoss. The show paths set the same two DialogFragment fields that
 * DialogFragment.show sets, by reflection, before adding. Dismiss, cancel and destroy clear the
 * flag.
 */
package com.ximalaya.ting.android.tool.risk;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;

public class RickVerifyBaseDialogFragment extends DialogFragment {

	/**
	 * True from the start of a show until dismiss, cancel or destroy, covering the gap before
	 * isAdded() turns true.
	 */
	private boolean add = false;
	/**
	 * Set by every show variant; a null value means no show has run, so dismiss skips the
	 * framework dismissal.
	 */
	private FragmentManager fg;

	@Override
	public void dismiss() {
		AppMethodBeat.i(12227);
		// dismiss never reaches super.dismiss; it goes through dismissAllowingStateLoss, so a
		// dismissal after state is saved does not throw.
		if (isAddFix()) {
			if (fg != null) {
				dismissAllowingStateLoss();
			}
			setIsAdd(false);
		}
		AppMethodBeat.o(12227);
	}

	@Override
	public void dismissAllowingStateLoss() {
		AppMethodBeat.i(12228);
		if(isAddFix()) {
			if (fg != null) {
				super.dismissAllowingStateLoss();
			}
			setIsAdd(false);
		}
		AppMethodBeat.o(12228);
	}

	public boolean isAddFix() {
		AppMethodBeat.i(12221);
		boolean addFix = add
				|| isAdded();
		AppMethodBeat.o(12221);
		return addFix;
	}


	@Override
	public void onCancel(DialogInterface dialog) {
		AppMethodBeat.i(12233);
		super.onCancel(dialog);
		setIsAdd(false);
		AppMethodBeat.o(12233);
	}

	@Override
	public void onDestroy() {
		AppMethodBeat.i(12229);
		super.onDestroy();
		setIsAdd(false);
		AppMethodBeat.o(12229);
	}

	@Override
	public void onStart() {
		AppMethodBeat.i(12231);
		try {
			super.onStart();
		} catch (Exception e) {
			e.printStackTrace();
			dismiss();
		}
		AppMethodBeat.o(12231);
	}

	public void setIsAdd(boolean add){
		this.add = add;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		AppMethodBeat.i(12223);
		this.fg = manager;

		// Returns without doing anything while a show is pending or the fragment is already added.
		if (!isAddFix()) {
			setIsAdd(true);
			showNowAllowingStateLoss(manager, tag);
		}
		AppMethodBeat.o(12223);
	}

	public void showAllowingStateLoss(FragmentManager manager, String tag) {
		AppMethodBeat.i(12224);
		this.fg = manager;

		// This variant does not return when already added; it always goes on to add and commit.
		if (!isAddFix()) {
			setIsAdd(true);
		}
		try {
			// Any failure in the reflective writes or the transaction is only printed, and the
			// fragment is then not added although the flag may already be true.
			Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
			dismissed.setAccessible(true);
			dismissed.setBoolean(this, false);
			Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
			shownByMe.setAccessible(true);
			shownByMe.setBoolean(this, true);
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			// The asynchronous commit means isAdded() turns true only later; until then the add
			// flag keeps isAddFix true.
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppMethodBeat.o(12224);
	}

	@Override
	public void showNow(FragmentManager manager, String tag){
		AppMethodBeat.i(12225);
		this.fg = manager;

		if (!isAddFix()) {
			setIsAdd(true);
			showNowAllowingStateLoss(manager, tag);
		}
		AppMethodBeat.o(12225);
	}

	public void showNowAllowingStateLoss(FragmentManager manager, String tag) {
		AppMethodBeat.i(12226);
		this.fg = manager;

		if (!isAddFix()) {
			setIsAdd(true);
		}
		try {
			Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
			dismissed.setAccessible(true);
			dismissed.setBoolean(this, false);
			Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
			shownByMe.setAccessible(true);
			shownByMe.setBoolean(this, true);
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			// The synchronous commit makes isAdded() true once this returns, so both guards agree
			// afterwards.
			ft.commitNowAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppMethodBeat.o(12226);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		AppMethodBeat.i(12232);
		// The request goes to the hosting activity, so its result reaches the activity's
		// onActivityResult; nothing is started while detached.
		if (getActivity() == null) {
			AppMethodBeat.o(12232);
			return;
		}
		getActivity().startActivityForResult(intent, requestCode);
		AppMethodBeat.o(12232);
	}
}
