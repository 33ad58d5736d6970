/*
 * Robolectric checks of which IMLog calls produce log output, and of BoLoUtils helpers for rounded
 * division, attachment file names and navigation bar detection. Log output is counted from
 * ShadowLog entries under a given tag.
 */
package com.dalritro.blap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static int logs(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void appLogs() {
        // Before the listed IMEI is saved, e writes nothing under its prefixed tag.
        IMLog.e("plain", "not a listed device");
        assertEquals(0, logs("Dalritro===plain"));
        YouRenPreferences.saveImei(DalriTroApplication.getInstance(), "f60c7b118f793b06");
        IMLog.e("listed", "test device");
        assertEquals("test device", ShadowLog.getLogsForTag("Dalritro===listed").get(0).msg);

        // iOpen logs under a fixed tag whatever the tag argument.
        IMLog.iOpen("always");
        assertEquals("always", ShadowLog.getLogsForTag("--Robot--").get(0).msg);
        // All five bugly levels are expected to log under the prefixed tag.
        IMLog.bugly_e("levels", "e");
        IMLog.bugly_v("levels", "v");
        IMLog.bugly_d("levels", "d");
        IMLog.bugly_i("levels", "i");
        IMLog.bugly_w("levels", "w");
        assertEquals(5, logs("Dalritro===levels"));

        // d, i, v and w log nothing under either the plain tag or the prefixed tag, even with the
        // listed IMEI stored.
        IMLog.d("quiet", "d");
        IMLog.i("quiet", "i");
        IMLog.v("quiet", "v");
        IMLog.w("quiet", "w");
        assertEquals(0, logs("quiet") + logs("Dalritro===quiet"));
    }

    @Test
    public void divRoundsHalfUpAndRefusesNegativeScale() {
        // 2/3 rounds to 0.67. 0.25/2 = 0.125 goes half up to 0.13, where half-even would give
        // 0.12. 5/2 = 2.5 at scale 0 becomes 3.
        assertEquals(0.67f, BoLoUtils.div(2, 3, 2), 0f);
        assertEquals(0.13f, BoLoUtils.div(0.25, 2, 2), 0f);
        assertEquals(3f, BoLoUtils.div(5, 2, 0), 0f);
        assertThrows(IllegalArgumentException.class, () -> BoLoUtils.div(1, 3, -1));
    }

    @Test
    public void attachmentFileName() {
        // The name between the quotes after filename= is returned without the trailing CRLF. Input
        // without a filename= part gives "".
        assertEquals("a.txt", BoLoUtils.getAttachmentFileName("attachment; filename=\"a.txt\"\r\n"));
        assertEquals("", BoLoUtils.getAttachmentFileName("attachment"));
        assertEquals("", BoLoUtils.getAttachmentFileName("=a.txt"));
    }

    @Test
    public void navigationBarIsLookedForAmongTheDecorViewsChildren() {
        // A plain Activity taken through setup is expected to have no navigation bar among the
        // decor view's children, and to log the check exactly once.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(BoLoUtils.checkDeviceHasNavigationBar(activity));
        assertTrue(ShadowLog.getLogsForTag("是否有返回键").size() == 1);
    }
}
