/*
 * Exercises the media-creation screens under Robolectric. These cover uploading a video work,
 * publishing a rich-text article, the record-video screen, and audio recording with background
 * music. Picker and classify results are handed to screens directly as activity results through
 * file, pick and receiveResult, and wifi marks the active network as a connected Wi-Fi network. In
 * the video test the edit screen stores a TcFile row in the local database and finishes by
 * starting the creation list. That list sends the file to the address in the upyun.endpoint system
 * property, then posts the case to the test server. clearEndpoint removes that property after each
 * test.
 */
package com.talriria.tingche.jobs;

import static com.talriria.tingche.jobs.WorksCreationTest.row;
import static com.talriria.tingche.jobs.WorksCreationTest.rows;
import static com.talriria.tingche.jobs.WorksCreationTest.settle;
import static com.talriria.tingche.jobs.WorksCreationTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.R;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.kt.ui.activity.RichTextEditHomeActivity;
import com.talriria.tingche.ui.activity.AudioRecordActivity;
import com.talriria.tingche.ui.activity.BgMusicActivity;
import com.talriria.tingche.ui.activity.ChooseClassifyActivity;
import com.talriria.tingche.ui.activity.EditUpdateInfoActivity;
import com.talriria.tingche.ui.activity.MyCreationActivity;
import com.talriria.tingche.ui.activity.RecordVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Upload a video work, publish an article, record video, record audio with music. */
public class WorksMediaTest extends AppTestBase {

    @After
    public void clearEndpoint() {
        // Cleared after every test, so a later test never picks up this test server's address.
        System.clearProperty("upyun.endpoint");
    }

