/*
 * Shows a QR code screen for one QR passed in through the fragment arguments. When the view is
 * created it saves the encoded QR through APIHelper.saveQR, fills the code label and the shareable
 * deep link from the response, and shows either the profile section or the referral-with-upline
 * section depending on qr.qrType. The Download button, the Share button and the menu options lead
 * to one of two methods: shareQR writes the shown QR bitmap to the media store and sends it, and
 * shareUrl sends the link text as plain text. shareQR asks for write-storage permission with
 * request code 1, and onRequestPermissionsResult runs it again once the permission is granted. The
 * date and time picker callbacks share tempSelectedDate, so onDateSet must run before onTimeSet,
 * which checks the chosen moment against a minimum and a maximum lead time.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;
import com.google.zxing.integration.android.IntentIntegrator;

import info.ankurpandya.logutils.AppLogHelper;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.SaveQRRequest;
import sg.briraria.frontrawnative.api.responses.saveqr.SaveQRResponse;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;

/**
 * Implements the date, time and menu-option listener interfaces, so dialogs and menus created
 * against this fragment report back to it directly.
 */
public class QRCodeFragment extends BaseDashFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, MenuOptionListener {


    public String[] downloadQRPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set from the "qr" argument in onCreate; every display, save and validation step below reads
     * it.
     */
    public QR qr;

    public TextView txtShareableLink;
    public ImageView imgUser, ivQRCode;
    public Button btnDownload, btnShare, btnScan;
    public TextView txtCode;

    /**
     * Visible only for type_profile QRs, while section_upline_qr is visible only for
     * type_referral; onViewCreated hides both first.
     */
    public View section_profile_qr;
    public ImageView img_referrer_user;
    public TextView txt_referrer_name;
    public TextView txt_referrer_account_no;
    /**
     * Holds the date picked in onDateSet, still carrying the expiry's time of day until onTimeSet
     * replaces the hour and minute; it is null until a date has been set.
     */
    public Date tempSelectedDate;

    public View section_upline_qr;
    public ImageView img_upline_referrer_user;
    public ImageView img_upline_upline_user;
    public TextView txt_upline_referrer_name;
    public TextView txt_upline_referrer_account_no;
    public TextView txt_upline_upline_name;
    public TextView txt_upline_upline_account_no;
    public TextView txt_upline_upline_direction;


    @Override
    public String getTitle() {
        return getString(R.string.qr_code_info);
    }

    @Override
    public int getLayout() {
        return R.layout.qr_code_fragment;
    }

    /**
     * Stores the QR under the key "qr", the same key onCreate reads back, so QR travels as a
     * Serializable.
     */
    public static QRCodeFragment newInstance(QR qr) {
        QRCodeFragment fragment = new QRCodeFragment();
        Bundle args = new Bundle();
        args.putSerializable("qr", qr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            qr = (QR) arguments.getSerializable("qr");
        }
    }

