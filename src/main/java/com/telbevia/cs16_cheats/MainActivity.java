/*
 * Shows a portrait screen with a flowing side drawer and a scrolling list, lenta, that fills with
 * name and description rows. Each of the drawer's two menu items replaces the list with one pair
 * of string-array resources and closes the drawer. A translucent overlay fades in and out as the
 * drawer opens and closes, and the back icon reopens the drawer. All wiring happens once in
 * onCreate, and the click handlers use the arrays loaded there.
 */
package com.telbevia.cs16_cheats;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.mxn.soul.flowingdrawer_core.ElasticDrawer;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;

import java.io.File;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    /**
     * mDrawer, trans and lenta are assigned in onCreate before any listener that reads them is
     * registered.
     */
    FlowingDrawer mDrawer;
    FrameLayout trans;
    LinearLayout lenta;
    LinearLayout btn1, btn2, btn3, btn4, btn5, btn6, btn7;
    private InterstitialAd mInterstitialAd;
    private String mLink = "";
    private String mInfoLink = "";

    int type = 90;
    int time = 1000 * 40;

    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Загружаем массивы
        final String[]  descriptions1 = getResources().getStringArray(R.array.desc1);
        // The arrays are paired by index: the cheat name at i shows with the description at i.
        // Each desc array must be at least as long as its cheats array, or building the list
        // throws ArrayIndexOutOfBoundsException.
        final String[]  descriptions2 = getResources().getStringArray(R.array.desc2);
        final String[]  cheats1       = getResources().getStringArray(R.array.cheats1);
        final String[]  cheats2       = getResources().getStringArray(R.array.cheats2);

        File temp = null;

        try {
            temp = File.createTempFile("images", "jpg");
            temp.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Получаем боковое меню
        trans = findViewById(R.id.trans);

        mDrawer = findViewById(R.id.drawerlayout);
        mDrawer.setTouchMode(ElasticDrawer.TOUCH_MODE_BEZEL);
        mDrawer.setOnDrawerStateChangeListener(new ElasticDrawer.OnDrawerStateChangeListener() {
            @Override
            public void onDrawerStateChange(int oldState, int newState) {
                if (newState == ElasticDrawer.STATE_CLOSED) {
                    Log.i("MainActivity", "Drawer STATE_CLOSED");

                    // On close, the overlay fades from 0.8 alpha to fully transparent over the
                    // animator's default duration; on open it fades the reverse way.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(trans, View.ALPHA, 0.8f, 0.0f);
                    anim.start();
                }
                if (newState == ElasticDrawer.STATE_OPEN) {
                    Log.i("MainActivity", "Drawer STATE_OPEN");

                    ObjectAnimator anim = ObjectAnimator.ofFloat(trans, View.ALPHA, 0.0f, 0.8f);
                    anim.start();
                }
            }

            @Override
            public void onDrawerSlide(float openRatio, int offsetPixels) {

            }
        });


        // Создаем ленту
        lenta = findViewById(R.id.lenta);

        // Пункты
        btn1 = findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Чистим ленту
                lenta.removeAllViews();
                // Clearing first means repeated taps replace the rows rather than append to them;
                // the drawer closes with animation while the rows are built.
                mDrawer.closeMenu(true);

                for (int i = 0; i < cheats1.length; i++) {

                    LayoutInflater ltInflater = LayoutInflater.from(MainActivity.this);
                    // Inflating with the parent but attachToRoot false gives the row lenta's
                    // layout params without attaching it, so the addView below adds it exactly
                    // once.
                    LinearLayout view1 = (LinearLayout) ltInflater.inflate(R.layout.item, lenta, false);

                    TextView itemName = view1.findViewById(R.id.itemName);
                    TextView itemDescription = view1.findViewById(R.id.itemDescription);

                    itemName.setText(cheats1[i]);
                    itemDescription.setText(descriptions1[i]);

                    lenta.addView(view1);

                    // Анимация появления
                    ObjectAnimator anim = ObjectAnimator.ofFloat(view1, View.ALPHA, 0.0f, 1.0f);
                    // 1000 * 60 / 100 is 600 ms, so every row fades in over 0.6 s, and all rows
                    // start together.
                    anim.setDuration(1000 * 60 / 100);
                    anim.start();

                }

            }
        });
        btn2 = findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Чистим ленту
                lenta.removeAllViews();
                mDrawer.closeMenu(true);

                // This matches the first item but reads cheats2 and descriptions2, so the length
                // of cheats2 sets the row count.
                for (int i = 0; i < cheats2.length; i++) {

                    LayoutInflater ltInflater = LayoutInflater.from(MainActivity.this);
                    LinearLayout view1 = (LinearLayout) ltInflater.inflate(R.layout.item, lenta, false);

                    TextView itemName = view1.findViewById(R.id.itemName);
                    TextView itemDescription = view1.findViewById(R.id.itemDescription);

                    itemName.setText(cheats2[i]);
                    itemDescription.setText(descriptions2[i]);

                    lenta.addView(view1);

                    // Анимация появления
                    ObjectAnimator anim = ObjectAnimator.ofFloat(view1, View.ALPHA, 0.0f, 1.0f);
                    anim.setDuration(1000 * 60 / 100);
                    anim.start();

                }

            }
        });


        // Кнопка назад
        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer at once, with no animation.
                mDrawer.openMenu(false);
            }
        });

    }

}
