/*
 * Round-trips one recommendation payload through RecommendDataCacheUtil under Robolectric: a JSON
 * string is saved with the application context, then read back as a RecommendDataVo, and every
 * top-level field and every field of its single app is checked.
 */
package com.teltetec.sdk.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.teltetec.sdk.vo.AppItemVo;
import com.teltetec.sdk.vo.RecommendDataVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric provides an Android application and context on the JVM, so the cache util runs
 * without a device or emulator.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendDataCacheUtilTest {

    @Test
    public void storedRecommendDataReadsBackWithItsApps() {
        Context context = RuntimeEnvironment.getApplication();
        RecommendDataCacheUtil.saveRecommendData(context, "{\"id\":3,\"moreAppUrl\":\"market://search?q=pub:Example\","
                + "\"appList\":[{\"appName\":\"Rubies\",\"packageName\":\"com.example.rubies\","
                + "\"imgUrl\":\"http://ads.example/rubies.png\",\"weight\":2}]}");

        RecommendDataVo data = RecommendDataCacheUtil.getRecommendData(context);
        assertEquals(3, data.getId());
        assertEquals("market://search?q=pub:Example", data.getMoreAppUrl());
        // The saved appList holds exactly one entry, so if it were parsed as empty this line would
        // throw instead of failing an assert.
        AppItemVo app = data.getAppList()[0];
        assertEquals("Rubies", app.getAppName());
        assertEquals("com.example.rubies", app.getPackageName());
        assertEquals("http://ads.example/rubies.png", app.getImgUrl());
        assertEquals(2, app.getWeight());
    }
}
