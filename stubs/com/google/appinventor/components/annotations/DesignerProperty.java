// App Inventor stand-in.
package com.google.appinventor.components.annotations;

/**
 * Both elements lack the defaults App Inventor gives them.
 */
public @interface DesignerProperty {
    String editorType();
    String defaultValue();
}
