/*
 * Checks single rules by calling game methods directly and reading the static globals they change.
 * Most tests first build a Play, so the images, lists and save exist. The collision and data-path
 * tests call plain static helpers without one, and the list test builds its own list. Every rule
 * reads and writes shared statics in bb_globals_const, bb_set_list and bb_screen_ratio, so each
 * test sets the values it depends on just before the call it checks.
 */
package com.sysato.santaclausfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules and error paths that the jobs rest on, through the game as MonkeyGame starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    static void clock(int minutes, int seconds) {
        bb_globals_const.bb_globals_const_reloj_minutos = minutes;
        bb_globals_const.bb_globals_const_reloj_segundos = seconds;
    }

    static void assertClock(int minutes, int seconds) {
        // Compares minutes and seconds as one "m:s" string, so a failure shows both at once.
        assertEquals(minutes + ":" + seconds, bb_globals_const.bb_globals_const_reloj_minutos + ":" + bb_globals_const.bb_globals_const_reloj_segundos);
    }

    /** A gift of colour id that arrives at its slot on its first update. */
    static void arrive(int id) {
        bb_class_Tregalo_Tregalo gift = new bb_class_Tregalo_Tregalo().g_new();
        // One Update must be enough for the gift to arrive. The check after it expects
        // FrontLayer00 to be empty, so that layer must hold nothing else when arrive is called.
        gift.m_Create11(bb_globals_const.bb_globals_const_Iregalo[id], 100, 100, 100.5f, 100, 8, 0.01f, 100, id);
        gift.m_Update();
        assertEquals("the gift has left its layer", 0, bb_set_list.bb_set_list_listaFrontLayer00.m_Count());
    }

    @Test
    public void giftsAreSharedIntoFourCountsForEveryTotal() {
        Play play = new Play();
        // Tries the totals 12, 20, and so on up to 140 (17 of them), sharing each one 20 times.
        for (int total = 12; total <= 140; total += 8) {
            for (int round = 0; round < 20; round++) {
                play.app.m_RepartirRegalos(total);
                int[] counts = {bb_globals_const.bb_globals_const_numROSA, bb_globals_const.bb_globals_const_numNARANJA,
                        bb_globals_const.bb_globals_const_numAZUL, bb_globals_const.bb_globals_const_numROJO};
                for (int count : counts) {
                    assertTrue("total " + total, count >= 0);
                }
                // Each share must use up the whole total, with none of the four counts below zero.
                assertEquals(total, counts[0] + counts[1] + counts[2] + counts[3]);
            }
        }
    }

    @Test
    public void levelUpRaisesTheLevelWithinItsFloorsAndCaps() {
        Play play = new Play();
        // With level 2 and 51 s set, one call gives a 1:00 clock and the level-2 figures, which
        // match LEVEL_2, and it also saves with 2 as the first field.
        bb_globals_const.bb_globals_const_numSegundos = 51;
        bb_globals_const.bb_globals_const_level = 2;
        play.app.m_UpdateNewGameLevel();
        assertClock(1, 0);
        assertEquals(12, bb_globals_const.bb_globals_const_numTotalRegalos);
        assertEquals(4380, bb_globals_const.bb_globals_const_numTiempo_espera_duende);
        assertEquals(17, bb_globals_const.bb_globals_const_numCada_cuanto_dorado);
        assertEquals(1654, bb_globals_const.bb_globals_const_numIntervalo_duende);
        // The running app's own spawn interval takes the new figure at once.
        assertEquals("elves spawn at the level's interval", 1654, play.app.f_intervalo_duende);
        assertEquals("2", bb_app.bb_app_LoadState().split("\\.")[0]);

        // The figures are set just short of or past their limits. After one call they settle at
        // 3:00, 140 gifts, a 2700 wait, golden every 50 and an interval of 1000, while green stays
        // at 15.
        bb_globals_const.bb_globals_const_numMinutos = 2;
        bb_globals_const.bb_globals_const_numSegundos = 55;
        bb_globals_const.bb_globals_const_numTotalRegalos = 136;
        bb_globals_const.bb_globals_const_numTiempo_espera_duende = 2750;
        bb_globals_const.bb_globals_const_numCada_cuanto_verde = 15;
        bb_globals_const.bb_globals_const_numCada_cuanto_dorado = 49;
        bb_globals_const.bb_globals_const_numIntervalo_duende = 1020;
        play.app.m_UpdateNewGameLevel();
        assertClock(3, 0);
        assertEquals(140, bb_globals_const.bb_globals_const_numTotalRegalos);
        assertEquals(2700, bb_globals_const.bb_globals_const_numTiempo_espera_duende);
        assertEquals(15, bb_globals_const.bb_globals_const_numCada_cuanto_verde);
        assertEquals(50, bb_globals_const.bb_globals_const_numCada_cuanto_dorado);
        assertEquals(1000, bb_globals_const.bb_globals_const_numIntervalo_duende);
        assertEquals(1000, play.app.f_intervalo_duende);
    }

    @Test
    public void aLevelIsWonOnlyWithEveryCountAtZeroAndOneLeftIsFound() {
        bb__MyApp app = new Play().app;
        int[] counts = bb_globals_const.bb_globals_const_paquetes;
        // A level is won only when all four counts are 0. SoloQuedaUno gives the index of a lone
        // count of exactly 1 with the rest at 0, and -1 otherwise, so {0, 0, 2, 0} and {1, 0, 1,
        // 0} both give -1.
        int[][] cases = {{0, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 1, 0}, {0, 0, 2, 0}, {1, 0, 1, 0}};
        int[] won = {1, 0, 0, 0, 0};
        int[] oneLeft = {-1, 1, 2, -1, -1};
        for (int i = 0; i < cases.length; i++) {
            System.arraycopy(cases[i], 0, counts, 0, 4);
            assertEquals(won[i], app.m_HayGanador());
            assertEquals(oneLeft[i], app.m_SoloQuedaUno());
        }
    }

    @Test
    public void aGiftsArrivalCountsScoresAndMovesTheClock() {
        Play play = new Play();
        assertTrue(play.waitForScene(2));
        int[] counts = bb_globals_const.bb_globals_const_paquetes;
        // The score starts at 0 so each arrival's points can be read off directly.
        bb_globals_const.bb_globals_const_score = 0;
        counts[2] = 3;
        // A gift whose colour still has count 3 lowers it to 2 and adds 5 to the score.
        arrive(2);
        assertEquals(2, counts[2]);
        assertEquals(5, bb_globals_const.bb_globals_const_score);

        // A gift of a colour already at 0 takes 15 s off. 1:10 becomes 0:55, and 0:10 stops at
        // 0:00 with the clock halted, while frozen time loses nothing.
        counts[1] = 0;
        clock(1, 10);
        arrive(1);
        assertClock(0, 55);
        clock(0, 10);
        bb_globals_const.bb_globals_const_avanzar_reloj = true;
        arrive(1);
        assertClock(0, 0);
        assertFalse("the clock stops at 0:00", bb_globals_const.bb_globals_const_avanzar_reloj);
        bb_globals_const.bb_globals_const_tiempo_congelado = true;
        clock(0, 30);
        arrive(1);
        assertClock(0, 30);
        bb_globals_const.bb_globals_const_tiempo_congelado = false;

        clock(0, 50);
        // Id 4 adds 10 s (0:50 becomes 1:00) and 5 points. Id 5 freezes time and adds 10 points,
        // taking the score from 10 to 20.
        arrive(4);
        assertClock(1, 0);
        assertEquals(10, bb_globals_const.bb_globals_const_score);

        arrive(5);
        assertTrue(bb_globals_const.bb_globals_const_tiempo_congelado);
        assertEquals(20, bb_globals_const.bb_globals_const_score);
    }

    @Test
    public void savedDataComesBackAndAnEmptySaveStartsLevelOne() {
        bb__MyApp app = new Play().app;
        assertEquals(1, bb_globals_const.bb_globals_const_level);
        assertClock(0, 45);
        // The fresh level 1 save holds 14 dot-separated fields, in the order setSaved lists them.
        assertEquals("1.0.1.1.1.1.4.4500.6.15.1700.10000.0.45", bb_app.bb_app_LoadState());

        int[] values = {7, 120, 3, 5, 9, 11, 28, 3900, 6, 23, 1516, 10000, 1, 21};
        setSaved(values);
        app.m_SaveData();
        // All 14 are zeroed first, so the check shows LoadData restores each value rather than
        // leaving it in place.
        setSaved(new int[14]);
        app.m_LoadData();
        assertArrayEquals(values, saved());
    }

    static void setSaved(int[] v) {
        bb_globals_const.bb_globals_const_last_level = v[0];
        bb_globals_const.bb_globals_const_last_score = v[1];
        bb_globals_const.bb_globals_const_numROSA = v[2];
        bb_globals_const.bb_globals_const_numNARANJA = v[3];
        bb_globals_const.bb_globals_const_numAZUL = v[4];
        bb_globals_const.bb_globals_const_numROJO = v[5];
        bb_globals_const.bb_globals_const_numTotalRegalos = v[6];
        bb_globals_const.bb_globals_const_numTiempo_espera_duende = v[7];
        bb_globals_const.bb_globals_const_numCada_cuanto_verde = v[8];
        bb_globals_const.bb_globals_const_numCada_cuanto_dorado = v[9];
        bb_globals_const.bb_globals_const_numIntervalo_duende = v[10];
        bb_globals_const.bb_globals_const_numReloj_intervalo_congelado = v[11];
        bb_globals_const.bb_globals_const_numMinutos = v[12];
        bb_globals_const.bb_globals_const_numSegundos = v[13];
    }

    static int[] saved() {
        return new int[] {bb_globals_const.bb_globals_const_last_level, bb_globals_const.bb_globals_const_last_score,
                bb_globals_const.bb_globals_const_numROSA, bb_globals_const.bb_globals_const_numNARANJA,
                bb_globals_const.bb_globals_const_numAZUL, bb_globals_const.bb_globals_const_numROJO,
                bb_globals_const.bb_globals_const_numTotalRegalos, bb_globals_const.bb_globals_const_numTiempo_espera_duende,
                bb_globals_const.bb_globals_const_numCada_cuanto_verde, bb_globals_const.bb_globals_const_numCada_cuanto_dorado,
                bb_globals_const.bb_globals_const_numIntervalo_duende, bb_globals_const.bb_globals_const_numReloj_intervalo_congelado,
                bb_globals_const.bb_globals_const_numMinutos, bb_globals_const.bb_globals_const_numSegundos};
    }

    @Test
    public void spritesDrawnScaledLeaveTheMatrixAsTheyFoundIt() {
        new Play();
        bb_graphics_Image image = bb_graphics.bb_graphics_LoadImage("touch.png", 1, 0);
        bb_class_TfixedSprite_FixedSprite fixed = new bb_class_TfixedSprite_FixedSprite().g_new();
        fixed.m_Create(image, 10, 10, 0, 1, 2, bb_set_list.bb_set_list_lista);
        bb_class_TmoveSprite_TmoveSprite moving = new bb_class_TmoveSprite_TmoveSprite().g_new();
        moving.m_Create2(image, 10, 10, 10, 20, 1, 1, 1, 0, 1, 2, 0, 0);
        bb_class_Tscroll_Tscroll scroll = new bb_class_Tscroll_Tscroll().g_new();
        scroll.m_Create7(image, 10, 10, 0, 1, 2);
        for (bb_class_Tobject_Tobject sprite : new bb_class_Tobject_Tobject[] {fixed, moving, scroll}) {
            // Each sprite renders in a fresh identity context. ix and jy back at 1 afterwards mean
            // the sprite restored any matrix it changed.
            bb_graphics.bb_graphics_BeginRender();
            sprite.m_Render();
            assertEquals(sprite.getClass().getSimpleName(), 1, bb_graphics.bb_graphics_context.f_ix, 0);
            assertEquals(1, bb_graphics.bb_graphics_context.f_jy, 0);
            bb_graphics.bb_graphics_EndRender();
        }
    }

    @Test
    public void collisionsLeaveOutTheirEdges() {
        // Edges do not count: x = 0 on the left edge and y = 10 on the bottom edge both give 0.
        assertEquals(1, bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(5, 5, 0, 0, 10, 10));
        assertEquals(0, bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(0, 5, 0, 0, 10, 10));
        assertEquals(0, bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(5, 10, 0, 0, 10, 10));
        assertEquals(1, bb_fcollision.bb_fcollision_ColisionCirculoRectangulo(0, 0, 10, 10, 5, 5, 1));
        // A circle at (15, 5) is 5 from the right edge at x = 10, so radius 5 only touches and
        // gives 0, while radius 6 overlaps. Near the corner, (13, 14) is sqrt(9 + 16) = 5 away and
        // misses, and (13, 13) is about 4.24 away and hits.
        assertEquals(0, bb_fcollision.bb_fcollision_ColisionCirculoRectangulo(0, 0, 10, 10, 15, 5, 5));
        assertEquals(1, bb_fcollision.bb_fcollision_ColisionCirculoRectangulo(0, 0, 10, 10, 15, 5, 6));
        assertEquals(0, bb_fcollision.bb_fcollision_ColisionCirculoRectangulo(0, 0, 10, 10, 13, 14, 5));
        assertEquals(1, bb_fcollision.bb_fcollision_ColisionCirculoRectangulo(0, 0, 10, 10, 13, 13, 5));
    }

    @Test
    public void dataPathsGoUnderTheDataFolderUnlessAlreadyRooted() {
        assertEquals("monkey://data/touch.png", bb_data.bb_data_FixDataPath("touch.png"));
        assertEquals("monkey://data/touch.png", bb_data.bb_data_FixDataPath("monkey://data/touch.png"));
        assertEquals("./touch.png", bb_data.bb_data_FixDataPath("./touch.png"));
        assertEquals("/touch.png", bb_data.bb_data_FixDataPath("/touch.png"));
        assertEquals("monkey://data/a:b/c.png", bb_data.bb_data_FixDataPath("a:b/c.png"));
    }

    /** An object that counts its updates and removes itself and, if given, another one. */
    static class Remover extends bb_class_Tobject_Tobject {
        final bb_list_List list;
        final bb_class_Tobject_Tobject other;
        int updates;

        Remover(bb_list_List list, bb_class_Tobject_Tobject other) {
            this.list = list;
            this.other = other;
        }

        /**
         * Removes itself and then the other object, from inside the very walk that is updating it.
         */
        public int m_Update() {
            updates++;
            list.m_Remove(this);
            if (other != null) list.m_Remove(other);
            return 0;
        }

        public int m_Render() {
            return 0;
        }
    }

    @Test
    public void aListWalkGoesOnWhileItsObjectsRemoveThemselves() {
        bb_list_List list = new bb_list_List().g_new();
        Remover c = new Remover(list, null);
        Remover a = new Remover(list, null);
        Remover b = new Remover(list, c);
        // d overrides Update so it stays in the list; it is the one object expected to remain.
        Remover d = new Remover(null, null) {
            public int m_Update() {
                updates++;
                return 0;
            }
        };
        Remover e = new Remover(list, null);
        for (Remover r : new Remover[] {a, b, c, d, e}) {
            list.m_AddLast(r);
        }
        // Trace: a removes itself. After b's NextObject the walk stands on c, and b then removes
        // itself and c. HasNext sees c unlinked and steps on to d, which stays, and e removes
        // itself. So c is never updated and only d is left.
        bb_list_Enumerator walk = list.m_ObjectEnumerator();
        while (walk.m_HasNext()) {
            walk.m_NextObject().m_Update();
        }
        assertArrayEquals(new int[] {1, 1, 0, 1, 1}, new int[] {a.updates, b.updates, c.updates, d.updates, e.updates});
        assertEquals(1, list.m_Count());
    }

    @Test
    public void gridCellsAreFreeTakenAndFreedWhenTheirElfHasSunk() {
        Play play = new Play();
        assertTrue(play.waitForScene(2));
        assertTrue(bb_set_matrices.bb_set_matrices_zonaValida(3, 6));
        // The elf below is given 150 and 300, which at 50 px a cell is this same cell (3, 6).
        bb_set_matrices.bb_set_matrices_marcarMatriz(3, 6);
        assertFalse(bb_set_matrices.bb_set_matrices_zonaValida(3, 6));
        bb_class_Tduende_Tduende elf = new bb_class_Tduende_Tduende().g_new();
        elf.m_Create10(0, bb_globals_const.bb_globals_const_IduendeFeliz[0], bb_globals_const.bb_globals_const_IduendeTriste[0],
                bb_globals_const.bb_globals_const_Inieve_desplazada, 0, 150, 300);
        elf.f_accion = elf.f_ESCONDER;
        // Updates the elf up to 30 times, stopping early once the cell is free or the main list is
        // empty.
        for (int i = 0; i < 30 && bb_set_list.bb_set_list_lista.m_Count() > 0 && !bb_set_matrices.bb_set_matrices_zonaValida(3, 6); i++) {
            elf.m_Update();
        }
        assertTrue(bb_set_matrices.bb_set_matrices_zonaValida(3, 6));
    }

    @Test
    public void theGameFitsBelowTheAdBandOnAnyScreen() {
        new Play();
        // The default screen is scaled by 0.9 with 24-px side bars and an 80-px top offset. That
        // fits a 480x800 screen exactly: 48 + 432 = 480 across and 80 + 720 = 800 down, so there
        // is no bottom bar.
        assertEquals(0.9f, bb_screen_ratio.bb_screen_ratio_GameRatioY, 1e-6);
        assertEquals(24, bb_screen_ratio.bb_screen_ratio_HorizontalOffSet, 1e-4);
        assertEquals(80, bb_screen_ratio.bb_screen_ratio_VerticalOffSet, 1e-4);
        assertTrue(bb_screen_ratio.bb_screen_ratio_Do_Horizontal_Border);
        assertFalse(bb_screen_ratio.bb_screen_ratio_Do_Vertical_Border);
        // On a 480x1000 screen the scale is min(480/480, (1000 - 80) / 800) = 1, with no side
        // offset and a top offset of 80 + (920 - 800) / 2 = 140. Since 140 + 800 = 940 is below
        // 1000, a bottom bar is drawn.
        bb_screen_ratio.bb_screen_ratio_UpdateRatio(480, 800, 480, 1000);
        assertEquals(1, bb_screen_ratio.bb_screen_ratio_GameRatioX, 1e-6);
        assertEquals(0, bb_screen_ratio.bb_screen_ratio_HorizontalOffSet, 1e-4);
        assertEquals(140, bb_screen_ratio.bb_screen_ratio_VerticalOffSet, 1e-4);
        assertFalse(bb_screen_ratio.bb_screen_ratio_Do_Horizontal_Border);
        assertTrue(bb_screen_ratio.bb_screen_ratio_Do_Vertical_Border);
    }
}
