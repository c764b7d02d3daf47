/*
 * A gift that flies in a straight line toward a destination, shrinking, fading and trailing small
 * star particles. When its x passes the destination x it applies a game effect and removes itself.
 * Create11 fixes its velocity and its per-update alpha and scale decrements, then appends it to
 * front layer 00. On arrival, Update spawns a burst, then either counts down the matching package
 * counter or changes the clock or freeze state. It reads and writes shared globals for packages,
 * score and clock.
 */
package com.sysato.santaclausfree;

class bb_class_Tregalo_Tregalo extends bb_class_Tobject_Tobject {
	public bb_class_Tregalo_Tregalo g_new() {
		super.g_new();
		return this;
	}
	
	/**
	 * Index into the global packages array. When that counter is empty, ids 0 to 3 cost 15
	 * seconds, 4 adds 10 seconds and 5 freezes time.
	 */
	int f_idRegalo=0;
	float f_destinox=.0f;
	float f_destinoy=.0f;
	float f_escala=.0f;
	float f_alfa=.0f;
	int f_intervalo_particula=0;
	int f_modulo_particula=0;
	float f_velocidadx=.0f;
	float f_velocidady=.0f;
	float f_distancia_entre_puntos=.0f;
	float f_distancia_por_pasada=.0f;
	float f_alfadec=.0f;
	float f_escaladec=.0f;
	
	public int m_Create11(bb_graphics_Image  t_img, float t_xx, float t_yy, float t_desx, float t_desy, float t_vel, float t_alfdec, int t_vid, int t_id) {
		f_idRegalo = t_id;
		f_imagen = t_img;
		f_imagen.m_SetHandle(f_imagen.m_Width() / 2, f_imagen.m_Height() / 2);
		f_x = t_xx;
		f_y = t_yy;
		f_destinox = t_desx;
		f_destinoy = t_desy;
		f_escala = 1.0f;
		f_alfa = 1.0f;
		// The trail check is modulo % 3 == 0 before incrementing. Starting at 1, the first trail
		// particle appears on the third Update and then on every third one after it.
		f_intervalo_particula = 3;
		f_modulo_particula = 1;
		float t_angulo = bb_plusFunctions.bb_plusFunctions_AnguloObjetivo(f_x, f_y, f_destinox, f_destinoy);
		f_velocidadx = ((float)Math.cos(bb_std_lang.D2R*(t_angulo)))*t_vel * bb_globals_const.bb_globals_const_UpdateRateFactor;
		f_velocidady = ((float)Math.sin(bb_std_lang.D2R*(t_angulo)))*t_vel * bb_globals_const.bb_globals_const_UpdateRateFactor;
		// Decrements are spread over the trip, and alpha drops by one over the step count. For
		// example, a distance of 300 at 5 per step gives 60 steps, an alpha decrement of about
		// 0.0167 and half that for scale. With start equal to destination and a nonzero speed the
		// decrements are infinite, so the clamps pin both values at 0.2 on the first Update.
		f_distancia_entre_puntos = bb_plusFunctions.bb_plusFunctions_DistanciaEntreDosPuntos(f_x, f_y, t_desx, t_desy);
		f_distancia_por_pasada = bb_plusFunctions.bb_plusFunctions_DistanciaEntreDosPuntos(f_x, f_y, f_x + f_velocidadx, f_y + f_velocidady);
		f_alfadec = 1.0f / f_distancia_entre_puntos * f_distancia_por_pasada;
		f_escaladec = 1.0f / f_distancia_entre_puntos * f_distancia_por_pasada / 2.0f;
		bb_set_list.bb_set_list_listaFrontLayer00.m_AddLast(this);
		return 0;
	}
	
