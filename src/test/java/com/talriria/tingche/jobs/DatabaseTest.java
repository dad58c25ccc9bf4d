/*
 * Tests of the local storage the jobs rest on. The first test writes a version-7 database file by
 * hand and lets DBFlow upgrade it to version 19. It then checks that every model column exists and
 * that the old AppConfig, TcFile and UserInfo rows survive and can be updated. Other tests store
 * an upload-queue TcFile and find it by the MD5 of its path, keeping its block list through an
 * update. They also check that SharedHelper's file "sp.store" holds keys and values in no readable
 * form and that `clear` keeps the guide flag.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.TcFile_Table;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.bean.BadgeNum;
import com.talriria.tingche.http.bean.BlockBean;
import com.talriria.tingche.kt.utils.BadgeNumUtil;
import com.talriria.tingche.utils.AppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The local storage the jobs rest on: the DBFlow upgrade, the upload queue row, the encrypted preferences. */
public class DatabaseTest extends AppTestBase {
    /**
     * Two blocks as JSON in BlockBean's field names: block 0 covers bytes 0–1023 and block 1
     * covers bytes 1024–1500. Both TcFile tests use it.
     */
    private static final String BLOCKS = "[{\"num\":0,\"byteStart\":0,\"byteEnd\":1023},{\"num\":1,\"byteStart\":1024,\"byteEnd\":1500}]";

    @Test
    public void version7DatabaseUpgradesAndKeepsItsRows() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Version 7: AppConfig up to wap_h5_url, TcFile and UserInfo without the columns of Migration_1_TcFile and _12_UserInfo.
        String tcFile = without(TcFile.class, "carClassifyId", "fileServicePath", "bucketName", "userName", "password");
        String userInfo = without(UserInfo.class, "occupation", "occupationMsg");
        // DBFlow's open database is closed before its file is deleted and rebuilt, so the
        // hand-made file is the one opened next.
        FlowManager.getDatabaseForTable(AppConfig.class).close();
        ctx.deleteDatabase("TC_DATABASE.db");
        // A plain SQLiteDatabase writes the old schema without DBFlow running any migration on it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("TC_DATABASE.db"), null);
        old.execSQL("CREATE TABLE `AppConfig`(`id` INTEGER, `serve_tp` TEXT, `serve_tp_get` TEXT, `serve_zl` TEXT, `serve_zl_get` TEXT, `serve_yp` TEXT, `serve_yp_get` TEXT, `api_url` TEXT, `status` TEXT, `version_code` TEXT, `api_version` TEXT, `kefu_tel` TEXT, `tingche_status` TEXT, `tingche_status_msg` TEXT, `wap_h5_url` TEXT, PRIMARY KEY(`id`))");
        old.execSQL(tcFile);
        old.execSQL(userInfo);
        old.execSQL("INSERT INTO AppConfig(id, api_url, status, kefu_tel) VALUES (0, 'http://old.example/', '1', '400-700')");
        // The row is keyed by the MD5 of its path, with state 2, position 40 and the block list
        // stored as a JSON string.
        old.execSQL("INSERT INTO TcFile(fileName, state, md5, filePath, currentPos, blockList) VALUES (?, 2, ?, ?, 40, ?)",
                new Object[]{"/sdcard/a.mp4", MD5Utils.md5Password("/sdcard/a.mp4"), "/sdcard/a.mp4", BLOCKS});
        old.execSQL("INSERT INTO UserInfo(user_id, nickname, tel, is_vip) VALUES ('7', '老车友', '13800000007', '1')");
        // Version 7 is stored in the file, so DBFlow's init sees an old database and runs the
        // migrations up to 19.
        old.setVersion(7);
        old.close();

        FlowManager.init(ctx);

        SQLiteDatabase db = FlowManager.getWritableDatabaseForTable(AppConfig.class).getDatabase();
        assertEquals(19, db.getVersion());
        for (Class<?> table : Arrays.asList(AppConfig.class, TcFile.class, UserInfo.class)) {
            ModelAdapter<?> adapter = FlowManager.getModelAdapter(table);
            // A LIMIT 0 query returns the table's columns with no rows; every property of the
            // model adapter must name one of them, with its backticks stripped.
            try (Cursor c = db.rawQuery("SELECT * FROM " + adapter.getTableName() + " LIMIT 0", null)) {
                for (IProperty p : adapter.getAllColumnProperties()) {
                    String name = p.getNameAlias().name().replace("`", "");
                    assertTrue(table.getSimpleName() + "." + name, c.getColumnIndex(name) >= 0);
                }
            }
        }
        AppConfig config = SQLite.select().from(AppConfig.class).querySingle();
        assertEquals("http://old.example/", config.getApi_url());
        assertEquals("400-700", config.getKefu_tel());
        // Columns added by the upgrade read as null or 0 on the old row.
        assertNull(config.getRules());
        assertEquals(0, config.getAd_time());
        // The next start stores the server's config over it (the converted columns included), still one row.
        loadConfig();
        List<AppConfig> rows = SQLite.select().from(AppConfig.class).queryList();
        // The server's config replaces the old row rather than adding a second one.
        assertEquals(1, rows.size());
        assertEquals(server.baseUrl(), rows.get(0).getApi_url());
        assertEquals("91", rows.get(0).getAdConfig().getTingcheAd());
        assertEquals("开通VIP畅享全部资料", rows.get(0).getVipConfig().getMsg());

