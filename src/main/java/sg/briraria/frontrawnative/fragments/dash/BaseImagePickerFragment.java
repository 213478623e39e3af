package sg.briraria.frontrawnative.fragments.dash;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.frontrowofficial.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;

import sg.briraria.frontrawnative.activities.BaseActivity;

/**
 * Lets a dashboard fragment take one image from the gallery (request code 100) or the camera
 * (request code 101). The image is delivered to handleImages.
 */
public abstract class BaseImagePickerFragment extends BaseDashFragment {

    public static final String[] PERMISSIONS = new String[] {
            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA
    };

    /**
     * image is null when the gallery result has no intent or the bitmap cannot be read.
     */
    public abstract void handleImages(final Bitmap image);

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 100 is the code GalleryClickListener starts with. 101 is the code CameraClickListener
        // uses.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                // Data contains the image URI
                if(data != null) {
                    try {
                        bitmap = MediaStore.Images.Media
                                .getBitmap(getActivity().getApplicationContext()
                                        .getContentResolver(), data.getData());
                    } catch (IOException ignore) { /* no-op */ }
                }
                // A failed or missing read still reaches handleImages, with a null bitmap.
                handleImages(bitmap);


            }
        } else if (requestCode == 101 //if requestcode == 101 image will be set by camera activity
                && data != null) {
            // ACTION_IMAGE_CAPTURE without an output URI returns only a small thumbnail bitmap in
            // the "data" extra.
            if (data.hasExtra("data")) {
                final Bitmap imageFromCamera = (Bitmap) data.getExtras().get("data");
                handleImages(imageFromCamera);
            }
        }
    }

    public void requestPickImage() {
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        // The picker sheet is only built inside onPermissionsGranted, after every entry in
        // PERMISSIONS has been granted.
        baseActivity.requestPermissions(new BaseActivity.PermissionHandler() {
            @Override
            public void onPermissionsGranted() {
                final BottomSheetDialog mBottomSheetDialog =
                        new BottomSheetDialog(getActivity(), 0);
                final View bottomSheetItemsView = getActivity().getLayoutInflater()
                        .inflate(R.layout.layout_image_pick_dialog, null);
                mBottomSheetDialog.setContentView(bottomSheetItemsView);
                mBottomSheetDialog.show();

                final View sectionGallery = bottomSheetItemsView
                        .findViewById(R.id.section_gallery);
                final View sectionCamera = bottomSheetItemsView
                        .findViewById(R.id.section_camera);

                // Both listeners dismiss this sheet before starting their activity.
                sectionGallery.setOnClickListener(
                        new GalleryClickListener(BaseImagePickerFragment.this, mBottomSheetDialog)
                );
                sectionCamera.setOnClickListener(
                        new CameraClickListener(BaseImagePickerFragment.this, mBottomSheetDialog)
                );
            }
        }, PERMISSIONS);
    }
}