	@Override
	public int m_Update() {
		f_x += f_velocidadx;
		f_y += f_velocidady;
		f_alfa -= f_alfadec;
		f_escala -= f_escaladec;
		// Once alpha falls to 0.3 or below it is set to 0.2, which keeps the gift visible until it
		// arrives.
		if (f_alfa <= 0.3f) {
			f_alfa = 0.2f;
		}
		if (f_escala <= 0.2f) {
			f_escala = 0.2f;
		}
		if ((f_modulo_particula % f_intervalo_particula) == 0) {
			bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(1, bb_globals_const.bb_globals_const_Iestrellas_pequenias, f_x, f_y, 0.1f, 1.0f, 4.0f, 6.0f, 1.0f, 0, 3, 0.0f, 0.5f, 0, 0.01f);
		}
		f_modulo_particula += 1;
		// Arrival is detected only by x passing beyond the destination x. The y position is not
		// compared.
		if (f_x > f_destinox) {
			bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3, bb_globals_const.bb_globals_const_Iestrellas_pequenias, f_x, f_y, 1.0f, 1.0f, 2.0f, 10.0f, 1.0f, 0, 3, 0.2f, 0.7f, 0, 0.01f);
			// A positive counter is decremented and adds 5 points. When it was exactly 1 this
			// delivery empties it, and an extra sound plays.
			if (bb_globals_const.bb_globals_const_paquetes[f_idRegalo] > 0) {
				if (bb_globals_const.bb_globals_const_paquetes[f_idRegalo] == 1) {
					bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_color_finalizado, 0, 0);
				}
				bb_globals_const.bb_globals_const_paquetes[f_idRegalo] = bb_globals_const.bb_globals_const_paquetes[f_idRegalo] - 1;
				bb_globals_const.bb_globals_const_score += 5;
				bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_campana_paquetes, 25, 0);
			} else {
				// With an empty counter and time not frozen, ids 0 to 3 take 15 seconds off the
				// clock and borrow a minute when seconds go negative, so 1:10 becomes 0:55. If
				// minutes go below zero, as from 0:05, the clock is set to 0:00 and stops
				// advancing.
				if (((f_idRegalo >= 0) && (f_idRegalo <= 3)) && (!(bb_globals_const.bb_globals_const_tiempo_congelado))) {
					bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_error, 24, 0);
					bb_globals_const.bb_globals_const_reloj_segundos -= 15;
					if (bb_globals_const.bb_globals_const_reloj_segundos < 0) {
						bb_globals_const.bb_globals_const_reloj_segundos += 60;
						bb_globals_const.bb_globals_const_reloj_minutos -= 1;
						if (bb_globals_const.bb_globals_const_reloj_minutos < 0) {
							bb_globals_const.bb_globals_const_reloj_minutos = 0;
							bb_globals_const.bb_globals_const_reloj_segundos = 0;
							bb_globals_const.bb_globals_const_avanzar_reloj = false;
							bb_globals_const.bb_globals_const_tiempoReloj = bb_app.bb_app_Millisecs() + 1000;
						}
					}
					// A bubble using frame 11 of the numbers image is spawned at 400, 50. It is
					// created even when the clock has just hit zero.
					bb_class_Tburbuja_Tburbuja t_texto_burbuja = new bb_class_Tburbuja_Tburbuja().g_new();
					float t_escala_texto = 1.0f;
					float t_velocidad_texto = -1.0f;
					int t_frameActual = 11;
					t_texto_burbuja.m_Create11(bb_globals_const.bb_globals_const_Inumerosb, 400.0f, 50.0f, 0.0f, t_velocidad_texto, 0.1f, t_escala_texto, t_frameActual, 1000);
				} else {
					// Id 4 adds 10 seconds and 5 points, carrying into minutes at 60, so 2:55
					// becomes 3:05. From 5 minutes on, seconds reset to 0, so 4:55 becomes 5:00.
					if ((f_idRegalo == 4) && (!(bb_globals_const.bb_globals_const_tiempo_congelado))) {
						bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_reloj, 23, 0);
						bb_globals_const.bb_globals_const_score += 5;
						bb_globals_const.bb_globals_const_reloj_segundos += 10;
						if (bb_globals_const.bb_globals_const_reloj_segundos >= 60) {
							bb_globals_const.bb_globals_const_reloj_minutos += 1;
							bb_globals_const.bb_globals_const_reloj_segundos -= 60;
							bb_globals_const.bb_globals_const_tiempoReloj = bb_app.bb_app_Millisecs() + 1000;
						}
						if (bb_globals_const.bb_globals_const_reloj_minutos >= 5) {
							bb_globals_const.bb_globals_const_reloj_segundos = 0;
						}
						// Same bubble as the penalty, but with frame 12.
						bb_class_Tburbuja_Tburbuja t_texto_burbuja2 = new bb_class_Tburbuja_Tburbuja().g_new();
						float t_escala_texto2 = 1.0f;
						float t_velocidad_texto2 = -1.0f;
						int t_frameActual2 = 12;
						t_texto_burbuja2.m_Create11(bb_globals_const.bb_globals_const_Inumerosb, 400.0f, 50.0f, 0.0f, t_velocidad_texto2, 0.1f, t_escala_texto2, t_frameActual2, 1000);
					} else {
						// Id 5 sets the freeze flag and adds 10 points whether or not time is
						// already frozen. Ids 0 to 4 while frozen get only the burst.
						if (f_idRegalo == 5) {
							bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_congelado, 22, 0);
							bb_globals_const.bb_globals_const_tiempo_congelado = true;
							bb_globals_const.bb_globals_const_score += 10;
						}
					}
				}
			}
			// The gift leaves layer 00 on every arrival, whichever branch ran.
			bb_set_list.bb_set_list_listaFrontLayer00.m_Remove(this);
		}
		return 0;
	}
	
	@Override
	public int m_Render() {
		// The gift is drawn at frame 0 around its centred handle inside a pushed matrix, with
		// alpha reset to 1 afterwards.
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(f_x, f_y);
		bb_graphics.bb_graphics_Scale(f_escala, f_escala);
		bb_graphics.bb_graphics_SetAlpha(f_alfa);
		bb_graphics.bb_graphics_DrawImage(f_imagen, 0.0f, 0.0f, 0);
		bb_graphics.bb_graphics_Scale(1.0f, 1.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
