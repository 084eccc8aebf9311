/*
 * Applies fonts loaded from the app's assets to text views, buttons and text input layouts, using
 * asset paths kept as constants.
 */
package insurance.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class TextUtils {

    public static final String BLENDER_BOLD_FONT = "font/Blender_Bold.otf";
    public static final String BLENDER_FONT = "font/Blender_Regular.otf";

    public static final String ALMONI_FONT = "font/almoni-dl-aaa-regular.otf";
    public static final String ALMONI_BOLD_FONT = "font/almoni-dl-aaa-bold.otf";
    public static final String ROBOTO_FONT = "font/Roboto-Thin.ttf";

    public static void setFont(Context context, TextView view, String fontName) {
        // A new Typeface is loaded from the asset on every call; nothing is cached.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
    }

    public static void setFont(Context context, TextInputLayout textInputLayout, String fontName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
        textInputLayout.setTypeface(typeface);
        // The layout and its inner EditText both get the same typeface, so the hint and the typed
        // text match; getEditText must not return null here.
        textInputLayout.getEditText().setTypeface(typeface);
    }

    public static void setFont(Context context, Button view, String fontName) {
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
    }
}
