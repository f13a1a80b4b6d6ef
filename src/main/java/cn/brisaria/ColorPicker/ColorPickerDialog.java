/*
 * Shows a color picker view in a modal dialog and passes its callbacks on as App Inventor events.
 * Show builds a new ColorPickerView sized from the screen and starting at initColor. It wires the
 * view's listener to the three picker events and adds OK and Cancel buttons that fire OnOkClick or
 * OnCancelClick with the view's current color. Title and InitialColor only set fields, which are
 * read when Show runs, so a change shows on the next Show. Cancel uses the dialog and view kept
 * from the most recent Show.
 */
package cn.brisaria.ColorPicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

@DesignerComponent(version = 1,
        description = "",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAwZJREFUeNqkk09oFFccx79v/mYmu7MxbpJtks1moyQHJaBS8KAHKQHRgoKIEBALwZNXDwqiXoR6LRREiajtwUtLqNhLEQ9KoRUaa6tgVBI2mt3ZxuzO7vx7s/Pm9W0WVzz74DuHH9/fh9/7zu8Rzjk+5yjtz/z8fLdw2LpuMTe4zL3gK+7RnaS2C4RY/8q874FM+i//sn2s8cE7NzfXAYRhuFk4mr95iDq1G+n81LCZHYNmZUGiGUQVd9p/VZp2/1g5caheO/3zTuPXTyYIggDHp388BVm51V/YCxMSkndPwZ4FkP4rQzFG0ZfbDfVAcdj9c+3+kcfSN3f3vL/d7iXtDJZ/3z1InfXlkW37TL25CjRCEDYs1AdpYwqoEfBVVdhHQXMFVO4t+T2pbHF44XB1cwKPhZf685OmSmwkagg5OwmCcZC4H9BHhQiIL4G/UKC/T2AVJ03ndf2SaD3TyYBHM1pKRQs2ZC0PSR6HRIoCIDJQBCRRwdMqiCkgKwp6MzrWm8HMxwyEm6RSiNgGVGVAALKQJNHMtgIsI65gAbLecXuAaqmI6fpIF+BzLfKJonC1B7rSg0RIkTXIkgrt5Q5wl4O3EiQsAeNMJCemTjTSBTRjo1KLlAloIrQE0JL2cknw4xTWCj4Ggh5YImyFcci9Io8kRF1rlbuAjdB8WKq3JjK5cTgxE4YEsai7LRmO38I7aEgLQK/QYIGgaddR1enDLmDx7/BqTXJnx4yi4Ru9qFIOyhg8GsNvUhBPgckUjA8IqNfAWuNtUIr+ujqLA2JOca6df/LmbVW+8LzkorJhImQ5vPIkPHUonjkhVloRYpFn2azjn2YZJal64bvFs2+6i5TL5WDbtnHs+9lZPvDFFXNwakhOT4ArI4iDFGKbIV52ES5VbM0uX1z46eQPQ0NDQaVS6QAymczmXjcaDb1w8Mv8yLGvz3l8y37aSk8yakD19SWjwR9Vf7vz7eriwqplWbTtdxynA9B1vfsaoyhq/56UULuofSgLtZtcTdO6759Siv8FGADYrFZYy22BfgAAAABJRU5ErkJggg==")
@SimpleObject(external = true)
public class ColorPickerDialog extends AndroidNonvisibleComponent {
    
    /**
     * Read by Show; if it is set to the empty string, setTitle is skipped and the dialog has no
     * title.
     */
    String title = "ColorPicker";
    /**
     * Stays null until the first Show and is replaced on each Show; the button handlers and Cancel
     * read the color from it.
     */
    ColorPickerView colorPickerView = null;
    /**
     * Handed to each new picker view as its starting color.
     */
    int initColor = 0;
    
    public ColorPickerDialog(ComponentContainer container) {
        // The form passed up here becomes this.form, which Show uses as the dialog context and to
        // get the window.
        super(container.$form());
    }
	
    @SimpleEvent(description = "")
    public void OnRectColorChanged(int color,float x,float y){
        // Raises the blocks event with the arguments in the same order the view reported them.
        EventDispatcher.dispatchEvent(this, "OnRectColorChanged", color,x,y);
    }
    
    @SimpleEvent(description = "")
    public void OnCircleColorChanged(int color,float x,float y){
        EventDispatcher.dispatchEvent(this, "OnCircleColorChanged", color,x,y);
    }
    
    @SimpleEvent(description = "")
    public void OnCenterCircleClick(int color){
        EventDispatcher.dispatchEvent(this, "OnCenterCircleClick", color);
    }
    
    @SimpleEvent(description = "")
    public void OnOkClick(int color){
        EventDispatcher.dispatchEvent(this, "OnOkClick", color);
    }
    
    @SimpleEvent(description = "")
    public void OnCancelClick(int color){
        EventDispatcher.dispatchEvent(this, "OnCancelClick", color);
    }
	
    @SimpleFunction(description = "")
    public void Show(){
        // Reads the size of the window's default display.
        WindowManager wm = this.form.getWindow().getWindowManager();
        // picker takes half the screen height and 70% of its width
        int height = (int) (wm.getDefaultDisplay().getHeight()* 0.5F);
        // Casts truncate toward zero, so a 1080 by 1920 display gives height 960 and width 756;
        // the constructor takes height before width.
        int width = (int)(wm.getDefaultDisplay().getWidth()* 0.7F);
        // The listener forwards each view callback unchanged to the matching event, so the picker
        // events fire while the dialog is open.
        colorPickerView = new ColorPickerView(form,height,width,initColor,
                new ColorPickerView.OnColorChangedListener(){
            public void onRectColorChanged(int color,float posX,
                    float posY) {
                OnRectColorChanged(color,posX,posY);
            }
            
            public void onCircleColorChanged(int color, float posX,
                    float posY) {
                OnCircleColorChanged(color,posX,posY);
            }
            
            public void onCenterCircleClick(int color){
                OnCenterCircleClick(color);
            }
        });
        
        final AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setView(colorPickerView);
        builder.setPositiveButton(android.R.string.ok, 
                new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialog,
                    int which) {
                // The color is read when the button is clicked, so the event carries the color
                // picked last, not initColor.
                OnOkClick(colorPickerView.getColor());
            }
            
        });
        builder.setNegativeButton(android.R.string.cancel, 
                new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialog,
                    int which) {
                OnCancelClick(colorPickerView.getColor());
            }
            
        });
        // Back presses and outside touches can't dismiss the dialog, so it closes only through its
        // buttons or Cancel, and each of these raises an event.
        builder.setCancelable(false);
        if(!title.equals(""))
        builder.setTitle(title);
        // Kept in a field so Cancel can reach it; each Show replaces it, so Cancel acts on the
        // latest dialog.
        alertDialog = builder.create();
        alertDialog.show();
    }
    
    AlertDialog alertDialog = null;
    
    @SimpleFunction(description = "")
    public void Cancel(){
      // Calling Cancel before any Show does nothing, which also keeps colorPickerView from being
      // read while still null.
      if(alertDialog == null) return;
      // The event fires before the dialog closes and reports the view's current color.
      OnCancelClick(colorPickerView.getColor());
      alertDialog.cancel();
    }
    
    @SimpleProperty
    public String Title(){
      return this.title;
    }
    
    @DesignerProperty(editorType = "string", defaultValue = "ColorPicker")
    @SimpleProperty
    public void Title(String s){
      // Takes effect the next time Show runs; an open dialog keeps its title.
      this.title = s;
    }
    
    @SimpleProperty
    public int InitialColor(){
      return this.initColor;
    }
    
    @DesignerProperty(editorType = "color", defaultValue = "&H00000000")
    @SimpleProperty
    public void InitialColor(int color){
      // An open picker keeps its color; only the view built by the next Show starts from this
      // value.
      this.initColor = color;
    }
}
