/*
 * Runs the game's whole screen flow from one object: creation, splash, media preload, menu, play,
 * practice, level select and help. It switches between them through the global estado value that
 * m_OnUpdate and m_OnRender dispatch on. Each screen has a constructor that fills the shared
 * sprite lists after m_ClearAllList empties them, and an update method that reads taps, stores the
 * target estado in f_opcion_seleccionada, waits for tiempo_retardo and then runs a fade-out whose
 * end builds the next screen and starts a fade-in. Progress lives in bb_globals_const and is saved
 * as a dot-separated string by m_SaveData and read back by m_LoadData, so the two must agree on
 * field order. During play a separate ingame_estado tracks waiting, lost, won and running, and
 * m_UpdateNewGameLevel raises the difficulty between levels.
 */
package com.sysato.santaclausfree;

/**
 * Extends bb_app_App with the lifecycle handlers m_OnCreate, m_OnUpdate, m_OnRender, m_OnSuspend
 * and m_OnResume. Every int method here returns 0, so results travel through bb_globals_const
 * fields and the f_ fields below rather than through return values.
 */
class bb__MyApp extends bb_app_App{
	
	/**
	 * Chained initializer: runs the parent's g_new and returns this, so creating and setting up
	 * the object fit in one expression.
	 */
	public bb__MyApp g_new() {
		super.g_new();
		return this;
	}
	
	//#Region "Varibles de juego"

	String f_save_data_state="";
	
	
	/**
	 * Milliseconds between elf spawns during play, copied from numIntervalo_duende whenever a
	 * level is set up; 1700 after a reset.
	 */
	int f_intervalo_duende=0;
	/**
	 * Millisecond timestamp after which the next elf may spawn. It is set to now at level setup,
	 * so the first spawn comes on the first running update, and to now plus f_intervalo_duende
	 * after each spawn.
	 */
	int f_tiempo_duende=0;
	/**
	 * Spawn counter used to pick special gift colours; set to 1 at level setup and after a gold
	 * spawn, and incremented before each colour check.
	 */
	int f_contando_duendes=0;
	/**
	 * When the spawn counter is a multiple of this value, the gift colour is forced to 4.
	 */
	int f_cada_cuanto_verde=0;
	/**
	 * When the spawn counter equals this value, the gift colour is forced to 5 and the counter
	 * restarts.
	 */
	int f_cada_cuanto_dorado=0;
	
	/**
	 * Counts spawns made while only one gift is left; a spawn gets that gift's colour when this
	 * count is a multiple of f_intervalo_ultimo_regalo.
	 */
	int f_dosificador_ultimo_regalo=1;
	int f_intervalo_ultimo_regalo=3;

	/**
	 * Step added to or taken from f_alfa_fader on each fade call. It is scaled by UpdateRateFactor
	 * so that a fade lasts the same time whatever the update rate.
	 */
	float f_alfa_vel=0;
	/**
	 * True while the black overlay fades from 1 toward 0; the update methods ignore taps on their
	 * buttons while this or f_fader_out is set.
	 */
	boolean f_fader_in=false;
	/**
	 * Opacity of the full-screen black rectangle that m_OnRender draws during any fade: 1 covers
	 * the screen, 0 leaves it fully visible.
	 */
	float f_alfa_fader=0;	
	
	/**
	 * Milliseconds after creation before a tap may skip the splash.
	 */
	int f_intervalo_splash=1500;
	/**
	 * Absolute deadline for the tap skip: creation time plus f_intervalo_splash.
	 */
	int f_tiempo_splash=0;
	/**
	 * Milliseconds after creation when the splash ends without a tap; f_tiempo_fin_splash holds
	 * the absolute deadline.
	 */
	int f_intervalo_fin_splash=3500;
	int f_tiempo_fin_splash=0;	
	
	/**
	 * One-shot flag for the ad display in m_OnUpdate, cleared the first time it fires.
	 */
	boolean f_lanzarPubli=true;
	 	
	/**
	 * True while the overlay fades toward 1. Passing 1 is the point where each screen clears its
	 * lists and builds the next one.
	 */
	boolean f_fader_out=false;
	/**
	 * Set when a screen button is chosen and during the last preload stage. It blocks further
	 * choices and starts the fade-out once tiempo_retardo has passed.
	 */
	boolean f_pulsado=false;
	/**
	 * Target estado to switch to when the fade-out ends: 2 menu, 3 game, 4 help, 5 practice, 6
	 * level select. 0 means no choice has been made.
	 */
	int f_opcion_seleccionada=0;
	
	/**
	 * Scale of the gift counters in the play hub. It is reset to 0 when a round starts and
	 * m_OnGameRenderHub grows it up to 0.6.
	 */
	float f_escala_hub=0;

	/**
	 * Opacity of the frozen-clock overlays. It moves toward 1 or 0 by f_velocidad_congelado on
	 * each rendered frame, depending on whether tiempo_congelado is set.
	 */
	float f_alfa_congelado=0;
	float f_velocidad_congelado=0.1f;	
	
	//#End Region
		
	//#Region "Save y Load"	
		
