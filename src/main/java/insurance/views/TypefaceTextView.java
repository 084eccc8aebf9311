/*
 * Reads a font asset path from the fontAsset attribute during inflation and applies the matching
 * Typeface. Each path is loaded from assets only once per process, through the static cache.
 */
package insurance.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.toyota.mobile.R;

import java.util.HashMap;

/**
 * A TextView whose font is an asset file named in the layout, e.g.
 * app:fontAsset="font/Roboto-Thin.ttf".
 */
public class TypefaceTextView extends AppCompatTextView {

    /**
     * Loaded fonts by asset path, so list rows share one Typeface.
     */
    private static final HashMap<String, Typeface> sTypefaces = new HashMap<>();

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        String fontName = ta.getString(R.styleable.TypefaceTextView_fontAsset);
        // Recycled right after reading, because the value is already held in fontName.
        ta.recycle();
        if (fontName != null) {
            Typeface typeface = sTypefaces.get(fontName);
            if (typeface == null) {
                // A path with no asset makes createFromAsset throw, which fails inflation of the
                // layout.
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                sTypefaces.put(fontName, typeface);
            }
            setTypeface(typeface);
        }
    }
}