    /**
     * onViewCreated uses these fields without null checks, so they must be bound before it runs.
     */
    @Override
    public void bindViews(View v) {
        imgUser = v.findViewById(R.id.img_user);
        ivQRCode = v.findViewById(R.id.iv_qr_code);
        btnDownload = v.findViewById(R.id.btn_download);
        btnShare = v.findViewById(R.id.btn_share);
        btnScan = v.findViewById(R.id.btn_scan);

        txtShareableLink = v.findViewById(R.id.txt_shareable_link);

        section_profile_qr = v.findViewById(R.id.section_profile_qr);
        img_referrer_user = v.findViewById(R.id.img_referrer_user);
        txt_referrer_name = v.findViewById(R.id.txt_referrer_name);
        txt_referrer_account_no = v.findViewById(R.id.txt_referrer_account_no);

        section_upline_qr = v.findViewById(R.id.section_upline_qr);
        img_upline_referrer_user = v.findViewById(R.id.img_upline_referrer_user);
        img_upline_upline_user = v.findViewById(R.id.img_upline_upline_user);
        txt_upline_referrer_name = v.findViewById(R.id.txt_upline_referrer_name);
        txt_upline_referrer_account_no = v.findViewById(R.id.txt_upline_referrer_account_no);
        txt_upline_upline_name = v.findViewById(R.id.txt_upline_upline_name);
        txt_upline_upline_account_no = v.findViewById(R.id.txt_upline_upline_account_no);
        txt_upline_upline_direction = v.findViewById(R.id.txt_upline_upline_direction);

        txtCode = v.findViewById(R.id.txt_code);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;

        btnScan.setOnClickListener(view1 -> scanQR());
        btnShare.setOnClickListener(view1 -> shareUrl());
        // The Download button shares the QR image through shareQR rather than only saving it.
        btnDownload.setOnClickListener(view12 -> shareQR());

        imgUser.setImageResource(R.drawable.img_dummy_user);

        // Scanning and the user avatar are hidden on this screen, even though their listener and
        // placeholder image are set above.
        btnScan.setVisibility(View.GONE);
        imgUser.setVisibility(View.GONE);

        // Progress is shown before the save request and hidden in both the failure and the success
        // callback.
        showProgress();
        // The call is added to the inherited apiRequests list, and the QR is sent in its encoded
        // form.
        apiRequests.add(APIHelper.saveQR(new SaveQRRequest(qr.encode()), new APICallback() {
            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                AppLogHelper.printStackTrace(t);
            }

            @Override
            public void onCallSuccess(Object obj) {
                // The callback receives an untyped Object, so it is cast to the save response type
                // before its success flag is read.
                SaveQRResponse response = (SaveQRResponse) obj;

                hideProgress();
                // Any exception while reading the body or setting text is logged, and the code and
                // link are left as they were.
                try {
                    if (response.success) {
                        // The code label and the link are built from the same returned value; for
                        // a value "abc", the code string gets "abc" and deeplink_url is filled
                        // with the host string and "abc".
                        txtCode.setText(getString(R.string.code, response.getBody().getQrResponse()));
                        txtShareableLink.setText(getString(R.string.deeplink_url,
                                getString(R.string.deeplinking_hosturl),
                                response.getBody().getQrResponse()));

                        // The click handler exists only after a successful save, and it copies the
                        // TextView's current text, so the clipboard gets exactly what the link
                        // shows.
                        txtShareableLink.setOnClickListener(v -> {
                            // copy url to clipboard
                            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Shareable Link", txtShareableLink.getText().toString());
                            clipboardManager.setPrimaryClip(clipData);
                            showToast(getString(R.string.label_copied));
                        });
                    }
                } catch (Exception e) {
                    AppLogHelper.printStackTrace(e);
                }
            }
        }));

        // The runnable receives the fragment itself and is posted only while a context is
        // attached; runOnUiThread runs it at once when the caller is already on the UI thread.
        if (getContext() != null) {
            getActivity().runOnUiThread(new QRCodeFragmentEncodeRunnable(this));
        }

        // Blanks the link text; only the success callback above writes a value and attaches the
        // copy handler.
        txtShareableLink.setText("");

        section_profile_qr.setVisibility(View.GONE);
        section_upline_qr.setVisibility(View.GONE);

