package com.sysato.santaclausfree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: mvn test -Dtest=RunGame [-Dplay="wait 7000;tap 240 320;shot game.png"].
 * Each step of the play script is printed as it runs; shots go to target/.
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {
    @Test
    public void run() throws Exception {
        Play play = new Play();
        String script = System.getProperty("play", "");
        if (script.isBlank()) {
            // If scene 2 is not reached within 15 s, the shot is taken anyway.
            play.waitForScene(2);
            script = "shot menu.png";
        }
        for (String step : script.split(";")) {
            // Skips empty pieces, such as one after a trailing ';'.
            if (step.isBlank()) continue;
            play.step(step);
            System.out.println("step: " + step.trim() + " -> game time " + bb_app.bb_app_Millisecs()
                    + " ms, state " + bb_globals_const.bb_globals_const_estado);
        }
    }
}
