/*
 * Serves the SDK's online settings, the ad config and the ad images from a local HttpServer. It
 * checks what the game screen stores from them: the more-apps URL, the push cycle and the ad
 * switches, then the next house ad with its image. It also checks the splash ad's timed close and
 * HttpsHandler's answer to a 404. The ad config answer waits on a latch until the test has seen
 * the settings stored, which fixes the order of the two fetches.
 */
package com.teltetec.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.teltetec.Wait;
import com.teltetec.jewelslegend.JewelsLegend;
import com.teltetec.sdk.http.HttpsHandler;
import com.teltetec.sdk.util.ConfigDataCacheUtil;
import com.teltetec.sdk.util.ImageCacheUtil;
import com.teltetec.sdk.util.PrepareNextAdCache;
import com.teltetec.sdk.util.SharedPreferencesUtil;
import com.teltetec.sdk.vo.ConfigDataVo;
import com.teltetec.sdk.vo.GameInfoItemVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's requests reach a server of the test's own through the HTTP proxy setting; the SDK's
 * own URLs are only told apart by what the test can see of them.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSettingsTest {
    /**
     * The online settings as the server returns them. The test reads push_time "5" back as a cycle
     * of 5 and moreAppUrl as the saved more-apps URL.
     */
    private static final String SETTINGS = "{\"exitadOn\":true,\"splashOn\":false,\"fullAdOn\":true,"
            + "\"gp_state\":\"1\",\"push_time\":\"5\",\"moreAppUrl\":\"market://search?q=pub:Example\"}";
    /**
     * The config lists the game itself at weight 100 and Rubies at weight 1, and the test expects
     * Rubies to be cached, so the game's own package is not picked. Its splashTime of 3000 is the
     * delay the splash case advances the clock by.
     */
    private static final String AD_CONFIG = "{\"splashTime\":3000,\"gameInfoItemVoList\":["
            + "{\"appName\":\"Jewels Legend\",\"packageName\":\"com.teltetec.jewelslegend\",\"weight\":100,"
            + "\"imgUrl\":\"http://ads.example/self.png\"},"
            + "{\"appName\":\"Rubies\",\"packageName\":\"com.example.rubies\",\"weight\":1,"
            + "\"imgUrl\":\"http://ads.example/rubies.png\",\"googlePlayUrl\":\"market://details?id=com.example.rubies\"}]}";

    /**
     * The settings body for each case, changed before the screen opens when a case needs the
     * splash on.
     */
    private String settings = SETTINGS;
    private HttpServer server;
    /**
     * Opened once the test has seen the settings stored. It holds back the ad config answer until
     * then.
     */
    private final CountDownLatch settingsStored = new CountDownLatch(1);
    private byte[] image;

    @Before
    public void startServer() throws Exception {
        image = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
        // Port 0 lets the system pick a free port. A cached thread pool lets the ad config request
        // block on the latch without holding up the other requests.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            int code = 200;
            // Routing: images go by file name, the settings by a path holding the package name
            // with underscores, and anything else gets the ad config.
            if (path.endsWith("/rubies.png")) {
                body = image;
            } else if (path.endsWith("/missing.png")) {
                body = new byte[0];
                code = 404;
            } else if (path.contains("com_teltetec_jewelslegend")) {
                body = settings.getBytes(StandardCharsets.UTF_8);
            } else {
                // the ad config is answered once the settings are stored, as on a later launch
                try {
                    settingsStored.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                body = AD_CONFIG.getBytes(StandardCharsets.UTF_8);
            }
            // A length of -1 tells the server API there is no body, which is the case for the
            // empty 404 answer.
            exchange.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The HTTP proxy port setting is pointed at this server, so the SDK's plain http requests
        // land here whatever their host.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Port 9 is set back and the latch released, so a request still waiting on it ends before
        // the server stops.
        System.setProperty("http.proxyPort", "9");
        settingsStored.countDown();
        server.stop(0);
    }

    @Test
    public void gameScreenStoresTheOnlineSettingsAndCachesTheNextHouseAd() throws Exception {
        final JewelsLegend game = Robolectric.buildActivity(JewelsLegend.class).setup().get();

        // Polls until the settings are stored, then checks each of them and releases the ad config
        // answer.
        Wait.until(() -> SharedPreferencesUtil.getMoreAppUrl(game) != null);
        assertEquals("market://search?q=pub:Example", SharedPreferencesUtil.getMoreAppUrl(game));
        assertEquals(5, SharedPreferencesUtil.getPushTimeCycle(game));
        assertTrue(ConfigDataCacheUtil.isExitadOn(game));
        assertFalse(ConfigDataCacheUtil.isSplashOn(game));
        assertTrue(ConfigDataCacheUtil.isFullAdOn(game));
        settingsStored.countDown();

        // The next ad is picked from the config, and its image is downloaded and cached byte for
        // byte.
        Wait.until(() -> PrepareNextAdCache.getPrepareNextAd(game) != null);
        GameInfoItemVo ad = PrepareNextAdCache.getPrepareNextAd(game);
        assertEquals("com.example.rubies", ad.getPackageName());
        assertArrayEquals(image, ImageCacheUtil.getFileDataByNameFromSD(game, ad.getImgUrl()));
        assertTrue(ConfigDataCacheUtil.getConfigData(game).contains("com.example.rubies"));
    }

    @Test
    public void withTheSplashOnAndAnAdCachedTheSplashAdShowsForItsTime() throws Exception {
        // Only the splash switch differs from the default settings.
        settings = SETTINGS.replace("\"splashOn\":false", "\"splashOn\":true");
        Context context = RuntimeEnvironment.getApplication();
        // Entry one is Rubies. It is cached with its image before the screen opens, so the splash
        // has an ad to show.
        GameInfoItemVo cached = new Gson().fromJson(AD_CONFIG, ConfigDataVo.class).getGameInfoItemVoList()[1];
        ImageCacheUtil.saveCacheToSD(context, cached.getImgUrl(), image);
        PrepareNextAdCache.savePrepareNextAd(context, cached);
        final JewelsLegend game = Robolectric.buildActivity(JewelsLegend.class).setup().get();

        // The splash ad is asked for only once the online settings have turned the splash on.
        Wait.until(() -> ConfigDataCacheUtil.isSplashOn(game));
        settingsStored.countDown();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // Advancing Robolectric's clock by the 3000 ms splash time runs the dismiss posted with
        // that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(splash.isShowing());
    }

    @Test
    public void anAnswerOtherThan200GivesNoBody() throws Exception {
        final int[] code = new int[1];
        // Called directly on the test thread. The 404 path returns null and reports the code to
        // the callback.
        byte[] body = HttpsHandler.getInstance().getDirectData("http://ads.example/missing.png",
                new RecordingCallback(code));
        assertNull(body);
        assertEquals(404, code[0]);
    }

    /**
     * Keeps only the status code, in a one-slot array the test reads afterwards.
     */
    private static class RecordingCallback implements com.teltetec.sdk.http.HttpsHandlerCallback {
        private final int[] code;

        RecordingCallback(int[] code) {
            this.code = code;
        }

        public void serverResponse(byte[] data) {
        }

        public void serverResponseErrorCode(int httpCode) {
            code[0] = httpCode;
        }

        public void serverConnectionException(Exception ex) {
        }

        public void onProgressUpdate(int percentage) {
        }
    }
}
