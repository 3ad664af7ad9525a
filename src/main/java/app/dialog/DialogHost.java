package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * Holds a loading dialog for a screen: DialogShowTask creates and shows it (once created, it is
 * reused), DialogDismissTask dismisses it.
 */
final class DialogHost {
    final Context context;
    final boolean cancelable;
    DialogImpl dialog;

    DialogHost(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    /** A dialog that shows only a spinning progress indicator. */
    final class DialogImpl extends AlertDialog {
        DialogImpl(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new ProgressBar(getContext()));
        }
    }
}
