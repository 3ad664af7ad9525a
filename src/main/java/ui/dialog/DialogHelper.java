package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain dialogs shared by the app's pages.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * A message with one button that closes it; nothing is shown for a finishing activity.
     */
    public static AlertDialog showPromptDialog(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
