/*
 * Boots the game and resets its shared state. bbInit gives the static globals for graphics, input,
 * audio, the app, screen scaling and the game tables fixed starting values: it builds a fresh
 * graphics context and empty lists, and clears devices, images and sounds to null. bbMain then
 * builds the app object, starts the ad service and calls admob.Top. bbInit nulls
 * bb_app.bb_app_device and the other devices, so it must run before bbMain; run afterwards, it
 * would wipe any device set up during bbMain.
 */
package com.sysato.santaclausfree;

/**
 * Holds only the two static start-up steps, keeps no state of its own, and both methods return 0
 * whatever happens.
 */
class bb_ {
    /**
     * Runs start-up in a fixed order: build the app object, initialise the ad service with a
     * literal unit id, then call admob.Top. The boolean returned by bb_AdMob_AdMobInit is
     * discarded, so a failed start does not stop the admob.Top call.
     */
    public static int bbMain() {
        new bb__MyApp().g_new();
        bb_AdMob.bb_AdMob_AdMobInit("YOUR_ADMOB_UNIT_ID");
        admob.Top();
        return 0;
    }

    /**
     * Assigns starting values to the globals one by one. Running it again discards loaded images,
     * sounds and list contents and zeroes score, level and timers, so it also works as a full
     * reset. Image and sound slots are left null, so anything that draws or plays them needs a
     * later loading step first.
     */
    public static int bbInit() {
        // Devices stay null until their setters, such as bb_audio_SetAudioDevice, assign them. The
        // wrappers in bb_app and bb_audio throw a NullPointerException if called before then.
        bb_graphics.bb_graphics_device = null;
        bb_input.bb_input_device = null;
        bb_audio.bb_audio_device = null;
        bb_app.bb_app_device = null;
        // A new graphics context is created on every call, so state held in the previous context
        // is not carried over.
        bb_graphics.bb_graphics_context = new bb_graphics_GraphicsContext().g_new();
        bb_graphics_Image.g_DefaultFlags = 0;
        bb_graphics.bb_graphics_renderDevice = null;
        bb_globals_const.bb_globals_const_numROSA = 0;
        bb_globals_const.bb_globals_const_numNARANJA = 0;
        bb_globals_const.bb_globals_const_numAZUL = 0;
        bb_globals_const.bb_globals_const_numROJO = 0;
        bb_globals_const.bb_globals_const_numTotalRegalos = 0;
        bb_globals_const.bb_globals_const_numTiempo_espera_duende = 0;
        bb_globals_const.bb_globals_const_numCada_cuanto_verde = 0;
        bb_globals_const.bb_globals_const_numCada_cuanto_dorado = 0;
        bb_globals_const.bb_globals_const_numIntervalo_duende = 0;
        bb_globals_const.bb_globals_const_numReloj_intervalo_congelado = 0;
        bb_globals_const.bb_globals_const_numMinutos = 0;
        bb_globals_const.bb_globals_const_numSegundos = 0;
        bb_globals_const.bb_globals_const_reloj_minutos = 0;
        bb_globals_const.bb_globals_const_reloj_segundos = 0;
        bb_globals_const.bb_globals_const_score = 0;
        bb_globals_const.bb_globals_const_level = 0;
        bb_globals_const.bb_globals_const_last_level = 0;
        bb_globals_const.bb_globals_const_last_score = 0;
        bb_globals_const.bb_globals_const_last_minutos = 0;
        bb_globals_const.bb_globals_const_last_segundos = 0;
        // Six int slots, all zero by Java default. Unlike the per-colour counters above, this
        // array is replaced rather than cleared, so a reference taken before a reset still points
        // at the old array.
        bb_globals_const.bb_globals_const_paquetes = new int[6];
        // An outer array with zero rows: any index into it throws ArrayIndexOutOfBoundsException
        // until a real grid is assigned.
        bb_globals_const.bb_globals_const_matriz_de_juego = new int[0][];
        bb_globals_const.bb_globals_const_velocidad_duende_aparece = 0.0f;
        bb_globals_const.bb_globals_const_tiempo_espera_duende = 0;
        bb_globals_const.bb_globals_const_reloj_tiempo_congelado = 0;
        bb_globals_const.bb_globals_const_reloj_intervalo_congelado = 0;
        bb_globals_const.bb_globals_const_tiempo_congelado = false;
        bb_globals_const.bb_globals_const_hora_de_congelar = false;
        bb_globals_const.bb_globals_const_myUpdateRate = 0;
        bb_globals_const.bb_globals_const_UpdateRateFactor = 0.0f;
        // The seed is set back to the fixed value 1234 on every call, so bb_random starts from the
        // same seed after each reset.
        bb_random.bb_random_Seed = 1234;
        // Device and game resolution start equal at 480 by 800, so the ratios below are 480/480 =
        // 800/800 = 1.0. Both offsets are 0 and both border flags start false.
        bb_screen_ratio.bb_screen_ratio_DeviceResX = 480.0f;
        bb_screen_ratio.bb_screen_ratio_DeviceResY = 800.0f;
        bb_screen_ratio.bb_screen_ratio_GameResX = 480.0f;
        bb_screen_ratio.bb_screen_ratio_GameResY = 800.0f;
        bb_screen_ratio.bb_screen_ratio_margen_y_publicidad = 80.0f;
        bb_screen_ratio.bb_screen_ratio_Do_Horizontal_Border = false;
        bb_screen_ratio.bb_screen_ratio_Do_Vertical_Border = false;
        bb_screen_ratio.bb_screen_ratio_GameRatioX = 1.0f;
        bb_screen_ratio.bb_screen_ratio_GameRatioY = 1.0f;
        bb_screen_ratio.bb_screen_ratio_realx = 0.0f;
        bb_screen_ratio.bb_screen_ratio_realy = 0.0f;
        bb_screen_ratio.bb_screen_ratio_VerticalOffSet = 0.0f;
        bb_screen_ratio.bb_screen_ratio_HorizontalOffSet = 0.0f;
        bb_globals_const.bb_globals_const_ILoadingMarcador = null;
        bb_globals_const.bb_globals_const_ILoadingFondo = null;
        // Each list is a separate new empty bb_list_List, so this list and the three set further
        // down share no entries.
        bb_set_list.bb_set_list_lista = new bb_list_List().g_new();
        bb_globals_const.bb_globals_const_estado = 0;
        // num_precarga starts at -1, not 0 like the other counters here.
        bb_globals_const.bb_globals_const_num_precarga = -1;
        bb_globals_const.bb_globals_const_Ibola = null;
        // The image arrays are sized 4, 4 and 6, with every element null. Indexes can be assigned
        // without allocating, but reading an element that was never loaded yields null.
        bb_globals_const.bb_globals_const_IduendeFeliz = new bb_graphics_Image[4];
        bb_globals_const.bb_globals_const_IduendeTriste = new bb_graphics_Image[4];
        bb_globals_const.bb_globals_const_IduendeFlash = null;
        bb_globals_const.bb_globals_const_Iregalo = new bb_graphics_Image[6];
        bb_globals_const.bb_globals_const_Inieve_desplazada = null;
        bb_globals_const.bb_globals_const_Iestrellas_pequenias = null;
        bb_globals_const.bb_globals_const_Ifragmentos_nieve = null;
        bb_globals_const.bb_globals_const_Iescenario = null;
        bb_globals_const.bb_globals_const_Iescenariob = null;
        bb_globals_const.bb_globals_const_Ifondogeneral = null;
        bb_globals_const.bb_globals_const_Itextos = null;
        bb_globals_const.bb_globals_const_Inumeros = null;
        bb_globals_const.bb_globals_const_Inumerosb = null;
        bb_globals_const.bb_globals_const_Inumeros_s = null;
        bb_globals_const.bb_globals_const_Inumeros_r = null;
        bb_globals_const.bb_globals_const_Ireloj = null;
        bb_globals_const.bb_globals_const_Ireloj_numeros = null;
        bb_globals_const.bb_globals_const_Ihojamenu = null;
        bb_globals_const.bb_globals_const_Ihojaplay = null;
        bb_globals_const.bb_globals_const_Ipapel = null;
        bb_globals_const.bb_globals_const_Idiana = null;
        bb_globals_const.bb_globals_const_Idianasombra = null;
        bb_globals_const.bb_globals_const_Itextos_practice = null;
        bb_globals_const.bb_globals_const_Imensaje_touch = null;
        bb_globals_const.bb_globals_const_Itextos_restantes = null;
        bb_globals_const.bb_globals_const_IfondoAyuda = null;
        bb_globals_const.bb_globals_const_Iayuda1 = null;
        bb_globals_const.bb_globals_const_Iayuda2 = null;
        bb_globals_const.bb_globals_const_IayudaMascara = null;
        bb_globals_const.bb_globals_const_IayudaMascara2 = null;
        bb_globals_const.bb_globals_const_Itapa_help = null;
        bb_globals_const.bb_globals_const_Itapa_tejado = null;
        bb_globals_const.bb_globals_const_sound_gameover = null;
        bb_globals_const.bb_globals_const_sound_win = null;
        bb_globals_const.bb_globals_const_sound_reloj = null;
        bb_globals_const.bb_globals_const_sound_burbuja = null;
        bb_globals_const.bb_globals_const_sound_campana_paquetes = null;
        bb_globals_const.bb_globals_const_sound_congelado = null;
        bb_globals_const.bb_globals_const_sound_bola = null;
        bb_globals_const.bb_globals_const_sound_cristales = null;
        bb_globals_const.bb_globals_const_sound_descongelado = null;
        bb_globals_const.bb_globals_const_sound_duende_golpe = null;
        bb_globals_const.bb_globals_const_sound_error = null;
        bb_globals_const.bb_globals_const_sound_inicio_de_partida = null;
        bb_globals_const.bb_globals_const_sound_nieve = null;
        bb_globals_const.bb_globals_const_sound_cuckoo = null;
        bb_globals_const.bb_globals_const_sound_madera = null;
        bb_globals_const.bb_globals_const_sound_color_finalizado = null;
        bb_set_list.bb_set_list_listaBolas = new bb_list_List().g_new();
        bb_set_list.bb_set_list_listaFrontLayer00 = new bb_list_List().g_new();
        bb_set_list.bb_set_list_listaFrontLayer01 = new bb_list_List().g_new();
        bb_globals_const.bb_globals_const_play_marco_x = 0.0f;
        bb_globals_const.bb_globals_const_play_marco_y = 0.0f;
        bb_globals_const.bb_globals_const_play_width = 0.0f;
        bb_globals_const.bb_globals_const_play_height = 0.0f;
        bb_globals_const.bb_globals_const_play_x = 0.0f;
        bb_globals_const.bb_globals_const_play_y = 0.0f;
        // The few non-zero defaults in this block are reapplied on each call: 600 here, then 1400,
        // 600.0, 0.5, 480, -156 and 780. Values changed during play therefore do not survive a
        // reset.
        bb_globals_const.bb_globals_const_intervalo_retardo = 600;
        bb_globals_const.bb_globals_const_tiempo_retardo = 0;
        bb_globals_const.bb_globals_const_practice_marco_x = 0.0f;
        bb_globals_const.bb_globals_const_practice_marco_y = 0.0f;
        bb_globals_const.bb_globals_const_practice_width = 0.0f;
        bb_globals_const.bb_globals_const_practice_height = 0.0f;
        bb_globals_const.bb_globals_const_practice_x = 0.0f;
        bb_globals_const.bb_globals_const_practice_y = 0.0f;
        bb_globals_const.bb_globals_const_help_marco_x = 0.0f;
        bb_globals_const.bb_globals_const_help_marco_y = 0.0f;
        bb_globals_const.bb_globals_const_help_width = 0.0f;
        bb_globals_const.bb_globals_const_help_height = 0.0f;
        bb_globals_const.bb_globals_const_help_x = 0.0f;
        bb_globals_const.bb_globals_const_help_y = 0.0f;
        bb_globals_const.bb_globals_const_msg_x = 0.0f;
        bb_globals_const.bb_globals_const_msg_y = 0.0f;
        bb_globals_const.bb_globals_const_msg_marco_x = 0.0f;
        bb_globals_const.bb_globals_const_msg_marco_y = 0.0f;
        bb_globals_const.bb_globals_const_msg_width = 0.0f;
        bb_globals_const.bb_globals_const_msg_height = 0.0f;
        bb_globals_const.bb_globals_const_msg_onscreen = false;
        bb_globals_const.bb_globals_const_ingame_estado = 0;
        bb_globals_const.bb_globals_const_avanzar_reloj = false;
        bb_globals_const.bb_globals_const_desfase_tapa_x = -2.0f;
        bb_globals_const.bb_globals_const_desfase_tapa_y = -1.0f;
        bb_globals_const.bb_globals_const_hoja_menu_x = 0.0f;
        bb_globals_const.bb_globals_const_hoja_menu_y = 0.0f;
        bb_globals_const.bb_globals_const_hoja_menu_marco_x = 0.0f;
        bb_globals_const.bb_globals_const_hoja_menu_marco_y = 0.0f;
        bb_globals_const.bb_globals_const_hoja_menu_width = 0.0f;
        bb_globals_const.bb_globals_const_hoja_menu_height = 0.0f;
        bb_globals_const.bb_globals_const_scroll = 0.0f;
        bb_globals_const.bb_globals_const_beginning_x = 0.0f;
        bb_globals_const.bb_globals_const_beginning_y = 0.0f;
        bb_globals_const.bb_globals_const_beginning_marco_x = 0.0f;
        bb_globals_const.bb_globals_const_beginning_marco_y = 0.0f;
        bb_globals_const.bb_globals_const_beginning_width = 0.0f;
        bb_globals_const.bb_globals_const_beginning_height = 0.0f;
        bb_globals_const.bb_globals_const_fromlevel_x = 0.0f;
        bb_globals_const.bb_globals_const_fromlevel_y = 0.0f;
        bb_globals_const.bb_globals_const_fromlevel_marco_x = 0.0f;
        bb_globals_const.bb_globals_const_fromlevel_marco_y = 0.0f;
        bb_globals_const.bb_globals_const_fromlevel_width = 0.0f;
        bb_globals_const.bb_globals_const_fromlevel_height = 0.0f;
        bb_globals_const.bb_globals_const_fader_en_curso = 0;
        bb_globals_const.bb_globals_const_bolaCreada = false;
        bb_globals_const.bb_globals_const_tiempo_espera_pulsacion = 0;
        bb_globals_const.bb_globals_const_intervalo_tiempo_espera_pulsacion = 1400;
        bb_globals_const.bb_globals_const_zona_de_juego = 600.0f;
        bb_globals_const.bb_globals_const_aviso_sin_tiempo = false;
        bb_globals_const.bb_globals_const_tiempoReloj = 0;
        bb_globals_const.bb_globals_const_musica_volumen = 0.5f;
        bb_globals_const.bb_globals_const_hoja_play_marco_x = 0.0f;
        bb_globals_const.bb_globals_const_hoja_play_marco_y = 0.0f;
        bb_globals_const.bb_globals_const_hoja_play_width = 0.0f;
        bb_globals_const.bb_globals_const_hoja_play_height = 0.0f;
        bb_globals_const.bb_globals_const_hoja_play_x = 0.0f;
        bb_globals_const.bb_globals_const_hoja_play_y = 0.0f;
        bb_globals_const.bb_globals_const_iniciando_scroll = false;
        bb_globals_const.bb_globals_const_scroll_y_relativo = 0.0f;
        // scroll_maximo and scroll_minimo bound a range of 480 - (-156) = 636 units, with the
        // maximum above the minimum.
        bb_globals_const.bb_globals_const_scroll_maximo = 480;
        bb_globals_const.bb_globals_const_scroll_minimo = -156;
        // The FPS counter's statics live on bb_class_Timming_FPSCounter itself, yet they are reset
        // here along with the game globals.
        bb_class_Timming_FPSCounter.g_startTime = 0;
        bb_class_Timming_FPSCounter.g_FPS_contador = 0;
        bb_class_Timming_FPSCounter.g_totalFPS = 0;
        bb_globals_const.bb_globals_const_limite_bola = 780.0f;
        bb_globals_const.bb_globals_const_accion_duende = 0;
        bb_globals_const.bb_globals_const_posbolax = 0.0f;
        bb_globals_const.bb_globals_const_posbolay = 0.0f;
        bb_globals_const.bb_globals_const_grafica_zona_de_juego = 0.0f;
        bb_globals_const.bb_globals_const_grafica_mitad_zona = 0.0f;
        // Returns 0 in every case, so callers get no signal about the reset.
        return 0;
    }
}
