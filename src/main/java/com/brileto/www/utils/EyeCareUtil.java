package com.brileto.www.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 护眼模式: a see-through tinted layer over the screen that lets touches pass. Its colour comes
 * from the values MineFragment keeps in the "myPreference" preferences (alpha, red, green, blue).
 */
public class EyeCareUtil {
    public static Dialog dialog;

    public static void openAlerterWindow(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("myPreference", 0);
        int color = Color.argb(sp.getInt("alpha", 100), sp.getInt("red", 100), sp.getInt("green", 100), sp.getInt("blue", 30));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new View(activity));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(color));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(false);
        dialog.show();
    }
}
