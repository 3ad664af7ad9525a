/*
 * Initialises HybridConfig, saves a component built from id and url JSON through the
 * ComponentManager singleton, and checks that it can be looked up by that id until deleteComponent
 * removes it.
 */
package com.ximalaya.ting.android.hybridview.a;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.component.Component;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hybrid container's local components: one saved and then deleted is no longer found. */
@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    @Test
    public void aDeletedComponentIsGoneFromTheLocalRepository() throws Exception {
        // Called with the application before the manager is first used in this test.
        HybridConfig.init(RuntimeEnvironment.getApplication());
        ComponentManager manager = ComponentManager.getInstance();
        // The id value is the key later passed to getPrimaryComponent; the second constructor
        // argument is an empty string.
        Component comp = new Component(new JSONObject("{\"id\":\"help_page\",\"url\":\"http://static.example/help.zip\"}"), "");
        assertTrue(manager.saveComponent(comp));
        assertNotNull(manager.getPrimaryComponent("help_page"));

        manager.deleteComponent(comp);
        assertNull(manager.getPrimaryComponent("help_page"));
    }
}
