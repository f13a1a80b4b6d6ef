// App Inventor stand-in.
package com.google.appinventor.components.runtime;

public class EventDispatcher {
    /**
     * Forwards every event straight to the form, unlike App Inventor, which checks for registered
     * handlers first.
     */
    public static boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        return component.form.dispatchEvent(component, eventName, args);
    }
}
