/*
 * Test activity that, on create, shows a picker titled "Pick a colour" with initial colour
 * 0xFF336699, then prints and appends each event the picker dispatches.
 */
package cn.brisaria.ColorPicker;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Form;

// The example screen: prints each event, its colour in hex.
public class Screen1 extends Form {

    ColorPickerDialog picker;
    String events = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = new ColorPickerDialog(this);
        picker.Title("Pick a colour");
        picker.InitialColor(0xFF336699);
        picker.Show();
    }

    @Override
    public boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
        // args[0] must be the int colour, and toHexString drops leading zeros, e.g. ff336699;
        // List.of throws on a null arg.
        args[0] = Integer.toHexString((int) args[0]);
        String event = eventName + java.util.List.of(args);
        System.out.println(event);
        events += event;
        return true;
    }
}
