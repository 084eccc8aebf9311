/*
 * Base activity whose creation sets the layout from getViewId and then calls initView, so
 * subclasses build their views only after inflation.
 */
package insurance;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivitySuper extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        initView();
    }
    protected abstract int  getViewId();
    protected abstract void initView();
}
