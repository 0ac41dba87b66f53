package com.gallevio.firehouse;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class against the backend stand-in: AppStart.server runs while its tests run. */
public abstract class BackendTest {
    @BeforeClass
    public static void startServer() throws java.io.IOException {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }
}
