package sg.briraria.frontrawnative.fragments.dash;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens a chooser for any image type. The result comes back to owner with request code 100.
 */
public class GalleryClickListener implements View.OnClickListener {
    private final BaseImagePickerFragment owner;
    private final BottomSheetDialog dialog;

    public GalleryClickListener(final BaseImagePickerFragment owner,
            final BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Dismiss first so the sheet is not left open behind the chooser.
        dialog.dismiss();
        try {
            final Intent pickPhoto = new Intent();
            pickPhoto.setType("image/*");
            pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
            owner.startActivityForResult(
                    Intent.createChooser(pickPhoto, "Select Image from"), 100);
        } catch (final Exception e) {
            owner.showToast("Permission denied, now your application cannot access Gallery.");
        }

    }
}
