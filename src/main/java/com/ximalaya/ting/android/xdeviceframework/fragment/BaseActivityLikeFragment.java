/*
 * A base fragment that acts like a screen of its own. finish() builds a FinishFragmentTask and
 * runs it on the main thread: directly when already on the main looper, otherwise posted through
 * the host activity. onActivityCreated installs a SlideFinishListener, so a slide gesture also
 * ends up in finish(). finishFragment instead asks the host activity to close or to run its own
 * back handling. onBackPressed returns false, so ManageFragment treats the press as not consumed
 * and pops this fragment.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivityLikeFragment extends BaseFragment
{
    protected List<ReadyCallback> callbacks;
    protected boolean animateOnFinish;
    protected boolean finishing;

    public BaseActivityLikeFragment()
    {
        callbacks = new ArrayList<ReadyCallback>();
        animateOnFinish = true;
        finishing = false;
    }

    public void finish()
    {
        // A detached fragment or a missing host makes the call do nothing, so a late slide gesture
        // or finish call is harmless.
        if (!isAdded() || getHostActivity() == null)
        {
            return;
        }
        Runnable runnable = new FinishFragmentTask(this);
        // On the main looper the task runs at once; from any other thread it is posted, because
        // the task works on the host activity's fragments.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            runnable.run();
            return;
        }
        if (getHostActivity() != null)
        {
            getHostActivity().runOnUiThread(runnable);
        }
    }

    public void finishFragment()
    {
        finishFragment(false);
    }

    /**
     * When finishActivity is true the whole host activity is finished; otherwise the host's
     * back-press handling runs. Exceptions are printed and swallowed.
     */
    protected void finishFragment(boolean finishActivity)
    {
        if (!isAdded())
        {
            return;
        }
        try
        {
            if (finishActivity)
            {
                getHostActivity().finish();
            } else
            {
                getHostActivity().onBackPressed();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        setOnFinishListener(new SlideFinishListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        // With no host the request is dropped, and any exception from the host is swallowed, so
        // the caller gets no sign of failure.
        try
        {
            if (getHostActivity() != null)
            {
                getHostActivity().startActivityForResult(intent, requestCode);
            }
        }
        catch (Exception exception) { }
    }
}
