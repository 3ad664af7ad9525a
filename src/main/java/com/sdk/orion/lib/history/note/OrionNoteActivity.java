/*
 * Shows a note screen that lists voice commands in groups, each group under a colored header.
 * start() puts the note type into the Intent extra TYPE, and onCreate reads it back, falling back
 * to HOT_COMMANDS. initView wires the back button and title, then starts an AsyncTask that parses
 * the matching JSON asset from the notes folder with Gson on a background thread. onPostExecute
 * passes the result to onLoadData, which on the main thread adds one header row and one
 * SimpleCardList per group to note_container.
 */
package com.sdk.orion.lib.history.note;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.widget.SimpleCardList;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrionNoteActivity extends BaseActivity {

    /**
     * Intent extra key that carries one of the NoteType values.
     */
    public static final String TYPE = "type";

    /**
     * Values accepted by NoteType; getData turns each into an asset file name.
     */
    public static final int HOT_COMMANDS = 1;
    public static final int COMMON_CONTROLS = 2;

    private LinearLayout mContainer;
    private TextView mTitle;

    /**
     * Runs on the AsyncTask background thread. COMMON_CONTROLS sets common_controls.json and falls
     * through to the break. HOT_COMMANDS and any other value keep hot_commands.json, so type 7
     * reads notes/hot_commands.json. Returns null when opening or reading the asset throws
     * IOException.
     */
    private OrionNoteData getData(int type) {
        String name = "hot_commands.json";
        switch (type) {
            case COMMON_CONTROLS:
                name = "common_controls.json";
            case HOT_COMMANDS:
            default:
                break;
        }
        OrionNoteData mNoteData = null;
        InputStream is = null;
        try {
            is = BaseApp.mContext.getApplicationContext()
                    .getAssets().open("notes" + "/" + name);
            Gson gson = new Gson();
            Reader reader = new InputStreamReader(is);
            mNoteData = gson.fromJson(reader, OrionNoteData.class);
        } catch (IOException e) {
        } finally {
            // Closes the stream in finally whether or not parsing succeeded; an exception from
            // close is ignored.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
        return mNoteData;
    }

    /**
     * Looks up a drawable by its resource entry name in the app's own package. getIdentifier
     * yields 0 when no drawable has that name, and CompatUtils receives that id unchanged.
     */
    private Drawable getDrawableFromName(String name) {
        int resId = 0;
        //获取到mRes
        Resources mRes = BaseApp.mContext.getResources();
        // 通过name,找到我们的图片
        resId = mRes.getIdentifier(name, "drawable", BaseApp.mContext.getPackageName());
        //返回图片
        Drawable drawable = CompatUtils.getDrawable(BaseApp.mContext, resId);
        return drawable;
    }

    /**
     * Must run after setContentView because every findViewById here targets that layout. mTitle
     * and mContainer are assigned before the task starts, so they are ready when onLoadData fills
     * them.
     */
    private void initView(int type) {
        // Adjusts the title bar only when the inherited mHandleStatusBar flag is set.
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = findViewById(R.id.tv_title);
        mContainer = findViewById(R.id.note_container);
        // The type is the task's only parameter and is read back as integers[0].
        new AsyncTask<Integer, Void, OrionNoteData>() {
            @Override
            protected OrionNoteData doInBackground(Integer... integers) {
                int type = integers[0];
                OrionNoteData data = getData(type);
                return data;
            }

            @Override
            protected void onPostExecute(OrionNoteData data) {
                super.onPostExecute(data);
                onLoadData(data);
            }
        }.execute(type);
    }

    /**
     * A null result leaves only the empty layout. Each non-null group adds a header followed by a
     * card list, so the container alternates header, list, header, list.
     */
    private void onLoadData(OrionNoteData data) {
        if (data == null) {
            return;
        }

        mTitle.setText(data.getTitle());

        for (OrionNoteData.DataBean bean : data.getData()) {
            if (bean == null) {
                continue;
            }
            LinearLayout headerLayout = new LinearLayout(OrionNoteActivity.this);
            headerLayout.setOrientation(LinearLayout.HORIZONTAL);
            headerLayout.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams headerLP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            headerLP.setMargins(0, DensityUtil.dip2px(OrionNoteActivity.this, 20), 0, 0);
            headerLayout.setLayoutParams(headerLP);

            ImageView headerIcon = new ImageView(OrionNoteActivity.this);
            LinearLayout.LayoutParams headerIconLP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            headerIcon.setLayoutParams(headerIconLP);
            headerIcon.setImageDrawable(getDrawableFromName(bean.getIcon()));
            TextView headerName = new TextView(OrionNoteActivity.this);
            headerName.setText(bean.getName());
            // getColor must hold a string that Color.parseColor accepts, such as #RRGGBB.
            headerName.setTextColor(Color.parseColor(bean.getColor()));
            headerName.setTextSize(14);
            LinearLayout.LayoutParams headerNameLP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Small left margin that separates the name from the icon.
            headerNameLP.setMargins(DensityUtil.dip2px(OrionNoteActivity.this, 3), 0, 0, 0);
            headerName.setLayoutParams(headerNameLP);
            headerLayout.addView(headerIcon);
            headerLayout.addView(headerName);
            mContainer.addView(headerLayout);

            SimpleCardList cardList = new SimpleCardList(OrionNoteActivity.this);
            for (String content : bean.getContent()) {
                // Empty strings are skipped, so no blank cards are added.
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                cardList.addCard(content);
            }
            mContainer.addView(cardList);
        }
    }

    /**
     * Source-only IntDef that lets lint check start() receives HOT_COMMANDS or COMMON_CONTROLS; it
     * has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HOT_COMMANDS, COMMON_CONTROLS})
    public @interface NoteType {

    }

    public static void start(Context context, @NoteType int type) {
        Intent intent = new Intent(context, OrionNoteActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_note);
        // A missing Intent closes the screen before any view is set up.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        } else {
            initView(intent.getIntExtra(TYPE, HOT_COMMANDS));
        }
        // Requests portrait only below Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
