/*
 * Sends an email with file attachments through Api, doing all file work on the io executor and
 * delivering the result through LiveData. send turns the Builder's paths into File objects for the
 * name list and, through getAttachmentsString, into Base64 payloads. Images above MAX_SIZE
 * megabytes are first decoded, shrunk and rewritten as temporary JPEGs in the cache dir, and those
 * copies are deleted once encoded. For several files, names and payloads are each joined with
 * FILE_DELIMITER in path order. The server reply, or a model wrapping the failure code, is posted
 * into the LiveData that is returned to the caller at once.
 */
package com.evlavo.toyotaapp2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.models.response_model.SendEmailResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class used to send email with attachment with server side processing
 */
public class EmailSenderWithAttachment
{
    /**
     * Separates both the file names and the Base64 payloads, with one delimiter between
     * neighbours, so positions in the two lists line up.
     */
    private final String FILE_DELIMITER = "*FileDelimiter*";

    private final Context mContext;

    /**
     * Size threshold in megabytes, compared against getFileSizeInMB results.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final double MAX_SIZE = 3;

    public EmailSenderWithAttachment(Context context)
    {
        this.mContext = context;
    }

    /**
     * Reads the whole file into a buffer sized by its length and returns it as Base64 with the
     * DEFAULT flag, which inserts line breaks. When delete is set, the file is removed after
     * reading; this is used for compressed temporary copies.
     */
    private String getStringBase64(File file, boolean delete)
    {
        if (file == null)
            return null;

        byte[] data = new byte[(int) file.length()];

        try
        {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(data, 0, data.length);
            buf.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        if (delete)
            //noinspection ResultOfMethodCallIgnored
            file.delete();

        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Returns null for a null or empty path, or for a file that is missing or unreadable.
     */
    @Nullable
    private File validatePathAndFile(String path)
    {
        if (path == null)
        {
            return null;
        }
        else if (path.isEmpty())
        {
            return null;
        }

        File file = new File(path);

        if (!file.exists())
        {
            return null;
        }
        else if (!file.canRead())
        {
            return null;
        }

        return file;
    }

    @NonNull
    private String handleMultipleFiles(List<String> filePaths)
    {
        // Once set it is never reset, so every compressed temporary file that follows is deleted
        // after encoding.
        boolean needCompress = false;
        StringBuilder fullString = new StringBuilder();

        double totalSize = 0.0;

        //check all files size
        for (String filePath : filePaths)
        {
            File multiFile = validatePathAndFile(filePath);
            if (multiFile != null)
            {
                double size = getFileSizeInMB(multiFile);
                totalSize += size;
            }
            else
                totalSize += 0.0;
        }

        //compress every file -> calculate compress ratio
        double sizeRatio = MAX_SIZE / totalSize;
        // When the total exceeds MAX_SIZE, every file is shrunk by the same width ratio: 4 MB plus
        // 2 MB gives 3/6 = 0.5. At or below the threshold the ratio, which is infinite for a zero
        // total, is not used.
        for (int i = 0; i < filePaths.size(); i++)
        {
            File multiFile = validatePathAndFile(filePaths.get(i));

            if (totalSize > MAX_SIZE)
            {
                multiFile = getCompressedFileByPercent(multiFile, sizeRatio);
                needCompress = true;
            }

            // A file that fails validation or compression gives null and is skipped, but the
            // delimiter is still appended, so its empty segment keeps its place.
            String base64 = getStringBase64(multiFile, needCompress);
            if (base64 != null)
                fullString.append(base64);

            if (i < filePaths.size() - 1)
                fullString.append(FILE_DELIMITER);
        }

        return fullString.toString();
    }

    @Nullable
    private String handleSingleFile(String filePath)
    {
        Debug.log(Log.INFO, "handleSingleFile, path: " + filePath);

        File file = validatePathAndFile(filePath);
        if (file == null)
            return null;

        double size = getFileSizeInMB(file);
        Debug.log(Log.INFO, "handleSingleFile, size MB: " + size);

        boolean needDelete = false;
        if (size > MAX_SIZE)
        {
            needDelete = true;
            // The ratio is MAX_SIZE over this file's size, so a 6 MB image is scaled to half
            // width.
            file = getCompressedFileByPercent(file, MAX_SIZE / size);
        }

        return getStringBase64(file, needDelete);
    }

    /**
     * Decodes at half width and height (inSampleSize 2), scales the width by scalePercent, and
     * writes a quality-100 JPEG to a temp file in the cache dir with the default .tmp suffix. A
     * 4000-pixel-wide image at ratio 0.5 decodes at 2000 pixels and is written at 1000. Any
     * failure returns null.
     */
    private File getCompressedFileByPercent(File file, double scalePercent)
    {
        Bitmap sourceBitmap;
        Bitmap compressedBitmap;

        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 2;
            FileInputStream fis = new FileInputStream(file);
            sourceBitmap = BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            if (sourceBitmap == null)
            {
                throw new IOException("Bitmap is null");
            }
            int optimalWidth = (int) (sourceBitmap.getWidth() * scalePercent);

            compressedBitmap = scaleImageByScaledBitmap(sourceBitmap, optimalWidth, false);
            File f = File.createTempFile("scaled_img.jpg", null, mContext.getCacheDir());
            FileOutputStream fos = new FileOutputStream(f);
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            return f;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Height follows the source aspect ratio, so 2000x1500 scaled to width 1000 gives height 750;
     * a false filter skips bilinear filtering.
     */
    private Bitmap scaleImageByScaledBitmap(Bitmap sourceBitmap, float newWidth, boolean filter)
    {
        double originalWidth = sourceBitmap.getWidth();
        double originalHeight = sourceBitmap.getHeight();
        double ratio = originalWidth / originalHeight;

        int calcWidth = Math.round(newWidth);
        int calcHeight = Math.round((float) (calcWidth / ratio));

        return Bitmap.createScaledBitmap(sourceBitmap, calcWidth, calcHeight, filter);
    }

    /**
     * Divides the byte count by 1024 twice; a null file counts as zero.
     */
    private double getFileSizeInMB(File file)
    {
        if (file == null)
            return 0.0;

        double size = (int) file.length() / 1024.0f;

        Debug.log(Log.INFO, "filesize, KB: " + size);

        final int BYTES_IN_KB = 1024;
        return size / (double) BYTES_IN_KB;
    }

    /**
     * Takes a name from every path, whether or not the file exists; no files gives null and a
     * single file gives its plain name.
     */
    private String getAttachmentsNameString(File[] files)
    {
        int length = files.length;
        String[] names = new String[length];
        for (int i = 0; i < files.length; i++)
        {
            names[i] = files[i].getName();
        }

        if (names.length == 0)
            return null;

        if (names.length == 1)
            return names[0];

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < names.length; i++)
        {
            stringBuilder.append(names[i]);
            if (i < names.length - 1)
                stringBuilder.append(FILE_DELIMITER);
        }

        return stringBuilder.toString();
    }

    /**
     * Returns null for no paths; a single path returns null if its file is invalid, while several
     * paths always give a delimited string.
     */
    private String getAttachmentsString(List<String> filePaths)
    {
        if (filePaths.isEmpty())
            return null;

        if (filePaths.size() == 1)
            return handleSingleFile(filePaths.get(0));

        return handleMultipleFiles(filePaths);
    }

    public LiveData<EvlavoResponseModel> send(Builder builder)
    {
        final MutableLiveData<EvlavoResponseModel> data = new MutableLiveData<>();

        // File reading, compression and encoding run off the calling thread, which is why results
        // are set with postValue.
        ToyotaApp.ioExecutor().execute(() ->
        {
            File[] attachments = new File[builder.filePaths.size()];

            for (int i = 0; i < builder.filePaths.size(); i++)
            {
                Debug.log(Log.INFO, "photo path number " + i + " = " + builder.filePaths.get(i));
                File file = new File(builder.filePaths.get(i));
                attachments[i] = file;
            }

            Api.instance().sendEmailWithAttachment(
                    builder.subject,
                    builder.body,
                    getAttachmentsNameString(attachments),
                    getAttachmentsString(builder.filePaths),
                    builder.receipts,
                    new EvlavoCallback<SendEmailResponseModel>()
                    {
                        @Override
                        public void onResponse(@NonNull SendEmailResponseModel response)
                        {
                            data.postValue(response);
                        }

                        @Override
                        public void onFailure(FailureCode errorCode)
                        {
                            // Failures are also delivered as a response model carrying the error
                            // code, so observers receive a value in that case too.
                            data.postValue(new SendEmailResponseModel(errorCode));
                        }
                    });
        });

        return data;
    }

    /**
     * Collects subject, body, receipts and file paths, which all start empty; the add methods
     * append in call order, and that order becomes the attachment order.
     */
    public static class Builder
    {
        private String subject = "";
        private String body = "";
        private ArrayList<String> receipts = new ArrayList<>();
        private ArrayList<String> filePaths = new ArrayList<>();

        public Builder subject(@NonNull String subject)
        {
            this.subject = subject;
            return this;
        }

        public Builder body(@NonNull String body)
        {
            this.body = body;
            return this;
        }

        public Builder addReceipt(@NonNull String receipt)
        {
            receipts.add(receipt);
            return this;
        }

        public Builder addFilePath(@NonNull String filePath)
        {
            filePaths.add(filePath);
            return this;
        }
    }
}
