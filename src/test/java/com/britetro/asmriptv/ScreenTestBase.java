package com.britetro.asmriptv;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/**
 * Each test of a screen runs against a fresh panel stand-in and the seeded catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected PanelServer panel;

    @Before
    public void startPanel() {
        // The server starts before seeding, so the settings point at it by the time the screens
        // open.
        panel = Panel.start();
        Panel.seed(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopPanel() {
        // Each test's server is stopped after that test.
        panel.stop();
    }
}
