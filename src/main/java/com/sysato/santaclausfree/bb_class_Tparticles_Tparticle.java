/*
 * A single particle that leaves a point at a random angle, spins, drifts down by a fixed gravity
 * step and later fades out. Create9 randomizes its motion, scale and frame, scales its rates by
 * the update-rate factor and appends it to front layer 01. Update moves it and removes it from
 * that same list. Render draws it centred on its position.
 */
package com.sysato.santaclausfree;

class bb_class_Tparticles_Tparticle extends bb_class_Tobject_Tobject {
	public bb_class_Tparticles_Tparticle g_new() {
		super.g_new();
		return this;
	}
	
	float f_radio=.0f;
	float f_oldx=.0f;
	float f_oldy=.0f;
	float f_xvel=.0f;
	float f_yvel=.0f;
	float f_rotavel=.0f;
	float f_gravedad=.0f;
	float f_escala=.0f;
	float f_alfa=.0f;
	int f_frameActual=0;
	float f_velFade=.0f;
	int f_tiempoVida=0;
	float f_rot=.0f;
	
	public int m_Create9(bb_graphics_Image  t_img, float t_posx, float t_posy, float t_vel, float t_radio1, float t_radio2, float t_rotvel, float t_grav, int t_ifr1, int t_ifr2, float t_esc1, float t_esc2, int t_vida, float t_velFad) {
		int t_angulo = (int)(bb_random.bb_random_Rnd3(360.0f));
		f_radio = bb_random.bb_random_Rnd2(t_radio1, t_radio2);
		f_imagen = t_img;
		// The handle is set to the centre of the passed image object itself, so rotation and
		// scaling pivot on its middle.
		f_imagen.m_SetHandle(f_imagen.m_Width() / 2, f_imagen.m_Height() / 2);
		f_x = t_posx;
		f_y = t_posy;
		f_oldx = f_x;
		f_oldy = f_y;
		// Speed is radius times t_vel times the rate factor, split by the random angle. For
		// example, angle 0, radius 2, vel 1 and factor 1 give xvel 2 and yvel 0.
		f_xvel = ((float)Math.cos(bb_std_lang.D2R*(t_angulo)))*f_radio*t_vel * bb_globals_const.bb_globals_const_UpdateRateFactor;
		f_yvel = ((float)Math.sin(bb_std_lang.D2R*(t_angulo)))*f_radio*t_vel * bb_globals_const.bb_globals_const_UpdateRateFactor;
		f_rotavel = bb_random.bb_random_Rnd2(t_rotvel * -1.0f, t_rotvel) * bb_globals_const.bb_globals_const_UpdateRateFactor;
		f_gravedad = t_grav * bb_globals_const.bb_globals_const_UpdateRateFactor;
		f_escala = bb_random.bb_random_Rnd2(t_esc1, t_esc2);
		f_alfa = 1.0f;
		f_frameActual = (int)(bb_random.bb_random_Rnd2(t_ifr1, t_ifr2));
		f_velFade = t_velFad * bb_globals_const.bb_globals_const_UpdateRateFactor;
		// The deadline is in milliseconds, and t_vida is divided by the rate factor, so a larger
		// factor shortens the wait before fading.
		f_tiempoVida = (int)(bb_app.bb_app_Millisecs() + t_vida / bb_globals_const.bb_globals_const_UpdateRateFactor);
		bb_set_list.bb_set_list_listaFrontLayer01.m_AddLast(this);
		return 0;
	}
	
	@Override
	public int m_Update() {
		f_oldx = f_x;
		f_oldy = f_y;
		f_x += f_xvel;
		// Gravity is added as a constant offset on every update and is never accumulated into
		// yvel, so the fall speed stays fixed.
		f_y = f_y + f_yvel + f_gravedad;
		f_rot += f_rotavel;
		// Alpha stays at 1 until the deadline passes, then drops by velFade on each update.
		if ((bb_app.bb_app_Millisecs()) > (f_tiempoVida)) {
			f_alfa -= f_velFade;
		}
		// The particle is removed once alpha is negative or it leaves the 0 to GameResX by 0 to
		// GameResY area.
		if (((f_alfa < 0.0f)) || ((f_x < 0.0f)) || ((f_x > bb_screen_ratio.bb_screen_ratio_GameResX)) || ((f_y < 0.0f)) || ((f_y > bb_screen_ratio.bb_screen_ratio_GameResY))) {
			bb_set_list.bb_set_list_listaFrontLayer01.m_Remove(this);
		}
		return 0;
	}
	
	@Override
	public int m_Render() {
		// The pushed matrix confines the translate, rotate and scale to this draw, and alpha is
		// reset to 1 afterwards for later draws.
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(f_x, f_y);
		bb_graphics.bb_graphics_Rotate(f_rot);
		bb_graphics.bb_graphics_Scale(f_escala, f_escala);
		bb_graphics.bb_graphics_SetAlpha(f_alfa);
		bb_graphics.bb_graphics_DrawImage(f_imagen, 0.0f, 0.0f, f_frameActual);
		bb_graphics.bb_graphics_Scale(1.0f, 1.0f);
		bb_graphics.bb_graphics_Rotate(0.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
