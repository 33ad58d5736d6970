/*
 * Runs under Robolectric, which creates DalriTroApplication from the manifest before each test,
 * and checks what onCreate sets up: the published instance, XLog, and the started-activity
 * counter. The first test also sends the IMEI through YouRenPreferences and reads it back with the
 * static getImei. The second takes one Activity through create, start and stop and reads
 * isRunInBackground after each step.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalritro.blap.utils.IMLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DalriTroApplicationTest {

    @Test
    public void hostCreatesTheAppFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DalriTroApplication);
        DalriTroApplication app = DalriTroApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);

        YouRenPreferences.saveImei(app, "imei-1");
        assertEquals("imei-1", DalriTroApplication.getImei());

        // XLog is ready: this throws until the app initialises it.
        IMLog.bugly_e("start", "ready");
        // The message is expected unchanged under a tag that IMLog.bugly_e builds by prefixing the
        // given tag.
        assertEquals("ready", ShadowLog.getLogsForTag("Dalritro===start").get(0).msg);
    }

    @Test
    public void runsInBackgroundWhileNoActivityIsStarted() {
        DalriTroApplication app = DalriTroApplication.getInstance();
        // Robolectric starts no activity by itself, so the counter begins at 0.
        assertTrue(app.isRunInBackground());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertFalse(app.isRunInBackground());
        // stop() triggers onActivityStopped, which brings the counter back to 0.
        controller.stop();
        assertTrue(app.isRunInBackground());
    }
}
