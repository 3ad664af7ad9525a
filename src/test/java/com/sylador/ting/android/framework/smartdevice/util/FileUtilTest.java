/*
 * Checks, under Robolectric, that copying an asset the application's AssetManager does not hold
 * returns -4 and creates no file at the destination inside a temporary folder.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the destination
     * path starts out absent.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copyOfMissingAssetReportsFailure() {
        File dest = new File(folder.getRoot(), "copy.bin");
        int result = FileUtil.copyAssetsToFile(RuntimeEnvironment.getApplication().getAssets(),
                "no_such_asset.bin", dest.getPath());
        assertEquals(-4, result);
        // Checking that the file is absent shows that a failed copy leaves nothing behind.
        assertFalse(dest.exists());
    }
}
