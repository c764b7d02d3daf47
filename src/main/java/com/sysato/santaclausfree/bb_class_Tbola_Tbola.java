/*
 * Drives one throwable sprite through three phases. After m_Create8 it scales up from zero while
 * its animation runs backwards. The player then drags it downward by touch, and on release with
 * enough pull it is launched up the screen, growing until half its range and shrinking after that.
 * In flight it scans bb_set_list_lista for Tduende and Tdiana objects to hit, spawning particles,
 * sounds and a floating Tburbuja text on a target hit. It stays in bb_set_list_listaBolas until it
 * hits something or shrinks below 0.4, and each update publishes its position and projected range
 * to bb_globals_const.
 */
package com.sysato.santaclausfree;

class bb_class_Tbola_Tbola extends bb_class_Tobject_Tobject{
	float f_posyOriginal;
	float f_vel;
	float f_velConstInc;
	boolean f_lanzada;
	boolean f_grab;
	float f_fuerza;
	float f_alcance;
	float f_mitad_alcance;
	float f_velInc;
	float f_escala;
	float f_escala_maxima;
	int f_intervaloArrastre;
	int f_tiempoArrastre;
	boolean f_creandose;
	int f_frameActual;
	int f_frameInicial;
	int f_frameFinal;
	int f_intervaloFrame;
	int f_tiempoFrame;
	float f_radio_crop;
	float f_radio;
	boolean f_destruir;
	public bb_class_Tbola_Tbola(){
		super();
		f_posyOriginal=.0f;
		f_vel=.0f;
		f_velConstInc=.0f;
		f_lanzada=false;
		f_grab=false;
		f_fuerza=.0f;
		f_alcance=.0f;
		f_mitad_alcance=.0f;
		f_velInc=.0f;
		f_escala=.0f;
		f_escala_maxima=.0f;
		f_intervaloArrastre=0;
		f_tiempoArrastre=0;
		f_creandose=false;
		f_frameActual=0;
		f_frameInicial=0;
		f_frameFinal=0;
		f_intervaloFrame=0;
		f_tiempoFrame=0;
		f_radio_crop=.0f;
		f_radio=.0f;
		f_destruir=false;
	}
	public bb_class_Tbola_Tbola g_new(){
		super.g_new();
		return this;
	}
	/**
	 * Must be called before m_Update, since it starts both timers and registers the object in
	 * bb_set_list_listaBolas; it always returns 0.
	 */
	public int m_Create8(bb_graphics_Image t_img,int t_posx,int t_posy,float t_esca,int t_framIni,int t_framFin,int t_framAct,int t_velAnim){
		f_imagen=t_img;
		f_x=t_posx;
		f_y=t_posy;
		f_posyOriginal=t_posy;
		f_vel=0.0f;
		if(bb_globals_const.bb_globals_const_UpdateRateFactor==1.0f){
			f_velConstInc=0.3f;
		}else{
			if(bb_globals_const.bb_globals_const_UpdateRateFactor==2.0f){
				f_velConstInc=0.8f;
			}
		}
		// The constant speed step is proportional to the update rate factor, e.g. 0.3 at factor 1
		// and 0.6 at factor 2.
		f_velConstInc=bb_globals_const.bb_globals_const_UpdateRateFactor*0.3f;
		f_lanzada=false;
		f_grab=false;
		f_fuerza=0.0f;
		f_alcance=0.0f;
		f_mitad_alcance=0.0f;
		f_escala=0.0f;
		f_escala_maxima=t_esca;
		// Dragging and flight stay disabled for the first 200 ms after creation.
		f_intervaloArrastre=200;
		f_tiempoArrastre=bb_app.bb_app_Millisecs()+f_intervaloArrastre;
		f_creandose=true;
		f_frameActual=t_framAct;
		f_frameInicial=t_framIni;
		f_frameFinal=t_framFin;
		// The frame interval shrinks as the update rate factor grows, so animation keeps pace,
		// e.g. t_velAnim 100 at factor 2 gives 50 ms; the int cast truncates any fraction.
		f_intervaloFrame=(int)(t_velAnim/bb_globals_const.bb_globals_const_UpdateRateFactor);
		f_tiempoFrame=bb_app.bb_app_Millisecs()+f_intervaloFrame;
		f_radio_crop=10.0f;
		// f_escala is still 0 here, so the radius starts at 0 and is only recomputed once the
		// object is in flight.
		f_radio=f_imagen.m_Width()/2*f_escala;
		f_destruir=false;
		bb_set_list.bb_set_list_listaBolas.m_AddLast(this);
		bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_bola,26,0);
		return 0;
	}
	public int m_Update(){
		if(f_creandose){
			// Growth of 0.1 per frame, scaled by the update rate, ends when the clamp below
			// reaches f_escala_maxima; during this phase frames count down and wrap from below 0
			// to f_frameFinal.
			f_escala+=0.1f*bb_globals_const.bb_globals_const_UpdateRateFactor;
			if(bb_app.bb_app_Millisecs()>f_tiempoFrame){
				f_frameActual-=1;
				if(f_frameActual<0){
					f_frameActual=f_frameFinal;
				}
				f_tiempoFrame=bb_app.bb_app_Millisecs()+f_intervaloFrame;
			}
			if(f_escala>=f_escala_maxima){
				f_escala=f_escala_maxima;
				f_creandose=false;
			}
		}
		// Everything below waits for the 200 ms delay set at creation, while the grow-in above
		// runs regardless.
		if(bb_app.bb_app_Millisecs()>=f_tiempoArrastre){
			float t_imgW=f_imagen.m_Width()*f_escala;
			float t_imgH=f_imagen.m_Height()*f_escala;
			if(!f_lanzada){
				if(bb_input.bb_input_TouchDown(0)!=0){
					// The first touched frame only arms the grab; the object follows the finger
					// from the next frame on, and only while the touch point lies inside its
					// scaled bounding box centred on (f_x, f_y).
					if(!f_grab){
						f_grab=true;
					}else{
						if(bb_fcollision.bb_fcollision_ColisionPuntoRectangulo(bb_screen_ratio.bb_screen_ratio_RMouseX(),bb_screen_ratio.bb_screen_ratio_RMouseY(),f_x-t_imgW/2.0f,f_y-t_imgH/2.0f,t_imgW,t_imgH)!=0){
							f_y=bb_screen_ratio.bb_screen_ratio_RMouseY();
							if(f_y>=bb_globals_const.bb_globals_const_limite_bola){
								f_y=bb_globals_const.bb_globals_const_limite_bola;
							}
							// Pull strength is the downward distance from the start position,
							// capped through f_y by limite_bola; it is computed before the upward
							// clamp below, so a touch above the start can leave it negative.
							f_fuerza=f_y-f_posyOriginal;
						}
						if(f_y<=f_posyOriginal){
							f_y=f_posyOriginal;
						}
					}
				}else{
					// On release the range comes from the pull, e.g. f_fuerza 100 gives f_alcance
					// = zona_de_juego - 260, f_mitad_alcance = zona_de_juego - 130 (the /2 applies
					// to fuerza*2.6), and f_velInc about 0.286. Pulls under 22 do not launch,
					// leaving the object where it was dropped for another grab.
					if(f_grab){
						f_grab=false;
						f_alcance=bb_globals_const.bb_globals_const_zona_de_juego-f_fuerza*2.6f;
						f_mitad_alcance=bb_globals_const.bb_globals_const_zona_de_juego-f_fuerza*2.6f/2.0f;
						f_vel=0.0f;
						f_velInc=f_fuerza/350.0f;
						if(f_fuerza>=22.0f){
							f_lanzada=true;
							bb_globals_const.bb_globals_const_bolaCreada=false;
						}
					}
				}
			}
			if(f_lanzada){
				if(f_fuerza<0.0f){
					f_fuerza=-f_fuerza;
				}
				// Since y decreases upward, the first half of the trip (below f_mitad_alcance)
				// accelerates and enlarges the sprite, more slowly while still below
				// zona_de_juego. Past the midpoint it decelerates and shrinks, faster beyond
				// f_alcance. E.g. f_fuerza 100 at factor 1 adds about 0.586 to f_vel per frame.
				if(f_y>f_mitad_alcance){
					if(f_y>bb_globals_const.bb_globals_const_zona_de_juego){
						f_escala+=0.01f*bb_globals_const.bb_globals_const_UpdateRateFactor;
					}else{
						f_escala+=0.04f*bb_globals_const.bb_globals_const_UpdateRateFactor;
					}
					f_vel=f_vel+f_velInc+f_velConstInc;
				}else{
					if(f_y>f_alcance){
						f_escala-=0.04f*bb_globals_const.bb_globals_const_UpdateRateFactor;
					}else{
						f_escala-=0.05f*bb_globals_const.bb_globals_const_UpdateRateFactor;
					}
					f_vel=f_vel-f_velInc-f_velConstInc;
				}
				f_y-=f_vel*bb_globals_const.bb_globals_const_UpdateRateFactor;
				f_radio=f_imagen.m_Width()/2*f_escala;
				if(bb_app.bb_app_Millisecs()>f_tiempoFrame){
					f_frameActual+=1;
					if(f_frameActual>f_frameFinal){
						f_frameActual=f_frameInicial;
					}
					f_tiempoFrame=bb_app.bb_app_Millisecs()+f_intervaloFrame;
				}
				// Hits are only tested once the sprite has shrunk below 0.6. The hit radius is
				// reduced by 10 times the scale, e.g. radius 16 at scale 0.5 becomes 11.
				if(f_escala<0.6f){
					int t_hit=0;
					int t_frameActual=0;
					bb_list_Enumerator t_enumerador=bb_set_list.bb_set_list_lista.m_ObjectEnumerator();
					while(t_enumerador.m_HasNext()){
						bb_class_Tobject_Tobject t_tobj=t_enumerador.m_NextObject();
						bb_class_Tduende_Tduende t_duende=null;
						if(t_tobj instanceof bb_class_Tduende_Tduende){
							t_duende=(bb_class_Tduende_Tduende)(t_tobj);
						}
						if(t_duende!=null){
							t_hit=t_duende.m_estaColisionando(f_x,f_y,f_radio-f_radio_crop*f_escala);
							if(t_hit!=0){
								bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Ifragmentos_nieve,f_x,f_y,2.0f,1.0f,2.0f,14.0f,2.0f,0,3,0.6f,0.9f,200,0.1f);
								bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Ifragmentos_nieve,f_x,f_y,3.0f,1.0f,2.0f,25.0f,3.0f,0,3,0.2f,0.5f,400,0.1f);
								f_destruir=true;
								if(t_duende.f_accion==t_duende.f_ACERTAR){
									t_duende.m_Acierto();
								}
								bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_duende_golpe,29,0);
							}
							// Written for every duende visited, so after the loop it holds the
							// result of the last one in list order.
							bb_globals_const.bb_globals_const_accion_duende=t_hit;
						}
						bb_class_Tdiana_Tdiana t_diana=null;
						if(t_tobj instanceof bb_class_Tdiana_Tdiana){
							t_diana=(bb_class_Tdiana_Tdiana)(t_tobj);
						}
						if(t_diana!=null){
							// -1 means no hit. Targets only count while their frame is 3 or 4, and
							// the rectangles are tried from the smallest inner one (0) out to the
							// largest (2), so the innermost match wins.
							t_frameActual=-1;
							if(t_diana.f_frameActual>2 && t_diana.f_frameActual<5){
								if(bb_fcollision.bb_fcollision_ColisionCirculoRectangulo((int)(t_diana.f_d_colision_xxx),(int)(t_diana.f_d_colision_yyy),(int)(t_diana.f_d_colision_www),(int)(t_diana.f_d_colision_hhh),(int)(f_x),(int)(f_y),(int)(f_radio-f_radio_crop*f_escala))!=0){
									t_frameActual=0;
									bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_campana_paquetes,12,0);
								}else{
									if(bb_fcollision.bb_fcollision_ColisionCirculoRectangulo((int)(t_diana.f_d_colision_xx),(int)(t_diana.f_d_colision_yy),(int)(t_diana.f_d_colision_ww),(int)(t_diana.f_d_colision_hh),(int)(f_x),(int)(f_y),(int)(f_radio-f_radio_crop*f_escala))!=0){
										t_frameActual=1;
									}else{
										if(bb_fcollision.bb_fcollision_ColisionCirculoRectangulo((int)(t_diana.f_d_colision_x),(int)(t_diana.f_d_colision_y),(int)(t_diana.f_d_colision_w),(int)(t_diana.f_d_colision_h),(int)(f_x),(int)(f_y),(int)(f_radio-f_radio_crop*f_escala))!=0){
											t_frameActual=2;
										}
									}
								}
							}
							// Any ring hit spins the target, destroys this object and shows a
							// rising text bubble whose frame is the ring index, centred
							// horizontally on f_x and 20 units above it.
							if(t_frameActual>=0){
								bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_madera,10,0);
								bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_duende_golpe,11,0);
								t_diana.f_girando=true;
								t_diana.f_intervaloFrame=10;
								f_destruir=true;
								bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Ifragmentos_nieve,f_x,f_y,2.0f,1.0f,2.0f,14.0f,2.0f,0,3,0.6f,0.9f,200,0.1f);
								bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(3,bb_globals_const.bb_globals_const_Ifragmentos_nieve,f_x,f_y,3.0f,1.0f,2.0f,25.0f,3.0f,0,3,0.2f,0.5f,400,0.1f);
								bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(6,bb_globals_const.bb_globals_const_Iestrellas_pequenias,f_x,f_y,1.0f,2.0f,4.0f,10.0f,1.0f,0,3,0.3f,0.7f,100,0.01f);
								bb_class_Tburbuja_Tburbuja t_texto_burbuja=new bb_class_Tburbuja_Tburbuja().g_new();
								float t_escala_texto=0.5f;
								float t_velocidad_texto=-1.0f;
								float t_posicion_y_texto=f_y-20.0f;
								t_texto_burbuja.m_Create11(bb_globals_const.bb_globals_const_Itextos_practice,f_x-bb_globals_const.bb_globals_const_Itextos_practice.m_Width()*t_escala_texto/2.0f,t_posicion_y_texto,0.0f,t_velocidad_texto,0.1f,t_escala_texto,t_frameActual,1000);
							}
						}
					}
				}
				// Shrinking below 0.4 ends the flight even without a hit; the sound depends on
				// whether f_y has gone negative, above the top edge.
				if(f_escala<0.4f){
					f_destruir=true;
					bb_class_Tparticles.bb_class_Tparticles_GenerarParticulas(6,bb_globals_const.bb_globals_const_Ifragmentos_nieve,f_x,f_y,0.4f,4.0f,4.0f,0.0f,0.0f,0,3,0.2f,0.3f,200,0.1f);
					if(f_y<0.0f){
						bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_cristales,28,0);
					}else{
						bb_audio.bb_audio_PlaySound(bb_globals_const.bb_globals_const_sound_nieve,28,0);
					}
				}
				// Removal takes the object out of bb_set_list_listaBolas, but the rest of this
				// call still runs and publishes its final position.
				if(f_destruir){
					bb_set_list.bb_set_list_listaBolas.m_Remove(this);
				}
			}
			// Published on every update after the delay, including before launch; the preview
			// range uses factor 2.5 whereas the launch uses 2.6.
			bb_globals_const.bb_globals_const_posbolax=f_x;
			bb_globals_const.bb_globals_const_posbolay=f_y;
			bb_globals_const.bb_globals_const_grafica_zona_de_juego=bb_globals_const.bb_globals_const_zona_de_juego-f_fuerza*2.5f;
			bb_globals_const.bb_globals_const_grafica_mitad_zona=bb_globals_const.bb_globals_const_zona_de_juego-f_fuerza*2.5f/2.0f;
		}
		return 0;
	}
	public int m_Render(){
		// Push and Pop keep the translate and scale local to this draw.
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(f_x,f_y);
		bb_graphics.bb_graphics_Scale(f_escala,f_escala);
		bb_graphics.bb_graphics_DrawImage(f_imagen,0.0f,0.0f,f_frameActual);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