        // Only these two type strings are handled; any other qrType, or a null qr, leaves both
        // sections hidden.
        if (qr != null) {
            switch (qr.qrType) {
                case "type_profile":
                    section_profile_qr.setVisibility(View.VISIBLE);
                    FcmExecutors.loadImage(qr.personImage, img_referrer_user);
                    txt_referrer_name.setText(qr.personName);
                    txt_referrer_account_no.setText(qr.referrer);
                    break;
                case "type_referral":
                    section_upline_qr.setVisibility(View.VISIBLE);

                    // An image is loaded only for a non-blank reference; a null, empty or
                    // whitespace-only string hides the view instead.
                    if (qr.personImage != null && qr.personImage.trim().length() > 0) {
                        img_upline_referrer_user.setVisibility(View.VISIBLE);
                        FcmExecutors.loadImage(qr.personImage, img_upline_referrer_user);
                    } else {
                        img_upline_referrer_user.setVisibility(View.GONE);
                    }
                    txt_upline_referrer_name.setText(qr.personName);
                    txt_upline_referrer_account_no.setText(qr.referrer);

                    if (qr.uplineImage != null && qr.uplineImage.trim().length() > 0) {
                        img_upline_upline_user.setVisibility(View.VISIBLE);
                        FcmExecutors.loadImage(qr.uplineImage, img_upline_upline_user);
                    } else {
                        img_upline_upline_user.setVisibility(View.GONE);
                    }
                    txt_upline_upline_name.setText(qr.uplineName);
                    txt_upline_upline_account_no.setText(qr.upline);

                    // The direction is compared with "L" after upper-casing, so "l" or "L" gives
                    // Left and any other value, such as "R" or "x", gives Right.
                    txt_upline_upline_direction.setText(getString(R.string.upline_direction, "L".equals(qr.uplineDirection.toUpperCase()) ? "Left" : "Right"));
                    txt_upline_upline_direction.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * Starts a ZXing scan tied to this fragment, so the result comes back to the fragment, with
     * CaptureActivitySupport as the capture screen and rotation left unlocked.
     */
    private void scanQR() {
        IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(this);
        intentIntegrator.setCaptureActivity(CaptureActivitySupport.class);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setPrompt("Scanning Code");
        intentIntegrator.initiateScan();
    }

    /**
     * Without write-storage permission it only requests it with code 1 and does nothing else;
     * onRequestPermissionsResult calls it again once the permission is granted.
     */
    public final void shareQR() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //getting the bitmap image from our imageview
                Bitmap bm = ((BitmapDrawable) ivQRCode.getDrawable()).getBitmap();
                //saving the image inside the device and getting access to its uri
                Uri uri = getBitmapUri(getContext(), bm);
                //setting type to image
                if (uri != null) {
                    //adding the uri to intent
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // With a stored image the intent carries the content URI as its stream;
                    // otherwise it is sent as text/plain with no stream attached.
                    intent.setType("image/*");
                } else {
                    intent.setType("text/plain");
                }
                startActivity(intent);
            } catch (Exception e) {
                AppLogHelper.printStackTrace(e);
            }
        }
    }

    /**
     * DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, as those media-store columns
     * expect; for example, 5500 ms gives 5 for DATE_ADDED.
     */
    public final ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        return values;
    }

    /**
     * Fills the sharable_deeplink_url template with the link text as currently shown and sends it
     * as plain text.
     */
    public final void shareUrl() {
        String share = getString(R.string.sharable_deeplink_url, txtShareableLink.getText().toString());
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sendIntent.putExtra(Intent.EXTRA_TEXT, share);
        startActivity(sendIntent);
    }

    /**
     * Inserts a new JPEG media-store row and writes the bitmap into it at quality 100, then
     * returns the row's URI. It returns null for a null bitmap or a failed insert. If an exception
     * is thrown after a successful insert, it is logged and the URI is still returned.
     */
    public static Uri getBitmapUri(@NonNull Context context, Bitmap source) {
        Uri uri = null;
        if (source != null) {
            try {
                ContentValues values = new ContentValues();
                long timestamp = System.currentTimeMillis();
                // The title is "qr_" followed by the current millisecond time; at time 1234 ms it
                // is qr_1234.
                values.put(MediaStore.Images.Media.TITLE, "qr_" + timestamp);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                uri = context.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream outputStream = context.getContentResolver()
                            .openOutputStream(uri);
                    source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (Exception e) {
                AppLogHelper.printStackTrace(e);
            }
        }
        return uri;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches the request made in shareQR, and only the first result is checked
        // because only one permission was asked for; a denial does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareQR();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(qr.expiry);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        tempSelectedDate = calendar.getTime();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Requires onDateSet to have run first, since tempSelectedDate is the base here.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(tempSelectedDate);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        Date selectedDate = calendar.getTime();
        Date now = new Date();
        // The minimum lead time is 3 minutes; with now at 0, a choice 179000 ms ahead is rejected
        // and one 180000 ms ahead passes.
        boolean invalidMin = (selectedDate.getTime() - now.getTime() < 3 * 60 * 1000L);

        if (invalidMin) { // 3 mins
            showToast(getString(R.string.err_invalid_duration_min));
        } else {
            // The 60-minute upper bound applies only to referral and profile QRs; a choice 3660000
            // ms ahead exceeds 3600000 and shows the max error, and other types have no upper
            // limit.
            boolean invalidMax = ("type_referral".equals(qr.qrType) || "type_profile".equals(qr.qrType)) &&
                    (selectedDate.getTime() - now.getTime() > 60 * 60 * 1000L); // 60 mins : For Referral & Profile
            if (invalidMax) {
                showToast(getString(R.string.err_invalid_duration_max));
            }
        }
    }

    @Override
    public void onMenuOptionSelected(MenuOption option) {
        // Option id 1 shares the QR image, id 2 shares the link, and any other id is ignored.
        switch (option.id) {
            case 1:
                shareQR();
                break;

            case 2:
                shareUrl();
                break;
        }
    }

    /**
     * Holds the fragment for the listeners that act on it (QRCodeFragmentShareClickListener).
     */
    public static class QRCodeFragmentEventListener {
        /**
         * Back-reference to the fragment, fixed when the listener is constructed.
         */
        public final QRCodeFragment outer;

        public QRCodeFragmentEventListener(QRCodeFragment outer) {
            this.outer = outer;
        }
    }
}