    static File file(String name, byte[] bytes) throws IOException {
        // Writes into the application's cache directory; FileOutputStream replaces any earlier
        // file of the same name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /**
     * Hands a screen the result of the picture picker for its request code (the picker's own
     * album list needs a media store, which Robolectric doesn't fill).
     */
    static void pick(Activity a, int requestCode, File f) {
        // Sets both the path and the compressed path to the same file and flags it compressed, so
        // whichever path the screen reads, it gets the bytes written by file().
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setCompressPath(f.getAbsolutePath());
        m.setCompressed(true);
        // Delivers RESULT_OK with the picker's own result format under the given request code, as
        // if the user had chosen this one item.
        shadowOf(a).callOnActivityResult(requestCode, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(m))));
    }

    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes ConnectivityManager report a connected Wi-Fi network as the active one for any
        // code that queries it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void uploadVideoWorkStoresFileAndCase() throws Exception {
        loadConfig();
        loginAs("13800000001", "123456");
        wifi();
        // Points the file upload at the test server, which keeps the uploaded bytes so that
        // server.file can return them later.
        System.setProperty("upyun.endpoint", server.baseUrl() + "/upyun/upload");
        byte[] clip = "clip bytes of a repair video".getBytes(StandardCharsets.UTF_8);
        File video = file("clip.mp4", clip);
        File cover = file("cover.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Registers a 61000 ms duration for the video's data source, which the screen must show as
        // 01:01 (61 s is 1 min 1 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(61000, 0));

        Intent open = new Intent();
        open.putExtra("filePath", video.getAbsolutePath());
        open.putExtra("type", "2");
        EditUpdateInfoActivity a = start(EditUpdateInfoActivity.class, open);
        TextView statement = a.findViewById(R.id.tv_res_act_edit_update_info);
        // Waits until the statement text containing 原创 has loaded before filling in the form.
        settle(() -> statement.getText().toString().contains("原创"));
        assertEquals("01:01", ((TextView) a.findViewById(R.id.tv_time_act_edit_update_info)).getText().toString());

        ((EditText) a.findViewById(R.id.et_title_act_edit_update_info)).setText("朗逸换挡冲击");
        ((EditText) a.findViewById(R.id.et_content_act_edit_update_info)).setText("阀体清洗后恢复");
        a.findViewById(R.id.rl_add_cover_act_edit_update_info).performClick();
        // The cover button opens a dialog offering the album; the dialog is dismissed, and the
        // album result is injected with request code 2.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_ablum));
        ShadowDialog.getLatestDialog().dismiss();
        pick(a, 2, cover);
        a.findViewById(R.id.tv_choose_classify_act_edit_update_info).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChooseClassifyActivity.class.getName(), req.intent.getComponent().getClassName());
        // Returns class 6 (发动机) as the classify screen's JSON result; the stored case must later
        // carry class_id 6.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "{\"class_id\":\"6\",\"class_name\":\"发动机\"}"));
        View submit = a.findViewById(R.id.btn_update_act_edit_update_info);
        assertTrue(submit.isEnabled());
        // a paid work needs a price above 0
        View permission = a.findViewById(R.id.tv_choose_permission_act_edit_update_info);
        permission.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_dialog_choose_permission).performClick();
        ((EditText) a.findViewById(R.id.et_price_act_edit_update_info)).setText("0");
        assertFalse(submit.isEnabled());
        advance(1000);
        permission.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_free_dialog_choose_permission).performClick();
        // Switching back to free re-enables submit even though the price field still holds 0.
        assertTrue(submit.isEnabled());

        submit.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        // Submission is done once a TcFile row is queued in the local database and the edit screen
        // is finishing.
        settle(() -> SQLite.select().from(TcFile.class).querySingle() != null && a.isFinishing());
        TcFile queued = SQLite.select().from(TcFile.class).querySingle();
        assertEquals("朗逸换挡冲击", queued.getVideoTitle());
        Intent next = nextStarted();
        assertEquals(MyCreationActivity.class.getName(), next.getComponent().getClassName());

        // the creation list runs the queue: the file goes to the UpYun stand-in, then its metadata makes a case
        Activity list = start(MyCreationActivity.class, next);
        // Waits for both steps: the case exists on the server and the local TcFile queue is empty
        // again.
        settle(() -> server.store().find("cases", "item_name_chang", "朗逸换挡冲击") != null
                && SQLite.select().from(TcFile.class).querySingle() == null);
        JsonObject work = server.store().find("cases", "item_name_chang", "朗逸换挡冲击");
        assertEquals("1", work.get("author_id").getAsString());
        assertEquals("6", work.get("class_id").getAsString());
        assertEquals("2", work.get("types").getAsString());
        // The case's url is the service path the queued row recorded, and the server holds the
        // exact clip bytes under it.
        assertEquals(queued.getFileServicePath(), work.get("url").getAsString());
        assertArrayEquals(clip, server.file(work.get("url").getAsString()));
        assertNotNull(server.file(work.get("pic_path").getAsString()));
    }

    @Test
    public void publishArticleUploadsImagesAndAddsNews() throws Exception {
        loadConfig();
        loginAs("13800000001", "123456");
        // home tab "+" → the record dialog's text button
        HomeRecommendTest.openHome().findViewById(R.id.iv_record).performClick();
        // Lets the record dialog lay out so the height check below reads real sizes.
        advance(10);
        View record = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The background picture must be taller than half of the dialog's window.
        assertTrue("the picture fills the dialog", record.findViewById(R.id.iv_bg_dialog_record).getHeight() > record.getHeight() / 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text_edit).performClick();
        Intent edit = nextStarted();
        assertEquals(RichTextEditHomeActivity.class.getName(), edit.getComponent().getClassName());
        RichTextEditHomeActivity a = start(RichTextEditHomeActivity.class, edit);
        View submit = a.findViewById(R.id.mBtnSubmit);
        assertTrue("the title comes before the body", top(a, R.id.mEtTitle) < top(a, R.id.mEtDesc));
        ((EditText) a.findViewById(R.id.mEtTitle)).setText("雨刮不回位的处理");
        ((EditText) a.findViewById(R.id.mEtDesc)).setText("检查雨刮电机复位触点");
        // With only a title and a body, submit stays disabled; at least one image is also needed.
        assertFalse(submit.isEnabled());
        File img = file("wiper.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 9, 9});
        // Grants storage permission first, so tapping the image slot goes straight to the picker.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first row of the image list starts PictureSelectorActivity with request code 2,
        // which the pick below answers.
        rows(a.findViewById(R.id.mRvImg)).get(0).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), req.intent.getComponent().getClassName());
        assertEquals(2, req.requestCode);
        pick(a, 2, img);
        assertTrue(submit.isEnabled());
        submit.performClick();
        settle(() -> toast().equals("提交新闻成功"));
        // The success toast comes with the screen finishing.
        assertTrue(a.isFinishing());
        JsonObject news = server.store().find("news", "item_name_chang", "雨刮不回位的处理");
        assertEquals("检查雨刮电机复位触点", news.get("content").getAsString());
        // The picked image was uploaded, and its path on the server is saved as the news item's
        // material_pic_path.
        assertNotNull(server.file(news.get("material_pic_path").getAsString()));
    }

    @Test
    public void recordVideoScreenOpensWithoutCameraAndRefusesToFinish() {
        loadConfig();
        // There is no camera under Robolectric; the screen must still open and stay open.
        RecordVideoActivity a = start(RecordVideoActivity.class, new Intent());
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ctv_start_act_record_video).getVisibility());
        // nothing recorded: the finish button hands nothing back
        a.findViewById(R.id.tv_finish_act_record_video).performClick();
        assertFalse(a.isFinishing());
        // No result intent is set when nothing was recorded.
        assertNull(shadowOf(a).getResultIntent());
    }

    @Test
    public void audioRecordPicksBackgroundMusicFromSevenTracks() {
        // Players created while the recorder screen starts report calls made in an invalid state
        // as errors instead of throwing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        loadConfig();
        AudioRecordActivity rec = start(AudioRecordActivity.class, new Intent());
        assertTrue(texts(rec.getWindow().getDecorView()).contains("最长可录30分钟哦"));
        rec.findViewById(R.id.tv_add_music_act_audio_record).performClick();
        ShadowActivity.IntentForResult req = shadowOf(rec).getNextStartedActivityForResult();
        assertEquals(BgMusicActivity.class.getName(), req.intent.getComponent().getClassName());

        // each row reads its track's length through MediaPlayer: the platform's player stands in with 1 minute
        // and answers calls out of order as the platform does (an error, no crash)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        BgMusicActivity music = start(BgMusicActivity.class, req.intent);
        RecyclerView rv = music.findViewById(R.id.rvContent_act_bg_music);
        // rows lays the list out tall enough for all seven tracks to be bound.
        assertEquals(7, rows(rv).size());
        // The 60000 ms duration from the provider appears as 01:00 in the row for 雪.
        assertTrue(texts(row(rv, "雪")).contains("01:00"));
        // Tapping a track finishes the music screen with the track's name and URL as its result.
        row(rv, "月光").performClick();
        assertTrue(music.isFinishing());
        Intent chosen = shadowOf(music).getResultIntent();
        assertEquals("月光", chosen.getStringExtra("bg_music_name"));
        assertTrue(chosen.hasExtra("bg_music_url"));

        // Hands the chosen track back to the recorder under the original request, which must show
        // the music bar with 月光.
        shadowOf(rec).receiveResult(req.intent, Activity.RESULT_OK, chosen);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.rl_bg_music_act_audio_record).getVisibility());
        assertEquals("月光", ((TextView) rec.findViewById(R.id.tv_music_name_act_audio_record)).getText().toString());
        // changing the music leaves the microphone off
        rec.findViewById(R.id.tv_change_music_act_audio_record).performClick();
        // After the change-music click, no text says the microphone is recording.
        assertFalse(texts(rec.getWindow().getDecorView()).contains("麦克风正在录制中"));
    }
}
