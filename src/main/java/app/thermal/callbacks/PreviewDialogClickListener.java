/*
 * Dialog click listener that keeps a preview type value; its click handler reads neither that
 * value nor which button was pressed.
 */
package app.thermal.callbacks;

import android.content.DialogInterface;

public final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int previewType;

    public PreviewDialogClickListener(int previewType) {
        this.previewType = previewType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // No action is taken for either preview type
    }
}
