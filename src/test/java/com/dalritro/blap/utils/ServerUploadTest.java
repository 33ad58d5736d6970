/*
 * Exercises the app's network calls against a running HTTP server. The tests cover language packs
 * fetched in the background, the error reply for an unknown pack code, and error and crash reports
 * uploaded only when the stored session's lg is "1". Effects on the server side are checked by
 * reading the upload log it appends to, one line per upload, starting with the request path.
 * Asynchronous results are awaited either by polling with 100 ms sleeps for up to ten seconds or
 * with a CountDownLatch.
 */
package com.dalritro.blap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.tool.LanguageParserTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Needs the server stand-in (stubs/AppServer.java) on the port of the server_url setting, started
 * in the project folder, so that its records land in stubs/uploads.log.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerUploadTest {
    private static final Path UPLOADS = Path.of("stubs", "uploads.log");

    /**
     * lg is stored under Session.Soft and showLanguage under SystemInfo. showLanguage is a
     * comma-separated list of pack codes.
     */
    private static void storeSession(String lg, String showLanguage) {
        Session session = new Session();
        Session.Soft soft = new Session.Soft();
        soft.setLg(lg);
        session.setSoft(soft);
        Session.SystemInfo system = new Session.SystemInfo();
        system.setShowLanguage(showLanguage);
        session.setSystem(system);
        YouRenPreferences.storeSession(DalriTroApplication.getInstance(), session);
        // Clears the static lg after every store. The report tests change lg between two calls,
        // and the second call must see the newly stored session.
        YouRenPreferences.lg = null;
    }

    /**
     * Matching the path followed by a space keeps one path from matching a longer one that begins
     * with it. A log file that does not exist yet counts as 0 instead of throwing.
     */
    private static long records(String path, String marker) throws Exception {
        if (!Files.exists(UPLOADS)) {
            return 0;
        }
        return Files.readAllLines(UPLOADS, StandardCharsets.UTF_8).stream()
                .filter(line -> line.startsWith(path + " ") && line.contains(marker)).count();
    }

    /** Waits up to ten seconds for the record of sent, then expects one of it and none of notSent. */
    private static void assertOneRecordOnlyForLgOne(String path, String sent, String notSent) throws Exception {
        // Polls at most 100 times, 100 ms apart, and stops as soon as the sent record shows up.
        for (int i = 0; i < 100 && records(path, sent) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, records(path, sent));
        assertEquals(0, records(path, notSent));
    }

    @Test
    public void languagePacksAreFetchedInTheBackground() throws Exception {
        // With two codes in showLanguage, subStringLanguage is expected to fetch both packs and
        // log the size of each parsed pack.
        storeSession("0", "en,ru");
        LanguageParserTool.getInstance().subStringLanguage();
        List<String> sizes = new ArrayList<>();
        for (int i = 0; i < 100 && sizes.size() < 2; i++) {
            Thread.sleep(100);
            // The list is rebuilt on every pass from all the log entries so far, so the loop ends
            // once both fetches have logged.
            sizes.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("解析的语言大小")) {
                sizes.add(item.msg);
            }
        }
        // The two fetches may finish in either order, so the sizes are sorted before being
        // compared.
        Collections.sort(sizes);
        assertEquals(List.of("6", "7"), sizes);
    }

    @Test
    public void aPackCodeTheServerLacksReachesOnError() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals.
        int[] code = {0};
        LoginApi.getCompanyLanguagePacketContent("xx", "", new YRResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(ResultCall<Map<String, String>> result) {
                // Success also releases the latch, so an unexpected success ends the wait early
                // and fails the check below, since code is still 0.
                done.countDown();
            }

            @Override
            public void onError(YRErrorCode errorCode) {
                code[0] = errorCode.getCode();
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Expects the error code 1 from the server's reply to reach onError unchanged.
        assertEquals(1, code[0]);
    }

    @Test
    public void errorReportIsUploadedOnlyWhenLgIsOne() throws Exception {
        // Random markers make each run's records unique in the append-only log, so the counts of 1
        // and 0 still hold across repeated runs.
        String quiet = UUID.randomUUID().toString();
        String loud = UUID.randomUUID().toString();
        storeSession("0", "en");
        BoLoUtils.submitErrorMsg("error " + quiet);
        storeSession("1", "en");
        BoLoUtils.submitErrorMsg("error " + loud);
        assertOneRecordOnlyForLgOne("/app/uploadLog", loud, quiet);
    }

    @Test
    public void crashReportIsUploadedOnlyWhenLgIsOne() throws Exception {
        String quiet = UUID.randomUUID().toString();
        String loud = UUID.randomUUID().toString();
        storeSession("0", "en");
        // The exception message carries the marker, so it is expected to appear in the upload
        // body.
        IMLog.bugly_e("crash", "msg", new IllegalStateException(quiet));
        storeSession("1", "en");
        IMLog.bugly_e("crash", "msg", new IllegalStateException(loud));
        assertOneRecordOnlyForLgOne("/log/upload", loud, quiet);
    }
}