        // With user_id "7", `getUserInfo` finds the hand-inserted row, and its is_vip of '1' makes
        // `isLoginVip` true.
        SharedHelper.putString(ctx, "user_id", "7");
        UserInfo user = AppUtil.getUserInfo();
        assertEquals("老车友", user.getNickname());
        assertNull(user.getOccupation());
        assertTrue(AppUtil.isLoginVip());

        TcFile queued = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(MD5Utils.md5Password("/sdcard/a.mp4"))).querySingle();
        assertEquals(40, queued.getCurrentPos());
        assertEquals(2, queued.getBlockList().size());
        assertNull(queued.getBucketName());
        // bucketName is a migrated column, yet the old row accepts a value and the update
        // succeeds.
        queued.setBucketName("tc-video");
        assertTrue(queued.update());
    }

    /** Today's creation query of the table less the given columns. */
    private static String without(Class<?> table, String... columns) {
        String sql = FlowManager.getModelAdapter(table).getCreationQuery();
        for (String column : columns) {
            // Only a column written exactly as ", `name` TEXT" is cut out; any other form is left
            // in the query.
            sql = sql.replace(", `" + column + "` TEXT", "");
        }
        return sql;
    }

    @Test
    public void uploadQueueRowKeepsItsBlocksAndIsFoundByMd5() {
        String path = "/storage/emulated/0/DCIM/clip.mp4";
        // Saved as EditUpdateInfoActivity queues an upload, with the blocks of the file.
        TcFile row = new TcFile();
        row.setFileName(path);
        row.setFilePath(path);
        row.setMd5(MD5Utils.md5Password(path));
        row.setVideoTitle("换挡冲击");
        row.setBucketName("tc-video");
        row.setPassword("up-pass");
        row.setBlockList(new Gson().fromJson(BLOCKS, new TypeToken<List<BlockBean>>() { }.getType()));
        // The insert returns a positive value and gives the row an id.
        assertTrue(row.insert() > 0);
        assertTrue(row.getId() > 0);

        // The MD5 of a different path matches no row.
        assertNull(SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(MD5Utils.md5Password(path + "x"))).querySingle());
        TcFile found = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(MD5Utils.md5Password(path))).querySingle();
        assertEquals("换挡冲击", found.getVideoTitle());
        assertEquals("tc-video", found.getBucketName());
        assertEquals("up-pass", found.getPassword());
        // Entries of `getBlockList` are cast to BlockBean; the second one is the 1024–1500 block.
        BlockBean second = (BlockBean) found.getBlockList().get(1);
        assertEquals(1, second.getNum());
        assertEquals(1024, second.getByteStart());
        assertEquals(1500, second.getByteEnd());

        // CaseFragment.updateProgress writes the progress back through update(): the blocks stay.
        found.setCurrentPos(60);
        // The update writes the whole row back, and the next read shows the block list is still
        // there.
        assertTrue(found.update());
        TcFile again = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(found.getMd5())).querySingle();
        assertEquals(60, again.getCurrentPos());
        assertEquals(2, again.getBlockList().size());
        // The update changed the one row rather than adding another.
        assertEquals(1, SQLite.select().from(TcFile.class).queryList().size());
    }

    @Test
    public void sharedHelperStoresKeysAndValuesEncrypted() {
        Context ctx = RuntimeEnvironment.getApplication();
        BadgeNum badge = new BadgeNum();
        badge.setNavQuestionsCount(3);
        String json = new Gson().toJson(badge);
        SharedHelper.putString(ctx, "SP_BADGE_NUM", json);
        SharedHelper.putBoolean(ctx, "KEY_IS_FIRST_OPEN", false);
        SharedHelper.putString(ctx, "KEY_IS_GUIDE", "{\"wallet\":true}");

        Map<String, ?> stored = ctx.getSharedPreferences("sp.store", Context.MODE_PRIVATE).getAll();
        // Three puts give exactly three entries, one per key.
        assertEquals(3, stored.size());
        for (Map.Entry<String, ?> e : stored.entrySet()) {
            // No stored key contains the key name given, and no value contains the JSON field
            // names, so both are held in a transformed form.
            assertFalse(e.getKey(), e.getKey().contains("SP_BADGE_NUM") || e.getKey().contains("KEY_IS"));
            assertFalse(String.valueOf(e.getValue()).contains("navQuestionsCount") || String.valueOf(e.getValue()).contains("wallet"));
        }
        // BadgeNumUtil reads the badge back through the same store, which shows the stored value
        // decodes to the original JSON.
        assertEquals(3, BadgeNumUtil.Companion.getCacheBadge().getNavQuestionsCount());
        assertFalse(SharedHelper.getBoolean(ctx, "KEY_IS_FIRST_OPEN", true));
        // A key never stored reads as "".
        assertEquals("", SharedHelper.getString(ctx, "user_id"));

        // A logout clears everything but the guide flags.
        SharedHelper.clear(ctx);
        assertNull(BadgeNumUtil.Companion.getCacheBadge());
        // The first-open flag is gone, so the default true comes back, while KEY_IS_GUIDE keeps
        // its value.
        assertTrue(SharedHelper.getBoolean(ctx, "KEY_IS_FIRST_OPEN", true));
        assertEquals("{\"wallet\":true}", SharedHelper.getString(ctx, "KEY_IS_GUIDE"));
    }
}