	public int m_SaveData(){ 
	
		// Builds the save as fourteen integers joined by dots, in exactly the order m_LoadData
		// reads them back by index, so adding or moving a field means changing both methods. After
		// m_ResetGame the string is 1.0.1.1.1.1.4.4500.6.15.1700.10000.0.45. The dot works as a
		// separator only because every value is an int. The save holds last_level and last_score
		// rather than the live level and score, so it records the point where the current level
		// began.
		f_save_data_state=String.valueOf(bb_globals_const.bb_globals_const_last_level)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_last_score)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numROSA)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numNARANJA)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numAZUL)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numROJO)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numTotalRegalos)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numTiempo_espera_duende)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numCada_cuanto_verde)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numCada_cuanto_dorado)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numIntervalo_duende)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numReloj_intervalo_congelado)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numMinutos)+"."+
						String.valueOf(bb_globals_const.bb_globals_const_numSegundos);
		// Writes an empty state first and the built string second, so the string is the last value
		// stored.
		bb_app.bb_app_SaveState("");
		bb_app.bb_app_SaveState(f_save_data_state);
		return 0;
	}
	
	/**
	 * Restores first-level defaults: one gift of each of the four colours (4 in all), 45 seconds
	 * on the clock, level 1 with score 0, and the base spawn timing. It then rebuilds the 11 by 17
	 * board and saves, so a later m_LoadData returns exactly these values. m_OnCreate calls it
	 * when no save exists, m_constructorGame calls it when the level is below 2, and
	 * m_updateSelecc calls it when the player starts over.
	 */
	public int m_ResetGame(){
	
		bb_globals_const.bb_globals_const_numROSA=1;
		bb_globals_const.bb_globals_const_numNARANJA=1;
		bb_globals_const.bb_globals_const_numAZUL=1;
		bb_globals_const.bb_globals_const_numROJO=1;
		bb_globals_const.bb_globals_const_numTotalRegalos=4;
	
		bb_globals_const.bb_globals_const_numTiempo_espera_duende=4500;
		bb_globals_const.bb_globals_const_numCada_cuanto_verde=6;
		bb_globals_const.bb_globals_const_numCada_cuanto_dorado=15;
		bb_globals_const.bb_globals_const_numIntervalo_duende=1700;
		bb_globals_const.bb_globals_const_numReloj_intervalo_congelado=10000;

		bb_globals_const.bb_globals_const_numMinutos=0;
		bb_globals_const.bb_globals_const_numSegundos=45;
		
		// The live clock starts from the level's time limit; m_OnGameUpdate counts these two
		// values down.
		bb_globals_const.bb_globals_const_reloj_minutos=bb_globals_const.bb_globals_const_numMinutos;
		bb_globals_const.bb_globals_const_reloj_segundos=bb_globals_const.bb_globals_const_numSegundos;	
	
		bb_globals_const.bb_globals_const_score=0;
		bb_globals_const.bb_globals_const_level=1;
		// The last_ copies are what m_SaveData writes, so they must be set before the save at the
		// end of this method.
		bb_globals_const.bb_globals_const_last_level=bb_globals_const.bb_globals_const_level;
		bb_globals_const.bb_globals_const_last_score=bb_globals_const.bb_globals_const_score;
		bb_globals_const.bb_globals_const_last_minutos=bb_globals_const.bb_globals_const_reloj_minutos;
		bb_globals_const.bb_globals_const_last_segundos=bb_globals_const.bb_globals_const_reloj_segundos;
	
		// paquetes holds the gifts still needed for each colour index 0..3. The hub draws it, and
		// m_HayGanador and m_SoloQuedaUno read it.
		bb_globals_const.bb_globals_const_paquetes[0]=bb_globals_const.bb_globals_const_numROSA;
		bb_globals_const.bb_globals_const_paquetes[1]=bb_globals_const.bb_globals_const_numNARANJA;
		bb_globals_const.bb_globals_const_paquetes[2]=bb_globals_const.bb_globals_const_numAZUL;
		bb_globals_const.bb_globals_const_paquetes[3]=bb_globals_const.bb_globals_const_numROJO;
		
		f_intervalo_duende=bb_globals_const.bb_globals_const_numIntervalo_duende;
		f_tiempo_duende=bb_app.bb_app_Millisecs();		
		// A new 11 by 17 matrix is allocated and then cleared with ResetMatriz; the size given to
		// the reset must match the allocation.
		bb_globals_const.bb_globals_const_matriz_de_juego=bb_plusFunctions.bb_plusFunctions_Allocate2DMatriz(11,17);
		bb_plusFunctions.bb_plusFunctions_ResetMatriz(bb_globals_const.bb_globals_const_matriz_de_juego,11,17);
		// The elf appear speed and wait time are reset together with the board, so a new game does
		// not keep a later level's values.
		bb_globals_const.bb_globals_const_velocidad_duende_aparece = 8;
		bb_globals_const.bb_globals_const_tiempo_espera_duende=bb_globals_const.bb_globals_const_numTiempo_espera_duende;
				
		// The counter is incremented before it is checked, so with the default interval of 6 the
		// fifth spawn of a level (count 6) is the first one forced to colour 4.
		f_contando_duendes=1;
		f_cada_cuanto_verde=bb_globals_const.bb_globals_const_numCada_cuanto_verde;
		f_cada_cuanto_dorado=bb_globals_const.bb_globals_const_numCada_cuanto_dorado;	
				
		// Clears any freeze left over from the previous round: no deadline is set and the frozen
		// flags are off.
		bb_globals_const.bb_globals_const_reloj_tiempo_congelado = 0;
		bb_globals_const.bb_globals_const_reloj_intervalo_congelado=bb_globals_const.bb_globals_const_numReloj_intervalo_congelado;
		bb_globals_const.bb_globals_const_tiempo_congelado= false;
		bb_globals_const.bb_globals_const_hora_de_congelar= false;
		
		f_dosificador_ultimo_regalo=1;
		f_intervalo_ultimo_regalo=3;
							

		// Saves the defaults straight away; m_OnCreate relies on this so that its reload after a
		// reset finds a non-empty state.
		m_SaveData();

		return 0; 
	} 

	/**
	 * Reads the saved string, splits it on dots and parses the first fourteen fields back into the
	 * num_ and last_ globals, in m_SaveData's order. An empty state leaves every global as it was.
	 * The parts are copied into a 20-slot array, so a non-empty save must hold between fourteen
	 * and twenty fields, and each field used must parse as an integer after trim; otherwise the
	 * copy or the parse throws. Live values such as the clock, score and paquetes are left alone;
	 * m_SetNewGameLevel copies them afterwards.
	 */
	public int m_LoadData(){ 

		int t_index_datos=0;
		String[] t_mdatos = bb_std_lang.stringArray(20);

		f_save_data_state= bb_app.bb_app_LoadState();
		if (f_save_data_state.length() != 0){	

			String[] t_split = bb_std_lang.split(f_save_data_state,".");

			for(String t_dato : t_split){
			t_mdatos[t_index_datos]=(t_dato);t_index_datos=t_index_datos+1;
			}

			bb_globals_const.bb_globals_const_last_level=Integer.parseInt(t_mdatos[0].trim());
			bb_globals_const.bb_globals_const_last_score=Integer.parseInt(t_mdatos[1].trim());
			bb_globals_const.bb_globals_const_numROSA=Integer.parseInt(t_mdatos[2].trim());
			bb_globals_const.bb_globals_const_numNARANJA=Integer.parseInt(t_mdatos[3].trim());
			bb_globals_const.bb_globals_const_numAZUL=Integer.parseInt(t_mdatos[4].trim());
			bb_globals_const.bb_globals_const_numROJO=Integer.parseInt(t_mdatos[5].trim());
			bb_globals_const.bb_globals_const_numTotalRegalos=Integer.parseInt(t_mdatos[6].trim());
			bb_globals_const.bb_globals_const_numTiempo_espera_duende=Integer.parseInt(t_mdatos[7].trim());
			bb_globals_const.bb_globals_const_numCada_cuanto_verde=Integer.parseInt(t_mdatos[8].trim());
			bb_globals_const.bb_globals_const_numCada_cuanto_dorado=Integer.parseInt(t_mdatos[9].trim());
			bb_globals_const.bb_globals_const_numIntervalo_duende=Integer.parseInt(t_mdatos[10].trim());
			bb_globals_const.bb_globals_const_numReloj_intervalo_congelado=Integer.parseInt(t_mdatos[11].trim());
			bb_globals_const.bb_globals_const_numMinutos=Integer.parseInt(t_mdatos[12].trim());
			bb_globals_const.bb_globals_const_numSegundos=Integer.parseInt(t_mdatos[13].trim());			
		
			
		}
		return 0; 
	} 	
	
	//#End Region
	
	//#Region "Gestion de ciclo de vida"
	
	public int m_SetNewGameLevel(){

		// Restarts the level recorded in the save. It reloads the stored difficulty, copies the
		// stored time limit, score and level into the live values, and rebuilds the board and
		// timers the way m_ResetGame does, but without saving. It runs at startup when a save
		// exists, on a retry after time runs out, and on continue from level select. Because score
		// is taken from last_score, points earned in a failed attempt are lost.
		m_LoadData();
	
		bb_globals_const.bb_globals_const_reloj_minutos=bb_globals_const.bb_globals_const_numMinutos;
		bb_globals_const.bb_globals_const_reloj_segundos=bb_globals_const.bb_globals_const_numSegundos;

		bb_globals_const.bb_globals_const_score=bb_globals_const.bb_globals_const_last_score;
		bb_globals_const.bb_globals_const_level=bb_globals_const.bb_globals_const_last_level;
	
		bb_globals_const.bb_globals_const_paquetes[0]=bb_globals_const.bb_globals_const_numROSA;
		bb_globals_const.bb_globals_const_paquetes[1]=bb_globals_const.bb_globals_const_numNARANJA;
		bb_globals_const.bb_globals_const_paquetes[2]=bb_globals_const.bb_globals_const_numAZUL;
		bb_globals_const.bb_globals_const_paquetes[3]=bb_globals_const.bb_globals_const_numROJO;	

		//Asigno timer
		f_intervalo_duende=bb_globals_const.bb_globals_const_numIntervalo_duende;
		f_tiempo_duende=bb_app.bb_app_Millisecs();
		
		//Reset matriz
		bb_globals_const.bb_globals_const_matriz_de_juego=bb_plusFunctions.bb_plusFunctions_Allocate2DMatriz(11,17);
		bb_plusFunctions.bb_plusFunctions_ResetMatriz(bb_globals_const.bb_globals_const_matriz_de_juego,11,17);
		bb_globals_const.bb_globals_const_velocidad_duende_aparece = 8f;
		bb_globals_const.bb_globals_const_tiempo_espera_duende=bb_globals_const.bb_globals_const_numTiempo_espera_duende;
				
		f_contando_duendes=1;
		f_cada_cuanto_verde=bb_globals_const.bb_globals_const_numCada_cuanto_verde;
		f_cada_cuanto_dorado=bb_globals_const.bb_globals_const_numCada_cuanto_dorado;	
		
		
		bb_globals_const.bb_globals_const_reloj_tiempo_congelado = 0;
		bb_globals_const.bb_globals_const_reloj_intervalo_congelado=bb_globals_const.bb_globals_const_numReloj_intervalo_congelado;
		bb_globals_const.bb_globals_const_tiempo_congelado= false;
		bb_globals_const.bb_globals_const_hora_de_congelar= false;
		
		f_dosificador_ultimo_regalo=1;
		f_intervalo_ultimo_regalo=3;		
		
		return 0; 
	} 
	
	/**
	 * Builds the splash scene: sky, moon, island and trees as sprites in lista, plus seven letter
	 * sprites, and then starts a fade-in from black. splash1.png is loaded three times with cell
	 * sizes 128x256, 128x128 and 64x64 and counts 4, 8 and 32, so each frame number passed below
	 * indexes the grid of whichever copy it uses. Everything is offset by t_desfasex 110 and
	 * t_desfasey 200.
	 */
	public int m_ConstructorSplash(){
	
	
		//Proceso de carga
		bb_graphics_Image t_Istrip = bb_graphics.bb_graphics_LoadImage2("splash1.png",128,256,4,bb_graphics_Image.g_DefaultFlags);
		bb_graphics_Image t_Istrip2 = bb_graphics.bb_graphics_LoadImage2("splash1.png",128,128,8,bb_graphics_Image.g_DefaultFlags);
		bb_graphics_Image t_Istrip3 = bb_graphics.bb_graphics_LoadImage2("splash1.png",64,64,32,bb_graphics_Image.g_DefaultFlags);
		bb_graphics_Image t_Iisla = bb_graphics.bb_graphics_LoadImage("splash2.png",1,bb_graphics_Image.g_DefaultFlags);
		  
		
				
		float t_desfasex=110;
		float t_desfasey=200;	
	
		
		bb_class_TfixedSprite_FixedSprite t_objetoCielo1 = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetoCielo2 = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TmoveSprite_TmoveSprite t_objetoLuna = new bb_class_TmoveSprite_TmoveSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetoIsla = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetoPino2 = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetoPino1 = new bb_class_TfixedSprite_FixedSprite().g_new();			
				
		bb_class_TmoveSprite_TmoveSprite t_T_sysato = new bb_class_TmoveSprite_TmoveSprite().g_new();
		bb_class_TmoveSprite_TmoveSprite t_A_sysato = new bb_class_TmoveSprite_TmoveSprite().g_new();
		bb_class_TmoveSprite_TmoveSprite t_G_sysato = new bb_class_TmoveSprite_TmoveSprite().g_new();
		bb_class_TmoveSprite_TmoveSprite t_O_sysato = new bb_class_TmoveSprite_TmoveSprite().g_new();
		bb_class_TmoveSprite_TmoveSprite t_R_sysato = new bb_class_TmoveSprite_TmoveSprite().g_new();
		bb_class_TmoveSprite_TmoveSprite t_O2_sysato = new bb_class_TmoveSprite_TmoveSprite().g_new();
		bb_class_TmoveSprite_TmoveSprite t_R2_sysato = new bb_class_TmoveSprite_TmoveSprite().g_new();
		
		//Inicio la separación
		float t_interdistancia=38;
		// Letters are spaced by t_interdistancia plus a small adjustment for each pair, summed in
		// t_TTdesfase, which puts them at x 98, 132, 168, 208, 245, 282 and 319.
		float t_TTdesfase= -12;
		float t_TTvel= 1;
		
		// Every letter's first coordinate pair has y 445 (245 + 200). The second pair alternates
		// between y 400 and y 495, so neighbouring letters get second points on opposite sides of
		// the first.
		t_T_sysato.m_Create2(t_Istrip3,t_desfasex+t_TTdesfase,245+t_desfasey,  
		t_desfasex+t_TTdesfase,200+t_desfasey, t_TTvel, 1,1,0,1,1,0,20);
		t_TTdesfase+=t_interdistancia-4;	
		
		t_A_sysato.m_Create2(t_Istrip3,t_desfasex+t_TTdesfase,245+t_desfasey,  
		t_desfasex+t_TTdesfase,295+t_desfasey, t_TTvel, 1,1,0,1,1,0,21);
		t_TTdesfase+=t_interdistancia-2;
		
		t_G_sysato.m_Create2(t_Istrip3,t_desfasex+t_TTdesfase,245+t_desfasey,  
		t_desfasex+t_TTdesfase,200+t_desfasey, t_TTvel, 1,1,0,1,1,0,22);
		t_TTdesfase+=t_interdistancia+2;
		
		t_O_sysato.m_Create2(t_Istrip3,t_desfasex+t_TTdesfase,245+t_desfasey,  
		t_desfasex+t_TTdesfase,295+t_desfasey, t_TTvel, 1,1,0,1,1,0,23);
		t_TTdesfase+=t_interdistancia-1;
		
		t_R_sysato.m_Create2(t_Istrip3,t_desfasex+t_TTdesfase,245+t_desfasey,  
		t_desfasex+t_TTdesfase,200+t_desfasey, t_TTvel, 1,1,0,1,1,0,28);
		t_TTdesfase+=t_interdistancia-1;
		
		t_O2_sysato.m_Create2(t_Istrip3,t_desfasex+t_TTdesfase,245+t_desfasey,  
		t_desfasex+t_TTdesfase,295+t_desfasey, t_TTvel, 1,1,0,1,1,0,23);
		t_TTdesfase+=t_interdistancia-1;
		
		t_R2_sysato.m_Create2(t_Istrip3,t_desfasex+t_TTdesfase,245+t_desfasey,  
		t_desfasex+t_TTdesfase,200+t_desfasey, t_TTvel, 1,1,0,1,1,0,28);
		
			
		
	
		
		//Construir fondo del splash
		t_objetoCielo1.m_Create(t_Istrip,t_desfasex,t_desfasey,0,1,1,bb_set_list.bb_set_list_lista);
		// Two sky cells 128 pixels wide, side by side, cover 256 pixels starting at x 110.
		t_objetoCielo2.m_Create(t_Istrip,t_desfasex+128,t_desfasey,0,1,1,bb_set_list.bb_set_list_lista);
		
		t_objetoLuna.m_Create2(t_Istrip2,t_desfasex+85,50+t_desfasey,  
		t_desfasex+85,100+t_desfasey,  
		1,1,1,0,1,1,0,3);
		
		t_objetoIsla.m_Create(t_Iisla,t_desfasex,t_desfasey+202,0,1,1,bb_set_list.bb_set_list_lista);
		
						
		t_objetoPino2.m_Create(t_Istrip2,t_desfasex+30,t_desfasey+110,2,1,1,bb_set_list.bb_set_list_lista);
		t_objetoPino1.m_Create(t_Istrip,t_desfasex-25,t_desfasey+30,1,1,1,bb_set_list.bb_set_list_lista);
		
		
		// The splash opens fully black at alpha 1 and fades in; m_OnSplashUpdate allows a tap skip
		// only once alpha has reached 0.
		f_fader_in=true;
		f_alfa_fader=1;	
	
		return 0; 
	} 	
		
	/**
	 * Startup sequence. It loads or creates progress, fixes the update rate at 30 (so
	 * UpdateRateFactor is 60/30 = 2), seeds the random generator from the clock, reads the device
	 * size and computes the screen ratio, preloads critical media, builds the splash, sets the
	 * splash deadlines and enters estado 1. The factor must be set before f_alfa_vel is derived
	 * from it; that gives 0.08 per update, so the first fade-in takes 13 updates.
	 */
	public int m_OnCreate(){
		//Reset Game	
		f_save_data_state= bb_app.bb_app_LoadState();
		
		// An empty state means there is no save yet: m_ResetGame writes the defaults and the state
		// is read again so that f_save_data_state holds them. Otherwise the saved level is
		// restored.
		if (f_save_data_state.length()==0){
			m_ResetGame();
			f_save_data_state= bb_app.bb_app_LoadState();
		} else {
			m_SetNewGameLevel();
		}
		
		/* UPDATE RATES y variables escalable para velocidades constantes*/
		bb_globals_const.bb_globals_const_myUpdateRate=30;
		// The cast to float keeps the division fractional. At a rate of 30 the factor is 2, which
		// doubles per-update steps written for 60 updates a second.
		bb_globals_const.bb_globals_const_UpdateRateFactor = 60/(float)bb_globals_const.bb_globals_const_myUpdateRate;
		/* Random seed inicial */
		bb_random.bb_random_Seed = bb_app.bb_app_Millisecs();
		
		
		
		/* Escalado de variables */
		f_alfa_vel = ((0.04f)*bb_globals_const.bb_globals_const_UpdateRateFactor);
		
		/* UPDATE RATES y variables escalables para centrado y dimensionado de pantalla*/
		bb_screen_ratio.bb_screen_ratio_DeviceResX = bb_graphics.bb_graphics_DeviceWidth();
		bb_screen_ratio.bb_screen_ratio_DeviceResY = bb_graphics.bb_graphics_DeviceHeight();
		
		// Runs the same load-or-reset choice a second time, so with a save present
		// m_SetNewGameLevel runs twice on the same stored values.
		f_save_data_state= bb_app.bb_app_LoadState();
		
		if (f_save_data_state.length()==0){
			m_ResetGame();
			f_save_data_state= bb_app.bb_app_LoadState();
		} else {
			m_SetNewGameLevel();
		}
		
		/* Updating size of screen */
		bb_screen_ratio.bb_screen_ratio_UpdateRatio(bb_screen_ratio.bb_screen_ratio_GameResX,bb_screen_ratio.bb_screen_ratio_GameResY,bb_screen_ratio.bb_screen_ratio_DeviceResX,bb_screen_ratio.bb_screen_ratio_DeviceResY);	
		
		/* Upddate rate inicial */
		bb_app.bb_app_SetUpdateRate(bb_globals_const.bb_globals_const_myUpdateRate);
		
		/* Pre-carga de imágenes críticas */
		bb_load_media.bb_load_media_loadPreCargaMedia();
		m_LoadData();
		m_ConstructorSplash();
		
		// Both splash deadlines count from now: a tap may skip after 1500 ms, and the splash ends
		// on its own after 3500 ms.
		f_tiempo_splash  = bb_app.bb_app_Millisecs() + f_intervalo_splash; 
		f_tiempo_fin_splash  = bb_app.bb_app_Millisecs() + f_intervalo_fin_splash; 		
		
		// estado 1 sends m_OnUpdate to m_OnSplashUpdate.
		bb_globals_const.bb_globals_const_estado = 1; 
		return 0; 
	} 
	
	//#End Region
	
		
	//#Region "Limpieza de listas"	
		
	public int m_ClearAllList(){ 

		// Empties all four lists that m_OnUpdate updates and m_OnRender draws. Every scene switch
		// calls this before the next constructor adds sprites; otherwise the old scene would keep
		// updating and drawing beneath the new one.
		bb_set_list.bb_set_list_lista.m_Clear();
		bb_set_list.bb_set_list_listaBolas.m_Clear();
		bb_set_list.bb_set_list_listaFrontLayer00.m_Clear();
		bb_set_list.bb_set_list_listaFrontLayer01.m_Clear();
		
		return 0; 
	} 	
	
	//#End Region	
	
	//#Region "On Update Estamos fuera del juego en fade in"
	
	public int m_OnSplashUpdate(){

		// Leaves the splash on a tap once 1500 ms have passed and the fade-in has ended, or
		// without a tap after 3500 ms. In both cases the fade-out starts only when alpha is
		// exactly 0, so the timeout cannot cut into the fade-in, and a fade-out already running is
		// not restarted.
		if ((bb_input.bb_input_TouchHit(0) != 0 && bb_app.bb_app_Millisecs() > f_tiempo_splash && f_alfa_fader==0) 
			|| (bb_app.bb_app_Millisecs() > f_tiempo_fin_splash )){
			if (f_alfa_fader==0){
				// The fade-out starts at 0.1 with a faster step of 0.2 per update (0.1 times
				// factor 2): 0.3, 0.5, 0.7, 0.9, then 1.1, so it ends on the fifth update.
				f_alfa_fader=0.1f;	
				f_alfa_vel=bb_globals_const.bb_globals_const_UpdateRateFactor*0.1f;	
				f_fader_out=true;
			}
		}	
	
		if (f_fader_in==true){ //Durante el fader In
			f_alfa_fader=f_alfa_fader-f_alfa_vel;
			// Alpha is clamped to exactly 0 so that the equality test above can succeed later.
			if (f_alfa_fader<0){
				f_alfa_fader=0;
				f_fader_in=false;
			}
		}
	
		if (f_fader_out==true){ //Durante el fader Out
			f_alfa_fader=f_alfa_fader+f_alfa_vel;
			if (f_alfa_fader>1){
				f_alfa_fader=0;
				f_fader_out=false;
				// Switches to estado 7, the preload screen, which m_PrecargaGrafica handles from
				// m_OnRender. The new fade-in steps 0.06 at a time and needs 17 steps to drop
				// below 0.
				bb_globals_const.bb_globals_const_estado=7;		
				m_ClearAllList();
				f_fader_in=true;
				f_alfa_fader=1;
				f_alfa_vel=((0.03f)*bb_globals_const.bb_globals_const_UpdateRateFactor);
			}
		}	
		
		return 0; 
	} 
	
	//#End Region	

	//#Region "Construimos escena del juego"	
	
	public int m_constructorGame(){ 
		
		//Construir fondo del jardin
		bb_class_TfixedSprite_FixedSprite t_escenario = new bb_class_TfixedSprite_FixedSprite().g_new();
		// Builds the play scene: the background sprite and a start message at (120, 300). It then
		// resets the round flags to ingame_estado 1 with the clock stopped. Any level below 2 is
		// reset to defaults here, so starting from the first level never reuses a saved
		// difficulty.
		t_escenario.m_Create(bb_globals_const.bb_globals_const_Iescenario,0,0,0,1,1,bb_set_list.bb_set_list_lista);
	
		// msg_x and msg_y are shared with the end-of-round messages in m_OnGameUpdate, which
		// overwrite them.
		bb_globals_const.bb_globals_const_msg_x=120;
		bb_globals_const.bb_globals_const_msg_y=300;	
		
		bb_globals_const.bb_globals_const_msg_marco_x=bb_globals_const.bb_globals_const_msg_x;
		bb_globals_const.bb_globals_const_msg_marco_y=bb_globals_const.bb_globals_const_msg_y;
	
	
		bb_globals_const.bb_globals_const_msg_width=256;
		bb_globals_const.bb_globals_const_msg_height=64;	
					
		bb_class_TmensajeOff_TmensajeOff t_myStart = new bb_class_TmensajeOff_TmensajeOff().g_new();
	t_myStart.m_Create4(bb_globals_const.bb_globals_const_Itextos_restantes,bb_globals_const.bb_globals_const_msg_x,  
			bb_globals_const.bb_globals_const_msg_y,  
			0.06f,  
			0,  
			200,  
			1);
			
		//Limpiamos flags	
		f_pulsado=false;
		// ingame_estado values used by m_OnGameUpdate: 1 waiting for the first tap, 2 time ran
		// out, 3 level won, 4 running.
		bb_globals_const.bb_globals_const_ingame_estado=1;
		bb_globals_const.bb_globals_const_avanzar_reloj=false;
		f_contando_duendes=1;
		
		if (bb_globals_const.bb_globals_const_level<2){
			m_ResetGame();
		}
		
		return 0; 
	} 	
	
	//#End Region	

	//#Region "Construimos escena del Practice"	
	
	public int m_constructorPractice(){ 
	
		//Construir fondo del jardin
		bb_class_TfixedSprite_FixedSprite t_escenario = new bb_class_TfixedSprite_FixedSprite().g_new();
		// Builds the practice scene: the background, eleven targets each with a shadow sprite 80
		// pixels below it, and a touch hint, then restarts the practice music. Targets sit at x
		// 50, 150, 250 or 350 and y from 100 to 450. The menu and start sheets for this scene are
		// drawn by m_OnPracticeRenderHub, which also sets their hit rectangles on every frame.
		t_escenario.m_Create(bb_globals_const.bb_globals_const_Iescenariob,0,0,0,1,1,bb_set_list.bb_set_list_lista);

		float t_dianax=50;
		float t_dianay=400;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
	
		bb_class_Tdiana_Tdiana t_mdiana = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);	
		
		t_dianax=150;
		t_dianay=350;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra2 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra2.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana2 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana2.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);	

		t_dianax=250;
		t_dianay=300;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra3 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra3.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana3 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana3.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);	

		t_dianax=350;
		t_dianay=400;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra4 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra4.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana4 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana4.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);	

		t_dianax=50;
		t_dianay=250;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra5 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra5.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana5 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana5.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);	
		
		t_dianax=150;
		t_dianay=200;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra6 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra6.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana6 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana6.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);			

		t_dianax=250;
		t_dianay=150;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra7 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra7.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana7 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana7.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);				

		t_dianax=350;
		t_dianay=250;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra8 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra8.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana8 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana8.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);			
		
		t_dianax=50;
		t_dianay=100;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra9 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra9.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana9 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana9.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);			

		t_dianax=350;
		t_dianay=100;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra10 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra10.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	

		bb_class_Tdiana_Tdiana t_mdiana10 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana10.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);			

		t_dianax=250;
		t_dianay=450;
	
		bb_class_TfixedSprite_FixedSprite t_mdianasombra11 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mdianasombra11.m_Create(bb_globals_const.bb_globals_const_Idianasombra,t_dianax,t_dianay+80,0,0.5f,1,bb_set_list.bb_set_list_lista);	
		
		bb_class_Tdiana_Tdiana t_mdiana11 = new bb_class_Tdiana_Tdiana().g_new();
		t_mdiana11.m_Create5(bb_globals_const.bb_globals_const_Idiana,t_dianax,t_dianay,3,0,7,1);	
	
		
		
		bb_class_TtouchAlert_TtouchAlert t_globo = new bb_class_TtouchAlert_TtouchAlert().g_new();
		t_globo.m_Create6(bb_globals_const.bb_globals_const_Imensaje_touch,40,285,0.015f,0,1);
		
		//Lanzar la musica
		if (bb_audio.bb_audio_MusicState() == 1){
			bb_audio.bb_audio_StopMusic();
		}
		bb_audio.bb_audio_PlayMusic("music_practice.wav",1);
		
		
		
		return 0; 
	} 			
	
	//#End Region	
	
	//#Region "Construimos escena de Ayuda"	
	
	public int m_constructorHelp(){ 
	
	//Construir fondo del jardin
	bb_class_TfixedSprite_FixedSprite t_escenario = new bb_class_TfixedSprite_FixedSprite().g_new();
		// Builds the help screen: the background, a title and two help pages as scroll items (the
		// second 645 pixels below the first), a cover in the front layer, two masks, and the menu
		// sheet with its hit rectangle. scroll starts at -120; m_updateHelp changes it by dragging
		// and clamps it.
		t_escenario.m_Create(bb_globals_const.bb_globals_const_IfondoAyuda,0,0,0,1,1,bb_set_list.bb_set_list_lista);
		
		//Elementos del scroll con sus limitadores
	bb_class_Tscroll_Tscroll t_titleHelp = new bb_class_Tscroll_Tscroll().g_new();
		t_titleHelp.m_Create7(bb_globals_const.bb_globals_const_Itextos,110,0,4,1,1);
		
	bb_class_Tscroll_Tscroll t_mayuda1 = new bb_class_Tscroll_Tscroll().g_new();
		t_mayuda1.m_Create7(bb_globals_const.bb_globals_const_Iayuda1,0,80,0,1,1);
		
	bb_class_Tscroll_Tscroll t_mayuda2 = new bb_class_Tscroll_Tscroll().g_new();
		t_mayuda2.m_Create7(bb_globals_const.bb_globals_const_Iayuda2,0,725,0,1,1);
		
	//Tapa del libro de ayuda
	bb_class_TfixedSprite_FixedSprite t_tapa_help = new bb_class_TfixedSprite_FixedSprite().g_new();
		// The cover goes into listaFrontLayer01, which m_OnRender draws after the other lists, the
		// hub and the top black band, so it appears over all of them.
		t_tapa_help.m_Create(bb_globals_const.bb_globals_const_Itapa_help,bb_globals_const.bb_globals_const_desfase_tapa_x,  
		bb_globals_const.bb_globals_const_desfase_tapa_y-124,  
		0,  
		1,  
		1,  
		bb_set_list.bb_set_list_listaFrontLayer01);		
		
		
		//Mascaras de elementos para que parezca todo una sola pagina
	bb_class_TfixedSprite_FixedSprite t_mascara = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mascara.m_Create(bb_globals_const.bb_globals_const_IayudaMascara,0,0,0,1,1,bb_set_list.bb_set_list_lista);
		
	bb_class_TfixedSprite_FixedSprite t_mascara2 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mascara2.m_Create(bb_globals_const.bb_globals_const_IayudaMascara2,0,746,0,1,1,bb_set_list.bb_set_list_lista); 

		//Hoja de Menu In Game	
		bb_globals_const.bb_globals_const_hoja_menu_x=-60;
		bb_globals_const.bb_globals_const_hoja_menu_y=-8;		
		bb_globals_const.bb_globals_const_hoja_menu_marco_x=10;
		bb_globals_const.bb_globals_const_hoja_menu_marco_y=bb_globals_const.bb_globals_const_hoja_menu_y+28;
		bb_globals_const.bb_globals_const_hoja_menu_width=128;
		bb_globals_const.bb_globals_const_hoja_menu_height=60;		
		
		bb_class_TfixedSprite_FixedSprite t_mhojamenus = new bb_class_TfixedSprite_FixedSprite().g_new();
		// Frame 2 is placed 3 pixels right and down and added first; frame 0 is added after it at
		// the sheet position, so frame 0 is drawn over it.
		t_mhojamenus.m_Create(bb_globals_const.bb_globals_const_Ihojamenu,bb_globals_const.bb_globals_const_hoja_menu_x+3,  
		bb_globals_const.bb_globals_const_hoja_menu_y+3,
		2,
		1,
		1,
		bb_set_list.bb_set_list_lista);

		bb_class_TfixedSprite_FixedSprite t_mhojamenu = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mhojamenu.m_Create(bb_globals_const.bb_globals_const_Ihojamenu, 
		bb_globals_const.bb_globals_const_hoja_menu_x, 
		bb_globals_const.bb_globals_const_hoja_menu_y, 
		0, 
		1,  
		1, 
		bb_set_list.bb_set_list_lista);

		f_pulsado=false;
		f_opcion_seleccionada=0;		

		bb_globals_const.bb_globals_const_scroll=-120;

		return 0; 
	} 	
	
	//#End Region

	//#Region "Render de numeros por función"		
		
	public int m_PutRenderGraphicNumber( int t_numero, bb_graphics_Image t_imagen1, float t_posx, float t_posy,  
		float t_esc, float t_inter, float t_alfa, float t_digitos){ 

		// Turns a non-negative integer into one fixed sprite per decimal digit in lista, placed
		// left to right from t_posx in steps of t_inter. A digit's frame is its character code
		// minus 48, so '7' uses frame 7. For 12 at x 100 with t_inter 40, frame 1 goes at 100 and
		// frame 2 at 140. Unlike m_RenderGraphicNumber, these sprites stay in the scene until the
		// lists are cleared.
		String t_cad= String.valueOf(t_numero);

		float t_separacion=(t_digitos*t_inter)-(t_cad.length()*t_inter);

		int t_index=0; 
		while (t_index<=t_cad.length()-1){ 
			int t_frame = t_cad.charAt(t_index)-48;
			bb_class_TfixedSprite_FixedSprite t_numero2 = new bb_class_TfixedSprite_FixedSprite().g_new();
			t_numero2.m_Create(t_imagen1,t_posx,t_posy,t_frame,1,1,bb_set_list.bb_set_list_lista);
			t_posx+=t_inter;
			t_index+=1;
		} 
		
		return 0; 
	} 		
	
	//#End Region

	//#Region "Construimos escena de seleccion de nivel"	
		
	public int m_constructorSelecc(){ 
	
	
	//Construir fondo del jardin
	bb_class_TfixedSprite_FixedSprite t_fondo = new bb_class_TfixedSprite_FixedSprite().g_new();
		// Builds the level select screen: the background, two title pieces, a start-over button at
		// (40, 300) and a continue button at (36, 420) with their hit rectangles, the saved level
		// number, and the menu sheet.
		t_fondo.m_Create(bb_globals_const.bb_globals_const_Ifondogeneral,0,0,0,1,1,bb_set_list.bb_set_list_lista); 
	
	
	
	//Dibujamos Start
	float t_startx=30;
	float t_starty=150;
	
	bb_class_TfixedSprite_FixedSprite t_start = new bb_class_TfixedSprite_FixedSprite().g_new();
	t_start.m_Create(bb_globals_const.bb_globals_const_Itextos_restantes,t_startx,t_starty,6,1,1,bb_set_list.bb_set_list_lista);
	
	bb_class_TfixedSprite_FixedSprite t_start2 = new bb_class_TfixedSprite_FixedSprite().g_new();
	t_start2.m_Create(bb_globals_const.bb_globals_const_Itextos_restantes,t_startx+180,t_starty,7,1,1,bb_set_list.bb_set_list_lista);
	
	//Botón para empezar desde cero	
		bb_globals_const.bb_globals_const_beginning_x=40;
		bb_globals_const.bb_globals_const_beginning_y=300;		
		bb_globals_const.bb_globals_const_beginning_marco_x=bb_globals_const.bb_globals_const_beginning_x+30;
		bb_globals_const.bb_globals_const_beginning_marco_y=bb_globals_const.bb_globals_const_beginning_y;
		bb_globals_const.bb_globals_const_beginning_width=328;
		bb_globals_const.bb_globals_const_beginning_height=64;		
		
	bb_class_TfixedSprite_FixedSprite t_tbegin = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_tbegin.m_Create(bb_globals_const.bb_globals_const_Itextos_restantes,  
		bb_globals_const.bb_globals_const_beginning_x,  
		bb_globals_const.bb_globals_const_beginning_y,  
		2,  
		1,  
		1,  
		bb_set_list.bb_set_list_lista);
		
	bb_class_TfixedSprite_FixedSprite t_tbegin2 = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_tbegin2.m_Create(bb_globals_const.bb_globals_const_Itextos_restantes,  
		bb_globals_const.bb_globals_const_beginning_x+150,  
		bb_globals_const.bb_globals_const_beginning_y,  
		3,  
		1,  
		1,  
		bb_set_list.bb_set_list_lista);
	
	//Continuar desde el ultimo nivel
		bb_globals_const.bb_globals_const_fromlevel_x=36;
		bb_globals_const.bb_globals_const_fromlevel_y=420;		
		bb_globals_const.bb_globals_const_fromlevel_marco_x=bb_globals_const.bb_globals_const_fromlevel_x+30;
		bb_globals_const.bb_globals_const_fromlevel_marco_y=bb_globals_const.bb_globals_const_fromlevel_y;
		bb_globals_const.bb_globals_const_fromlevel_width=328;
		bb_globals_const.bb_globals_const_fromlevel_height=64;
	
	bb_class_TfixedSprite_FixedSprite t_tlevel = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_tlevel.m_Create(bb_globals_const.bb_globals_const_Itextos_restantes,
		bb_globals_const.bb_globals_const_fromlevel_x,
		bb_globals_const.bb_globals_const_fromlevel_y,
		1,
		1,
		1,
		bb_set_list.bb_set_list_lista);
		
	// The number's x offset shrinks as its digit count grows, so wider numbers start further left:
	// 288 for 1 digit, 250 for 2, 220 for 3 and 210 for more. Level 7 therefore draws its main
	// digit at x 324.
	int t_digitos_nivel=String.valueOf( bb_globals_const.bb_globals_const_last_level).length();
	
	int t_desfaseX;
	if (t_digitos_nivel==1){
		t_desfaseX=288;
	} else if (t_digitos_nivel==2){
		t_desfaseX=250;
	} else if (t_digitos_nivel==3){
		t_desfaseX=220;
	} else {
		t_desfaseX=210;
	}
		
	// The shadow copy uses Inumeros_s and sits 3 pixels right of and 3 pixels below the main
	// digits, which are drawn at y minus 3. It is added first, so the main copy is drawn over it.
	m_PutRenderGraphicNumber(bb_globals_const.bb_globals_const_last_level,
									bb_globals_const.bb_globals_const_Inumeros_s,
									3+(bb_globals_const.bb_globals_const_fromlevel_x+t_desfaseX),
									bb_globals_const.bb_globals_const_fromlevel_y,
									1,
									40,  
									1,  
									4);
									
	m_PutRenderGraphicNumber(bb_globals_const.bb_globals_const_last_level,
									bb_globals_const.bb_globals_const_Inumeros,
									t_desfaseX+bb_globals_const.bb_globals_const_fromlevel_x,
									bb_globals_const.bb_globals_const_fromlevel_y-3,
									1,
									40,  
									1,  
									4);					

	//y dibujo la hoja			
	bb_globals_const.bb_globals_const_hoja_menu_x=-60;
	bb_globals_const.bb_globals_const_hoja_menu_y=-8;		
	// The menu hit rectangle on this screen is x 30 (sheet y -8 plus 38), y 0, 128 by 60, which
	// differs from the help screen's rectangle.
	bb_globals_const.bb_globals_const_hoja_menu_marco_x=bb_globals_const.bb_globals_const_hoja_menu_y+38;
	bb_globals_const.bb_globals_const_hoja_menu_marco_y=0;
	bb_globals_const.bb_globals_const_hoja_menu_width=128;
	bb_globals_const.bb_globals_const_hoja_menu_height=60;		
	
	bb_class_TfixedSprite_FixedSprite t_mhojamenus = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mhojamenus.m_Create(bb_globals_const.bb_globals_const_Ihojamenu,
		3+bb_globals_const.bb_globals_const_hoja_menu_x,
		3+bb_globals_const.bb_globals_const_hoja_menu_y,
		2,
		1,  
		1,
		bb_set_list.bb_set_list_lista);

	bb_class_TfixedSprite_FixedSprite t_mhojamenu = new bb_class_TfixedSprite_FixedSprite().g_new();
		t_mhojamenu.m_Create(bb_globals_const.bb_globals_const_Ihojamenu, 
		bb_globals_const.bb_globals_const_hoja_menu_x, 
		bb_globals_const.bb_globals_const_hoja_menu_y, 
		0, 
		1,  
		1, 
		bb_set_list.bb_set_list_lista);
	
	
	f_pulsado=false;
	f_opcion_seleccionada=0;		
	
		
		return 0; 
	} 	
	
	//#End Region	
		
	//#Region "Gestión del los input"		
		
	public int m_OnMenuUpdate(){ //Estamos seleccionando opciones de menu 

		// Menu input and transition. A tap counts only when no choice is pending and no fade is
		// running. The three buttons are tested in the order play, practice, help against the
		// rectangles set by m_constructorMenu, and the first hit records the target estado, shows
		// a rollover, plays a sound and sets tiempo_retardo. Once that time passes the fade-out
		// begins; when alpha passes 1 the lists are cleared, the chosen scene is built and a
		// fade-in of 0.06 per update starts.
		if (bb_input.bb_input_TouchHit(0) != 0 && f_pulsado==false && f_fader_in==false && f_fader_out==false){	
				
				
			//PLAY	 GAME
			if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(), 
			bb_globals_const.bb_globals_const_play_marco_x,  
			bb_globals_const.bb_globals_const_play_marco_y, 
			bb_globals_const.bb_globals_const_play_width, 
			bb_globals_const.bb_globals_const_play_height)!=0){

			bb_class_Trollover_TrollOver t_rollover = new bb_class_Trollover_TrollOver().g_new();

			t_rollover.m_Create3(bb_globals_const.bb_globals_const_Itextos, 
			bb_globals_const.bb_globals_const_play_x, 
			bb_globals_const.bb_globals_const_play_y, 
			0.1f, 
			1);
			
			f_pulsado=true; 
			
			// Play goes straight to the game only when the saved level is 1; otherwise it opens
			// level select (6), where the player can continue or start over.
			if (bb_globals_const.bb_globals_const_last_level==1){
				f_opcion_seleccionada=3;
			} else {
				f_opcion_seleccionada=6;
			}
	
			// The fade-out waits until this time has passed; meanwhile f_pulsado blocks further
			// taps.
			bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
				
			bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
			
			}
			else if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(),
			bb_globals_const.bb_globals_const_practice_marco_x,
			bb_globals_const.bb_globals_const_practice_marco_y,
			bb_globals_const.bb_globals_const_practice_width,
			bb_globals_const.bb_globals_const_practice_height)!=0){
			//PRACTICE	

			bb_class_Trollover_TrollOver t_rollover2 = new bb_class_Trollover_TrollOver().g_new();

			t_rollover2.m_Create3(bb_globals_const.bb_globals_const_Itextos,
			bb_globals_const.bb_globals_const_practice_x,
			bb_globals_const.bb_globals_const_practice_y,
			0.1f,
			3);
			
			f_pulsado=true; 
			f_opcion_seleccionada=5;
			
			bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
				
			bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
			
			}
			else if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(),
			bb_globals_const.bb_globals_const_help_marco_x,
			bb_globals_const.bb_globals_const_help_marco_y,
			bb_globals_const.bb_globals_const_help_width,
			bb_globals_const.bb_globals_const_help_height)!=0){
			//HELP
			bb_class_Trollover_TrollOver t_rollover3 = new bb_class_Trollover_TrollOver().g_new();

			t_rollover3.m_Create3(bb_globals_const.bb_globals_const_Itextos,
			bb_globals_const.bb_globals_const_help_x,
			bb_globals_const.bb_globals_const_help_y,
			0.1f,
			5);
			
			f_pulsado=true; 
			f_opcion_seleccionada=4;
			
			bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
				
			bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
			
			}
		
		}
	
	
		// Starts the fade-out once the delay after the tap has passed; the f_fader_out check makes
		// it fire only once.
		if (f_pulsado==true && f_fader_out==false){	
			if (bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempo_retardo){		
				f_fader_out=true;
			
			}
		}
		
		
		
		if (f_fader_in==true){ //Durante el fader In
			f_alfa_fader=f_alfa_fader-f_alfa_vel;
		
			if (f_alfa_fader<0){
				f_alfa_fader=0;
				f_fader_in=false;			
			}
		
		}
	
		if (f_fader_out==true){ //Durante el fader Out, este es el que realmente cambia de estado
			f_alfa_fader=f_alfa_fader+f_alfa_vel;			
			if (f_alfa_fader>1){
				f_alfa_fader=0;
				f_fader_out=false;
			
				// The lists are emptied before the constructor runs, so the new scene starts with
				// nothing else in it.
				m_ClearAllList();
			
				//Construimos la escena elegida
				if(f_opcion_seleccionada==3){	
					bb_audio.bb_audio_StopMusic();
					bb_globals_const.bb_globals_const_estado=3;
					m_constructorGame();
				} else if (f_opcion_seleccionada==5){	
					bb_audio.bb_audio_StopMusic();
					bb_globals_const.bb_globals_const_estado=5;
					m_constructorPractice();		
				} else if (f_opcion_seleccionada==4){	
					// Help keeps the menu music playing; the other three choices stop it first.
					bb_globals_const.bb_globals_const_estado=4;
					m_constructorHelp();
				} else if (f_opcion_seleccionada==6){	
					bb_audio.bb_audio_StopMusic();
					bb_globals_const.bb_globals_const_estado=6;
 					m_constructorSelecc();						
				}
				 
				// Every scene switch ends by restarting a fade-in from black at 0.03 times the
				// factor, which is 0.06 per update.
				f_fader_in=true;
				f_alfa_fader=1;
				f_alfa_vel=((0.03f)*bb_globals_const.bb_globals_const_UpdateRateFactor);		
			}
		}	
		
		return 0; 
	} 
	
	/**
	 * Removes every ball at once. Each Tbola in listaBolas produces two snow particle bursts at
	 * its position, then the list is emptied and bolaCreada is cleared so a new ball may be
	 * thrown. Objects in the list that are not Tbola get no particles but are still removed by the
	 * clear.
	 */
	public int m_QuitarBolas(){

		bb_list_Enumerator t_enumerador = bb_set_list.bb_set_list_listaBolas.m_ObjectEnumerator();
		while(t_enumerador.m_HasNext()){
			bb_class_Tobject_Tobject t_objeto = t_enumerador.m_NextObject();
			bb_class_Tbola_Tbola t_bola = t_objeto instanceof bb_class_Tbola_Tbola ? ((bb_class_Tbola_Tbola)(t_objeto)) : null;
			if (t_bola!=null){
				
				//Particulas	
				bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Ifragmentos_nieve,
											t_bola.f_x,t_bola.f_y,
											2,1,2,14,2,0,3,0.6f,0.9f,200,0.1f);	
											
				bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Ifragmentos_nieve,
											t_bola.f_x,t_bola.f_y,
											3,1,2,25,3,0,3,0.2f,0.5f,400,0.1f);											
			}
		
		}
		bb_set_list.bb_set_list_listaBolas.m_Clear();
		bb_globals_const.bb_globals_const_bolaCreada=false;
		
		return 0; 
	} 		
	
	/**
	 * Splits t_mmaximo gifts across the four colours as two balanced pairs. Pink and orange get
	 * the base per-colour count plus and minus t_diferencia1, and blue and red the base plus and
	 * minus t_diferencia2, so the total is 4 times t_mmaximo/4. That equals t_mmaximo when it is a
	 * multiple of 4, as every value from m_UpdateNewGameLevel (4, 12, ... 140) is. For 12 gifts
	 * the base is 3; if the differences come out as 1 and 1 with t_signo -1, the counts are 2, 4,
	 * 2, 4.
	 */
	public int m_RepartirRegalos(int t_mmaximo){

		int t_num_por_paquetes=t_mmaximo/4;
		int t_signo=1;
		int t_diferencia1=0;
		int t_diferencia2=0;
		
		//Consume un valor aleatorio sin usarlo
		if ( (((int)bb_random.bb_random_Rnd2(2,12))%2)!=0){
		}
		
		t_diferencia1=(int)(bb_random.bb_random_Rnd3((t_num_por_paquetes/2))+1);
		
		// The first difference is capped at half the base plus one; with base 3, half is 1 by
		// integer division, so the cap is 2.
		if (t_diferencia1> (t_num_por_paquetes/2)){
			t_diferencia1= (t_num_por_paquetes/2)+1;
		}	
		
		// The parity of a second draw picks the sign, which decides which colour of each pair gets
		// the larger share.
		if ( (((int)bb_random.bb_random_Rnd2(2,12))%2)!=0){
			t_signo=1;
		} else {
			t_signo=-1;
		}
		
		// From 16 gifts on (base 4 or more) the second difference is drawn again until it differs
		// from the first, so the two pairs are uneven by different amounts; below 16 they may be
		// equal.
		if (t_mmaximo>=16){
			do{
			t_diferencia2=(int)(bb_random.bb_random_Rnd3((t_num_por_paquetes/2))+1);			
			}while (t_diferencia1==t_diferencia2);
		} else {
			t_diferencia2=(int)(bb_random.bb_random_Rnd3((t_num_por_paquetes/2))+1);
		}
		
		// The second difference has a lower cap than the first: half the base minus one.
		if (t_diferencia2>  (t_num_por_paquetes/2) ){
			t_diferencia2=(t_num_por_paquetes/2)-1;
		}		
				
		bb_globals_const.bb_globals_const_numROSA=(t_diferencia1*t_signo)+t_num_por_paquetes;
		bb_globals_const.bb_globals_const_numNARANJA=(-t_signo*t_diferencia1)+t_num_por_paquetes;
		bb_globals_const.bb_globals_const_numAZUL=(t_diferencia2*t_signo)+t_num_por_paquetes;
		bb_globals_const.bb_globals_const_numROJO=(-t_signo*t_diferencia2)+t_num_por_paquetes;
		
		return 0; 
	} 
	
	
	
	/**
	 * Raises the difficulty after a won level, clamping each step: 8 more gifts up to 140, elf
	 * wait 120 ms shorter down to 2700, gold every 2 spawns later up to 50, spawn interval 46 ms
	 * shorter down to 1000, and 9 more seconds up to 3:00. From the reset values the wait reaches
	 * its floor at level 16 (4500 - 15*120 = 2700) and the interval at level 17 (1700 - 16*46 =
	 * 964, clamped to 1000). It then rebuilds the board and timers and saves, so the new level
	 * becomes the restart point.
	 */
	public int m_UpdateNewGameLevel(){

		//Hemos recogido todos los regalos
		bb_globals_const.bb_globals_const_numTotalRegalos+=8; if (bb_globals_const.bb_globals_const_numTotalRegalos>140){bb_globals_const.bb_globals_const_numTotalRegalos=140;}
		m_RepartirRegalos(bb_globals_const.bb_globals_const_numTotalRegalos);
		
		bb_globals_const.bb_globals_const_numTiempo_espera_duende-=120; if (bb_globals_const.bb_globals_const_numTiempo_espera_duende<2700){bb_globals_const.bb_globals_const_numTiempo_espera_duende=2700;}
		bb_globals_const.bb_globals_const_numCada_cuanto_verde+=(int)(0.5f);if (bb_globals_const.bb_globals_const_numCada_cuanto_verde>15){bb_globals_const.bb_globals_const_numCada_cuanto_verde=15;}
		bb_globals_const.bb_globals_const_numCada_cuanto_dorado+=2;if (bb_globals_const.bb_globals_const_numCada_cuanto_dorado>50){bb_globals_const.bb_globals_const_numCada_cuanto_dorado=50;}
		bb_globals_const.bb_globals_const_numIntervalo_duende-=46;if (bb_globals_const.bb_globals_const_numIntervalo_duende<1000){bb_globals_const.bb_globals_const_numIntervalo_duende=1000;}
		// Seconds carry into minutes: 45 becomes 54, then 63 turns into 1:03. The total is capped
		// at 180 seconds, which is reached after fifteen level-ups.
		bb_globals_const.bb_globals_const_numSegundos+=9;
		
		if (bb_globals_const.bb_globals_const_numSegundos >= 60){
			bb_globals_const.bb_globals_const_numSegundos-=60;
			bb_globals_const.bb_globals_const_numMinutos+=1;
		}
		
		if (((bb_globals_const.bb_globals_const_numMinutos*60)+bb_globals_const.bb_globals_const_numSegundos) > 180){
			bb_globals_const.bb_globals_const_numMinutos=3;
			bb_globals_const.bb_globals_const_numSegundos=0;
		} 
		
		// The freeze length goes back to 10000 ms at every level.
		bb_globals_const.bb_globals_const_numReloj_intervalo_congelado=10000;
		
		bb_globals_const.bb_globals_const_reloj_minutos=bb_globals_const.bb_globals_const_numMinutos;
		bb_globals_const.bb_globals_const_reloj_segundos=bb_globals_const.bb_globals_const_numSegundos;
	
		// The current score and level become the saved restart point, so a later retry through
		// m_SetNewGameLevel returns to them.
		bb_globals_const.bb_globals_const_last_score=bb_globals_const.bb_globals_const_score;
		bb_globals_const.bb_globals_const_last_level=bb_globals_const.bb_globals_const_level;
	
		bb_globals_const.bb_globals_const_paquetes[0]=bb_globals_const.bb_globals_const_numROSA;
		bb_globals_const.bb_globals_const_paquetes[1]=bb_globals_const.bb_globals_const_numNARANJA;
		bb_globals_const.bb_globals_const_paquetes[2]=bb_globals_const.bb_globals_const_numAZUL;
		bb_globals_const.bb_globals_const_paquetes[3]=bb_globals_const.bb_globals_const_numROJO;	

		//Asigno timer
		f_intervalo_duende=bb_globals_const.bb_globals_const_numIntervalo_duende;
		f_tiempo_duende=bb_app.bb_app_Millisecs();
		
		//Reset matriz
		bb_globals_const.bb_globals_const_matriz_de_juego=bb_plusFunctions.bb_plusFunctions_Allocate2DMatriz(11,17);
		bb_plusFunctions.bb_plusFunctions_ResetMatriz(bb_globals_const.bb_globals_const_matriz_de_juego,11,17);
		bb_globals_const.bb_globals_const_velocidad_duende_aparece = 8f;
		bb_globals_const.bb_globals_const_tiempo_espera_duende=bb_globals_const.bb_globals_const_numTiempo_espera_duende;
				
		f_contando_duendes=1;
		f_cada_cuanto_verde=bb_globals_const.bb_globals_const_numCada_cuanto_verde;
		f_cada_cuanto_dorado=bb_globals_const.bb_globals_const_numCada_cuanto_dorado;	
		
		
		bb_globals_const.bb_globals_const_reloj_tiempo_congelado = 0;
		bb_globals_const.bb_globals_const_reloj_intervalo_congelado=bb_globals_const.bb_globals_const_numReloj_intervalo_congelado;
		bb_globals_const.bb_globals_const_tiempo_congelado= false;
		bb_globals_const.bb_globals_const_hora_de_congelar= false;
		
		f_dosificador_ultimo_regalo=1;
		f_intervalo_ultimo_regalo=3;
		
		m_SaveData();
		
		return 0; 
	} 	
	
	/**
	 * Returns 1 when all four gift counts in paquetes are 0, and 0 as soon as any count is
	 * non-zero; m_OnGameUpdate treats 1 as a won level.
	 */
	public int m_HayGanador(){

		for(int t_indice=0; t_indice<= 3; t_indice=t_indice+1){
			if (bb_globals_const.bb_globals_const_paquetes[t_indice]!=0){return 0;}
		}
	
		return 1; 
	} 	
	
	/**
	 * Returns the colour index of the last remaining gift, or -1. It adds up the non-zero counts
	 * and remembers the last non-zero index; only a sum of exactly 1 means a single gift of one
	 * colour is left. {0,0,1,0} gives 2, while {0,2,0,0} sums to 2 and {0,0,0,0} to 0, and both
	 * give -1.
	 */
	public int m_SoloQuedaUno(){ 

		int t_ElQueFalta=0;
		int t_suma=0;
		for(int t_indice=0; t_indice<= 3; t_indice=t_indice+1){ 
			if (bb_globals_const.bb_globals_const_paquetes[t_indice]!=0){
				t_suma+=bb_globals_const.bb_globals_const_paquetes[t_indice];
				t_ElQueFalta=t_indice;
			}
		} 
		
		if (t_suma!=1){t_ElQueFalta=-1;}
	
		return t_ElQueFalta;

	} 	
	
	//#End Region

	
	//#Region "Motor de juegos"
		 
	public int m_constructorMenu(){ 
	
		//Construir fondo del menu con un recorte de la foto general	
	bb_graphics_Image t_fondoMenu = bb_graphics.bb_graphics_LoadImage("fondomenu.jpg",1,bb_graphics_Image.g_DefaultFlags);
		// Builds the main menu: a cropped background, three buttons with the hit rectangles
		// m_OnMenuUpdate tests, and two heading pieces. It then resets the choice flags and starts
		// the menu music only when none is playing. The play and help rectangles start 52 pixels
		// right of their sprites and are 156 wide; the practice rectangle starts at its sprite and
		// is 256 wide.
		t_fondoMenu = bb_plusFunctions.bb_plusFunctions_CroppedImage2(t_fondoMenu,1);
	
		bb_class_TfixedSprite_FixedSprite t_objetoFondo = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetoPlay = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetoPractice = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetoHelp = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetoNeed = new bb_class_TfixedSprite_FixedSprite().g_new();
		bb_class_TfixedSprite_FixedSprite t_objetonHelp = new bb_class_TfixedSprite_FixedSprite().g_new();
			
		// Buttons are stacked 80 pixels apart from (120, 220): play at y 220, practice at 300,
		// help at 380.
		float t_desplazamientox=120;
		float t_desplazamientoy=220;
		float t_intertexto=80;
		
		bb_globals_const.bb_globals_const_play_x=t_desplazamientox;
		bb_globals_const.bb_globals_const_play_y=t_desplazamientoy;	
		bb_globals_const.bb_globals_const_play_marco_x=t_desplazamientox+52;
		bb_globals_const.bb_globals_const_play_marco_y=t_desplazamientoy;
		bb_globals_const.bb_globals_const_play_width=156;
		bb_globals_const.bb_globals_const_play_height=64;
				
		bb_globals_const.bb_globals_const_practice_x=t_desplazamientox;
		bb_globals_const.bb_globals_const_practice_y=t_desplazamientoy+t_intertexto;	
		bb_globals_const.bb_globals_const_practice_marco_x=t_desplazamientox;
		bb_globals_const.bb_globals_const_practice_marco_y=t_desplazamientoy+t_intertexto;
		bb_globals_const.bb_globals_const_practice_width=256;
		bb_globals_const.bb_globals_const_practice_height=64;				
	
		bb_globals_const.bb_globals_const_help_x=t_desplazamientox;
		bb_globals_const.bb_globals_const_help_y=t_desplazamientoy+t_intertexto+t_intertexto;	
		bb_globals_const.bb_globals_const_help_marco_x=t_desplazamientox+52;
		bb_globals_const.bb_globals_const_help_marco_y=t_desplazamientoy+t_intertexto+t_intertexto;		
		bb_globals_const.bb_globals_const_help_width=156;
		bb_globals_const.bb_globals_const_help_height=64;
	
	
		t_objetoFondo.m_Create(t_fondoMenu,
							0,
							0,
							0,
							1,
							1,
							bb_set_list.bb_set_list_lista);
		
		t_objetoPlay.m_Create(bb_globals_const.bb_globals_const_Itextos,
							bb_globals_const.bb_globals_const_play_x,
							bb_globals_const.bb_globals_const_play_y,
							0,
							1,
							1,
							bb_set_list.bb_set_list_lista);

		t_objetoPractice.m_Create(bb_globals_const.bb_globals_const_Itextos,
							bb_globals_const.bb_globals_const_practice_x,
							bb_globals_const.bb_globals_const_practice_y,
							2,
							1,
							1,
							bb_set_list.bb_set_list_lista);						
							
		t_objetoHelp.m_Create(bb_globals_const.bb_globals_const_Itextos,
							bb_globals_const.bb_globals_const_help_x,
							bb_globals_const.bb_globals_const_help_y,
							4,
							1,
							1,
							bb_set_list.bb_set_list_lista);	
							
		t_objetoNeed.m_Create(bb_globals_const.bb_globals_const_Itextos, 
							110,
							110,
							8,
							1,
							1,
							bb_set_list.bb_set_list_lista); 

		t_objetonHelp.m_Create(bb_globals_const.bb_globals_const_Itextos, 
							270,
							110,
							9,
							1,
							1,
							bb_set_list.bb_set_list_lista); 							

		f_pulsado=false;
		f_opcion_seleccionada=0;		
		bb_audio.bb_audio_SetMusicVolume(bb_globals_const.bb_globals_const_musica_volumen);
		
		// The menu track starts only when MusicState reports 0, so coming back from help, which
		// never stopped the music, leaves the track running.
		if (bb_audio.bb_audio_MusicState()==0){bb_audio.bb_audio_PlayMusic("music_menu.wav",1);}
					

		return 0; 
	} 	
	
	/**
	 * Runs one update of a play round. With no fade running it handles start and restart taps,
	 * starts the clock after the start delay, detects a win, hides elves while the clock is
	 * stopped, handles the menu sheet, and while the round runs it spawns elves, throws balls,
	 * manages the freeze and counts the clock down to a loss. It then advances whichever fade is
	 * active; a finished fade-out returns to the menu and, after a win, advances the level there.
	 */
	public int m_OnGameUpdate(){

	// Recomputed on every update: 1 during a fade-in and 0 otherwise, for other code to read.
	bb_globals_const.bb_globals_const_fader_en_curso=0;

	if (f_fader_in==true){
		bb_globals_const.bb_globals_const_fader_en_curso=1;
	}
	
	if (f_fader_in==false && f_fader_out==false){ //No estamos fadeando
	
		// While the round is not running (waiting, lost or won), a tap anywhere outside the menu
		// sheet after tiempo_espera_pulsacion begins the next attempt. Any ball still on screen is
		// removed first.
		if (bb_globals_const.bb_globals_const_ingame_estado!=4){
		
			//Si tenemos bola en pantalla esta se destruye si se toca cualquier cosa
			if (bb_set_list.bb_set_list_listaBolas.m_Count()!=0){ m_QuitarBolas();}				

						
			//Pulsado fuera del menu: empezar o reanudar partida
			if (bb_input.bb_input_TouchHit(0) != 0 && bb_fcollision.bb_fcollision_ColisionPuntoRectangulo
			(bb_screen_ratio.bb_screen_ratio_RMouseX(), 
			bb_screen_ratio.bb_screen_ratio_RMouseY(), 
			bb_globals_const.bb_globals_const_hoja_menu_marco_x,  
			bb_globals_const.bb_globals_const_hoja_menu_marco_y, 
			bb_globals_const.bb_globals_const_hoja_menu_width, 
			bb_globals_const.bb_globals_const_hoja_menu_height)==0 && 
			bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempo_espera_pulsacion){
			
				// First tap on a new scene: the round starts and the game music replaces whatever
				// was playing.
				if (bb_globals_const.bb_globals_const_ingame_estado==1){ //Inicio de la partida
								
					bb_globals_const.bb_globals_const_ingame_estado=4;
					if (bb_audio.bb_audio_MusicState() == 1){
					bb_audio.bb_audio_StopMusic();
					}
					bb_audio.bb_audio_PlayMusic("music_game.wav",1);
				} else if (bb_globals_const.bb_globals_const_ingame_estado==2){					
					
					// Lost round: reloads the saved level, restoring the score and the full time
					// it had at the start.
					m_SetNewGameLevel();
					bb_globals_const.bb_globals_const_ingame_estado=4;
					
					if (bb_audio.bb_audio_MusicState() == 1){
							bb_audio.bb_audio_StopMusic();
					}
					bb_audio.bb_audio_PlayMusic("music_game.wav",1);
					
				} else if (bb_globals_const.bb_globals_const_ingame_estado==3){
					// Won round: the level number rises here, then m_UpdateNewGameLevel raises the
					// difficulty and saves. Because ingame_estado becomes 4, the fade-out path
					// that also advances a won level cannot do it a second time.
					bb_globals_const.bb_globals_const_level+=1;
					m_UpdateNewGameLevel();
					bb_globals_const.bb_globals_const_ingame_estado=4;
		
					if (bb_audio.bb_audio_MusicState() == 1){
						bb_audio.bb_audio_StopMusic();
					}
					bb_audio.bb_audio_PlayMusic("music_game.wav",1);					
					
				}
						
			
				// Sets the delay that must pass before the clock starts, plays the start sound,
				// and launches four star particle bursts at x 450.
				bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
				bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_inicio_de_partida,18,0);
			
				//Particulas	
				bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Iestrellas_pequenias,
											450,100,1,1,2,10,1,0,3,0.2f,0.7f,0,0.01f);
				
				bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Iestrellas_pequenias,
											450,150,1,1,2,10,1,0,3,0.2f,0.7f,0,0.01f);					
				
				bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Iestrellas_pequenias,
											450,200,1,1,2,10,1,0,3,0.2f,0.7f,0,0.01f);
				
				bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Iestrellas_pequenias,
											450,250,1,1,2,10,1,0,3,0.2f,0.7f,0,0.01f);					

				// The hub counters restart from scale 0 and grow back while the round runs.
				f_escala_hub=0;
			}
			
	} else if (bb_globals_const.bb_globals_const_ingame_estado==4 && 
	bb_globals_const.bb_globals_const_avanzar_reloj==false && 
	bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempo_retardo && 
	bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempo_espera_pulsacion){
		
		// The clock starts only when both the start delay and the wait after the last message have
		// passed; until then the round is in state 4 with the clock stopped.
		bb_globals_const.bb_globals_const_avanzar_reloj=true;
	}
		
	
	
	//Condición de ganador
	if (m_HayGanador()!=0 && bb_globals_const.bb_globals_const_avanzar_reloj==true){
		// Win: stopping the clock first makes this block run only once, because its condition
		// needs avanzar_reloj to be true.
		bb_globals_const.bb_globals_const_avanzar_reloj=false;
	
		bb_class_TmensajeOff_TmensajeOff t_myMission = new bb_class_TmensajeOff_TmensajeOff().g_new();
	t_myMission.m_Create4(bb_globals_const.bb_globals_const_Itextos_restantes,  
			125,140,  
			0.06f,  
			14,  
			200,  
			1);	
  
  
	bb_class_TmensajeOff_TmensajeOff t_myCompleted = new bb_class_TmensajeOff_TmensajeOff().g_new();
	t_myCompleted.m_Create4(bb_globals_const.bb_globals_const_Itextos_restantes,  
			115,200,  
			0.06f,  
			15,  
			200,  
			1);		
	
	//Dibujamos siguiente y su numero
		bb_globals_const.bb_globals_const_msg_x=15;
		bb_globals_const.bb_globals_const_msg_y=400;		
		
	bb_class_TmensajeOff_TmensajeOff t_myNext = new bb_class_TmensajeOff_TmensajeOff().g_new();
	t_myNext.m_Create4(bb_globals_const.bb_globals_const_Itextos,
							bb_globals_const.bb_globals_const_msg_x,
							bb_globals_const.bb_globals_const_msg_y,
							0.06f,
							10,
							200,
							1);
							
	bb_class_TmensajeOff_TmensajeOff t_myLevel = new bb_class_TmensajeOff_TmensajeOff().g_new();
	t_myLevel.m_Create4(bb_globals_const.bb_globals_const_Itextos_restantes,
							bb_globals_const.bb_globals_const_msg_x+175,
							bb_globals_const.bb_globals_const_msg_y,
							0.06f,
							1,
							200,
							1);							
	
	//Lanzamos el veredicto
	bb_globals_const.bb_globals_const_ingame_estado=3; 
 		
 		
	bb_audio.bb_audio_StopMusic();
	bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_win,19,0);
	
	// Taps that continue the game are ignored until this wait has passed, so a tap during the win
	// messages does not skip them at once.
	bb_globals_const.bb_globals_const_tiempo_espera_pulsacion=bb_app.bb_app_Millisecs()+bb_globals_const.bb_globals_const_intervalo_tiempo_espera_pulsacion;		
		
	
	
	}
	
	
	// While the clock is stopped (before the start, after a win or loss, or after a menu tap),
	// every elf in lista is told to hide on each update.
	if (bb_globals_const.bb_globals_const_avanzar_reloj==false){
		bb_list_Enumerator t_enumerador = bb_set_list.bb_set_list_lista.m_ObjectEnumerator();
		while(t_enumerador.m_HasNext()){
		bb_class_Tobject_Tobject t_objeto = t_enumerador.m_NextObject();
			
			bb_class_Tduende_Tduende t_duende = t_objeto instanceof bb_class_Tduende_Tduende ? ((bb_class_Tduende_Tduende)(t_objeto)) : null; 
			if (t_duende!=null){
				t_duende.f_accion=t_duende.f_ESCONDER;
			
			}
		
		}
			
	}
		
		
		
		// The menu sheet responds in every round state and stops the clock immediately; the
		// fade-out to the menu begins when tiempo_retardo passes.
		if (bb_input.bb_input_TouchHit(0) != 0 && f_pulsado==false){	
		
		
			//MENU	
			if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(), 
			bb_globals_const.bb_globals_const_hoja_menu_marco_x,  
			bb_globals_const.bb_globals_const_hoja_menu_marco_y, 
			bb_globals_const.bb_globals_const_hoja_menu_width, 
			bb_globals_const.bb_globals_const_hoja_menu_height)!=0){
				
			bb_class_Trollover_TrollOver t_rollover = new bb_class_Trollover_TrollOver().g_new();

			t_rollover.m_Create3(bb_globals_const.bb_globals_const_Ihojamenu, 
				bb_globals_const.bb_globals_const_hoja_menu_x, 
				bb_globals_const.bb_globals_const_hoja_menu_y, 
				0.1f, 
				1);
			
			f_pulsado=true; 
	
			bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
			bb_globals_const.bb_globals_const_avanzar_reloj=false;
			bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
			}
			
		
		}
		
		if (f_pulsado==true && f_fader_out==false){	
			if (bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempo_retardo){		
				f_fader_out=true;
			
			}
		}
		
		//lanzamos los duendes
		if (bb_globals_const.bb_globals_const_avanzar_reloj==true && bb_globals_const.bb_globals_const_ingame_estado==4 && bb_globals_const.bb_globals_const_msg_onscreen==false){
			//Creamos duende			
			if (bb_app.bb_app_Millisecs() > f_tiempo_duende){
				
				
				// Elf spawn: picks one of four looks, then a grid cell with x from Rnd3(6)+2 and y
				// from Rnd3(6)+5, drawn again until zonaValida accepts it, so at least one valid
				// cell must exist.
				bb_class_Tduende_Tduende t_Duende = new bb_class_Tduende_Tduende().g_new();

				int t_idtemp=(int)bb_random.bb_random_Rnd3(4);
				int t_myposx;
				int t_myposy;
	
				do{
					t_myposx=(int)(bb_random.bb_random_Rnd3(6)+2);
					t_myposy=(int)(bb_random.bb_random_Rnd3(6)+5); 
				} while (bb_set_matrices.bb_set_matrices_zonaValida(t_myposx,t_myposy)==false);				
			
				// The colour is 0..3 at random, then overridden. With the default green interval 6
				// and gold value 15, counts 6 and 12 give colour 4, and count 15 gives 5 and
				// resets the counter to 1. Gold is checked last, so it wins when both apply.
				int t_color_regalo = (int)bb_random.bb_random_Rnd3(4);
				
				f_contando_duendes+=1;
				
				if (f_contando_duendes%f_cada_cuanto_verde == 0){
					t_color_regalo = 4;
				}
				
				if (f_contando_duendes == f_cada_cuanto_dorado){
					t_color_regalo=5;
					f_contando_duendes=1;
				}
				
				//Aquí tenemos que analizar si tenemos un ultimo regalo
				if (m_SoloQuedaUno()>= 0){ //ultimo regalo...
					// With a single gift left, the count starts from 1 and rises on each spawn, so
					// the second such spawn (count 3) is the first forced to that colour, then
					// counts 6, 9 and so on. m_SoloQuedaUno is called again to get the index.
					f_dosificador_ultimo_regalo+=1;
					if (f_dosificador_ultimo_regalo%f_intervalo_ultimo_regalo==0){ //solo sale cuando la divisón de la cuenta entre el intervalo de ultimo regalo da resto 0
							t_color_regalo=m_SoloQuedaUno();
					}
				}
				
				// The cell is marked before the elf is created; the pixel position is the cell
				// times 50, so cell (3, 6) becomes (150, 300).
				bb_set_matrices.bb_set_matrices_marcarMatriz(t_myposx,t_myposy);
				
				t_Duende.m_Create10(t_idtemp,
							bb_globals_const.bb_globals_const_IduendeFeliz[t_idtemp],
							bb_globals_const.bb_globals_const_IduendeTriste[t_idtemp],
							bb_globals_const.bb_globals_const_Inieve_desplazada,
							t_color_regalo,
							t_myposx*50, //x 
							t_myposy*50); //y
				
				// The next spawn time counts from now, so a late update pushes back every later
				// spawn instead of bunching them together.
				f_tiempo_duende=f_intervalo_duende+bb_app.bb_app_Millisecs();				
			}
			
			//Pulsado sobre el juego
			if (bb_globals_const.bb_globals_const_bolaCreada==false && f_pulsado==false && bb_input.bb_input_TouchHit(0) != 0 &&
			bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(), 
			16,  
			bb_globals_const.bb_globals_const_zona_de_juego-10,
			bb_screen_ratio.bb_screen_ratio_GameResX-32, 
			30)!=0){
			
				// Only one ball may exist at a time. A tap inside the 30-pixel-high strip starting
				// at y zona_de_juego-10, from x 16 to GameResX-16, creates it at the touch point
				// and sets bolaCreada; this method clears the flag in m_QuitarBolas and on leaving
				// the scene.
				bb_class_Tbola_Tbola t_bola = new bb_class_Tbola_Tbola().g_new();
				t_bola.m_Create8(
								bb_globals_const.bb_globals_const_Ibola,
								bb_screen_ratio.bb_screen_ratio_RMouseX(),
								bb_screen_ratio.bb_screen_ratio_RMouseY(),
								1,
								0,
								15,
								15,
								30);		
				bb_globals_const.bb_globals_const_bolaCreada=true;
		
			}
			
			//RelojControl
			if (bb_globals_const.bb_globals_const_tiempo_congelado==true && bb_globals_const.bb_globals_const_hora_de_congelar==false){
				// Freeze start: the first update that sees tiempo_congelado set fixes a deadline
				// of now plus reloj_intervalo_congelado (10000 ms by default); hora_de_congelar
				// stops that deadline from being set again.
				bb_globals_const.bb_globals_const_hora_de_congelar=true;
				bb_globals_const.bb_globals_const_reloj_tiempo_congelado  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_reloj_intervalo_congelado; 
			}
		
			// At the deadline both flags clear, the clock resumes and the unfreeze sound plays.
			if (bb_globals_const.bb_globals_const_hora_de_congelar==true && (bb_app.bb_app_Millisecs() >bb_globals_const.bb_globals_const_reloj_tiempo_congelado)){
				bb_globals_const.bb_globals_const_hora_de_congelar=false;
				bb_globals_const.bb_globals_const_tiempo_congelado=false;
				bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_descongelado,21,0);
			
			}				
			
	
	
			// The low-time warning plays once when the clock shows 0:10 or less. It is armed again
			// only when the seconds are back at 11 or more, for example after the next level's
			// longer time is loaded.
			if (bb_globals_const.bb_globals_const_reloj_minutos==0 && bb_globals_const.bb_globals_const_reloj_segundos < 11 && bb_globals_const.bb_globals_const_aviso_sin_tiempo==false){
				bb_globals_const.bb_globals_const_aviso_sin_tiempo=true;		
				bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_cuckoo,20,0);
			} else if (bb_globals_const.bb_globals_const_reloj_segundos >= 11){
				bb_globals_const.bb_globals_const_aviso_sin_tiempo=false;
			}
	
			// The countdown runs only while not frozen. Each time now passes tiempoReloj, one
			// second is taken off and the next tick is set 1000 ms later.
			if(bb_globals_const.bb_globals_const_tiempo_congelado==false){
				if(bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempoReloj){
					bb_globals_const.bb_globals_const_tiempoReloj = bb_app.bb_app_Millisecs() + 1000;
					bb_globals_const.bb_globals_const_reloj_segundos-=1;
				}

				// Borrow from minutes: 1:00 ticks to 0:59. At 0:00 a tick makes the minutes -1,
				// which clamps back to 0:00 and ends the round as lost one second after 0:00
				// appears.
				if(bb_globals_const.bb_globals_const_reloj_segundos<0){
					bb_globals_const.bb_globals_const_reloj_segundos+=60;
					bb_globals_const.bb_globals_const_reloj_minutos-=1;
					if (bb_globals_const.bb_globals_const_reloj_minutos<0){
					
						bb_globals_const.bb_globals_const_reloj_minutos=0;
						bb_globals_const.bb_globals_const_reloj_segundos=0;
						bb_globals_const.bb_globals_const_avanzar_reloj=false;					
					
						//tiempo en 0 malo		
						bb_globals_const.bb_globals_const_msg_x=15;
						bb_globals_const.bb_globals_const_msg_y=300;

			bb_class_TmensajeOff_TmensajeOff t_myTry = new bb_class_TmensajeOff_TmensajeOff().g_new();
		t_myTry.m_Create4(bb_globals_const.bb_globals_const_Itextos_restantes,
							bb_globals_const.bb_globals_const_msg_x,
							bb_globals_const.bb_globals_const_msg_y,
							0.06f,
							4,
							200,
							1);

				bb_class_TmensajeOff_TmensajeOff t_myAgain = new bb_class_TmensajeOff_TmensajeOff().g_new();
					t_myAgain.m_Create4(bb_globals_const.bb_globals_const_Itextos_restantes,
							bb_globals_const.bb_globals_const_msg_x+175,
							bb_globals_const.bb_globals_const_msg_y,
							0.06f,
							5,
							200,
							1);
					
					// State 2 makes the next tap reload the saved level through m_SetNewGameLevel.
					bb_globals_const.bb_globals_const_ingame_estado=2;									
				
					bb_audio.bb_audio_StopMusic();
					bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_gameover,27,0);
				
					bb_globals_const.bb_globals_const_tiempo_espera_pulsacion=bb_app.bb_app_Millisecs()+bb_globals_const.bb_globals_const_intervalo_tiempo_espera_pulsacion;					
												
					}				
				}				
			}
			
		}
		
	}
	
	//Fin juego					

		
	if (f_fader_in==true){ //Durante el fader In
		// f_pulsado is cleared on every fade-in update, so taps made during the fade never count.
		f_alfa_fader=f_alfa_fader-f_alfa_vel;
		
		if (f_alfa_fader<0){
			f_alfa_fader=0;
			f_fader_in=false;
			f_fader_out=false;
		}
		f_pulsado=false;
	}

	if (f_fader_out==true){ //Durante el fader Out, vuelta al menu
		f_alfa_fader=f_alfa_fader+f_alfa_vel;
		
		if (f_alfa_fader>1){
			f_alfa_fader=0;
				f_fader_out=false;
				f_fader_in=false;
		
			m_ClearAllList();
			
			
			// On leaving to the menu the board is cleared and the ball flag dropped, so a later
			// game starts without leftover marks.
			bb_plusFunctions.bb_plusFunctions_ResetMatriz(bb_globals_const.bb_globals_const_matriz_de_juego,11,17);	
			bb_globals_const.bb_globals_const_bolaCreada=false;
			f_opcion_seleccionada=0;
		
			//Cargo MENÚ
			
							
			if (bb_audio.bb_audio_MusicState() == 1){
					bb_audio.bb_audio_StopMusic();
			}
			
			
			bb_globals_const.bb_globals_const_estado =2 ;	
			m_constructorMenu();							

			f_fader_in=true;
			f_alfa_fader=1;
			f_alfa_vel=((0.03f)*bb_globals_const.bb_globals_const_UpdateRateFactor);		
			f_pulsado=false;
			
			f_escala_hub=0;
			
			//Ultima cosita de estado
			if (bb_globals_const.bb_globals_const_ingame_estado==3){
				// A won round left through the menu still advances: the level rises and the new
				// difficulty is saved here, because the tap that would have done it never
				// happened.
				bb_globals_const.bb_globals_const_level+=1;
				m_UpdateNewGameLevel();
			}			
			
		}
	}	
	
	 
	return 0; 
	} 		
	
	/**
	 * Runs one update of the practice screen. With no fade running, a tap on the menu sheet
	 * selects the menu (2), and a tap on the start sheet selects the game (3), or level select (6)
	 * when the saved level is above 1; both rectangles come from m_OnPracticeRenderHub. A tap in
	 * the throw strip creates a ball as in play. After the delay, the fade-out sets estado to the
	 * choice and builds that scene.
	 */
	public int m_OnPracticeUpdate(){
	
	
		if (f_fader_in==false && f_fader_out==false){ //No estamos fadeando
		
			//Pulsado sobre el menu o el play
			if (bb_input.bb_input_TouchHit(0) != 0 && f_pulsado==false){




					//Pulsado sobre el menu
					if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
					bb_screen_ratio.bb_screen_ratio_RMouseY(), 
					bb_globals_const.bb_globals_const_hoja_menu_marco_x,  
					bb_globals_const.bb_globals_const_hoja_menu_marco_y, 
					bb_globals_const.bb_globals_const_hoja_menu_width, 
					bb_globals_const.bb_globals_const_hoja_menu_height)!=0){
						
								bb_class_Trollover_TrollOver t_rollover = new bb_class_Trollover_TrollOver().g_new();

								t_rollover.m_Create3(bb_globals_const.bb_globals_const_Ihojamenu, 
								bb_globals_const.bb_globals_const_hoja_menu_x,  
								bb_globals_const.bb_globals_const_hoja_menu_y, 
								0.1f, 
								1);
			
								f_pulsado=true;
												
								bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
								f_opcion_seleccionada=2;

								bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
					}
					
					//pulsado sobre el start
					if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
					bb_screen_ratio.bb_screen_ratio_RMouseY(), 
					bb_globals_const.bb_globals_const_hoja_play_marco_x,  
					bb_globals_const.bb_globals_const_hoja_play_marco_y, 
					bb_globals_const.bb_globals_const_hoja_play_width, 
					bb_globals_const.bb_globals_const_hoja_play_height)!=0){
						
								bb_class_Trollover_TrollOver t_rollover2 = new bb_class_Trollover_TrollOver().g_new();
					
								t_rollover2.m_Create3(bb_globals_const.bb_globals_const_Ihojaplay, 
								bb_globals_const.bb_globals_const_hoja_play_x,  
								bb_globals_const.bb_globals_const_hoja_play_y, 
								0.1f, 
								1);				
			
								f_pulsado=true;
												
								bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
					
								if (bb_globals_const.bb_globals_const_last_level==1){
									f_opcion_seleccionada=3;
								} else {
									f_opcion_seleccionada=6;
								}								
								
								bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
					}					
				
			}
			

			//RESET de bola
			if (bb_globals_const.bb_globals_const_bolaCreada==false && f_pulsado==false && bb_input.bb_input_TouchHit(0) != 0 &&
			bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(), 
			16,  
			bb_globals_const.bb_globals_const_zona_de_juego-10,
			bb_screen_ratio.bb_screen_ratio_GameResX-32, 
			30)!=0){
			
				bb_class_Tbola_Tbola t_bola = new bb_class_Tbola_Tbola().g_new();
				t_bola.m_Create8(bb_globals_const.bb_globals_const_Ibola,
								bb_screen_ratio.bb_screen_ratio_RMouseX(),
								bb_screen_ratio.bb_screen_ratio_RMouseY(),
								1,
								0,
								15,
								15,
								30);		
				bb_globals_const.bb_globals_const_bolaCreada=true;
		
			}				
		}
		
		if (f_fader_in==true){ //Durante el fader In
			f_alfa_fader=f_alfa_fader-f_alfa_vel;
		
			if (f_alfa_fader<0){
				f_alfa_fader=0;
				f_fader_in=false;
				f_fader_out=false;
			}
			f_pulsado=false;
		}
	
		if (f_pulsado==true && f_fader_out==false){	
			if (bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempo_retardo){		
				f_fader_out=true;
				
			}
		}
	
		if (f_fader_out==true){ //Durante el fader Out, salida del practice
			f_alfa_fader=f_alfa_fader+f_alfa_vel;
		
			if (f_alfa_fader>1){
				f_alfa_fader=0;
					f_fader_out=false;
					f_fader_in=false;
		
				m_ClearAllList();
				
				
				bb_globals_const.bb_globals_const_bolaCreada=false;
				// f_opcion_seleccionada is used directly as the new estado, so option numbers must
				// match the estado values m_OnUpdate dispatches on.
				bb_globals_const.bb_globals_const_estado=f_opcion_seleccionada;
				f_opcion_seleccionada=0;

				// The music always stops when leaving practice, whichever scene comes next.
				bb_audio.bb_audio_StopMusic();

				if (bb_globals_const.bb_globals_const_estado==2){
					m_constructorMenu();							
				} else if (bb_globals_const.bb_globals_const_estado==3){
					m_constructorGame();
				} else if (bb_globals_const.bb_globals_const_estado==6){
					m_constructorSelecc();
				}

				f_fader_in=true;
				f_alfa_fader=1;
				f_alfa_vel=((0.03f)*bb_globals_const.bb_globals_const_UpdateRateFactor);		
				f_pulsado=false;
			}
		}	
		
		return 0; 
	} 	
	
	/**
	 * Runs one update of level select. The menu sheet selects 2. The start-over button resets all
	 * progress to level 1 and the continue button reloads the saved level; both select 3. The
	 * progress change happens at tap time, and m_ResetGame saves at once, so starting over
	 * replaces the stored progress as soon as the button is tapped.
	 */
	public int m_updateSelecc(){ //Estamos seleccionando el nivel de inicio


	if (f_fader_in==false && f_fader_out==false){
	
		if (bb_input.bb_input_TouchHit(0) != 0 && f_pulsado==false){

			//Pulsado sobre el menu
			if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(), 
			bb_globals_const.bb_globals_const_hoja_menu_marco_x,  
			bb_globals_const.bb_globals_const_hoja_menu_marco_y, 
			bb_globals_const.bb_globals_const_hoja_menu_width, 
			bb_globals_const.bb_globals_const_hoja_menu_height)!=0){
			
				bb_class_Trollover_TrollOver t_rollover = new bb_class_Trollover_TrollOver().g_new();

				t_rollover.m_Create3(bb_globals_const.bb_globals_const_Ihojamenu, 
					bb_globals_const.bb_globals_const_hoja_menu_x,
					bb_globals_const.bb_globals_const_hoja_menu_y,
					0.1f, 
					1);
			
				f_pulsado=true;
				bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
				f_opcion_seleccionada=2;
				
				bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
			}
	
			//START 
			if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(), 
			bb_globals_const.bb_globals_const_beginning_marco_x,  
			bb_globals_const.bb_globals_const_beginning_marco_y, 
			bb_globals_const.bb_globals_const_beginning_width, 
			bb_globals_const.bb_globals_const_beginning_height)!=0){
	
								bb_class_Trollover_TrollOver t_rollover2 = new bb_class_Trollover_TrollOver().g_new();

								// Two rollovers are needed because the start-over label is built
								// from two sprites 150 pixels apart.
								t_rollover2.m_Create3(bb_globals_const.bb_globals_const_Itextos_restantes,
								bb_globals_const.bb_globals_const_beginning_x,
								bb_globals_const.bb_globals_const_beginning_y,
								0.1f,
								10);

		
								bb_class_Trollover_TrollOver t_rollover22 = new bb_class_Trollover_TrollOver().g_new();
								t_rollover22.m_Create3(bb_globals_const.bb_globals_const_Itextos_restantes,
								bb_globals_const.bb_globals_const_beginning_x+150,
								bb_globals_const.bb_globals_const_beginning_y,
								0.1f,
								11);
								
			
			
		
				f_pulsado=true;
				bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
				f_opcion_seleccionada=3;
				
				m_ResetGame();
				
				bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
			}

			//Continuar desde el ultimo nivel
			if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),  
			bb_screen_ratio.bb_screen_ratio_RMouseY(), 
			bb_globals_const.bb_globals_const_fromlevel_marco_x,  
			bb_globals_const.bb_globals_const_fromlevel_marco_y, 
			bb_globals_const.bb_globals_const_fromlevel_width, 
			bb_globals_const.bb_globals_const_fromlevel_height)!=0){
			
				bb_class_Trollover_TrollOver t_rollover3 = new bb_class_Trollover_TrollOver().g_new();

				t_rollover3.m_Create3(bb_globals_const.bb_globals_const_Itextos_restantes, 
					bb_globals_const.bb_globals_const_fromlevel_x,
					bb_globals_const.bb_globals_const_fromlevel_y,
					0.1f,
					9);
			
				f_pulsado=true;
				bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
				f_opcion_seleccionada=3;
				
				// Continue restores the saved level here; m_constructorGame keeps it unless that
				// level is below 2.
				m_SetNewGameLevel();
				
				bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);
			}



		}
	
			
	}
	
	
	
	if (f_fader_in==true){ //Durante el fader In
		f_alfa_fader=f_alfa_fader-f_alfa_vel;
		
		if (f_alfa_fader<0){
			f_alfa_fader=0;
			f_fader_in=false;
		}
		
	}	
	
	if (f_pulsado==true && f_fader_out==false){	
		if (bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempo_retardo){		
			f_fader_out=true;
			
		}
	}
	
			//este es el que realmente cambia de estado
	if (f_fader_out==true){ //Durante el fader Out
	
		f_alfa_fader=f_alfa_fader+f_alfa_vel;			
	
		if (f_alfa_fader>1){
			f_alfa_fader=0;
			f_fader_out=false;
			f_fader_in=false;
	
			m_ClearAllList();
			
			bb_globals_const.bb_globals_const_bolaCreada=false;
			// Only estados 2 and 3 get a scene here, which are the two options this screen can
			// set.
			bb_globals_const.bb_globals_const_estado=f_opcion_seleccionada;
			f_opcion_seleccionada=0;
			
			if(bb_globals_const.bb_globals_const_estado==2){	
				m_constructorMenu();
			} else if (bb_globals_const.bb_globals_const_estado==3){
				m_constructorGame();
			} 
			 
			f_fader_in=true;
			f_alfa_fader=1;
			f_alfa_vel=((0.03f)*bb_globals_const.bb_globals_const_UpdateRateFactor);		
			f_pulsado=false;
		}
	}	
		
	return 0;
	} 
	
	/**
	 * Runs one update of the help screen. A tap on the menu sheet selects the menu, and while a
	 * finger is held the page scroll follows its vertical drag, clamped between scroll_minimo and
	 * scroll_maximo. The fade-out always rebuilds the menu.
	 */
	public int m_updateHelp(){ 

		if (f_fader_in==false && f_fader_out==false){ //No estamos fadeando

			if (bb_input.bb_input_TouchHit(0) != 0 && f_pulsado==false){


				//Pulsado sobre el menu
				if (bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),
				bb_screen_ratio.bb_screen_ratio_RMouseY(),
				bb_globals_const.bb_globals_const_hoja_menu_marco_x,  
				bb_globals_const.bb_globals_const_hoja_menu_marco_y, 
				bb_globals_const.bb_globals_const_hoja_menu_width, 
				bb_globals_const.bb_globals_const_hoja_menu_height)!=0){
				
				bb_class_Trollover_TrollOver t_rollover = new bb_class_Trollover_TrollOver().g_new();
					t_rollover.m_Create3(bb_globals_const.bb_globals_const_Ihojamenu, 
					bb_globals_const.bb_globals_const_hoja_menu_x,
					bb_globals_const.bb_globals_const_hoja_menu_y,
					0.1f, 
					1);
				
				
				f_pulsado=true;
				bb_globals_const.bb_globals_const_tiempo_retardo  = bb_app.bb_app_Millisecs() + bb_globals_const.bb_globals_const_intervalo_retardo; 
				f_opcion_seleccionada=2;
				
				bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_burbuja,17,0);

				}
			
		
			}
			
			//Arrastre del scroll
			if (bb_input.bb_input_TouchDown(0) != 0 && f_pulsado==false){
				
				// The first frame of a drag stores the finger y plus the current scroll; later
				// frames set scroll to that anchor minus the finger y. From scroll -120 with the
				// finger at 400 the anchor is 280, and when the finger moves up to 350 the scroll
				// becomes -70.
				if (bb_globals_const.bb_globals_const_iniciando_scroll==false){
					bb_globals_const.bb_globals_const_iniciando_scroll=true;
					bb_globals_const.bb_globals_const_scroll_y_relativo=bb_screen_ratio.bb_screen_ratio_RMouseY()+bb_globals_const.bb_globals_const_scroll;
				}
				
				bb_globals_const.bb_globals_const_scroll=bb_globals_const.bb_globals_const_scroll_y_relativo-bb_screen_ratio.bb_screen_ratio_RMouseY();
							
			} else {
				// Releasing clears the anchor, so the next drag measures from its own starting
				// point instead of jumping.
				bb_globals_const.bb_globals_const_iniciando_scroll=false;
			}	
			
			//Limitaciones del scroll	
			if (bb_globals_const.bb_globals_const_scroll>bb_globals_const.bb_globals_const_scroll_maximo){
				bb_globals_const.bb_globals_const_scroll=bb_globals_const.bb_globals_const_scroll_maximo;
			} else if (bb_globals_const.bb_globals_const_scroll<bb_globals_const.bb_globals_const_scroll_minimo){
				bb_globals_const.bb_globals_const_scroll=bb_globals_const.bb_globals_const_scroll_minimo;
			}
			
		}
							
		if (f_fader_in==true){ //Durante el fader In
			f_alfa_fader=f_alfa_fader-f_alfa_vel;
			if (f_alfa_fader<0){
				f_alfa_fader=0;
				f_fader_in=false;
			}
		}
	
		if (f_pulsado==true && f_fader_out==false){	
			if (bb_app.bb_app_Millisecs() > bb_globals_const.bb_globals_const_tiempo_retardo){		
				f_fader_out=true;			
			}
		}
			
		if (f_fader_out==true){ //Durante el fader Out, vuelta al menu
			f_alfa_fader=f_alfa_fader+f_alfa_vel;
			if (f_alfa_fader>1){

				f_alfa_fader=0;
				f_fader_out=false;
				f_fader_in=false;
			
				m_ClearAllList();
			
				bb_globals_const.bb_globals_const_bolaCreada=false;
			
			
				// Sets estado from the option, which this screen only ever sets to 2, and then
				// builds the menu in any case.
				bb_globals_const.bb_globals_const_estado=f_opcion_seleccionada;
				f_opcion_seleccionada=0;
				m_constructorMenu();
			
				f_fader_in=true;
				f_alfa_fader=1;
				f_alfa_vel=((0.03f)*bb_globals_const.bb_globals_const_UpdateRateFactor);		
				f_pulsado=false;
			}
		}	
		
		return 0; 
	} 
	
	//#End Region

	public int m_OnUpdate(){

		//Main program loop here.
		
		//Mostrar la publicidad una vez fuera del splash y de la precarga
				
		if (f_lanzarPubli && bb_globals_const.bb_globals_const_estado!=7 && bb_globals_const.bb_globals_const_estado!=1){
			// Cleared before the call, so the ad is requested only once: the first time estado is
			// neither the splash (1) nor the preload (7).
			f_lanzarPubli=false;
			admob.Show();
		}
		
		
		// Per-update dispatch on estado: 7 loads game media and sounds, 1 splash, 2 menu, 3 game,
		// 5 practice, 6 level select, 4 help. After the screen logic, every object in the four
		// lists is updated in the order m_OnRender draws them: lista, listaBolas,
		// listaFrontLayer00, listaFrontLayer01.
		int t_estado = bb_globals_const.bb_globals_const_estado;
		if(t_estado == 7){
			// In estado 7 these two calls run on every update while the preload screen is up; the
			// visible loading progress comes from m_PrecargaGrafica in m_OnRender.
			bb_load_media.bb_load_media_loadGameMedia();
			bb_load_media.bb_load_media_LoadSoundMedia();
		} else if ((t_estado == 1)) {
			m_OnSplashUpdate();
		} else if ((t_estado == 2)) {
			m_OnMenuUpdate();
		} else if ((t_estado == 3)) {
			m_OnGameUpdate();
		} else if ((t_estado == 5)) {
			m_OnPracticeUpdate();
		} else if ((t_estado == 6)) {
			m_updateSelecc();
		} else if ((t_estado == 4)) {
			m_updateHelp();
		}
		
		//Actualizar todos lo que entendemos Update o realiza alguna acción de actualizar
		bb_list_Enumerator t_enum_lista = bb_set_list.bb_set_list_lista.m_ObjectEnumerator();
		// Objects are updated after the screen logic, so anything a constructor added during this
		// update gets its first m_Update in the same call.
		while(t_enum_lista.m_HasNext()){
			bb_class_Tobject_Tobject t_objeto = t_enum_lista.m_NextObject();
			t_objeto.m_Update();
		}		

		bb_list_Enumerator t_enum_bolas = bb_set_list.bb_set_list_listaBolas.m_ObjectEnumerator();
		while(t_enum_bolas.m_HasNext()){
			bb_class_Tobject_Tobject t_objeto = t_enum_bolas.m_NextObject();
			t_objeto.m_Update();
		}			
		
		bb_list_Enumerator t_enum_front00 = bb_set_list.bb_set_list_listaFrontLayer00.m_ObjectEnumerator();
		while(t_enum_front00.m_HasNext()){
			bb_class_Tobject_Tobject t_objeto = t_enum_front00.m_NextObject();
			t_objeto.m_Update();
		}	

		bb_list_Enumerator t_enum_front01 = bb_set_list.bb_set_list_listaFrontLayer01.m_ObjectEnumerator();
		while(t_enum_front01.m_HasNext()){
			bb_class_Tobject_Tobject t_objeto = t_enum_front01.m_NextObject();
			t_objeto.m_Update();
		}			

		return 0; 
	} 
	
	/**
	 * Draws a non-negative integer immediately, one digit frame per character, with the image
	 * handle moved to its centre so t_esc scales each digit around its middle. Digits are
	 * right-aligned in a field of t_digitos slots: the first is shifted by (t_digitos - length) *
	 * t_inter, so 7 in a 2-slot field with spacing 25 lands 25 right of t_posx. The handle stays
	 * centred afterwards, so m_RenderGraphicNumber and the hub reset it before drawing the same
	 * images.
	 */
	public int m_CenterRenderGraphicNumber( int t_numero, bb_graphics_Image t_imagen1,  
		float t_posx, float t_posy, float t_esc, float t_inter, float t_alfa,float t_digitos){ 

		String t_cad= String.valueOf(t_numero);

		float t_posXReal =(t_digitos*t_inter)-(t_cad.length()*t_inter);

		t_imagen1.m_SetHandle((t_imagen1.m_Width()/2),(t_imagen1.m_Height()/2));
		int t_index=0; 
		while (t_index<=t_cad.length()-1){ 
			int t_frame=t_cad.charAt(t_index)-48; 
			// Push and pop keep each digit's translate and scale from carrying over into the next
			// digit or into the caller.
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Translate(t_posx+t_posXReal,t_posy);
			bb_graphics.bb_graphics_Scale(t_esc,t_esc);
			bb_graphics.bb_graphics_SetAlpha(t_alfa);
			bb_graphics.bb_graphics_DrawImage(t_imagen1,0,0,t_frame);
			bb_graphics.bb_graphics_Scale(1,1);
			bb_graphics.bb_graphics_SetAlpha(1);
	
			bb_graphics.bb_graphics_PopMatrix();
			t_posx+=t_inter;
			t_index+=1;
		} 
	 
		return 0; 
	} 
	
	/**
	 * Uses the same right-aligned digit layout as m_CenterRenderGraphicNumber, but with the handle
	 * at the image's top-left, so scaling grows each digit right and down from its slot. For score
	 * 150 in 8 slots 25 apart, the first digit is offset by 125, and the digits sit at 125, 150
	 * and 175 past t_posx.
	 */
	public int m_RenderGraphicNumber( int t_numero, bb_graphics_Image t_imagen1,  
		float t_posx, float t_posy, float t_esc, float t_inter, float t_alfa,float t_digitos, boolean t_centrar){ 

		String t_cad= String.valueOf(t_numero);

		//Desplazamiento por los digitos que faltan hasta t_digitos
		float t_posXReal =(t_digitos*t_inter)-(t_cad.length()*t_inter);
	
		// The reset is needed because m_CenterRenderGraphicNumber leaves the shared number images
		// with a centred handle.
		t_imagen1.m_SetHandle(0,0);

		int t_index=0; 
		while (t_index<=t_cad.length()-1){ 
			int t_frame=t_cad.charAt(t_index)-48; 
			bb_graphics.bb_graphics_PushMatrix();
				bb_graphics.bb_graphics_Translate(t_posx+t_posXReal,t_posy);
				bb_graphics.bb_graphics_Scale(t_esc,t_esc);
				bb_graphics.bb_graphics_SetAlpha(t_alfa);
				bb_graphics.bb_graphics_DrawImage(t_imagen1,0,0,t_frame);
				bb_graphics.bb_graphics_Scale(1,1);
				bb_graphics.bb_graphics_SetAlpha(1);
				bb_graphics.bb_graphics_PopMatrix();
			
			t_posx+=t_inter;
			t_index+=1;
		} 
	 
		return 0; 
	} 	
	
	/**
	 * Draws the play overlay on every frame: the gift counter for each colour, the paper with the
	 * level number, the score, the clock face with its frozen overlays and the time, and the menu
	 * sheet. It also sets the hoja_menu hit rectangle that m_OnGameUpdate tests, so taps are
	 * checked against the layout of the last rendered frame.
	 */
	public int m_OnGameRenderHub(){

		//Hub de elementos numéricos	
		if (bb_globals_const.bb_globals_const_ingame_estado==4){
			// Pop-in effect: the scale rises by 0.1 per rendered frame while the round runs and
			// reaches the 0.6 cap after six frames; it returns to 0 only when a round starts or
			// the menu is rebuilt.
			f_escala_hub+=0.1f;
			if (f_escala_hub>0.6f){f_escala_hub=0.6f;}   
		}
		
		float t_offset=20;
		for(int t_pcolor=0; t_pcolor <=3; t_pcolor=t_pcolor+1){ 
			// Rows are 50 pixels apart starting at (pcolor+2)*50, so colour 0's counter is centred
			// at (420, 132), with its shadow 3 pixels right and down at half alpha. An empty
			// colour shows frame 10 of the number images instead, drawn after resetting the
			// handles that the centred draw changed.
			if (bb_globals_const.bb_globals_const_paquetes[t_pcolor]>0){
			
			
				m_CenterRenderGraphicNumber(bb_globals_const.bb_globals_const_paquetes[t_pcolor],
										bb_globals_const.bb_globals_const_Inumeros_s,
										(400+3)+t_offset,
										((t_pcolor+2)*50)+12+3+t_offset,
										f_escala_hub,25,.5f,2);			

				m_CenterRenderGraphicNumber(bb_globals_const.bb_globals_const_paquetes[t_pcolor],
										bb_globals_const.bb_globals_const_Inumeros,
										400+t_offset,
										((t_pcolor+2)*50)+12+t_offset,
										f_escala_hub,25,1,2);
										
			} else {
				bb_globals_const.bb_globals_const_Inumeros.m_SetHandle(0,0);		
				bb_globals_const.bb_globals_const_Inumeros_s.m_SetHandle(0,0);
		
				bb_graphics.bb_graphics_PushMatrix();
					bb_graphics.bb_graphics_Translate(425,(t_pcolor+2)*50+8);
					bb_graphics.bb_graphics_Scale(f_escala_hub+0.1f,f_escala_hub+0.1f);
			
					bb_graphics.bb_graphics_SetAlpha(0.8f);
					bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Inumeros_s,4,4,10);
					bb_graphics.bb_graphics_SetAlpha(1);
					bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Inumeros,0,0,10);			
	
					bb_graphics.bb_graphics_Scale(1,1);
				bb_graphics.bb_graphics_PopMatrix();			
			}
		}
	
	
		bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Translate(104,-32);
			bb_graphics.bb_graphics_Scale(1,1);
			bb_graphics.bb_graphics_SetAlpha(0.5f);		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ipapel,5,5,1);
			bb_graphics.bb_graphics_SetAlpha(1);		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ipapel,0,0,0);
	
			bb_graphics.bb_graphics_Scale(1,1);
		bb_graphics.bb_graphics_PopMatrix();		
	
		//Nivel 
		
		String t_clevel = String.valueOf(bb_globals_const.bb_globals_const_level);
		// For the level number, position, spacing and scale are chosen by digit count, and the
		// digits are drawn in a 3-slot field. A single digit has spacing 0, so it gets no shift
		// and sits at 151; two digits shift one slot of 29, so the first starts at 135.
		int t_ndigitos = t_clevel.length();
	
		float t_posxx=0;
		float t_posxx_desfase=-4;
		float t_posyy=-2;
	
		float t_interdist=0;
		float t_escalan=0;
	
	
		if (t_ndigitos==1){
			t_posxx=155;
			t_interdist=0;
			t_escalan=0.65f;	
		} else if (t_ndigitos==2){
			t_posxx=110;
			t_interdist=29;
			t_escalan=0.65f;
		} else if (t_ndigitos==3){
			t_posxx=125;
			t_interdist=29;
			t_escalan=0.65f;			
		} else if (t_ndigitos==4){
			t_posxx=150;
			t_posyy=2;
			t_interdist=20;
			t_escalan=0.5f;			
		}   
	
	
		m_RenderGraphicNumber(bb_globals_const.bb_globals_const_level,bb_globals_const.bb_globals_const_Inumeros_s,3+t_posxx+t_posxx_desfase,t_posyy+3,t_escalan,t_interdist,0.5f,3,false);
		m_RenderGraphicNumber(bb_globals_const.bb_globals_const_level,bb_globals_const.bb_globals_const_Inumerosb,t_posxx+t_posxx_desfase,t_posyy,t_escalan,t_interdist,1,3,false);
	
	
		//puntuacion 
		float t_posx=165;
		float t_posy=50;
		// The score is right-aligned in 8 slots of 25 at half scale; its shadow is 3 pixels right
		// of and 3 pixels below the main digits.
		m_RenderGraphicNumber(bb_globals_const.bb_globals_const_score,bb_globals_const.bb_globals_const_Inumeros_s,t_posx-10,t_posy+3,0.5f,25,0.5f,8,false);
		m_RenderGraphicNumber(bb_globals_const.bb_globals_const_score,bb_globals_const.bb_globals_const_Inumeros,t_posx-13,t_posy,0.5f,25,1,8,false);		
		
		
		
		bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Translate(t_posx,-3);
			bb_graphics.bb_graphics_Scale(1,1);
			bb_graphics.bb_graphics_SetAlpha(0.5f);		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Itextos,3,3,7);
			bb_graphics.bb_graphics_SetAlpha(1);		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Itextos,0,0,6);
			bb_graphics.bb_graphics_SetAlpha(1);
			bb_graphics.bb_graphics_Scale(1,1);
		bb_graphics.bb_graphics_PopMatrix();		
		
		//Reloj y cronometro
		
		//Reloj
		bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Translate(357,-30);
			bb_graphics.bb_graphics_Scale(1,1);
			bb_graphics.bb_graphics_SetAlpha(0.5f);		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ireloj,3,5,6);
			bb_graphics.bb_graphics_SetAlpha(1);		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ireloj,0,0,4);
		
		//aqui controlamos los tiempos congelados
			if (bb_globals_const.bb_globals_const_tiempo_congelado==true){
				// The frozen overlay's opacity moves 0.1 per rendered frame toward 1 while frozen
				// and toward 0 otherwise, so it takes ten frames to appear or fade out fully.
				f_alfa_congelado+=f_velocidad_congelado;		
			} else {
				f_alfa_congelado-=f_velocidad_congelado;
			}
			
			if (f_alfa_congelado<0){f_alfa_congelado=0;}
			if (f_alfa_congelado>1){f_alfa_congelado=1;}	
		
			bb_graphics.bb_graphics_SetAlpha(f_alfa_congelado);		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ireloj,0,0,5);
			bb_graphics.bb_graphics_SetAlpha(1);		
		
			bb_graphics.bb_graphics_PopMatrix();		
	
	
		//Cronometro
		float t_rposx=297;
		float t_rposy=22;
	
		m_RenderGraphicNumber(bb_globals_const.bb_globals_const_reloj_minutos,bb_globals_const.bb_globals_const_Inumerosb,t_rposx,t_rposy,0.55f,25,0.8f,4,false);
		
		// Seconds are padded with a zero: a one-digit value gets a 0 in the first of two slots and
		// the value in the second, so 7 shows as 07. Minutes use 4 slots, so a single minute digit
		// sits three slots to the right.
		String t_cadSegundos = String.valueOf(bb_globals_const.bb_globals_const_reloj_segundos);
		float t_desfaseX=112;
	
		if(t_cadSegundos.length()==1){
			m_RenderGraphicNumber(0,bb_globals_const.bb_globals_const_Inumerosb,t_rposx+t_desfaseX,t_rposy,0.55f,25,0.8f,1,false);	
		}
		
		m_RenderGraphicNumber(bb_globals_const.bb_globals_const_reloj_segundos,bb_globals_const.bb_globals_const_Inumerosb,t_rposx+t_desfaseX,t_rposy,0.55f,25,0.8f,2,false);
		
		//Reloj
		bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(1,1);	
			bb_graphics.bb_graphics_Translate(357,-30);
			bb_graphics.bb_graphics_SetAlpha(f_alfa_congelado);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ireloj,0,0,7);
			bb_graphics.bb_graphics_SetAlpha(1);
			bb_graphics.bb_graphics_PopMatrix();		
		
		
		//Hoja de Menu In Game	

		bb_globals_const.bb_globals_const_hoja_menu_x=-80;
		// Rewrites the shared menu sheet rectangle on every frame: x 0, y 15 (sheet y -15 plus
		// 30), 115 by 50.
		bb_globals_const.bb_globals_const_hoja_menu_y=-15;		
		bb_globals_const.bb_globals_const_hoja_menu_marco_x=0;
		bb_globals_const.bb_globals_const_hoja_menu_marco_y=bb_globals_const.bb_globals_const_hoja_menu_y+30;
		bb_globals_const.bb_globals_const_hoja_menu_width=115;
		bb_globals_const.bb_globals_const_hoja_menu_height=50;
		
		bb_graphics.bb_graphics_PushMatrix(); 

			bb_graphics.bb_graphics_Scale(1,1);	
			bb_graphics.bb_graphics_Translate(bb_globals_const.bb_globals_const_hoja_menu_x,bb_globals_const.bb_globals_const_hoja_menu_y);
			bb_graphics.bb_graphics_SetAlpha(0.5f);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ihojamenu,4,4,2);
			bb_graphics.bb_graphics_SetAlpha(1);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ihojamenu,0,0,0);
			bb_graphics.bb_graphics_SetAlpha(1);
			bb_graphics.bb_graphics_PopMatrix();		
		
		return 0; 
	} 		
	 
	/**
	 * Draws the practice menu and start sheets on every frame and sets the hit rectangles that
	 * m_OnPracticeUpdate tests: menu at x 0, y 10, 115 by 50, and start at x 350, y 10, 130 by 50.
	 */
	public int m_OnPracticeRenderHub(){ 
	
			//Hoja de Menu In Game	
			bb_globals_const.bb_globals_const_hoja_menu_x=-80;
			bb_globals_const.bb_globals_const_hoja_menu_y=-20;		
			bb_globals_const.bb_globals_const_hoja_menu_marco_x=0;
			bb_globals_const.bb_globals_const_hoja_menu_marco_y=bb_globals_const.bb_globals_const_hoja_menu_y+30;
			bb_globals_const.bb_globals_const_hoja_menu_width=115;
			bb_globals_const.bb_globals_const_hoja_menu_height=50;		
		
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(1,1);	
			bb_graphics.bb_graphics_Translate(bb_globals_const.bb_globals_const_hoja_menu_x,bb_globals_const.bb_globals_const_hoja_menu_y);
			bb_graphics.bb_graphics_SetAlpha(0.5f);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ihojamenu,4,4,2);
			bb_graphics.bb_graphics_SetAlpha(1);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ihojamenu,0,0,0);
			bb_graphics.bb_graphics_SetAlpha(1);
			bb_graphics.bb_graphics_PopMatrix();		
		
			bb_globals_const.bb_globals_const_hoja_play_x=295;
			bb_globals_const.bb_globals_const_hoja_play_y=-25;		
			bb_globals_const.bb_globals_const_hoja_play_marco_x=350;
			bb_globals_const.bb_globals_const_hoja_play_marco_y=bb_globals_const.bb_globals_const_hoja_play_y+35;
			bb_globals_const.bb_globals_const_hoja_play_width=130;
			bb_globals_const.bb_globals_const_hoja_play_height=50;		
		
		
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(1,1);	
			bb_graphics.bb_graphics_Translate(bb_globals_const.bb_globals_const_hoja_play_x,bb_globals_const.bb_globals_const_hoja_play_y);
			bb_graphics.bb_graphics_SetAlpha(0.5f);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ihojaplay,4,4,2);
			bb_graphics.bb_graphics_SetAlpha(1);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ihojaplay,0,0,0);
			bb_graphics.bb_graphics_SetAlpha(1);
			bb_graphics.bb_graphics_PopMatrix();		
		
		return 0; 
	} 		

	/**
	 * Preload screen, called from m_OnRender while estado is 7 and advanced one stage per call
	 * through num_precarga. Stage -1 starts a fade-in and moves to 0; stage 0 waits until that
	 * fade-in ends, which moves it to 1; stages 1 to 31 each draw one group of game images once
	 * and move on; stage 32 sets f_pulsado, which starts the fade-out that clears the lists and
	 * builds the menu. Every call also draws the progress bar and then the loading background.
	 */
	public int m_PrecargaGrafica(){

	//Pantalla de loading en negro desde el inicio
			
					
		

		int t_etapa = bb_globals_const.bb_globals_const_num_precarga;
		
		if(t_etapa == -1){
			f_fader_in=true;
			f_alfa_fader=1;
			f_pulsado=false;
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 0){
			// Espera a que termine el fader In
		} else if (t_etapa == 1){
			int t_carga=0; 
			while (t_carga<=15){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ibola,t_carga*10+bb_globals_const.bb_globals_const_Ibola.m_Width(),bb_globals_const.bb_globals_const_Ibola.m_Height(),t_carga);
				t_carga+=1;
			} 
			
			
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 2){

			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeFeliz[3],bb_globals_const.bb_globals_const_IduendeFlash.m_Width(),bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeTriste[3],bb_globals_const.bb_globals_const_IduendeFlash.m_Width()+20,bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeFeliz[0],bb_globals_const.bb_globals_const_IduendeFlash.m_Width()+40,bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeTriste[0],bb_globals_const.bb_globals_const_IduendeFlash.m_Width()+60,bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeFeliz[2],bb_globals_const.bb_globals_const_IduendeFlash.m_Width()+80,bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeTriste[2],bb_globals_const.bb_globals_const_IduendeFlash.m_Width()+100,bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeFeliz[1],bb_globals_const.bb_globals_const_IduendeFlash.m_Width()+120,bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeTriste[1],bb_globals_const.bb_globals_const_IduendeFlash.m_Width()+140,bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			
				
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IduendeFlash,bb_globals_const.bb_globals_const_IduendeFlash.m_Width()+160,bb_globals_const.bb_globals_const_IduendeFlash.m_Height(),0);
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 3){

			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iregalo[2],bb_globals_const.bb_globals_const_Iregalo[2].m_Width(),bb_globals_const.bb_globals_const_Iregalo[2].m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iregalo[1],bb_globals_const.bb_globals_const_Iregalo[2].m_Width()+20,bb_globals_const.bb_globals_const_Iregalo[2].m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iregalo[3],bb_globals_const.bb_globals_const_Iregalo[2].m_Width()+40,bb_globals_const.bb_globals_const_Iregalo[2].m_Height(),0);			
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iregalo[0],bb_globals_const.bb_globals_const_Iregalo[2].m_Width()+60,bb_globals_const.bb_globals_const_Iregalo[2].m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iregalo[4],bb_globals_const.bb_globals_const_Iregalo[2].m_Width()+80,bb_globals_const.bb_globals_const_Iregalo[2].m_Height(),0);
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iregalo[5],bb_globals_const.bb_globals_const_Iregalo[2].m_Width()+100,bb_globals_const.bb_globals_const_Iregalo[2].m_Height(),0);
			
			
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 4){
			
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Inieve_desplazada,bb_globals_const.bb_globals_const_Inieve_desplazada.m_Width(),bb_globals_const.bb_globals_const_Inieve_desplazada.m_Height(),0);			
			
			int t_carga=0; 
			while (t_carga<=3){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iestrellas_pequenias,(bb_globals_const.bb_globals_const_Iestrellas_pequenias.m_Width()*(t_carga+1)),bb_globals_const.bb_globals_const_Iestrellas_pequenias.m_Height()+64,0);					
				t_carga+=1;
			} 			
						
			bb_globals_const.bb_globals_const_num_precarga+=1;			
			
		} else if (t_etapa == 5){

			int t_carga=0; 
			while (t_carga<=3){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ifragmentos_nieve,(bb_globals_const.bb_globals_const_Iestrellas_pequenias.m_Width()*(t_carga+1)),bb_globals_const.bb_globals_const_Iestrellas_pequenias.m_Height()+64,0);
				t_carga+=1;
			} 
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 6){ 
		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iescenario,0,0,0);
			bb_globals_const.bb_globals_const_num_precarga+=1;			
		} else if (t_etapa == 7){
		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iescenariob,0,0,0);
			bb_globals_const.bb_globals_const_num_precarga+=1;			
		} else if (t_etapa == 8){ 
		
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ifondogeneral,0,0,0);
			bb_globals_const.bb_globals_const_num_precarga+=1;		
		} else if (t_etapa == 9){
			int t_carga=0; 
			while (t_carga<=15){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Itextos,(t_carga+1)*10,bb_globals_const.bb_globals_const_Itextos.m_Height(),t_carga);
				t_carga+=1;
			} 
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 10){
			int t_carga=0; 
			while (t_carga<=15){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Inumeros,(t_carga+1)*10,bb_globals_const.bb_globals_const_Inumeros.m_Height(),t_carga);
				t_carga+=1;
			} 
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 11){
			int t_carga=0; 
			while (t_carga<=15){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Inumerosb,(t_carga+1)*10,bb_globals_const.bb_globals_const_Inumerosb.m_Height(),t_carga);
				t_carga+=1;
			} 
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 12){
			int t_carga=0; 
			while (t_carga<=15){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Inumeros_s,(t_carga+1)*10,bb_globals_const.bb_globals_const_Inumeros_s.m_Height(),t_carga);
				t_carga+=1;
			} 			
			
			
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 13){
		
			int t_carga=0; 
			while (t_carga<=31){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Inumeros_r,(t_carga+1)*5,bb_globals_const.bb_globals_const_Inumeros_r.m_Height(),t_carga);
				t_carga+=1;
			} 
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 14){
			int t_carga=0; 
			while (t_carga<=7){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ireloj,(t_carga+1)*5,bb_globals_const.bb_globals_const_Ireloj.m_Height(),t_carga);
				t_carga+=1;
			} 			
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 15){
			int t_carga=0; 
			while (t_carga<=31){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ireloj_numeros ,(t_carga+1)*5,bb_globals_const.bb_globals_const_Ireloj_numeros .m_Height(),t_carga);
				t_carga+=1;
			} 			
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 16){
			int t_carga=0; 
			while (t_carga<=3){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ihojamenu ,(t_carga+1)*5,bb_globals_const.bb_globals_const_Ihojamenu.m_Height(),t_carga);
				t_carga+=1;
			} 			
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 17){


			
			// This stage draws nothing and only advances, still moving the bar one step; stages 26
			// to 31 do the same.
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 18){
			int t_carga=0; 
			while (t_carga<=3){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ihojaplay ,(t_carga+1)*5,bb_globals_const.bb_globals_const_Ihojaplay.m_Height(),t_carga);
				t_carga+=1;
			} 		
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 19){
			int t_carga=0; 
			while (t_carga<=1){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Ipapel ,(t_carga+1)*5,bb_globals_const.bb_globals_const_Ipapel.m_Height(),t_carga);
				t_carga+=1;
			} 				
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 20){
			int t_carga=0; 
			while (t_carga<=7){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Idiana ,(t_carga+1)*5,bb_globals_const.bb_globals_const_Idiana.m_Height(),t_carga);
				t_carga+=1;
			} 						
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 21){
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Idianasombra ,bb_globals_const.bb_globals_const_Idianasombra.m_Width(),bb_globals_const.bb_globals_const_Idianasombra.m_Height(),0);
			
			int t_carga=0; 
			while (t_carga<=3){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Itextos_practice ,(t_carga+1)*2,bb_globals_const.bb_globals_const_Itextos_practice.m_Height(),t_carga);
				t_carga+=1;
			} 							
			
			
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 22){
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Imensaje_touch,2,64,0);
			
			int t_carga=0; 
			while (t_carga<=3){ 
				bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Itextos_restantes,2,64,t_carga);
				t_carga+=1;
			} 			
			
						
					
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 23){
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IfondoAyuda,0,0,0);
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 24){
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iayuda1,0,0,0);			
			
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Iayuda2,0,0,0);		

			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 25){
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IayudaMascara,0,0,0);			
			
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_IayudaMascara2,0,0,0);			
			
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Itapa_help,0,0,0);			
			bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Itapa_tejado,0,0,0);		
						
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 26){
		

						
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 27){
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 28){

			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 29){
			

			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 30){
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
		} else if (t_etapa == 31){
		
			
			bb_globals_const.bb_globals_const_num_precarga+=1;
			
			
		} else if (t_etapa == 32){
			
			// The final stage does not advance, so it repeats until the fade-out ends and the menu
			// replaces the preload screen.
			f_pulsado=true;
		}
	
	
	
	//Dibujar barra carga
		bb_graphics.bb_graphics_SetColor(255,255,255);
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(60,540);
		bb_graphics.bb_graphics_SetColor(255,255,255);
		bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_ILoadingMarcador,0,0,0);
		bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_ILoadingMarcador,0+120,0,0);
		bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_ILoadingMarcador,240,0,0);
		
		bb_graphics.bb_graphics_PopMatrix();
			
	
		//1 Dibujo Negro encima dependiendo del estado de la carga	
		//Medida total 338
		
		float t_medida_barra=338;
		// The 338-pixel bar is masked from the right by a black rectangle whose left edge moves
		// 338/31 (about 10.9) pixels per stage. At stage 10 the mask starts at 78 + 109 and is 229
		// wide; at stage 31 its width is 0.
		float t_horizontal_mascara_barra_resta=((t_medida_barra/31)*bb_globals_const.bb_globals_const_num_precarga);
	
		bb_graphics.bb_graphics_PushMatrix();
	
		bb_graphics.bb_graphics_Translate(78+t_horizontal_mascara_barra_resta,540);
		bb_graphics.bb_graphics_SetColor(0,0,0);
		bb_graphics.bb_graphics_DrawRect(0,0,t_medida_barra-t_horizontal_mascara_barra_resta,35);
		bb_graphics.bb_graphics_SetColor(255,255,255);

		bb_graphics.bb_graphics_PopMatrix();
		
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(0,0);
		bb_graphics.bb_graphics_SetColor(255,255,255);
		bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_ILoadingFondo,0,0,0);
		bb_graphics.bb_graphics_PopMatrix();
		
			
		if (f_pulsado && f_fader_out==false){
			f_fader_out=true;
		}
		
		if (f_fader_in==true){ //Durante el fader In
			f_alfa_fader=f_alfa_fader-f_alfa_vel;
			if (f_alfa_fader<0){
				f_alfa_fader=0;
				f_fader_in=false;
				// The end of the first fade-in is what moves stage 0 on to 1.
				bb_globals_const.bb_globals_const_num_precarga+=1;
			}
		}		
	
		if (f_fader_out==true){
			f_alfa_fader=f_alfa_fader+f_alfa_vel;
			if (f_alfa_fader>1){
				f_alfa_fader=0;
				f_fader_out=false;	
				// The lists are cleared before the menu is built; estado 2 then sends updates to
				// m_OnMenuUpdate.
				m_ClearAllList();
				f_fader_in=true;
				f_alfa_fader=1;										
				f_alfa_vel=((0.03f)*bb_globals_const.bb_globals_const_UpdateRateFactor);
				m_ClearAllList();	
				bb_globals_const.bb_globals_const_estado= 2;
				m_constructorMenu();
			}
		}		
	
	
		
	return 0; 
	} 
		
	/**
	 * Draws one frame. It clears to black, then under a transform that offsets and scales the game
	 * resolution to the device, draws lista, listaBolas and listaFrontLayer00, the hub for play
	 * (3) or practice (5), a black band above the game area, listaFrontLayer01, and then the
	 * preload screen (7) or the roof image (3 or 5). After popping the transform it draws the
	 * borders and, during any fade, a black rectangle over the whole device at f_alfa_fader.
	 */
	public int m_OnRender(){

	//Main program rendering here.
	bb_class_Timming_FPSCounter.g_Update();

	//1. Borrar la pantalla color Negro
	bb_graphics.bb_graphics_Cls(0,0,0);

	//2. Aplicar el escalado y el offset (centrado)
	bb_graphics.bb_graphics_PushMatrix();
	bb_graphics.bb_graphics_Translate(bb_screen_ratio.bb_screen_ratio_HorizontalOffSet,  
						bb_screen_ratio.bb_screen_ratio_VerticalOffSet);
	bb_graphics.bb_graphics_Scale(bb_screen_ratio.bb_screen_ratio_GameRatioX,
						bb_screen_ratio.bb_screen_ratio_GameRatioY);

						
	//3. Renderizar todos los renders by layer 
	
	bb_list_Enumerator t_enum_lista = bb_set_list.bb_set_list_lista.m_ObjectEnumerator();
	while(t_enum_lista.m_HasNext()){
		bb_class_Tobject_Tobject t_objeto = t_enum_lista.m_NextObject();
		t_objeto.m_Render();
	}		
	
	bb_list_Enumerator t_enum_bolas = bb_set_list.bb_set_list_listaBolas.m_ObjectEnumerator();
	while(t_enum_bolas.m_HasNext()){
		bb_class_Tobject_Tobject t_objeto = t_enum_bolas.m_NextObject();
		t_objeto.m_Render();
	}		
		
	bb_list_Enumerator t_enum_front00 = bb_set_list.bb_set_list_listaFrontLayer00.m_ObjectEnumerator();
	while(t_enum_front00.m_HasNext()){
		bb_class_Tobject_Tobject t_objeto = t_enum_front00.m_NextObject();
		t_objeto.m_Render();
	}	

	if (bb_globals_const.bb_globals_const_estado==3){
		m_OnGameRenderHub();
	}
	
	if (bb_globals_const.bb_globals_const_estado==5){
		m_OnPracticeRenderHub();
	}
	
	// The black band runs from -1.5 times the vertical offset down to 0 in game coordinates,
	// across DeviceResX, hiding anything drawn above the game area; front layer 01 is drawn after
	// it and remains visible.
	bb_graphics.bb_graphics_SetColor(0,0,0);
	bb_graphics.bb_graphics_DrawRect(0,  
				-bb_screen_ratio.bb_screen_ratio_VerticalOffSet*1.5f,  
				bb_screen_ratio.bb_screen_ratio_DeviceResX,  
				bb_screen_ratio.bb_screen_ratio_VerticalOffSet*1.5f);
		
	bb_graphics.bb_graphics_SetColor(255,255,255);
	
	
	bb_list_Enumerator t_enum_front01 = bb_set_list.bb_set_list_listaFrontLayer01.m_ObjectEnumerator();
	while(t_enum_front01.m_HasNext()){
		bb_class_Tobject_Tobject t_objeto = t_enum_front01.m_NextObject();
		t_objeto.m_Render();
	}		
	if(bb_globals_const.bb_globals_const_estado==7){
		// The preload screen is drawn inside the game transform, so its coordinates are in game
		// pixels.
		m_PrecargaGrafica();
	} else if (bb_globals_const.bb_globals_const_estado==3 || bb_globals_const.bb_globals_const_estado==5) {
		bb_graphics.bb_graphics_DrawImage(bb_globals_const.bb_globals_const_Itapa_tejado,0,-128,0);
	}

	bb_graphics.bb_graphics_PopMatrix();
	
	//5. Borders for any resolution...
	bb_screen_ratio.bb_screen_ratio_Do_Borders();

	//--FADE
	if (f_fader_in ||f_fader_out){
		// Drawn after PopMatrix, so the fade uses device coordinates and covers the borders as
		// well.
		bb_graphics.bb_graphics_SetColor(0,0,0);
		bb_graphics.bb_graphics_SetAlpha(f_alfa_fader);
		bb_graphics.bb_graphics_DrawRect(0,0,bb_screen_ratio.bb_screen_ratio_DeviceResX,bb_screen_ratio.bb_screen_ratio_DeviceResY);
		bb_graphics.bb_graphics_SetColor(255,255,255);
		bb_graphics.bb_graphics_SetAlpha(1);
	} 
	bb_graphics.bb_graphics_SetColor(255,255,255);
	
	return 0; 
	} 		
	
	
	
	public int m_OnSuspend(){
	
	return 0; 
	} 		
	
	/**
	 * Resuming during the preload screen restarts it from stage -1 with empty lists and a new
	 * fade-in; all other screens carry on unchanged.
	 */
	public int m_OnResume(){

	//Called when user returns to app.
	if (bb_globals_const.bb_globals_const_estado==7){
		bb_globals_const.bb_globals_const_estado=7;	
		m_ClearAllList();
		bb_globals_const.bb_globals_const_num_precarga=-1;
		f_fader_in=true;
		f_alfa_fader=1;
		f_alfa_vel=((0.03f)*bb_globals_const.bb_globals_const_UpdateRateFactor);
	}
	return 0;
	} 	
	

}
