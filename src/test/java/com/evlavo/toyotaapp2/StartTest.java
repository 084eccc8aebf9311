/*
 * Starts the app with no saved car and waits until navigation reaches the login screen.
 */
package com.evlavo.toyotaapp2;

import com.evlavo.toyotaapp2.activities.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void withNoSavedCarTheLoginScreenShows() {
        MainActivity activity = startApp();
        waitUntil("the login screen", () -> currentDestination(activity) == R.id.loginFragment);
    }
}
