/*
 * Lets a Fragment get a photo from either the gallery or the camera. capture stores the callback,
 * confirms storage and camera permissions through PermissionsHelper, then launches a chooser; the
 * Fragment must forward its activity result to handleResults. Building the chooser creates a temp
 * file and points imageUri and imgPath at it for the camera to write into. handleResults reports
 * those two fields whenever the result carries no Intent or no data Uri.
 */
package com.evlavo.toyotaapp2.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.evlavo.toyotaapp2.R;

import java.io.File;

public class PhotoCaptureHelper {

    private final int REQUEST_CODE = 4587;
    private Callback mCallback;
    private Fragment mFragment;
    private PermissionsHelper mPermissionsHelper;

    /**
     * Describe the temp file made for the latest chooser and are overwritten on each capture.
     */
    private Uri imageUri;
    private String imgPath;

    public PhotoCaptureHelper(Fragment fragment, PermissionsHelper permissionsHelper) {
        this.mFragment = fragment;
        this.mPermissionsHelper = permissionsHelper;
    }

    public Context getContext() {
        return mFragment.getContext();
    }

    public void handleResults(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are dropped, so the callback is not called at
        // all in those cases.
        if (mCallback != null && requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                mCallback.onCaptured(imgPath,imageUri);
                return;
            }
            Uri imgFile = data.getData();
            // A gallery pick returns a content Uri, which FilesUtils resolves to a file path.
            if (imgFile != null) {
                mCallback.onCaptured(FilesUtils.getRealPathFromURI(getContext(), imgFile), imgFile);
            }else {
                mCallback.onCaptured(imgPath,imageUri);
            }

        }
    }

    public void capture(Callback listener) {
        this.mCallback = listener;
        // If any permission is refused nothing is launched and the callback is never called.
        mPermissionsHelper.confirmPermissions((allGranted, notGrantedPermissions) -> {
            if (allGranted) {
                mFragment.startActivityForResult(getImgPickerIntent(mFragment.getString(R.string.choose_image)), REQUEST_CODE);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private Intent getImgPickerIntent(@NonNull String title) {
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), title);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File tmpFile = null;
        try {
            // The base name is the current Unix time in seconds, so two captures within the same
            // second pass the same name to createTemporaryFile.
            tmpFile = FilesUtils.createTemporaryFile(String.valueOf(System.currentTimeMillis() / 1000), ".jpg");
            imageUri = FileProvider.getUriForFile(getContext(), "com.toyota.mobile.provider", tmpFile);
            imgPath = tmpFile.getAbsolutePath();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The camera intent is offered beside the gallery picker. If creating the file fails,
            // only the picker is offered and imageUri and imgPath keep their previous values.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePictureIntent});
        }catch (Exception e){
            e.printStackTrace();
        }

        return chooser;
    }


    public interface Callback {
        void onCaptured(@Nullable String imgPath,@Nullable Uri uri);
    }


}
