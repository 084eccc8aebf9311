/*
 * Base fragment that inflates the subclass's layout into rootView, forces a Hebrew default locale,
 * and then calls initViews so subclasses can look up views in rootView.
 */
package insurance;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Locale;

public abstract class FragmentSuper extends Fragment {

    protected View rootView;

    protected abstract void initViews();

    /**
     * Sets the JVM-wide default Locale to the language code iw, which affects later
     * locale-sensitive formatting across the process.
     */
    private void changeLanguage(Context ctx) {
        // Locales
        Locale currentLoc = new Locale("iw"); // Hebrew
        Locale.setDefault(currentLoc);
        Configuration config = new Configuration();
        config.setLocale(currentLoc);
        ctx.createConfigurationContext(config);
    }


    /**
     * The abstract method that view is going to be set by the parent class
     * @return layout id
     */
    protected abstract int getViewId();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getViewId(), container,false);
        changeLanguage(requireActivity());
        initViews();
        return rootView;
    }
}
