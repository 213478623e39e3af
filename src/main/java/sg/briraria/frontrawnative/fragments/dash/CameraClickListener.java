package sg.briraria.frontrawnative.fragments.dash;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Starts image capture. The result comes back to owner with request code 101, which
 * onActivityResult matches.
 */
public class CameraClickListener implements View.OnClickListener {
    private final BaseImagePickerFragment owner;
    private final BottomSheetDialog dialog;

    public CameraClickListener(final BaseImagePickerFragment owner,
            final BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        final Intent pickCamera =
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No output URI is set, so only the thumbnail in the "data" extra is returned.
        owner.startActivityForResult(pickCamera, 101);
    }
}
