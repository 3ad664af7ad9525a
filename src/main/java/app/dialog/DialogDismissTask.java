/*
 * Dismisses the host's dialog if one exists, and swallows any exception from dismiss so it never
 * reaches whoever runs the task.
 */
package app.dialog;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class DialogDismissTask implements Runnable {
    final DialogHost owner;

    DialogDismissTask(DialogHost host) {
        this.owner = host;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(15412);
        // A null dialog means none has been created yet, so the task does nothing.
        if (this.owner.dialog != null) {
            try {
                this.owner.dialog.dismiss();
                AppMethodBeat.o(15412);
                return;
            } catch (Exception e) {
                AppMethodBeat.o(15412);
                return;
            }
        }
        AppMethodBeat.o(15412);
    }
}
