/*
 * Checks the first launch of the splash: it fetches the config from the test server, stores it as
 * a DBFlow AppConfig row, keeps it in the Api singleton, and shows the privacy consent dialog.
 */
package com.talriria.tingche.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.talriria.tingche.AppTestBase;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The launcher loads the config from the server, stores it, and asks for privacy consent on a first open. */
public class StartupTest extends AppTestBase {

    @Test
    public void firstOpenLoadsConfigAndShowsPrivacyDialog() {
        start(SplashActivity.class, new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // querySingle returns null when no row was saved, which the next assertion catches; both
        // the stored row and the in-memory config must carry the test server's base url.
        AppConfig row = SQLite.select().from(AppConfig.class).querySingle();
        assertNotNull(row);
        assertEquals(server.baseUrl(), row.getApi_url());
        assertEquals(server.baseUrl(), Api.getInstance().getAppConfig().getApi_url());
    }
}
