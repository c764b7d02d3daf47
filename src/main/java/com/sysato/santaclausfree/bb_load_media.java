/*
 * Loads the game's images and sounds into static fields of bb_globals_const. The pre-load method
 * fetches two images at once. The other two methods read the shared counter
 * bb_globals_const_num_precarga and load only the assets tied to its current value. All assets are
 * therefore in place only after the counter has taken every value from 1 to 25 for images and from
 * 1 to 16 for sounds. Any value outside those ranges, including 0, loads nothing, and every method
 * returns 0.
 */
package com.sysato.santaclausfree;

class bb_load_media {
    /**
     * Loads both images whatever the counter holds, each as a single frame with the default flags.
     */
    public static int bb_load_media_loadPreCargaMedia() {
        bb_globals_const.bb_globals_const_ILoadingMarcador = bb_graphics.bb_graphics_LoadImage("LoadingMarcador.png", 1, bb_graphics_Image.g_DefaultFlags);
        bb_globals_const.bb_globals_const_ILoadingFondo = bb_graphics.bb_graphics_LoadImage("LoadingFondo.png", 1, bb_graphics_Image.g_DefaultFlags);
        return 0;
    }

    public static int bb_load_media_loadGameMedia() {
        // The counter is read once, so a call loads at most one step. The same value also picks
        // the step in the sound loader, which covers only 1 to 16.
        int i = bb_globals_const.bb_globals_const_num_precarga;
        if (i == 1) {
            // In the five-argument Mojo form the numbers are frame width, frame height and frame
            // count, so this file becomes 16 frames of 64 by 64. The flags are the literal 1 here,
            // not g_DefaultFlags.
            bb_globals_const.bb_globals_const_Ibola = bb_graphics.bb_graphics_LoadImage2("boladenieve.png", 64, 64, 16, 1);
        } else if (i == 2) {
            // Each colour uses the same index, 0 to 3, in the happy and the sad array, so code
            // that indexes one by colour can use that index in the other. The statements fill the
            // slots in the order 3, 0, 2, 1. Each write targets a fixed slot, so the order has no
            // effect.
            bb_globals_const.bb_globals_const_IduendeFeliz[3] = bb_graphics.bb_graphics_LoadImage("duende_verde_feliz_88_140.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_IduendeTriste[3] = bb_graphics.bb_graphics_LoadImage("duende_verde_triste_88_140.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_IduendeFeliz[0] = bb_graphics.bb_graphics_LoadImage("duende_azul_feliz_88_140.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_IduendeTriste[0] = bb_graphics.bb_graphics_LoadImage("duende_azul_triste_88_140.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_IduendeFeliz[2] = bb_graphics.bb_graphics_LoadImage("duende_morado_feliz_88_140.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_IduendeTriste[2] = bb_graphics.bb_graphics_LoadImage("duende_morado_triste_88_140.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_IduendeFeliz[1] = bb_graphics.bb_graphics_LoadImage("duende_cian_feliz_88_140.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_IduendeTriste[1] = bb_graphics.bb_graphics_LoadImage("duende_cian_triste_88_140.png", 1, bb_graphics_Image.g_DefaultFlags);
            // CroppedImage2 grabs frame 1 from the top-left corner, one pixel narrower and shorter
            // than the source, so an 88 by 140 image becomes 87 by 139.
            bb_globals_const.bb_globals_const_IduendeFlash = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("duende_flash_88_140.png", 1, bb_graphics_Image.g_DefaultFlags), 1);
        } else if (i == 3) {
            // Six images fill slots 0 to 5, written out of index order, and each slot gets exactly
            // one write in this step.
            bb_globals_const.bb_globals_const_Iregalo[2] = bb_graphics.bb_graphics_LoadImage("paquete_azul.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_Iregalo[1] = bb_graphics.bb_graphics_LoadImage("paquete_naranja.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_Iregalo[3] = bb_graphics.bb_graphics_LoadImage("paquete_rojo.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_Iregalo[0] = bb_graphics.bb_graphics_LoadImage("paquete_rosa.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_Iregalo[4] = bb_graphics.bb_graphics_LoadImage("paquete_verde.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_Iregalo[5] = bb_graphics.bb_graphics_LoadImage("paquete_dorado.png", 1, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 4) {
            bb_globals_const.bb_globals_const_Inieve_desplazada = bb_graphics.bb_graphics_LoadImage("nieve_desplazada_b.png", 1, bb_graphics_Image.g_DefaultFlags);
            // A step may load more than one asset: here a single-frame image and a strip of 4
            // frames of 32 by 32.
            bb_globals_const.bb_globals_const_Iestrellas_pequenias = bb_graphics.bb_graphics_LoadImage2("smallstars.png", 32, 32, 4, 1);
        } else if (i == 5) {
            bb_globals_const.bb_globals_const_Ifragmentos_nieve = bb_graphics.bb_graphics_LoadImage2("nieve_fragmentos_32_32.png", 32, 32, 4, 1);
        } else if (i == 6) {
            // Steps 6 to 8 each load one image and pass it through CroppedImage2, so these fields
            // hold a grabbed copy one pixel smaller in each dimension than the file.
            bb_globals_const.bb_globals_const_Iescenario = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("escenario.jpg", 1, bb_graphics_Image.g_DefaultFlags), 1);
        } else if (i == 7) {
            bb_globals_const.bb_globals_const_Iescenariob = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("escenariob.jpg", 1, bb_graphics_Image.g_DefaultFlags), 1);
        } else if (i == 8) {
            bb_globals_const.bb_globals_const_Ifondogeneral = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("fondogeneral.png", 1, bb_graphics_Image.g_DefaultFlags), 1);
        } else if (i == 9) {
            // From step 9 on, the flags argument is g_DefaultFlags. This strip is cut into 16
            // frames of 256 by 64.
            bb_globals_const.bb_globals_const_Itextos = bb_graphics.bb_graphics_LoadImage2("palabrasf.png", 256, 64, 16, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 10) {
            bb_globals_const.bb_globals_const_Inumeros = bb_graphics.bb_graphics_LoadImage2("numerosysignos.png", 64, 64, 16, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 11) {
            bb_globals_const.bb_globals_const_Inumerosb = bb_graphics.bb_graphics_LoadImage2("numerosysignosb.png", 64, 64, 16, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 12) {
            bb_globals_const.bb_globals_const_Inumeros_s = bb_graphics.bb_graphics_LoadImage2("numerosysignoshadow.png", 64, 64, 16, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 13) {
            // Steps 13, 14 and 15 all read the same file. Steps 13 and 15 cut it into 32 frames of
            // 64 by 64, which gives two separate Image objects with the same frames. Step 14 cuts
            // it into 8 frames of 128 by 128.
            bb_globals_const.bb_globals_const_Inumeros_r = bb_graphics.bb_graphics_LoadImage2("reloj.png", 64, 64, 32, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 14) {
            bb_globals_const.bb_globals_const_Ireloj = bb_graphics.bb_graphics_LoadImage2("reloj.png", 128, 128, 8, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 15) {
            bb_globals_const.bb_globals_const_Ireloj_numeros = bb_graphics.bb_graphics_LoadImage2("reloj.png", 64, 64, 32, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 16) {
            // Steps 16 and 18 cut their files into 4 frames of 256 by 128. Step 17, between them,
            // leaves every field unchanged, so a call made while the counter is 17 does no image
            // work.
            bb_globals_const.bb_globals_const_Ihojamenu = bb_graphics.bb_graphics_LoadImage2("hojamenu.png", 256, 128, 4, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 17) {
            // Step 17 loads nothing.
        } else if (i == 18) {
            bb_globals_const.bb_globals_const_Ihojaplay = bb_graphics.bb_graphics_LoadImage2("hojaplay.png", 256, 128, 4, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 19) {
            bb_globals_const.bb_globals_const_Ipapel = bb_graphics.bb_graphics_LoadImage2("papel.png", 128, 128, 2, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 20) {
            // These frames are taller than they are wide: eight frames of 64 by 128.
            bb_globals_const.bb_globals_const_Idiana = bb_graphics.bb_graphics_LoadImage2("dianasmall.png", 64, 128, 8, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 21) {
            bb_globals_const.bb_globals_const_Idianasombra = bb_graphics.bb_graphics_LoadImage("diana_sombra.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_Itextos_practice = bb_graphics.bb_graphics_LoadImage2("dianatextos.png", 256, 64, 4, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 22) {
            bb_globals_const.bb_globals_const_Imensaje_touch = bb_graphics.bb_graphics_LoadImage("touch.png", 1, bb_graphics_Image.g_DefaultFlags);
            bb_globals_const.bb_globals_const_Itextos_restantes = bb_graphics.bb_graphics_LoadImage2("textosrestantes.png", 256, 64, 16, bb_graphics_Image.g_DefaultFlags);
        } else if (i == 23) {
            // Steps 23 to 25 also pass every image through CroppedImage2. Step 25 loads four
            // trimmed images together, the largest batch after step 2.
            bb_globals_const.bb_globals_const_IfondoAyuda = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("ayuda_fondo.jpg", 1, bb_graphics_Image.g_DefaultFlags), 1);
        } else if (i == 24) {
            bb_globals_const.bb_globals_const_Iayuda1 = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("ayuda1.png", 1, bb_graphics_Image.g_DefaultFlags), 1);
            bb_globals_const.bb_globals_const_Iayuda2 = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("ayuda2.png", 1, bb_graphics_Image.g_DefaultFlags), 1);
        } else if (i == 25) {
            bb_globals_const.bb_globals_const_IayudaMascara = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("ayuda_mascara.png", 1, bb_graphics_Image.g_DefaultFlags), 1);
            bb_globals_const.bb_globals_const_IayudaMascara2 = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("ayuda_mascara_bottom.png", 1, bb_graphics_Image.g_DefaultFlags), 1);
            bb_globals_const.bb_globals_const_Itapa_help = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("tapa_help.png", 1, bb_graphics_Image.g_DefaultFlags), 1);
            bb_globals_const.bb_globals_const_Itapa_tejado = bb_plusFunctions.bb_plusFunctions_CroppedImage2(bb_graphics.bb_graphics_LoadImage("tapa_tejado.png", 1, bb_graphics_Image.g_DefaultFlags), 1);
        }
        return 0;
    }

    public static int bb_load_media_LoadSoundMedia() {
        // Uses the image loader's counter. Each value from 1 to 16 loads one WAV file into its own
        // field, and any other value loads none.
        int i = bb_globals_const.bb_globals_const_num_precarga;
        // Each step overwrites the field it writes, so calling again with the same counter value
        // loads the file again.
        if (i == 1) {
            bb_globals_const.bb_globals_const_sound_gameover = bb_audio.bb_audio_LoadSound("sound_gameover.wav");
        } else if (i == 2) {
            bb_globals_const.bb_globals_const_sound_win = bb_audio.bb_audio_LoadSound("sound_win.wav");
        } else if (i == 3) {
            bb_globals_const.bb_globals_const_sound_reloj = bb_audio.bb_audio_LoadSound("sound_reloj.wav");
        } else if (i == 4) {
            bb_globals_const.bb_globals_const_sound_burbuja = bb_audio.bb_audio_LoadSound("sound_burbuja.wav");
        } else if (i == 5) {
            bb_globals_const.bb_globals_const_sound_campana_paquetes = bb_audio.bb_audio_LoadSound("sound_campana_paquetes.wav");
        } else if (i == 6) {
            bb_globals_const.bb_globals_const_sound_congelado = bb_audio.bb_audio_LoadSound("sound_congelado.wav");
        } else if (i == 7) {
            bb_globals_const.bb_globals_const_sound_bola = bb_audio.bb_audio_LoadSound("sound_bola.wav");
        } else if (i == 8) {
            bb_globals_const.bb_globals_const_sound_cristales = bb_audio.bb_audio_LoadSound("sound_cristales.wav");
        } else if (i == 9) {
            bb_globals_const.bb_globals_const_sound_descongelado = bb_audio.bb_audio_LoadSound("sound_descongelado.wav");
        } else if (i == 10) {
            bb_globals_const.bb_globals_const_sound_duende_golpe = bb_audio.bb_audio_LoadSound("sound_duende_golpe.wav");
        } else if (i == 11) {
            bb_globals_const.bb_globals_const_sound_error = bb_audio.bb_audio_LoadSound("sound_error.wav");
        } else if (i == 12) {
            bb_globals_const.bb_globals_const_sound_inicio_de_partida = bb_audio.bb_audio_LoadSound("sound_inicio_de_partida.wav");
        } else if (i == 13) {
            bb_globals_const.bb_globals_const_sound_nieve = bb_audio.bb_audio_LoadSound("sound_nieve.wav");
        } else if (i == 14) {
            bb_globals_const.bb_globals_const_sound_cuckoo = bb_audio.bb_audio_LoadSound("sound_cuckoo.wav");
        } else if (i == 15) {
            bb_globals_const.bb_globals_const_sound_madera = bb_audio.bb_audio_LoadSound("sound_madera.wav");
        } else if (i == 16) {
            bb_globals_const.bb_globals_const_sound_color_finalizado = bb_audio.bb_audio_LoadSound("sound_color_finalizado.wav");
        }
        return 0;
    }
}
