// App Inventor stand-in.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class Form extends Activity implements ComponentContainer {
    public Form $form() {
        return this;
    }

    public boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        return false;
    }
}
