/*
 * Drives the whole game from onCreate onward through the test-side Play helper, then checks the
 * game's static globals, its object lists and the last drawn frame. The helpers chain together.
 * toMenu waits for scene 2, toGameStarted opens scene 3 from there and taps once to start the
 * clock, and winLevel ends a level by emptying the counts. The game keeps its state in statics
 * such as bb_globals_const and bb_set_list, so the assertions read those directly after each wait.
 * Tests that need progress seed the saved string with saveState before the Play that starts the
 * game.
 */
package com.sysato.santaclausfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * One test a job, played through MonkeyGame as a person would: the clock moves and the view is
 * touched.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /** Pulls (game px) and the height at which a snowball pulled that far can hit. */
    static final int[][] PULLS = {{30, 498}, {40, 440}, {50, 406}, {60, 365}, {80, 320}, {90, 263}, {110, 200}, {130, 120}};
    /** A level 2 save: level, score, four counts, total, elf wait, green, golden, spawn, freeze, clock. */
    static final String LEVEL_2 = "2.25.4.2.5.1.12.4380.6.17.1654.10000.0.54";

    static String music() {
        // Returns null unless MusicState reports 1, so comparing the result with a path also
        // checks that the music is playing.
        return bb_audio.bb_audio_MusicState() == 1 ? bb_audio.bb_audio_device.music : null;
    }

    static int state() {
        return bb_globals_const.bb_globals_const_estado;
    }

    /**
     * The scene numbers as these tests use them are 2 for the menu, 3 the game, 4 help, 5 practice
     * and 6 level select.
     */
    static Play toMenu() {
        Play play = new Play();
        assertTrue(play.waitForScene(2));
        return play;
    }

    /** Taps a menu button at (x, y) in game pixels and waits for the scene it opens. */
    static void open(Play play, float x, float y, int scene) {
        play.tapGame(x, y);
        assertTrue("scene " + scene, play.waitForScene(scene));
    }

    static Play toGameStarted() {
        Play play = toMenu();
        // On the menu, (250, 250) opens the game only while no level past 1 is saved; with
        // progress it opens level select instead, as savedProgressSurvivesARestart shows.
        open(play, 250, 250, 3);
        play.waitMs(1000);
        play.tapGame(240, 400);
        // The tap must set avanzar_reloj within 2 s, or the level has not begun.
        assertTrue(play.waitFor(() -> bb_globals_const.bb_globals_const_avanzar_reloj, 2000));
        return play;
    }

    /** Empties every count, then taps on once the win has shown. */
    static void winLevel(Play play) {
        // Zeroing the four counts by hand is enough for the game to report ingame_estado 3 within
        // a second.
        Arrays.fill(bb_globals_const.bb_globals_const_paquetes, 0, 4, 0);
        assertTrue(play.waitFor(() -> bb_globals_const.bb_globals_const_ingame_estado == 3, 1000));
        // Waits 1.5 s before the tap that moves on, the same wait that timeOutRetriesTheSavedLevel
        // uses before its tap.
        play.waitMs(1500);
        play.tapGame(240, 400);
        play.waitMs(100);
    }

    /** The objects of one type in a list, in its order. */
    static <T> List<T> all(bb_list_List list, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Uses the list's own enumerator, so the order matches the game's own walks and nodes
        // removed in the meantime are skipped.
        bb_list_Enumerator e = list.m_ObjectEnumerator();
        while (e.m_HasNext()) {
            bb_class_Tobject_Tobject o = e.m_NextObject();
            if (type.isInstance(o)) found.add(type.cast(o));
        }
        return found;
    }

    /** The colour of the last frame at (x, y) in game pixels. */
    static int pixel(Play play, float x, float y) {
        // The bitmap is indexed in device pixels, so the game point goes through play.screenX and
        // play.screenY first.
        return bb_app.bb_app_device.graphics.bitmap.getPixel((int) play.screenX(x), (int) play.screenY(y));
    }

    static bb_class_Tduende_Tduende firstElf(int accion) {
        // Gives the first elf in list order with that f_accion, or null while there is none, which
        // the waitFor lambdas depend on.
        return all(bb_set_list.bb_set_list_lista, bb_class_Tduende_Tduende.class).stream()
                .filter(elf -> elf.f_accion == accion).findFirst().orElse(null);
    }

    static void saveState(String state) {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the save is in place before the next Play starts the game.
        context.getSharedPreferences("gxtkAppState", Context.MODE_PRIVATE).edit().putString("state", state).commit();
    }

    static String savedLevel() {
        // The level is the first dot-separated field of the saved string, as in LEVEL_2.
        return bb_app.bb_app_LoadState().split("\\.")[0];
    }

    @Test
    public void startGoesFromSplashThroughLoadingToMenu() throws Exception {
        Play play = new Play();
        // The splash is state 1, and the ad object already reports both started and top at this
        // point.
        assertEquals(1, state());
        assertTrue(admob.started && admob.top);
        play.waitMs(1000);
        play.tapGame(240, 400);
        play.waitMs(200);
        assertEquals("a tap before 1.5 s is ignored", 1, state());
        // Timeline: a tap at about 1.2 s is ignored, while one at about 1.9 s moves to state 7
        // well before the 3.5 s check.
        play.waitMs(700);
        play.tapGame(240, 400);
        assertTrue(play.waitFor(() -> state() == 7, 1000));
        assertTrue("the tap skipped the splash", bb_app.bb_app_Millisecs() < 3500);
        // The ad is not shown during loading, but it is by the time the menu appears.
        assertFalse(admob.shown);
        assertTrue(play.waitForScene(2));
        assertTrue("menu within about 10 s", bb_app.bb_app_Millisecs() < 10000);
        assertTrue(admob.shown);
        assertEquals("monkey://data/music_menu.wav", music());
        // The Play button and the bar at the side are drawn where the screen fit puts them.
        assertEquals(0xffc03030, pixel(play, 250, 250));
        // This is raw device pixel (10, 400). On the default screen the side bar is 24 px wide
        // (see GameRulesTest), so x = 10 lies inside it.
        assertEquals(0xff000000, bb_app.bb_app_device.graphics.bitmap.getPixel(10, 400));
    }

    @Test
    public void helpScrollsWithinItsLimitsAndLeadsBack() {
        Play play = toMenu();
        open(play, 250, 412, 4);
        // Help opens scrolled to -120. A 300-px upward drag adds about 300 (180 ± 2), a 600-px
        // drag stops at the upper limit of 480, and a 650-px downward drag stops at the lower
        // limit of -156, which is below the start value.
        assertEquals(-120, bb_globals_const.bb_globals_const_scroll, 0);
        play.dragGame(240, 600, 240, 300, 300);
        assertEquals(180, bb_globals_const.bb_globals_const_scroll, 2);
        play.dragGame(240, 700, 240, 100, 300);
        assertEquals(480, bb_globals_const.bb_globals_const_scroll, 0);
        play.dragGame(240, 100, 240, 750, 300);
        assertEquals(-156, bb_globals_const.bb_globals_const_scroll, 0);
        // (70, 50) is help's way back to the menu.
        open(play, 70, 50, 2);
    }

    @Test
    public void practiceThrowsAtTargetsAndLeadsToMenuAndGame() {
        Play play = toMenu();
        open(play, 240, 332, 5);
        assertEquals("monkey://data/music_practice.wav", music());
        // Plain background, kept to compare the hint pixels against.
        int background = pixel(play, 130, 560);
        assertNotEquals("the touch hint shows at (40, 285)", background, pixel(play, 130, 320));
        assertEquals("and not at twice that", background, pixel(play, 144, 602));
        // A 15-px pull is too short: the ball stays in listaBolas rather than being thrown.
        play.throwBall(382, 605, 15);
        play.waitMs(1000);
        assertEquals("a short pull is not thrown", 1, bb_set_list.bb_set_list_listaBolas.m_Count());
        // A 25-px pull does throw, and the list must be empty again within 3 s.
        play.dragGame(382, 620, 382, 645, 300);
        assertTrue(play.waitFor(() -> bb_set_list.bb_set_list_listaBolas.m_Count() == 0, 3000));
        assertTrue("the target spins", all(bb_set_list.bb_set_list_lista, bb_class_Tdiana_Tdiana.class).stream()
                .anyMatch(target -> target.f_girando && target.f_x == 350));
        assertTrue("a ring score shows", all(bb_set_list.bb_set_list_listaFrontLayer01, bb_class_Tburbuja_Tburbuja.class).stream()
                .anyMatch(bubble -> bubble.f_imagen == bb_globals_const.bb_globals_const_Itextos_practice));
        // From practice, (50, 35) leads to the menu and (400, 35) to the game, as long as no level
        // past 1 is saved.
        open(play, 50, 35, 2);
        open(play, 240, 332, 5);
        open(play, 400, 35, 3);
    }

    @Test
    public void gameAtLevelOneSendsAHitElfsGiftToItsSlot() {
        Play play = toGameStarted();
        assertEquals("monkey://data/music_game.wav", music());
        assertTrue(play.waitFor(() -> firstElf(3) != null, 3000));
        bb_class_Tduende_Tduende elf = firstElf(3);
        int colour = elf.f_colorRegalo;
        // Grid cells are 50 px, so the elf's x and final y divided by 50 give its cell.
        assertFalse("its cell is taken", bb_set_matrices.bb_set_matrices_zonaValida((int) elf.f_x / 50, (int) elf.f_posyFinal / 50));
        int[] pull = PULLS[0];
        // Picks the pull whose reach is nearest to 65 px above the elf's final y. For posyFinal
        // 470 the aim is 405, and {50, 406} wins by 1.
        for (int[] p : PULLS) {
            if (Math.abs(p[1] - (elf.f_posyFinal - 65)) < Math.abs(pull[1] - (elf.f_posyFinal - 65))) {
                pull = p;
            }
        }
        // Throws from the elf's column, starting at game y 605.
        play.throwBall(elf.f_x, 605, pull[0]);
        // A hit sends the gift home: the score reaches 5 and that colour's count, 1 at level 1,
        // drops to 0.
        assertTrue(play.waitFor(() -> bb_globals_const.bb_globals_const_score == 5, 4000));
        assertEquals(0, bb_globals_const.bb_globals_const_paquetes[colour]);

        // An elf hit before it has risen half its height only hides.
        assertTrue(play.waitFor(() -> {
            bb_class_Tduende_Tduende rising = firstElf(0);
            return rising != null && rising.f_y < rising.f_posyFinal + 90;
        }, 5000));
        bb_class_Tduende_Tduende rising = firstElf(0);
        // A hit 20 px above the final y with radius 11 returns ESCONDER and also sets it on the
        // elf.
        assertEquals(rising.f_ESCONDER, rising.m_estaColisionando(rising.f_x, rising.f_posyFinal - 20, 11));
        assertEquals(rising.f_ESCONDER, rising.f_accion);
    }

    @Test
    public void winningLevelOneGoesOnToLevelTwoAndSavesIt() {
        winLevel(toGameStarted());
        // Level 2 has 12 gifts and 54 s, the same total and clock as LEVEL_2, and the save now
        // starts with 2.
        assertEquals(2, bb_globals_const.bb_globals_const_level);
        int[] p = bb_globals_const.bb_globals_const_paquetes;
        assertEquals(12, p[0] + p[1] + p[2] + p[3]);
        assertEquals(0, bb_globals_const.bb_globals_const_reloj_minutos);
        assertEquals(54, bb_globals_const.bb_globals_const_reloj_segundos);
        assertEquals("2", savedLevel());
    }

    @Test
    public void timeOutRetriesTheSavedLevel() {
        Play play = toGameStarted();
        // One count is emptied so the level is not won, and 2 s are left so the time runs out
        // within the wait.
        bb_globals_const.bb_globals_const_paquetes[0] = 0;
        bb_globals_const.bb_globals_const_reloj_segundos = 2;
        assertTrue(play.waitFor(() -> bb_globals_const.bb_globals_const_ingame_estado == 2, 4000));
        assertEquals(0, bb_globals_const.bb_globals_const_reloj_segundos);
        // Two TmensajeOff objects in the front layer make up the try-again message.
        assertEquals("try again shows", 2, all(bb_set_list.bb_set_list_listaFrontLayer01, bb_class_TmensajeOff_TmensajeOff.class).size());
        play.waitMs(1500);
        play.tapGame(240, 400);
        play.waitMs(100);
        // After the tap the game is back at state 4 with level 1's figures: count 1 and 45 s, as
        // in the default save checked in GameRulesTest.
        assertEquals(4, bb_globals_const.bb_globals_const_ingame_estado);
        assertEquals(1, bb_globals_const.bb_globals_const_paquetes[0]);
        assertEquals(45, bb_globals_const.bb_globals_const_reloj_segundos);
    }

    @Test
    public void levelSelectStartsOverFromTheBeginning() {
        // Seeds a level 2 save before the game starts.
        saveState(LEVEL_2);
        Play play = toMenu();
        // Past level 1 the play sheet of practice opens level select too.
        open(play, 240, 332, 5);
        open(play, 400, 35, 6);
        // In level select, (200, 332) starts over from level 1 and writes 1 into the save's level
        // field.
        open(play, 200, 332, 3);
        assertEquals(1, bb_globals_const.bb_globals_const_level);
        assertEquals("1", savedLevel());
    }

    @Test
    public void levelSelectContinuesTheSavedLevel() {
        saveState(LEVEL_2);
        Play play = toMenu();
        open(play, 250, 250, 6);
        // In level select, (200, 452) continues: level, score, first count and clock all come from
        // LEVEL_2.
        open(play, 200, 452, 3);
        assertEquals(2, bb_globals_const.bb_globals_const_level);
        assertEquals(25, bb_globals_const.bb_globals_const_score);
        assertEquals(54, bb_globals_const.bb_globals_const_reloj_segundos);
        assertEquals(4, bb_globals_const.bb_globals_const_paquetes[0]);
    }

    @Test
    public void savedProgressSurvivesARestart() {
        Play play = toGameStarted();
        winLevel(play);
        String saved = bb_app.bb_app_LoadState();
        // Tears the activity down fully before a second Play starts the game again.
        play.controller.pause().stop().destroy();
        Play again = new Play();
        assertEquals(saved, bb_app.bb_app_LoadState());
        // last_level and numTotalRegalos are read back from the save at start.
        assertEquals(2, bb_globals_const.bb_globals_const_last_level);
        assertEquals(12, bb_globals_const.bb_globals_const_numTotalRegalos);
        assertTrue(again.waitForScene(2));
        // With progress saved, the menu's (250, 250) now opens level select instead of the game.
        open(again, 250, 250, 6);
    }

    @Test
    public void resumeDuringLoadingStartsTheLoadingOver() {
        Play play = new Play();
        // Waits until loading (state 7) has taken num_precarga past 10.
        assertTrue(play.waitFor(() -> state() == 7 && bb_globals_const.bb_globals_const_num_precarga > 10, 8000));
        play.controller.pause();
        play.waitMs(500);
        assertTrue("no ticks while paused", bb_globals_const.bb_globals_const_num_precarga > 10);
        play.controller.resume();
        // Resume sets the counter to -1 at once, so loading starts over and still reaches the
        // menu.
        assertEquals(-1, bb_globals_const.bb_globals_const_num_precarga);
        assertTrue(play.waitForScene(2));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anotherScreenSizeIsScaledAndCentred() {
        Play play = toMenu();
        // xhdpi doubles the dp size to 720x1280 px. For a 480x800 game below an 80-px band the
        // scale is min(720/480, 1200/800) = 1.5, with no side offset and a top offset equal to the
        // band.
        assertEquals(1.5f, bb_screen_ratio.bb_screen_ratio_GameRatioX, 1e-6);
        assertEquals(0, bb_screen_ratio.bb_screen_ratio_HorizontalOffSet, 1e-6);
        assertEquals(80, bb_screen_ratio.bb_screen_ratio_VerticalOffSet, 1e-6);
        // These are raw screen coordinates for game point (250, 250), worked out by hand: 250 *
        // 1.5 across and 80 + 250 * 1.5 down.
        play.tap(250 * 1.5f, 80 + 250 * 1.5f);
        assertTrue(play.waitForScene(3));
    }
}
