/*
 * Provides file-system helpers around an app folder under the external files directory: choosing
 * save paths, creating temp files, copying streams into files, turning content URIs into local
 * file paths and turning files into shareable URIs. getRealPathFromURI depends on createFile to
 * copy content into TEMP_DIR, and getUriFromFile picks the URI scheme by API level.
 */
package com.evlavo.toyotaapp2.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.evlavo.toyotaapp2.ToyotaApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * This class have utility methods for files operation
 */
public class FilesUtils
{
    /**
     * Computed once, when the class is first loaded, so ToyotaApp.self() must already be available
     * by then; TEMP_DIR is a hidden subfolder of it.
     */
    public static final String ROOT_DIR = ToyotaApp.self().getExternalFilesDir(null) + "/Toyota";
    public static final String TEMP_DIR = ROOT_DIR + "/.temp";

    /**
     * Only builds a path and writes nothing. With isPublicDirectory it uses the external cache
     * dir, falling back to ROOT_DIR when that dir is unavailable or cannot be created. A null
     * fileName returns the directory itself, and null means ROOT_DIR could not be created.
     */
    @Nullable
    public static String saveFile(@NonNull Context context, @Nullable String fileName, boolean isPublicDirectory)
    {
        if (isPublicDirectory)
        {
            if (context.getExternalCacheDir() == null)
            {
                Debug.log(Log.ERROR, "getPathToFile: file is null");
                return saveFile(context, fileName, false);
            }

            if (!context.getExternalCacheDir().exists())
            {
                if (!context.getExternalCacheDir().mkdirs())
                    return saveFile(context, fileName, false);
            }

            if (fileName != null)
            {
                return context.getExternalCacheDir() + "/" + fileName;
            }

            return context.getExternalCacheDir().toString();
        }
        else
        {
            File f = new File(ROOT_DIR);
            if (!f.exists() && !f.mkdirs())
            {
                Debug.log(Log.ERROR, "Can't create directory for the chosen file name");
                return null;
            }

            if (fileName != null)
            {
                return ROOT_DIR + "/" + fileName;
            }

            return ROOT_DIR;
        }
    }

    /**
     * Creates TEMP_DIR on demand. File.createTempFile needs a prefix of at least three characters
     * and uses .tmp when ext is null.
     */
    public static File createTemporaryFile(String part, String ext) throws Exception
    {
        File tempDir = new File(TEMP_DIR);
        if (!tempDir.exists() && !tempDir.mkdirs())
        {
            throw new Exception("Can't create directory for the chosen file name");
        }

        return File.createTempFile(part, ext, tempDir);
    }

    /**
     * Replaces any existing file of that name, copies in 4 KB chunks and always closes the stream.
     * Returns null when the directory cannot be created or the copy fails.
     */
    public static File createFile(@NonNull String fileName, @NonNull String path, @NonNull InputStream is)
    {
        File file = null;
        try
        {
            File f = new File(path);
            if (!f.exists() && !f.mkdirs())
                throw new IOException("Cant make dirs");

            file = new File(path, fileName);
            if (file.exists())
                //noinspection ResultOfMethodCallIgnored
                file.delete();


            try (OutputStream output = new FileOutputStream(file))
            {
                byte[] buffer = new byte[4 * 1024];
                int read;

                // Copies until read returns -1, writing only the bytes actually read into each
                // chunk.
                while ((read = is.read(buffer)) != -1)
                {
                    output.write(buffer, 0, read);
                }

                output.flush();
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                file = null;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            file = null;
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return file;
    }

    /**
     * Paths containing "file:/" are returned unchanged. Anything else is copied through the
     * ContentResolver into a new .jpg in TEMP_DIR, and that copy's absolute path is returned.
     * Every failure gives an empty string rather than null.
     */
    @NonNull
    public static String getRealPathFromURI(@NonNull Context context, @NonNull Uri fileUrl)
    {
        try
        {
            if (fileUrl.getPath() == null)
                return "";

            if (fileUrl.getPath().contains("file:/"))
            {
                return fileUrl.getPath();
            }

            ContentResolver contentResolver = context.getContentResolver();
            InputStream inputStream = contentResolver.openInputStream(fileUrl);

            if (inputStream == null)
                return "";

            // Named by whole seconds plus a random part, so each copy gets its own name.
            File file = createFile((System.currentTimeMillis()/1000) + "_" + UUID.randomUUID() + ".jpg", TEMP_DIR, inputStream);
            if (file == null)
                return "";
            return file.getAbsolutePath();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Below Android N a plain file URI is used. From N on, FileProvider needs this authority
     * declared in the manifest and the file under one of its configured paths, or it throws
     * IllegalArgumentException.
     */
    public static Uri getUriFromFile(Context context, File file)
    {
        Uri photoURI;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        {
            photoURI = Uri.fromFile(file);
        }
        else
        {
            photoURI = FileProvider.getUriForFile(context, "com.toyota.mobile.provider", file);
        }

        return photoURI;
    }

    public static Uri getUriFromFile(Context context, String file)
    {
        return getUriFromFile(context, new File(file));
    }
}
