/*
 * Bottom-sheet panel of reader settings: four page-turn modes, sixteen colour swatches, font size
 * up and down, and a brightness slider. Every control except the slider forwards its tap to the
 * ReaderSettings object set through setReaderSettings, and is ignored while none is set. The panel
 * itself only tracks which page mode is outlined and which font size is shown. onCreate runs
 * initView to find the views before the page mode is highlighted and the font size label is filled
 * from Config. The slider bypasses ReaderSettings: it changes brightness on the activity directly
 * and saves the value through the application's shared helper.
 */
package xs.weishuitang.book.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import book_reader.config.Config;
import book_reader.util.BrightnessUtil;
import book_reader.util.DisplayUtils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.inteface.ReaderSettings;

public class ReadSettingDialog extends Dialog {

    /**
     * Passed to ReaderSettings.setFont: 1 asks for a smaller font, 0 for a larger one.
     */
    public static final int FONT_CONFIG_REDUCTION = 1;
    public static final int FONT_CONFIG_INCREASE = 0;

    private ReaderSettings readerSettings;
    /**
     * Sixteen swatches; swatch n passes n, from 0 to 15, to updateColor.
     */
    private SimpleDraweeView reader_theme_config_0, reader_theme_config_1, reader_theme_config_2, reader_theme_config_3, reader_theme_config_4, reader_theme_config_5, reader_theme_config_6, reader_theme_config_7, reader_theme_config_8, reader_theme_config_9, reader_theme_config_10, reader_theme_config_11, reader_theme_config_12, reader_theme_config_13, reader_theme_config_14, reader_theme_config_15;
    SimpleDraweeView images_top_bbca_tags;
    /**
     * Page-mode options; onPageModeSelected switches their stroke colours to show the current one.
     */
    SuperTextView textSimulation, textCover, textSlide, textNone;
    /**
     * The font size label and the two buttons that shrink or grow the font.
     */
    TextView textFontSize, textFontIncrease, textFontReduction;
    SeekBar seekBar;

    private Activity activity;

    /**
     * context themes the dialog; activity is kept separately because brightness is applied to that
     * activity.
     */
    public ReadSettingDialog(@NonNull Context context, Activity activity) {
        super(context, R.style.ReadSettingDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede initView, since findViewById only finds views once the
        // layout is set.
        setContentView(R.layout.read_settings_dialog);
        setUpWindow();
        initView();
        // Outlines the saved mode, which needs the views that initView has just found.
        onPageModeSelected(Config.getInstance().getPageMode());
        // Config keeps the font size in pixels; px2sp converts it so the label shows sp units.
        textFontSize.setText("" + DisplayUtils.px2sp(getContext(), Config.getInstance().getFontSize()));
        // Tints the slider thumb white, drawing the colour over the thumb's own shape with
        // SRC_ATOP.
        seekBar.getThumb().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Must be called before the user taps anything other than the slider; until then every such
     * listener returns without effect.
     */
    public void setReaderSettings(ReaderSettings readerSettings) {
        this.readerSettings = readerSettings;
    }

    private void setUpWindow() {
        // Full width, height of its content, anchored to the bottom edge.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
    }

    private void initView() {
        seekBar = findViewById(R.id.read_setting_sb_brightness);
        textFontSize = findViewById(R.id.text_font_size);
        textFontIncrease = findViewById(R.id.text_font_increase);
        textFontReduction = findViewById(R.id.text_font_reduction);

        textSimulation = findViewById(R.id.text_page_mode_simulation);
        textCover = findViewById(R.id.text_page_mode_cover);
        textSlide = findViewById(R.id.text_page_mode_slide);
        textNone = findViewById(R.id.text_page_mode_none);
        reader_theme_config_0 = findViewById(R.id.reader_theme_config_0);
        reader_theme_config_1 = findViewById(R.id.reader_theme_config_1);
        reader_theme_config_2 = findViewById(R.id.reader_theme_config_2);
        reader_theme_config_3 = findViewById(R.id.reader_theme_config_3);
        reader_theme_config_4 = findViewById(R.id.reader_theme_config_4);
        reader_theme_config_5 = findViewById(R.id.reader_theme_config_5);
        reader_theme_config_6 = findViewById(R.id.reader_theme_config_6);
        reader_theme_config_7 = findViewById(R.id.reader_theme_config_7);
        reader_theme_config_8 = findViewById(R.id.reader_theme_config_8);
        reader_theme_config_9 = findViewById(R.id.reader_theme_config_9);
        reader_theme_config_10 = findViewById(R.id.reader_theme_config_10);
        reader_theme_config_11 = findViewById(R.id.reader_theme_config_11);
        reader_theme_config_12 = findViewById(R.id.reader_theme_config_12);
        reader_theme_config_13 = findViewById(R.id.reader_theme_config_13);
        reader_theme_config_14 = findViewById(R.id.reader_theme_config_14);
        reader_theme_config_15 = findViewById(R.id.reader_theme_config_15);

        // Page modes: 0 simulation, 1 cover, 2 slide, 3 none
        textSimulation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outline moves only after the mode has been passed on, so with no
                // ReaderSettings set the tap leaves both the mode and the outline unchanged.
                if (readerSettings != null) {
                    readerSettings.setPageMode(0);
                    onPageModeSelected(0);
                }
            }
        });

        textCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readerSettings != null) {
                    readerSettings.setPageMode(1);
                    onPageModeSelected(1);
                }
            }
        });

        textSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readerSettings != null) {
                    readerSettings.setPageMode(2);
                    onPageModeSelected(2);
                }
            }
        });

        textNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readerSettings != null) {
                    readerSettings.setPageMode(3);
                    onPageModeSelected(3);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, whether or not fromUser is true, so a
                // programmatic setProgress also changes brightness and saves it.
                BrightnessUtil.setBrightness(activity, progress);
                // Stored as a string under readSetting_brightness; for example, progress 128 is
                // saved as "128".
                BaseApplication.getSharedHelper().setValue("readSetting_brightness", "" + progress);

            }

            // Touch start and stop need no handling because each progress step is already applied.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        textFontReduction.setOnClickListener(v -> {
            if (readerSettings != null) {
                // After setFont, the label is re-read from Config, so it shows whatever size
                // ReaderSettings left there; if Config is unchanged, the label stays the same.
                readerSettings.setFont(FONT_CONFIG_REDUCTION);
                textFontSize.setText("" + DisplayUtils.px2sp(getContext(), Config.getInstance().getFontSize()));
            }
        });

        textFontIncrease.setOnClickListener(v -> {
            if (readerSettings != null) {
                // Same pattern as reduction, with FONT_CONFIG_INCREASE; the displayed size is
                // taken from Config and not computed here.
                readerSettings.setFont(FONT_CONFIG_INCREASE);
                textFontSize.setText("" + DisplayUtils.px2sp(getContext(), Config.getInstance().getFontSize()));
            }
        });

        reader_theme_config_0.setOnClickListener(v -> {
            if (readerSettings != null) {
                // Swatch taps only call updateColor, and no swatch is marked as chosen in this
                // panel.
                readerSettings.updateColor(0);
            }
        });

        reader_theme_config_1.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(1);
            }
        });
        reader_theme_config_2.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(2);
            }
        });
        reader_theme_config_3.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(3);
            }
        });
        reader_theme_config_4.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(4);
            }
        });
        reader_theme_config_5.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(5);
            }
        });
        reader_theme_config_6.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(6);
            }
        });
        reader_theme_config_7.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(7);
            }
        });
        reader_theme_config_8.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(8);
            }
        });
        reader_theme_config_9.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(9);
            }
        });
        reader_theme_config_10.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(10);
            }
        });
        reader_theme_config_11.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(11);
            }
        });
        reader_theme_config_12.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(12);
            }
        });
        reader_theme_config_13.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(13);
            }
        });
        reader_theme_config_14.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(14);
            }
        });
        reader_theme_config_15.setOnClickListener(v -> {
            if (readerSettings != null) {
                readerSettings.updateColor(15);
            }
        });
    }

    private void onPageModeSelected(int mode) {
        // All four outlines are reset to the light colour first, so at most one is dark
        // afterwards.
        textSimulation.setStrokeColor(Color.parseColor("#FFEECDCD"));
        textCover.setStrokeColor(Color.parseColor("#FFEECDCD"));
        textSlide.setStrokeColor(Color.parseColor("#FFEECDCD"));
        textNone.setStrokeColor(Color.parseColor("#FFEECDCD"));

        // For example, mode 2 darkens only the slide option, while a mode outside 0 to 3 leaves
        // all four light.
        switch (mode) {
            case 0:
                textSimulation.setStrokeColor(Color.parseColor("#FF707070"));
                break;
            case 1:
                textCover.setStrokeColor(Color.parseColor("#FF707070"));
                break;
            case 2:
                textSlide.setStrokeColor(Color.parseColor("#FF707070"));
                break;

            case 3:
                textNone.setStrokeColor(Color.parseColor("#FF707070"));
                break;
        }
    }
}
