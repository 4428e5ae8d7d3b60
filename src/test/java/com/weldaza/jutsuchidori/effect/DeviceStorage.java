/*
 * Test setup that each @Before calls before starting any activity: it sets external storage to the
 * root of the public folders and empties FileProvider's static root cache by reflection.
 */
package com.weldaza.jutsuchidori.effect;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Lays out external storage as on a device, where the public folders (DCIM, Pictures) lie inside
 * it and FileProvider serves them. Robolectric gives each test new folders, while FileProvider
 * keeps the roots it read first for the whole process, so they are read again.
 */
final class DeviceStorage {
    static void layOut() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // sCache is a private field of FileProvider; if it is absent, getDeclaredField throws and
        // every test fails in setup.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
