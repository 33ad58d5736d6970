/*
 * Checks that a RobotMsg and a RobotInfo saved through YouRenPreferences can be read back, and
 * that each save posts the saved object on the RxBus in save order.
 */
package com.dalritro.blap.utils;

import static org.junit.Assert.assertEquals;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.server.bean.RobotMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class RobotEventsTest {

    @Test
    public void savedRobotIsReadBackAndPostedOnTheBus() {
        // Subscribes before any save, so that the posts made by the saves are captured.
        TestSubscriber<Object> bus = RxBus.get().processor.test();
        DalriTroApplication app = DalriTroApplication.getInstance();
        // With nothing stored, both getters are expected to return objects with an empty device id
        // rather than null.
        assertEquals("", YouRenPreferences.getRobotMsg(app).getDeviceId());
        assertEquals("", YouRenPreferences.getRobotInfo().getDeviceId());

        RobotMsg msg = new RobotMsg();
        msg.setAppKey("key");
        msg.setDeviceId("r1");
        YouRenPreferences.storeRobotMsg(app, msg);
        RobotInfo info = new RobotInfo();
        info.setDeviceId("r2");
        YouRenPreferences.saveRobotInfo(info);

        assertEquals("key", YouRenPreferences.getRobotMsg(app).getAppKey());
        assertEquals("r1", YouRenPreferences.getRobotMsg(app).getDeviceId());
        assertEquals("r2", YouRenPreferences.getRobotInfo().getDeviceId());
        // assertValues checks both the order and that nothing else was posted, so the reads above
        // must not post.
        bus.assertValues(msg, info);
        // Ends the subscription on the shared bus so it does not collect posts made by later
        // tests.
        bus.dispose();
    }
}
